/*
 * Opens as a fullscreen start screen that applies the saved language, promotes other apps and
 * loads ad settings before handing over to MainActivity. A native library supplies the host URL,
 * and two requests go to that host: a background task reads the promoted-app lists, and a Volley
 * request sent 2000 ms after creation saves ad unit ids and then opens the main screen. Only the
 * task-root branch of onCreate sets context, width and height, and the dialogs and the loading
 * layout rely on them. A push intent that carries both a package and a banner URL opens a banner
 * dialog. While any network is active, back shows an exit dialog filled from the list the
 * background task builds.
 */
package com.ralvenor.absworkoutformen.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.adapters.FirstScreenCrossPromoAdapter;
import com.ralvenor.absworkoutformen.adapters.MyAdapter;
import com.ralvenor.absworkoutformen.fcm.AppInstalledReciever;
import com.ralvenor.absworkoutformen.newscreen.AdmobAds;
import com.ralvenor.absworkoutformen.utils.AppUtils;
import com.ralvenor.absworkoutformen.utils.LaunchDataModel;
import com.ralvenor.absworkoutformen.utils.NetworkCheck;
import com.ralvenor.absworkoutformen.utils.RecyclerItemClickListener;
import com.ralvenor.absworkoutformen.utils.SharedPrefernceUtility;
import com.ralvenor.absworkoutformen.utils.Shared_Preferences;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossPromoMainActivity extends AppCompatActivity {

    /**
     * Screen size in pixels, set in onCreate only when this activity is the task root; the loading
     * layout and the push banner dialog are sized from these values.
     */
    public int width;
    public int height;
    RecyclerView promoRecyclerView;
    AppInstalledReciever appInstalledReceiver;
    RecyclerView dialogRecyclerView;
    LinearLayoutManager dialogLayoutManager;
    MyAdapter dialogAdapter;
    /**
     * Promoted apps for the list under the start button, filled on the main thread in
     * onPostExecute. The same list backs the adapter, so a tapped position indexes it directly.
     */
    ArrayList<LaunchDataModel> launchDataList;
    FirstScreenCrossPromoAdapter firstScreenAdapter;
    private Context context;
    private int currentapiVersion;
    private FirebaseAnalytics mFirebaseAnalytics;
    private LayoutInflater inflater;
    private boolean adloaded = false;
    String ownPackage = "com.example.abc";
    /**
     * Parallel to the language names in onCreate: the name at index i selects locales[i], so the
     * two arrays must keep the same order and length (16 each).
     */
    private static Locale[] locales;

    static {
        // Runs once when the class loads, before gethosturl can be called; gethosturl is native
        // and binds to this library, so without it each call throws UnsatisfiedLinkError.
        System.loadLibrary("keys");
        locales = new Locale[]{
                new Locale("en"),
                new Locale("fr"),
                Locale.ITALY,
                Locale.GERMANY,
                new Locale("es"),
                new Locale("ru"),
                new Locale("pt"),
                new Locale("nl"),
                new Locale("pl"),
                new Locale("ja"),
                Locale.KOREA,
                new Locale("tr"),
                new Locale("ar"),
                new Locale("in", "ID"),
                new Locale("zh", "CN"),
                new Locale("zh", "TW")
        };
    }

    /**
     * Fills a native ad layout from a loaded NativeAd. The view must contain the five ad ids
     * looked up here, and registering the view last makes the whole layout clickable and counted
     * for impressions.
     */
    public static void inflateAd(NativeAd nativeAd, View view, final Context context) {

        // Create native UI using the ad metadata.
        ImageView nativeAdIcon = view.findViewById(R.id.nativeAdIcon);
        TextView nativeAdTitle = view.findViewById(R.id.nativeAdTitle);
        TextView nativeAdBody = view.findViewById(R.id.nativeAdBody);
        MediaView nativeAdMedia = view.findViewById(R.id.nativeAdMedia);
        Button nativeAdCallToAction = view.findViewById(R.id.nativeAdCallToAction);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(View.VISIBLE);
        nativeAdTitle.setText(nativeAd.getAdTitle());
        nativeAdBody.setText(nativeAd.getAdBody());

        // Downloading and setting the ad icon.
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        // Size the media view from the cover image's aspect ratio, capped at a quarter of the screen height.
        NativeAd.Image adCoverImage = nativeAd.getAdCoverImage();
        int width = adCoverImage.getWidth();
        int height = adCoverImage.getHeight();
        WindowManager wm =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();

        display.getMetrics(displayMetrics);
        int imageWidth = displayMetrics.widthPixels;
        // Scales the cover's height to the full screen width. For a 1200x628 cover on a 1080-wide
        // screen, 1080 / 1200 = 0.9 and 0.9 * 628 = 565. The division is done in double, so a
        // cover width of 0 gives Infinity, which casts to Integer.MAX_VALUE and is then capped
        // below.
        final int imageHeight = (int) (((double) imageWidth / width) * (double) height);
        final int screenHeight = displayMetrics.heightPixels;

        // Height is the smaller of the scaled height and a quarter of the screen. With the 565
        // above on a 1920-tall screen, 1920 / 4 = 480 wins, so the media view is 1080x480.
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(imageWidth, Math.min(imageHeight, screenHeight / 4));
        nativeAdMedia.setLayoutParams(layoutparams);
        nativeAdMedia.setNativeAd(nativeAd);

        // Register the ad view for clicks and impressions.
        nativeAd.registerViewForInteraction(view);
    }

    /**
     * True whenever any active network exists, even one that is not yet connected. It reads the
     * context field, which is only assigned in the task-root branch of onCreate.
     */
    private boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null;
    }

    /**
     * Opens the URL in whatever app handles it. Any failure from startActivity is swallowed. With
     * no active network, a toast is shown and nothing opens.
     */
    private void actionView(String url) {

        if (isConnectedToInternet()) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (Throwable e) {
            }
        } else {
            Toast.makeText(this, "Please Check Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    private LinearLayout adView;
    private RelativeLayout adLoadingLayout;
    private AdChoicesView adChoicesView;

    /**
     * Needs height to be set first, so it runs after the screen size is read in onCreate; onStop
     * hides the layout again.
     */
    private void setUpLoadingTimeAd() {
        adLoadingLayout = findViewById(R.id.ad_loading_layout);
        adLoadingLayout.setVisibility(View.VISIBLE);

        // Stretch the loading layout to the screen height
        ViewGroup.LayoutParams params = adLoadingLayout.getLayoutParams();
        params.height = height;//   Height value For the adLoadingLayout

        adLoadingLayout.setLayoutParams(params);
    }

    /**
     * Extras from a push intent. Both are written by readFcmIntent and onNewIntent and may be
     * null; the banner dialog reads them from these fields.
     */
    String appPackageFromFcm = null;
    String appBannerUrlFromFcm = null;

    /**
     * Acts only when both extras are present: it shows the banner dialog and saves the package
     * under "appPackageNameFromFCM" in the cross-promo preference file. The fields are assigned
     * before showLaunchFcmDialog runs because the dialog reads them.
     */
    void readFcmIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            appPackageFromFcm = intent.getStringExtra(AppUtils.APP_PACKAGE_NAME);
            appBannerUrlFromFcm = intent.getStringExtra(AppUtils.APP_BANNER_URL);
            if (appPackageFromFcm != null && appBannerUrlFromFcm != null) {
                showLaunchFcmDialog();
                SharedPreferences appPackageNameFromFcmPreference = this.getApplicationContext()
                        .getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE);
                SharedPreferences.Editor editor = appPackageNameFromFcmPreference.edit();
                editor.putString("appPackageNameFromFCM", appPackageFromFcm);
                editor.apply();
            }
        }
        Log.d("onCreate", "appPackageUrlFromFCM: " + appPackageFromFcm);
    }

    /**
     * Apps for the exit dialog. Items are appended from the background thread in fetchJsonData and
     * read on the main thread by onBackPressed. Nothing here clears the list, so each task run
     * adds to it.
     */
    ArrayList<LaunchDataModel> dialogLaunchList = new ArrayList<>();

    /**
     * Inner class holding both the outer instance and the activity passed in. Its results go to
     * launchDataList and dialogLaunchList on the activity.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadCrossPromotionAd extends AsyncTask<Void, Void, ArrayList<LaunchDataModel>> {

        final CrossPromoMainActivity activity;

        public LoadCrossPromotionAd(CrossPromoMainActivity activity) {
            this.activity = activity;
        }

        /**
         * Parses two arrays, "item_array" for the returned list and "item_array_dialog" for the
         * exit dialog list. Any exception returns null, and onPostExecute then shows nothing.
         * Items already added to dialogLaunchList stay, though. For example, a response without
         * "item_array_dialog" yields null even though "item_array" parsed.
         */
        private ArrayList<LaunchDataModel> fetchJsonData(String data) {
            ArrayList<LaunchDataModel> launchArrayList = new ArrayList<>();
            try {
                JSONObject json = new JSONObject(data);
                JSONArray jsonArray = json.getJSONArray("item_array");
                for (int i = 0; i < jsonArray.length(); i++) {
                    LaunchDataModel item = new LaunchDataModel();
                    item.setApp_name(jsonArray.getJSONObject(i).getString("app_name"));
                    item.setApp_pakage(jsonArray.getJSONObject(i).getString("app_package"));
                    item.setIcon_url(jsonArray.getJSONObject(i).getString("icon_url"));
                    // Entries whose package equals this app's package are skipped, so the app
                    // never promotes itself.
                    if (!jsonArray.getJSONObject(i).getString("app_package").equals(activity.getPackageName())) {

                        launchArrayList.add(item);
                    }
                }
                JSONArray jsonArray2 = json.getJSONArray("item_array_dialog");
                for (int i = 0; i < jsonArray2.length(); i++) {
                    LaunchDataModel item = new LaunchDataModel();
                    item.setApp_name(jsonArray2.getJSONObject(i).getString("app_name"));
                    item.setApp_pakage(jsonArray2.getJSONObject(i).getString("app_package"));
                    item.setIcon_url(jsonArray2.getJSONObject(i).getString("icon_url"));
                    if (!jsonArray2.getJSONObject(i).getString("app_package").equals(activity.getPackageName())) {
                        activity.dialogLaunchList.add(item);
                    }
                }
            } catch (Throwable e) {
                return null;
            }
            return launchArrayList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Asks the host for the same answer that getAdsId reads. With no host address, or when
         * the host cannot be reached, the result is null.
         */
        @Override
        protected ArrayList<LaunchDataModel> doInBackground(Void... voids) {
            try {
                // Any failure here, including a bad or unreachable URL or a read error, makes the
                // task return null.
                HttpURLConnection connection = (HttpURLConnection) new URL(activity.gethosturl()).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.getOutputStream().write("token=".getBytes("UTF-8"));
                // Delimiter \A matches only at the start of input, so next() returns the whole
                // body as one token. An empty body becomes "", which the JSON parser rejects, and
                // the result is null.
                Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                return fetchJsonData(scanner.hasNext() ? scanner.next() : "");
            } catch (Throwable e) {
                return null;
            }
        }

        /**
         * Shows the promoted apps in the list under the start button; a tap opens the app's store
         * page.
         */
        @Override
        protected void onPostExecute(ArrayList<LaunchDataModel> result) {
            if (result == null) {
                return;
            }
            // Appends rather than replaces, and the same list object is handed to the adapter
            // below, so adapter positions and launchDataList indexes line up.
            launchDataList.addAll(result);
            promoRecyclerView = findViewById(R.id.promoRecycler);
            promoRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            firstScreenAdapter = new FirstScreenCrossPromoAdapter(activity, launchDataList);
            promoRecyclerView.setAdapter(firstScreenAdapter);
            promoRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(activity, new RecyclerItemClickListener.onItemClickListener() {
                @Override
                public void OnItem(View view, int position) {
                    // Goes through actionView, so an offline tap shows the connection toast
                    // instead of opening the store page.
                    actionView("https://play.google.com/store/apps/details?id=" + launchDataList.get(position).getApp_pakage());
                }
            }));
        }

    }

    /**
     * Builds a new fullscreen dialog on each call. Its horizontal list shows the given apps, and a
     * tap opens that app's store page. The later setCancelable(true) is the one that holds, so
     * back closes the dialog without finishing, while Yes dismisses it and finishes the activity.
     */
    void showExitDialog(ArrayList<LaunchDataModel> data) {
        final Dialog exitDialog = new Dialog(CrossPromoMainActivity.this, R.style.AppTheme);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        exitDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        exitDialog.setContentView(R.layout.exit_confirm_dialog_layout);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        exitDialog.setCancelable(true);
        Button btnOk = exitDialog.findViewById(R.id.btnYes);
        dialogRecyclerView = exitDialog.findViewById(R.id.recyclerAdd);
        dialogLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        dialogAdapter = new MyAdapter(this, data);
        dialogRecyclerView.setAdapter(dialogAdapter);
        dialogRecyclerView.setLayoutManager(dialogLayoutManager);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                finish();
            }
        });

        dialogRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(CrossPromoMainActivity.this, new RecyclerItemClickListener.onItemClickListener() {
            @Override
            public void OnItem(View view, int position) {
                // Indexes the list passed in, which is the same list the adapter displays; an
                // empty list shows no items and so gets no taps.
                String package_url = data.get(position).getApp_pakage();
                actionView("https://play.google.com/store/apps/details?id=" + package_url);
            }
        }));

        exitDialog.show();
    }

    /**
     * Shows the push banner in a fullscreen dialog. The image is 90% of the screen width wide and
     * one screen width tall; for a 1080-wide screen that is 1080 - 108 = 972 by 1080. The close
     * icon is set visible whether the banner loads or fails, so the dialog can be closed either
     * way.
     */
    void showLaunchFcmDialog() {
        final Dialog launchFcmDialog = new Dialog(CrossPromoMainActivity.this,
                android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen);

        launchFcmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        launchFcmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        launchFcmDialog.getWindow().getAttributes().windowAnimations = R.style.FCMDialogAnimation;
        launchFcmDialog.setContentView(R.layout.launch_fcm_dialog);
        launchFcmDialog.setCancelable(false);
        launchFcmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        launchFcmDialog.setCancelable(true);

        final ImageView cancelImageView = launchFcmDialog.findViewById(R.id.ad_close);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchFcmDialog.dismiss();
            }
        });

        FrameLayout nativeAdLayout = launchFcmDialog.findViewById(R.id.layoutContainer_dialog);
        nativeAdLayout.setVisibility(View.VISIBLE);
        final ImageView adImageView = nativeAdLayout.findViewById(R.id.image);
        adImageView.getLayoutParams().width = width - (width / 10);
        adImageView.getLayoutParams().height = width;

        try {
            if (appBannerUrlFromFcm != null) {
                // Only the image load depends on the banner URL; the click handler below is
                // attached even when it is null.
                Picasso.with(this)
                        .load(appBannerUrlFromFcm)
                        .resize(width - (width / 10), width)
                        .placeholder(R.drawable.progress_animation)
                        .error(R.drawable.error)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .into(adImageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                                cancelImageView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                cancelImageView.setVisibility(View.VISIBLE);
                            }
                        });
            }
            adImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without an app store nothing opens, and the dialog still closes.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageFromFcm)));
                    } catch (ActivityNotFoundException e) {
                    }
                    launchFcmDialog.dismiss();
                    // Logged after the dialog is dismissed. In the onCreate path,
                    // mFirebaseAnalytics is assigned later in the same onCreate, before any tap
                    // can arrive; any failure while logging is swallowed.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, appPackageFromFcm);
                        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "clicked");
                        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                    } catch (Throwable e) {
                    }
                }
            });
        } catch (Throwable e) {
        }

        launchFcmDialog.show();
    }

    /**
     * Host address used by both the promo-list task and getAdsId; implemented in the library
     * loaded by the static block.
     */
    public native String gethosturl();

    private AdmobAds admobAdsObject = null;

    @Override
    public void onBackPressed() {
        // When any network is active, back shows the exit dialog with the host's dialog apps
        // instead of leaving. Its Yes button leaves.
        if (isConnectedToInternet()) {
            // The list may still be empty if the background task has not finished or failed, and
            // then the dialog shows no apps.
            showExitDialog(dialogLaunchList);

        } else {
            super.onBackPressed();
        }
    }

    /**
     * Plain AppBarLayout.Behavior subclass, installed in the offline layout so that a drag
     * callback can be attached to it.
     */
    class NoInternetAppBarBehavior extends AppBarLayout.Behavior {
    }

    /**
     * Refusing every drag stops the app bar from being collapsed or expanded by dragging on it.
     */
    class NonDraggableCallback extends AppBarLayout.Behavior.DragCallback {

        @Override
        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stored value is a language display name; the default "0" means none was saved, and
        // English is applied.
        if (!Shared_Preferences.readString(CrossPromoMainActivity.this, Shared_Preferences.lang_id, "0").equals("0")) {
            String languageToLoad = Shared_Preferences.readString(CrossPromoMainActivity.this, Shared_Preferences.lang_id, "0");

            CharSequence languages[] = {"English", "Français", "Italiano", "Deutsch", "Español",
                    "Русский", "Português", "Nederlands", "Polski", "日本語", "한국어", "Türkçe", "العربية", "Indonesia", "简体中文", "繁體中文"};

            // Matches the saved name against the display names. For example, "Deutsch" is index 3
            // and selects Locale.GERMANY. A name that matches nothing leaves the configuration
            // unchanged.
            for (int i = 0; i < languages.length; i++) {
                if (languageToLoad.equals(languages[i])) {

                    Log.e("languages-->", "l-->" + languages[i]);
                    Locale locale = locales[i];
                    Configuration configuration = getResources().getConfiguration();
                    configuration.locale = locale;
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    getResources().updateConfiguration(configuration, displayMetrics);
                    break;
                }
            }
        } else {
            Locale locale = new Locale("en");
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration conf = resources.getConfiguration();
            conf.locale = locale;
            resources.updateConfiguration(conf, dm);
        }

        // Set after the locale update so the layout's strings load in the chosen language.
        setContentView(R.layout.app_bar_main_cross_promo);
        // ads
        sharedPrefernceUtility = new SharedPrefernceUtility(CrossPromoMainActivity.this);
        // Posted before the task-root check, so it is scheduled in both branches. It fires 2000 ms
        // after creation, and asks for nothing once this screen is finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (NetworkCheck.isNetworkConnected(CrossPromoMainActivity.this)) {
                    getAdsId();
                } else {

                    Toast.makeText(CrossPromoMainActivity.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }, 2000);

        // A second instance above an existing task just closes. Only the branch below reads the
        // screen size, assigns context and registers the receiver.
        if (!isTaskRoot()) {
            finish();
        } else {
            context = this;

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            width = displaymetrics.widthPixels;
            height = displaymetrics.heightPixels;
            // Called after width and height are set because the banner dialog sizes its image from
            // width.
            readFcmIntent();

            launchDataList = new ArrayList<>();
            // Offline, the promo row is hidden, a different background is used and the app bar is
            // fixed in place; online, only the background changes.
            if (isConnectedToInternet()) {
                findViewById(R.id.collapsingLayout).setBackgroundResource(R.drawable.bg_half);
            } else {
                findViewById(R.id.trMorerelative).setVisibility(View.GONE);
                findViewById(R.id.collapsingLayout).setBackgroundResource(R.drawable.splash_change);
                AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
                CoordinatorLayout.LayoutParams appbarParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

                appbarParams.setBehavior(new NoInternetAppBarBehavior());

                // The cast holds because the behavior was set on the line just before.
                AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) appbarParams.getBehavior();
                appBarLayoutBehaviour.setDragCallback(new NonDraggableCallback());

            }

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

            setUpLoadingTimeAd();

            findViewById(R.id.start).setOnClickListener(new StartButtonClickListener());

            // Runs the request on a worker thread; onPostExecute later fills the promo list on the
            // main thread.
            new LoadCrossPromotionAd(this).execute();
            // Listens for installed packages. It is registered only in this branch, and onDestroy
            // unregisters it.
            appInstalledReceiver = new AppInstalledReciever();

            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.PACKAGE_ADDED");
            filter.addAction("android.intent.action.PACKAGE_INSTALL");
            filter.addDataScheme("package");
            registerReceiver(appInstalledReceiver, filter);
        }
    }

    class StartButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // Opens the main screen without finishing this one. getAdsId then checks whether this
            // screen is resumed before opening MainActivity a second time.
            startActivity(new Intent(CrossPromoMainActivity.this, MainActivity.class));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Wrapped because unregisterReceiver throws IllegalArgumentException when the receiver
            // was never registered, as on the non-task-root path.
            unregisterReceiver(appInstalledReceiver);
        } catch (Throwable e) {

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // containsKey is checked first so getString is not called for a missing key; a "test
            // type" push just shows its message.
            if (extras.containsKey("type") && extras.getString("type").equals("test type")) {

                Toast.makeText(CrossPromoMainActivity.this, extras.getString("message"), Toast.LENGTH_SHORT).show();

            }

            // Overwrites both fields even when the new intent lacks them. As in readFcmIntent, the
            // dialog and the saved preference need both values, but here the package is saved
            // before the dialog is shown.
            appPackageFromFcm = intent.getStringExtra(AppUtils.APP_PACKAGE_NAME);
            appBannerUrlFromFcm = intent.getStringExtra(AppUtils.APP_BANNER_URL);
            Log.d("onNewIntent", "appPackageNameFromFCM: " + appPackageFromFcm);
            if (appPackageFromFcm != null && appBannerUrlFromFcm != null) {
                SharedPreferences appPackageNameFromFcmPreference = this.getApplicationContext().getSharedPreferences(AppUtils.FCM_CROSS_PROMO_PREF, MODE_PRIVATE);
                SharedPreferences.Editor editor = appPackageNameFromFcmPreference.edit();
                editor.putString("appPackageNameFromFCM", appPackageFromFcm);
                editor.apply();
                showLaunchFcmDialog();
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the loading overlay once the screen leaves view, so it is gone when the user comes
        // back.
        adLoadingLayout.setVisibility(View.GONE);
    }


    //!------Ads SharedPrefernce
    SharedPrefernceUtility sharedPrefernceUtility;

    // Fetches the ad unit ids from the host, stores them and then opens MainActivity
    private void getAdsId() {

        // Uses a fresh queue for each call; both the success and error listeners stop it after one
        // response.
        RequestQueue requestQueue = Volley.newRequestQueue(CrossPromoMainActivity.this);
        String URL = gethosturl();
        StringRequest adsIdRequest = new StringRequest(Request.Method.POST,
                URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        requestQueue.stop();

                        try {
                            // Strips a fixed character sequence from the body before parsing, so
                            // the JSON parser sees the object directly.
                            String st = s.replace("ï»¿", "");
                            JSONObject obj = new JSONObject(st);

                            // Only status "1" saves ids and navigates. Any other status leaves the
                            // screen as it is, with nothing stored.
                            if (obj.getString("status").equals("1")) {

                                JSONObject objectad = obj.getJSONObject("ads");

                                sharedPrefernceUtility.setbannerid(objectad.getString("banner"));
                                sharedPrefernceUtility.setintertialid(objectad.getString("interstrial"));

                                sharedPrefernceUtility.setFBbannerid(objectad.getString("fb_banner"));
                                sharedPrefernceUtility.setFBintertialid(objectad.getString("fb_interstrial"));
                                sharedPrefernceUtility.setFbnative(objectad.getString("native"));
                                sharedPrefernceUtility.setAppid(objectad.getString("g_app_id"));

                                sharedPrefernceUtility.setAdsStaus(objectad.getString("ads_status"));

                                // Starts Mobile Ads with the app id just saved, before
                                // MainActivity opens.
                                MobileAds.initialize(CrossPromoMainActivity.this, sharedPrefernceUtility.getAppid());

                                // Only while this screen is in front, so a main screen already
                                // opened by Start is not opened twice.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                    Intent intent = new Intent(CrossPromoMainActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON or a missing key is only logged, and the screen stays
                            // open.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();

                    }
                }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as the form body of the POST.
                params.put("token", "");

                return params;
            }
        };

        // Not cached, so every launch asks the host again.
        adsIdRequest.setShouldCache(false);
        // 20000 ms timeout with one retry; a multiplier of 1.0 grows the retry timeout to 20000 +
        // 20000 * 1.0 = 40000 ms.
        adsIdRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
        requestQueue.add(adsIdRequest);
    }

}
