/*
 * Decides whether the device is online without a VPN. It first requires an active network, then
 * scans every known network for one of VPN type. Finding a VPN shows an alert dialog built from
 * the given context and returns false; finding none returns true. Newer platforms use the
 * per-Network query, older ones the deprecated all-info list.
 */
package com.ralvenor.absworkoutformen.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v7.app.AlertDialog;

public class NetworkCheck {

    public static boolean isNetworkConnected(Context context) {

        // Without an active network the VPN scan is skipped and the result is false.
        if (isConnected(context)) {


            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getAllNetworks exists from API 21, so older devices take the branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP /*21*/) {

                Network[] networks = connectivityManager.getAllNetworks();
                for (Network mNetwork : networks) {


                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(mNetwork);

                    // A network gone since the list was read has no info.
                    if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle("Something Worng......");
                        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

                        AlertDialog mdialog = dialog.create();
                        mdialog.show();
                        // Returns at the first VPN found, so at most one dialog appears per call.
                        return false;
                    }
                }
                // Reached only when no network in the list is a VPN, including an empty list.
                return true;// no VPN connection established
            } else {
                // A null manager or a null info array falls through to the false at the end.
                if (connectivityManager != null) {
                    //noinspection deprecation
                    NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                    if (networkInfos != null) {
                        for (NetworkInfo networkInfo : networkInfos) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                dialog.setTitle("Something Worng......");
                                dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });

                                AlertDialog mdialog = dialog.create();
                                mdialog.show();
                                return false;
                            }
                        }
                        return true;// no VPN connection established
                    }
                }
            }
            // Result for pre-21 devices whose network list could not be read.
            return false;
        } else {
            return false;// no network connection
        }

    }


    private static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the presence of an active network is tested, not whether it can reach the internet.
        return connectivityManager.getActiveNetworkInfo() != null;
    }


}
