/*
 * Boots the app through AppDriver and checks the main screen it reaches: the app component and
 * database exist, one visible text equals the translator tab title, and the pager sits on its
 * first page. It gathers every visible non-empty TextView text by walking the decor view and
 * prints them. It then draws the decor view with native graphics into a bitmap and saves it as a
 * PNG under target.
 */
package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvafen.tripletranslator.Database.DatabaseManager;
import com.zenvafen.tripletranslator.application.App;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the launcher activity through App to the main screen; prints the texts the
 * screen shows and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartTest {

    @BeforeClass
    public static void server() {
        // Done once, before any test starts the app.
        AppDriver.SERVER.pointSettingsHere();
    }

    @Test
    public void launcherReachesMainScreen() throws Exception {
        // start() returns the activity controller; get() is the MainActivity it reached.
        MainActivity main = AppDriver.start().get();
        assertNotNull(App.getApplicationComponent());
        assertNotNull(DatabaseManager.getInstance());

        View root = main.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Main screen texts: " + texts);
        assertTrue(texts.contains(main.getString(R.string.tab_translator)));
        assertEquals(0, main.mViewPager.getCurrentItem());

        // NATIVE graphics mode draws real pixels; 400dp by 800dp at xhdpi (2 pixels per dp) gives
        // an 800 by 1600 pixel screen.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
