/*
 * Checks how ScreenLayout derives scale and margins for a portrait and a landscape screen. The
 * base width in both cases is 512.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.WindowManager;

import com.welrinex.digitalsolitaire.scene2.ScreenLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenLayoutTest {
    @Test
    public void landscapeTakesHalfTheHeightOffTheWidthAsPadding() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        ScreenLayout layout = new ScreenLayout();
        layout.updateLayout(480, 800, windowManager);
        // In portrait, scale is width / 512, so 480 / 512 = 0.9375.
        assertEquals(480 / 512f, layout.getScale(), 1e-5);
        // The top margin is 36 units of scale: 36 * 0.9375 = 33.75, with no offset.
        assertEquals(36 * 480 / 512f, layout.getTopMargin(), 1e-4);
        assertEquals(86 * 480 / 512f, layout.getRowBottom(), 1e-4);

        // The same layout object is reused, so updateLayout must recompute every value from the
        // new size.
        layout.updateLayout(800, 480, windowManager);
        // In landscape, 800 less half the 480 height leaves 560, so the scale is 560 / 512 =
        // 1.09375.
        assertEquals(560 / 512f, layout.getScale(), 1e-5);
        // The margins gain an offset of 120, half of the 240 taken off the width.
        assertEquals(36 * 560 / 512f + 120, layout.getTopMargin(), 1e-4);
        assertEquals(86 * 560 / 512f + 120, layout.getRowBottom(), 1e-4);
        assertEquals(1.0f, layout.getDensity(), 0);
    }
}
