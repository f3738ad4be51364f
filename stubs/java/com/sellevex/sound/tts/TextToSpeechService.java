/*
 * Stand-in for the maker's sound library (com.sellevex.sound.tts): speaks a translation in its
 * language through the device engine (RobustTts), with a sound cache under the app's cache dir
 * (one audio file per text and language). The cloud voice (Microsoft) is not rebuilt.
 */
package com.sellevex.sound.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sellevex.sound.tts.failover.RobustTts;
import com.sellevex.sound.tts.helper.TTSLanguageHelper;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.microsoft.MicrosoftTranslatorServiceV3;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TextToSpeechService {

    /** Called on the main thread; onDone also after an error or stop. */
    public interface Listener {
        void onStart();

        void onDone();
    }

    private final File cacheDir;
    private final LanguageHelper languageHelper;
    private final TTSLanguageHelper ttsLanguageHelper;
    private final RobustTts robustTts;

    public TextToSpeechService(Context context, LanguageHelper languageHelper,
                               MicrosoftTranslatorServiceV3 microsoftService,
                               TTSLanguageHelper ttsLanguageHelper, RobustTts robustTts) {
        this.cacheDir = new File(context.getCacheDir(), "tts");
        this.languageHelper = languageHelper;
        this.ttsLanguageHelper = ttsLanguageHelper;
        this.robustTts = robustTts;
    }

    /** Call on the main thread. Only catalogue languages are spoken; others just get onDone. */
    public void speak(String text, String languageCode, Listener listener) {
        ExtendedLocale language = languageHelper.getExtendedLocale(languageCode);
        if (text == null || text.trim().isEmpty() || language == null || language.isAuto()) {
            robustTts.stop();
            new Handler(Looper.getMainLooper()).post(listener::onDone);
            return;
        }
        cacheDir.mkdirs();
        File cached = new File(cacheDir, sha1(language.getLanguageCode() + "\n" + text) + ".wav");
        robustTts.speak(text, ttsLanguageHelper.getLocale(language.getLanguageCode()), cached, listener);
    }

    public void stop() {
        robustTts.stop();
    }

    public void clearCache() {
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
