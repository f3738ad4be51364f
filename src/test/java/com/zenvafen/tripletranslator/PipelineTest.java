package com.zenvafen.tripletranslator;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PipelineTest {
    @Test
    public void reads() {
        Context c = ApplicationProvider.getApplicationContext();
        assertEquals("Multi Translator", c.getString(R.string.app_name));
    }
}
