/*
 * Robolectric tests of the launcher screen, CrossPromoMainActivity. They cover its start button,
 * the ad settings it fetches from a local stub HTTP host, a VPN connection, its promotion list and
 * exit dialog, native ad binding, banner extras and the install receiver that logs only the
 * promoted package. The stub's address reaches the app only through the keys.host system property.
 * startHost must therefore run before the activity is launched, and stopHost clears the property
 * after each test so the next test starts without a host.
 */
package com.ralvenor.absworkoutformen;

import static com.ralvenor.absworkoutformen.Screens.idle;
import static com.ralvenor.absworkoutformen.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;

import com.ralvenor.absworkoutformen.activities.CrossPromoMainActivity;
import com.ralvenor.absworkoutformen.activities.MainActivity;
import com.ralvenor.absworkoutformen.utils.AppUtils;
import com.ralvenor.absworkoutformen.utils.SharedPrefernceUtility;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;

import stubhost.HostServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Robolectric's application, shared by the shadows and preferences these tests inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null in tests that never start the stub host.
     */
    private HttpServer host;

    private void startHost() throws IOException {
        // Port 0 lets the system choose a free port. The stub answers from the routes described in
        // host.json.
        host = HostServer.start(0, Paths.get("stubs/host/host.json"));
        // The real port is known only after binding, so the base address is built from the
        // server's bound address.
        System.setProperty("keys.host", "http://127.0.0.1:" + host.getAddress().getPort() + "/");
    }

    @After
    public void stopHost() {
        // System properties outlive the test instance, so leaving this set would point later tests
        // at a stopped host.
        System.clearProperty("keys.host");
        // The null check covers tests that never called startHost.
        if (host != null) host.stop(0);
    }

    private CrossPromoMainActivity launch(Intent intent) {
        return Robolectric.buildActivity(CrossPromoMainActivity.class, intent).setup().get();
    }

    private static String startedScreen(CrossPromoMainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call reports a later
        // start, or null when nothing else was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void startButtonOpensTheMainScreen() {
        // No host is running, so the start button alone must open the main screen.
        CrossPromoMainActivity activity = launch(new Intent());
        activity.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void hostAnswerStoresTheAdIdsAndOpensTheMainScreen() throws Exception {
        startHost();
        CrossPromoMainActivity activity = launch(new Intent());
        // The launcher finishes itself once the host answers; waitUntil polls for that.
        assertTrue(waitUntil(activity::isFinishing));
        SharedPrefernceUtility ads = new SharedPrefernceUtility(app);
        assertEquals("banner-unit-1", ads.getbannerid());
        assertEquals("fb-native-unit-1", ads.getFbnative());
        // All three stored values come from the stub's answer in host.json.
        assertEquals("0", ads.getAdsStaus());
        assertEquals(MainActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void startTappedBeforeTheHostAnswersOpensTheMainScreenOnce() throws Exception {
        startHost();
        ActivityController<CrossPromoMainActivity> launcher = Robolectric.buildActivity(CrossPromoMainActivity.class).setup();
        // The tap comes before the host's answer has been handled.
        launcher.get().findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), startedScreen(launcher.get()));
        // Pausing and stopping mimic the main screen covering the launcher.
        launcher.pause().stop();
        SharedPrefernceUtility ads = new SharedPrefernceUtility(app);
        // The late answer is still stored.
        assertTrue(waitUntil(() -> ads.getbannerid().equals("banner-unit-1")));
        // The late answer starts no second main screen and does not finish the launcher, so the
        // main screen opens only once.
        assertNull(startedScreen(launcher.get()));
        assertFalse(launcher.get().isFinishing());
    }

    @Test
    public void aVpnShowsTheDialogAndOpensNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Adds the connected network the launcher's VPN check sees during this test.
        shadowOf(connectivity).addNetwork(ShadowNetwork.newInstance(9), ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, 17, 0, true, NetworkInfo.State.CONNECTED));
        CrossPromoMainActivity activity = launch(new Intent());
        // Advances the main looper two seconds so delayed work on it runs before the dialog is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        // While the dialog shows, no screen has been started.
        assertNull(startedScreen(activity));
    }

    @Test
    public void promotionListShowsTheFeedWithoutOwnPackageAndBackShowsTheDialogAppsThenYesLeaves() throws Exception {
        startHost();
        CrossPromoMainActivity activity = launch(new Intent());
        RecyclerView promotions = activity.findViewById(R.id.promoRecycler);
        // The list gets its adapter only after the feed arrives, so its presence marks the answer
        // as handled.
        assertTrue(waitUntil(() -> promotions.getAdapter() != null));
        // Two rows remain once the app's own package is left out of the feed.
        assertEquals(2, promotions.getAdapter().getItemCount());
        Screens.tap(promotions, 0);
        // Tapping the first row opens that app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.yogadaily",
                shadowOf(activity).getNextStartedActivity().getDataString());

        assertFalse(activity.isFinishing());
        // Back does not leave directly; it shows the exit dialog first.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        RecyclerView dialogApps = exit.findViewById(R.id.recyclerAdd);
        // The dialog's list of apps holds one entry.
        assertEquals(1, dialogApps.getAdapter().getItemCount());
        // Only the yes button finishes the launcher, after the looper runs.
        exit.findViewById(R.id.btnYes).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdRendersIntoItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        // A local drawable with a width and height serves as both images of the ad.
        NativeAd.Image image = new NativeAd.Image(R.drawable.star, 1200, 600);
        // inflateAd is static and binds the ad's texts and images into an already inflated layout.
        CrossPromoMainActivity.inflateAd(new NativeAd("Title", "Body", "Install", image, image), view, activity);
        assertEquals("Title", ((TextView) view.findViewById(R.id.nativeAdTitle)).getText().toString());
        assertEquals("Install", ((Button) view.findViewById(R.id.nativeAdCallToAction)).getText().toString());
        assertTrue(((ImageView) view.findViewById(R.id.nativeAdMedia)).getDrawable() != null);
    }

    @Test
    public void launchIntentWithBannerExtrasShowsTheBannerAndStoresThePackage() {
        Intent intent = new Intent()
                .putExtra(AppUtils.APP_PACKAGE_NAME, "com.example.promoted")
                .putExtra(AppUtils.APP_BANNER_URL, "file:///nonexistent/banner.png");
        launch(intent);
        Dialog banner = ShadowDialog.getLatestDialog();
        assertTrue(banner.isShowing());
        assertTrue(banner.findViewById(R.id.layoutContainer_dialog) != null);
        // The promoted package is kept under appPackageNameFromFCM, where AppInstalledReciever
        // reads it.
        assertEquals("com.example.promoted", app.getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, 0)
                .getString("appPackageNameFromFCM", null));

        // With activity checks on, a start that no activity can handle throws instead of being
        // silently recorded.
        shadowOf(app).checkActivities(true);
        banner.findViewById(R.id.image).performClick();
        // Tapping the banner image closes the dialog.
        assertFalse(banner.isShowing());
    }

    @Test
    public void installReceiverRecordsOnlyTheStoredPackage() {
        launch(new Intent().putExtra(AppUtils.APP_PACKAGE_NAME, "com.example.promoted")
                .putExtra(AppUtils.APP_BANNER_URL, "file:///nonexistent/banner.png"));
        // An install of a package other than the stored one must log nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        idle();
        // An empty log for this tag means no analytics event was sent.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.promoted")));
        idle();
        // Exactly one event follows the promoted package's install, and it carries that package as
        // item_id.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("item_id=com.example.promoted"));
    }
}
