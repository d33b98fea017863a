package com.ralvenor.absworkoutformen.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvenor.absworkoutformen.utils.AppUtils;

/**
 * Records the install of the app promoted by the banner dialog: a PACKAGE_ADDED of the package
 * stored as appPackageNameFromFCM is logged like the banner's click. Other packages are ignored.
 */
public class AppInstalledReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        String installed = intent.getData().getSchemeSpecificPart();
        String promoted = context.getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, Context.MODE_PRIVATE)
                .getString("appPackageNameFromFCM", null);
        if (installed.equals(promoted)) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, installed);
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "installed");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "app");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
    }
}
