/*
 * Checks NaverTranslateService end to end against a local StandInServer that each test starts,
 * calls pointSettingsHere on, and stops afterwards. The test sends translations through the
 * service, reads the recorded form fields with lastRequest, and queues failures with failNext.
 * call bridges the asynchronous listener: it stores the answer in an AtomicReference and idles the
 * Robolectric main looper until one arrives.
 */
package com.zenvafen.helper.translate.naver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The app's Naver client against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NaverTranslateServiceTest {
    private static final String PATH = "/naver/nmt/v1/translation";
    /**
     * Shared marker array; onFailure stores it, and assertArrayEquals compares its contents with
     * the call's answer.
     */
    private static final String[] FAILURE = {"onFailure"};
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        server.pointSettingsHere();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendsNaverCodesAndReportsTheResponse() throws InterruptedException {
        NaverTranslateService service = new NaverTranslateService(new Gson());
        service.setClientId("id");
        service.setClientSecret("secret");

        // "zh" becomes "zh-CN"; a region is dropped, so "pt_BR" becomes "pt"
        String[] result = call(listener -> service.translate("zh", "pt_BR", "ni hao", listener));
        // lastRequest returns the most recent request to PATH, so each check reads the call just
        // made.
        Map<String, String> sent = server.lastRequest(PATH).form();
        assertEquals("zh-CN", sent.get("source"));
        assertEquals("pt", sent.get("target"));
        assertEquals("ni hao", sent.get("text"));
        // The reported codes are the Naver codes sent, not the app codes passed in, and the text
        // is the server's reply for target pt.
        assertArrayEquals(new String[]{"zh-CN", "pt", "[pt] ni hao"}, result);

        // Traditional Chinese keeps its region
        call(listener -> service.translate("zh_TW", "zh_TW", "ni hao", listener));
        assertEquals("zh-TW", server.lastRequest(PATH).form().get("source"));
        assertEquals("zh-TW", server.lastRequest(PATH).form().get("target"));

        // An HTTP 500 and a 200 whose body holds an errorCode must both end in onFailure, so
        // success cannot rest on the status code alone.
        server.failNext(PATH, 500, "{\"errorCode\":\"N2MT99\"}");
        assertArrayEquals(FAILURE, call(listener -> service.translate("en", "es", "hello", listener)));

        server.failNext(PATH, 200, "{\"errorCode\":\"N2MT05\"}");
        assertArrayEquals(FAILURE, call(listener -> service.translate("en", "es", "hello", listener)));
    }

    /** Runs the call and drives the main looper, where loopj delivers, until the listener answers. */
    private static String[] call(Consumer<NaverTranslateService.NaverTranslateServiceListener> translate) throws InterruptedException {
        AtomicReference<String[]> answer = new AtomicReference<>();
        translate.accept(new NaverTranslateService.NaverTranslateServiceListener() {
            @Override
            public void onSuccess(String fromLangCode, String toLangCode, String result) {
                answer.set(new String[]{fromLangCode, toLangCode, result});
            }

            @Override
            public void onFailure() {
                answer.set(FAILURE);
            }
        });
        // Waits at most 10 seconds and stops as soon as answer is set; the sleep gives the request
        // thread time between looper drains.
        for (long end = System.currentTimeMillis() + 10_000; answer.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If the deadline passes with no answer, this fails the test with the message no callback.
        assertNotNull("no callback", answer.get());
        return answer.get();
    }
}
