package stubhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's ad and promotion host: answers every request on this machine with the
 * JSON file kept beside it (stubs/host/host.json). Run alone with
 * {@code java stubs/host/stubhost/HostServer.java [port]}, then start the app with
 * -Dkeys.host=http://127.0.0.1:PORT/.
 */
public class HostServer {

    public static HttpServer start(int port, Path answer) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(answer);
            exchange.getRequestBody().readAllBytes();
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port, Paths.get("stubs/host/host.json"));
        System.out.println("host stand-in on http://127.0.0.1:" + port + "/");
    }
}
