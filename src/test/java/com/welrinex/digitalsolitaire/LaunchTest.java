/*
 * Launches the app and checks that the splash scene shows first, that after 2100 ms of idling the
 * menu replaces it with five buttons, and that the launch is counted once.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welrinex.digitalsolitaire.scene.MenuScene;
import com.welrinex.digitalsolitaire.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsTheSplashThenTheMenuAndCountsTheLaunch() {
        App app = App.launch();
        assertTrue(app.activity.k().getScene() instanceof SplashScene);

        app.idle(2100);

        assertTrue(app.activity.k().getScene() instanceof MenuScene);
        assertSame(app.scene(), app.activity.k().getScene());
        assertEquals(5, app.buttons().size());
        // A missing key reads as the default 0 and fails the check, so the launch must have stored
        // the long 1 under "launch_count".
        assertEquals(1L, app.activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
    }
}
