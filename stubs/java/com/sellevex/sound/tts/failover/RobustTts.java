/*
 * Stand-in for the maker's sound library (com.sellevex.sound.tts.failover): the device's speech
 * engine (android.speech.tts.TextToSpeech). A text already in the sound cache is played from its
 * file; otherwise it is spoken and then synthesized into the cache file for next time. A request
 * made before the engine is bound waits for it. Callbacks come on the main thread; only the
 * latest request is reported, and onDone also follows an error, a stop or a newer request.
 */
package com.sellevex.sound.tts.failover;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.sellevex.sound.tts.TextToSpeechService;

import java.io.File;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class RobustTts {
    private static final String CACHE = "cache:";
    private static final int STARTING = 0, READY = 1, FAILED = -1;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Cache files the engine is still writing. */
    private final Set<String> writing = new HashSet<>();
    private TextToSpeech engine;
    private int state = STARTING;
    private Request current;
    private Request pending;
    private MediaPlayer player;
    private int nextId;

    private static class Request {
        final String id, text;
        final Locale locale;
        final File cache;
        final TextToSpeechService.Listener listener;

        Request(String id, String text, Locale locale, File cache, TextToSpeechService.Listener listener) {
            this.id = id;
            this.text = text;
            this.locale = locale;
            this.cache = cache;
            this.listener = listener;
        }
    }

    public RobustTts(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Call on the main thread. */
    public void speak(String text, Locale locale, File cache, TextToSpeechService.Listener listener) {
        stop();
        current = new Request("say" + nextId++, text, locale, cache, listener);
        play(current);
    }

    public void stop() {
        if (engine != null) engine.stop();
        pending = null;
        if (current != null) finish(current);
    }

    private void play(Request request) {
        if (request.cache.length() > 0 && !writing.contains(request.cache.getPath())) {
            playFile(request);
            return;
        }
        TextToSpeech tts = engine();
        if (state == FAILED) {
            finish(request);
            return;
        }
        // Before the engine is bound setLanguage cannot answer, so it is only checked once ready.
        int language = tts.setLanguage(request.locale);
        if (state == READY && language < TextToSpeech.LANG_AVAILABLE) {
            finish(request);
            return;
        }
        if (tts.speak(request.text, TextToSpeech.QUEUE_FLUSH, null, request.id) != TextToSpeech.SUCCESS) {
            if (state == STARTING) pending = request;
            else finish(request);
            return;
        }
        writing.add(request.cache.getPath());
        if (tts.synthesizeToFile(request.text, null, request.cache, CACHE + request.cache.getPath()) != TextToSpeech.SUCCESS) {
            writing.remove(request.cache.getPath());
            request.cache.delete();
        }
    }

    /** A cache file that does not play is dropped and the text spoken again. */
    private void playFile(Request request) {
        try {
            player = new MediaPlayer();
            player.setDataSource(request.cache.getAbsolutePath());
            player.setOnCompletionListener(p -> finish(request));
            player.setOnErrorListener((p, what, extra) -> {
                finish(request);
                return true;
            });
            player.prepare();
            player.start();
            main.post(() -> {
                if (current == request) request.listener.onStart();
            });
        } catch (Exception e) {
            releasePlayer();
            request.cache.delete();
            play(request);
        }
    }

    private void finish(Request request) {
        if (current == request) {
            current = null;
            releasePlayer();
            main.post(request.listener::onDone);
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private TextToSpeech engine() {
        if (engine == null) {
            engine = new TextToSpeech(context, status -> main.post(() -> onInit(status)));
            engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String id) {
                    main.post(() -> {
                        if (current != null && current.id.equals(id)) current.listener.onStart();
                    });
                }

                @Override
                public void onDone(String id) {
                    main.post(() -> ended(id, true));
                }

                @Override
                @SuppressWarnings("deprecation")
                public void onError(String id) {
                    main.post(() -> ended(id, false));
                }

                @Override
                public void onStop(String id, boolean interrupted) {
                    main.post(() -> ended(id, false));
                }
            });
        }
        return engine;
    }

    private void onInit(int status) {
        state = status == TextToSpeech.SUCCESS ? READY : FAILED;
        Request request = pending;
        pending = null;
        if (request != null && request == current) play(request);
    }

    private void ended(String id, boolean done) {
        if (id.startsWith(CACHE)) {
            String path = id.substring(CACHE.length());
            writing.remove(path);
            if (!done) new File(path).delete();
        } else if (current != null && current.id.equals(id)) {
            finish(current);
        }
    }
}
