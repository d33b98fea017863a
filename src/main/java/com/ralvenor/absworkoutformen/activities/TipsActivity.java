/*
 * Shows tips as swipeable full-screen pages. onCreate removes the window title and status bar,
 * inflates tips_layout, adds a banner ad according to the stored ad-status flag, and fills a
 * ViewPager from PagerAdapter_tips with a depth page transition. close(View) finishes the
 * activity, and its public single-View signature is the form an XML onClick handler takes.
 */
package com.ralvenor.absworkoutformen.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.adapters.PagerAdapter_tips;
import com.ralvenor.absworkoutformen.utils.DepthPageTransformer;
import com.ralvenor.absworkoutformen.utils.SharedPrefernceUtility;

public class TipsActivity extends AppCompatActivity {
    /**
     * Always true, so the padded pager with DepthPageTransformer is what runs.
     */
    static final boolean ENABLED = true;
    ViewPager tipsPager;

    com.google.android.gms.ads.AdView mAdView;
    SharedPrefernceUtility sharedPrefernceUtility;
    private AdView adView;

    public void close( View v )
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must come before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.tips_layout);
        ActionBar actionBar = getSupportActionBar();
        // The ad setup must follow setContentView, because it looks up ad_view in the inflated
        // layout.
        setAdmodbannerAds();
        actionBar.hide();

        FragmentManager fragmentManager = getSupportFragmentManager();

        tipsPager = findViewById(R.id.viewPager);
        tipsPager.setAdapter(new PagerAdapter_tips(fragmentManager));

        if(ENABLED)
        {
            // With clipping off, the 80px left, 120px right and 120px bottom padding leaves
            // neighbouring pages partly visible beside the current one.
            tipsPager.setClipToPadding(false);
            tipsPager.setPadding(80, 0, 120, 120);

            // Passing true draws pages in reverse order, which a depth effect needs so that the
            // incoming page appears behind the outgoing one.
            tipsPager.setPageTransformer(true, new DepthPageTransformer());
        }
    }

    /**
     * Uses the same flag rules as SettingActivity: "0" gives a Google Mobile Ads banner, "1" gives
     * a Facebook banner, and any other value adds no ad.
     */
    private void setAdmodbannerAds()
    {
        sharedPrefernceUtility = new SharedPrefernceUtility(this);

        LinearLayout adContainer = findViewById(R.id.ad_view);
        if (sharedPrefernceUtility.getAdsStaus().equals("0"))
        {
            mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(sharedPrefernceUtility.getbannerid());
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Add the AdView to the view hierarchy. The view will have no size
            // until the ad is loaded.
            adContainer.addView(mAdView);

        }
        else if (sharedPrefernceUtility.getAdsStaus().equals("1"))
        {
            adView = new AdView(this, sharedPrefernceUtility.getFBbannerid(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Add the ad view to the activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        }
    }
}
