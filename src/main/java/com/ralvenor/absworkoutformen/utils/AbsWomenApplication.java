/*
 * Process-wide application object that owns one TextToSpeech engine and exposes speak, tick and
 * stop helpers through getInstance. onCreate stores the static instance, starts push messaging and
 * creates the engine on a background thread. When the engine reports ready, the saved voice
 * language is applied and the "tick" earcon registered. Every playback helper first checks the
 * sound_option preference (default true) and that the engine exists, and swallows any Throwable,
 * so calls made before initialization do nothing.
 */
package com.ralvenor.absworkoutformen.utils;

import android.app.Application;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import com.onesignal.OneSignal;
import com.ralvenor.absworkoutformen.R;

import java.util.Locale;

public class AbsWomenApplication extends Application {
    /**
     * Null until onCreate runs; getInstance returns this value.
     */
    private static AbsWomenApplication absWomenApplication = null;
    public TextToSpeech textToSpeech;

    public static AbsWomenApplication getInstance() {
        return absWomenApplication;
    }

    final void initTextToSpeech() {
        // The null check keeps a second call from creating another engine while one exists.
        if (textToSpeech == null) {
            // getInstance is already set here because onCreate assigns it before starting the
            // thread that calls this.
            textToSpeech = new TextToSpeech(AbsWomenApplication.getInstance(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int textToSpeechStatus) {
                    applyVoiceLanguage(textToSpeechStatus);
                    addEarcon();
                }
            });
        }
    }

    final void applyVoiceLanguage(int textToSpeechStatus) {
        // On any status other than SUCCESS, or a saved id not in this list, no language is set and
        // the engine keeps its own default.
        if (textToSpeechStatus == TextToSpeech.SUCCESS) {
            String lastVoiceLanguageId = Shared_Preferences.readString(this, Shared_Preferences.voice_lng, "English-US");
            if (lastVoiceLanguageId.equals("English-US"))
                textToSpeech.setLanguage(Locale.US);
            else if (lastVoiceLanguageId.equals("Catalan"))
                textToSpeech.setLanguage(Locale.CANADA);
            else if (lastVoiceLanguageId.equals("Catalan-french"))
                textToSpeech.setLanguage(Locale.CANADA_FRENCH);
            else if (lastVoiceLanguageId.equals("French"))
                textToSpeech.setLanguage(Locale.FRANCE);
            else if (lastVoiceLanguageId.equals("Germany"))
                textToSpeech.setLanguage(Locale.GERMANY);
            else if (lastVoiceLanguageId.equals("Italiyan"))
                textToSpeech.setLanguage(Locale.ITALY);
            else if (lastVoiceLanguageId.equals("Japan"))
                textToSpeech.setLanguage(Locale.JAPAN);
            else if (lastVoiceLanguageId.equals("Korea"))
                textToSpeech.setLanguage(Locale.KOREA);
            else if (lastVoiceLanguageId.equals("Chinese-twn"))
                textToSpeech.setLanguage(Locale.TRADITIONAL_CHINESE);
            else if (lastVoiceLanguageId.equals("Chinese-CHN"))
                textToSpeech.setLanguage(Locale.SIMPLIFIED_CHINESE);
        }
    }


    /**
     * Registers the "tick" sound; playEarcon can only play it after this has run.
     */
    public void addEarcon() {
        try {
            if (textToSpeech != null) {
                textToSpeech.addEarcon("tick", getPackageName(), R.raw.clocktick_trim);
            }
        } catch (Throwable t) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the thread below, since initTextToSpeech passes getInstance() as the
        // engine's context.
        AbsWomenApplication.absWomenApplication = this;

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        new Thread(new Runnable() {
            @Override
            public void run() {
                initTextToSpeech();
            }
        }).start();

    }

    public void playEarcon() {
        try {
            final boolean sound=Shared_Preferences.readBoolean(this, Shared_Preferences.sound_option, true);
            if (sound && textToSpeech != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // QUEUE_FLUSH drops queued speech so the tick plays at once; the four-argument
                    // form with an utterance id exists from API 21.
                    textToSpeech.playEarcon("tick", TextToSpeech.QUEUE_FLUSH, null, "com.sixpack.absworkoutformen");
                } else {
                    textToSpeech.playEarcon("tick", TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } catch (Throwable t) {
        }
    }

    public void shutdown() {
        try {
            if (textToSpeech != null) {
                // textToSpeech is not reset to null here, so initTextToSpeech will not build a new
                // engine after shutdown.
                textToSpeech.shutdown();
            }
        } catch (Throwable t) {
        }
    }

    public void speak(String text) {
        try {
            final boolean sound=Shared_Preferences.readBoolean(this, Shared_Preferences.sound_option, true);
            if (sound && textToSpeech != null) {
                textToSpeech.setSpeechRate(1.0f);
                // QUEUE_ADD appends to the queue, so successive phrases play in order instead of
                // cutting each other off.
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
            }
        } catch (Throwable t) {
        }
    }



    public void speak1(String text) {
        try {
            final boolean sound=Shared_Preferences.readBoolean(this, Shared_Preferences.sound_option, true);
            if (sound && textToSpeech != null) {
                textToSpeech.setSpeechRate(1.0f);
                // Same behaviour as speak.
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
            }
        } catch (Throwable t) {
        }
    }

    public void stop() {
        try {
            if (textToSpeech != null) {
                // Halts current speech and drops anything still queued.
                textToSpeech.stop();
            }
        } catch (Throwable t) {
        }
    }

    public void speakint(int text) {
        try {
            final boolean sound=Shared_Preferences.readBoolean(this, Shared_Preferences.sound_option, true);
            if (sound && textToSpeech != null) {
                textToSpeech.setSpeechRate(1.0f);
                // The number is spoken from its decimal string, e.g. 12 becomes "12".
                textToSpeech.speak(String.valueOf(text), TextToSpeech.QUEUE_ADD, null);
            }
        } catch (Throwable t) {
        }
    }
}
