/*
 * Settings screen that persists a sound switch and a spoken-voice language, and can speak a test
 * phrase through a TextToSpeech engine created in onCreate. It also opens the system TTS settings,
 * starts TTS data install, and offers share and Play Store rating links, and it shows a banner ad
 * chosen by a stored ad-status flag. The voice language is stored as one of the display strings in
 * items: the picker writes that string and the test-voice case compares it back to pick a Locale,
 * so both must use identical spellings. The engine is shut down in onDestroy.
 */
package com.ralvenor.absworkoutformen.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.ralvenor.absworkoutformen.R;
import com.ralvenor.absworkoutformen.utils.SharedPrefernceUtility;
import com.ralvenor.absworkoutformen.utils.Shared_Preferences;

import java.util.Locale;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener
{
    private ImageView img_backsettings;
    private LinearLayout linear_soundoption;
    private LinearLayout ll_testVoice;
    private LinearLayout ll_download_tts;
    /**
     * Built once in onCreate, used by the test-voice button, and released in onDestroy.
     */
    private TextToSpeech textToSpeech;
    LinearLayout ll_voice_lng, ll_device_tts, ll_download, ll_share, ll_rate;
    SwitchCompat switchCompat;
    SharedPrefernceUtility sharedPrefernceUtility;
    private CharSequence muteMode="mute";
    /**
     * These labels are both the picker rows and the exact values stored as voice_lng. Their order
     * sets each radio index, and the test-voice case compares against the same spellings.
     */
    CharSequence[] items = {"English-US", "Catalan", "Catalan-french", "French", "Germany", "Italiyan","Japan",
            "Korea", "Chinese-twn", "Chinese-CHN"};
    private int ACT_CHECK_TTS_DATA = 100;

    com.google.android.gms.ads.AdView mAdView;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The engine initializes asynchronously and reports its status through onInit, where only
        // a failure shows a toast.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    Toast.makeText(getApplicationContext(), "TTS Initialization failed!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // setContent must run before setOnClick, because the listeners are attached to the views
        // it finds.
        setContent();
        setCode();
        setOnClick();


    }

    private void setCode()
    {
        setAdmodbannerAds();
    }

    private void setAdmodbannerAds()
    {
        sharedPrefernceUtility = new SharedPrefernceUtility(this);
        LinearLayout adContainer = findViewById(R.id.ad_view);
        // A flag of "0" loads a Google Mobile Ads banner and "1" loads a Facebook banner. Any
        // other value leaves ad_view empty.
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
            // The Facebook banner takes its placement id from preferences and uses a fixed 50dp
            // height.
            adView = new AdView(this, sharedPrefernceUtility.getFBbannerid(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            // Add the ad view to the activity layout
            adContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        }
    }

    private void setOnClick()
    {
        img_backsettings.setOnClickListener(this);
        linear_soundoption.setOnClickListener(this);
        ll_testVoice.setOnClickListener(this);
        ll_download_tts.setOnClickListener(this);
        ll_voice_lng.setOnClickListener(this);
        ll_device_tts.setOnClickListener(this);
        ll_download.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_rate.setOnClickListener(this);
    }

    private void setContent()
    {
        img_backsettings = findViewById(R.id.img_backsettings);
        linear_soundoption = findViewById(R.id.linear_soundoption);
        ll_testVoice = findViewById(R.id.ll_testvoice);
        ll_download_tts = findViewById(R.id.ll_download_tts);
        ll_voice_lng = findViewById(R.id.ll_voice_lan);
        ll_device_tts = findViewById(R.id.ll_device_tts);
        ll_download = findViewById(R.id.ll_download);
        ll_share = findViewById(R.id.ll_share);
        ll_rate = findViewById(R.id.ll_rateus);
        switchCompat = findViewById(R.id.switch1);
        // The default of true means that when sound_option was never written, the switch starts
        // on.
        if (Shared_Preferences.readBoolean(this, Shared_Preferences.sound_option,true))
        {

            switchCompat.setChecked(true);
        } else
        {
            switchCompat.setChecked(false);
        }

        // The listener is attached only after the initial setChecked, so restoring the saved state
        // does not write it back.
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    Shared_Preferences.writeBoolean(SettingActivity.this, Shared_Preferences.sound_option, true);
                } else
                {
                    Shared_Preferences.writeBoolean(SettingActivity.this, Shared_Preferences.sound_option, false);
                }

            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_backsettings:
                getActivity().finish();
                break;

            case R.id.ll_testvoice:
                // With no stored value, this falls back to English-US, the same default the picker
                // uses.
                String voiceLang = Shared_Preferences.readString(this, Shared_Preferences.voice_lng,"English-US");
                // The stored label is matched to a Locale. A label that matches no branch leaves
                // the engine's current language unchanged.
                if (voiceLang.equals("English-US"))
                {
                    textToSpeech.setLanguage(Locale.US);

                } else if (voiceLang.equals("Catalan"))
                {
                    textToSpeech.setLanguage(Locale.CANADA);
                } else if (voiceLang.equals("Catalan-french"))
                {
                    textToSpeech.setLanguage(Locale.CANADA_FRENCH);
                } else if (voiceLang.equals("French"))
                {
                    textToSpeech.setLanguage(Locale.FRANCE);
                } else if (voiceLang.equals("Germany"))
                {

                    textToSpeech.setLanguage(Locale.GERMANY);
                } else if (voiceLang.equals("Italiyan"))
                {
                    textToSpeech.setLanguage(Locale.ITALY);
                } else if (voiceLang.equals("Japan"))
                {
                    textToSpeech.setLanguage(Locale.JAPAN);
                } else if (voiceLang.equals("Korea"))
                {
                    textToSpeech.setLanguage(Locale.KOREA);
                } else if (voiceLang.equals("Chinese-twn"))
                {
                    textToSpeech.setLanguage(Locale.TRADITIONAL_CHINESE);
                } else if (voiceLang.equals("Chinese-CHN"))
                {
                    textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
                }

                // QUEUE_FLUSH drops any phrase still queued, so repeated taps restart the test
                // phrase instead of stacking it.
                textToSpeech.speak("Checking You the test voice", TextToSpeech.QUEUE_FLUSH, null);
                break;



            case R.id.ll_download_tts:
                // Opens the Play Store listing of the Google text-to-speech engine through a plain
                // ACTION_VIEW on its web URL.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts"));
                startActivity(intent);
                break;

            case R.id.ll_voice_lan:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                String voice = Shared_Preferences.readString(this, Shared_Preferences.voice_lng, "English-US");
                // Index 0 (English-US) is the fallback when the stored label is not in items. For
                // example, a stored "Korea" matches at i = 7, and the dialog opens with that row
                // checked.
                int checkedItem = 0;
                for (int i = 0; i < items.length; i++)
                {
                    if (voice.equals(items[i]))
                    {
                        checkedItem = i;
                        break;
                    }

                }

                // Choosing a row saves that label at once and closes the dialog, so there is no
                // separate confirm step. Cancel has a null listener and only closes the dialog.
                builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        Shared_Preferences.writeString(SettingActivity.this, Shared_Preferences.voice_lng, String.valueOf(items[which]));
                        dialog.dismiss();

                    }
                });
                builder.setNegativeButton("Cancel", null);
                builder.setTitle("Choose Your Voice Language");
                builder.show();
                break;

            case R.id.ll_device_tts:
                Intent intent1 = new Intent();
                // This action opens the system text-to-speech settings screen, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                intent1.setAction("com.android.settings.TTS_SETTINGS");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.ll_download:

                Intent installTTSIntent = new Intent();
                // ACTION_INSTALL_TTS_DATA asks the installed TTS engine to start its voice-data
                // download flow.
                installTTSIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installTTSIntent);
                break;

            case R.id.ll_share:
                // Sends the same plain-text line as subject and body, always through a chooser so
                // the user picks the target app.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Abs Workout (Open it in Google Play Store to Download the Application)";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
                break;

            case R.id.ll_rateus:
                final Uri uri = Uri.parse("market://details?id=" +this.getPackageName());
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags keep the store page out of the back stack and open it as a separate
                // document task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                   this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                   // This fallback runs when no app handles the market: scheme, and it opens the
                   // same listing as a web URL.
                   this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;

        }
    }
    private SettingActivity getActivity(){return  this ;}

    @Override
    public void onDestroy()
    {
        // The engine is shut down before super.onDestroy, so its connection to the TTS service is
        // released when the screen closes.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {
    }

}
