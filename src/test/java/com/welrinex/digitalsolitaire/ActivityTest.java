/*
 * Drives the whole activity under Robolectric through the App helper and checks how scenes flow
 * and how device events are handled. The back key is followed from the splash through the loading,
 * options and game scenes, including loading and unloading of the game button atlas. Separate
 * methods cover camera scrolling, the rate prompt's launch and day thresholds kept in the apprater
 * preferences, the banner strip's reload and close timers, pausing and resuming, and rebuilding
 * scenes on rotation. Every method starts from App.launch, which clears the singletons first, so
 * no state carries over between methods.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.GameScene;
import com.welrinex.digitalsolitaire.scene.LoadingScene;
import com.welrinex.digitalsolitaire.scene.MenuScene;
import com.welrinex.digitalsolitaire.scene.OptionsScene;
import com.welrinex.digitalsolitaire.scene.RulesScene;
import com.welrinex.digitalsolitaire.scene.SplashScene;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.ui.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    @Test
    public void backGoesToTheMenuExceptOnSplashAndLoading() {
        App app = App.launch();
        // Back during the splash changes nothing: after the 2100 ms the splash needs, the menu
        // shows as usual.
        app.back();
        app.idle(2100);
        assertTrue(app.scene() instanceof MenuScene);

        // Button 1 on the menu shows the loading scene at once; a back press there is ignored, and
        // the options scene still follows 200 ms later.
        app.tap(app.button(1));
        assertTrue(app.scene() instanceof LoadingScene);
        app.back();
        app.idle(200);
        assertTrue(app.scene() instanceof OptionsScene);
        app.tap(app.button(4));
        app.idle(200);
        assertTrue(app.scene() instanceof GameScene);
        assertTrue(ResourceManager.getInstance().gameButtonAtlas.isLoaded());
        // Back from the game first shows loading, which has already unloaded the game button
        // atlas, and then the menu.
        app.back();
        assertTrue(app.scene() instanceof LoadingScene);
        assertFalse(ResourceManager.getInstance().gameButtonAtlas.isLoaded());
        app.idle(200);
        assertTrue(app.scene() instanceof MenuScene);
    }

    @Test
    public void draggingMovesTheCameraAndReleaseClampsItToTheContent() throws Exception {
        App app = App.launchToMenu();
        org.andengine.b.a.a_2 camera = app.activity.k().getCamera();
        // Touches go straight to the render view in screen pixels, not scene units.
        app.touch(android.view.MotionEvent.ACTION_DOWN, 20, 300);
        app.touch(android.view.MotionEvent.ACTION_MOVE, 20, 400);
        // A held 100-pixel move from 300 to 400 shifts k() from 235 to 335; lifting at the same
        // point returns it to 235.
        assertEquals(235 + 100, camera.k(), 0.01);
        app.touch(android.view.MotionEvent.ACTION_UP, 20, 400);
        assertEquals(235, camera.k(), 0.01);

        app.tap(app.button(2));
        app.idle(200);
        // scrollLimit is private on PhysicsScene, so it is read reflectively from the scene that
        // button 2 opened; getInt throws IllegalArgumentException if that scene is not a
        // PhysicsScene.
        Field limit = com.welrinex.digitalsolitaire.scene.PhysicsScene.class.getDeclaredField("scrollLimit");
        limit.setAccessible(true);
        int scrollLimit = limit.getInt(app.scene());
        // The limit must lie below -50, so the short drag ends freely and only the long one
        // reaches it.
        assertTrue(scrollLimit < -50);
        // A -50 drag in four steps leaves d() at -50; a -300 drag leaves it at scrollLimit.
        app.drag(20, 400, -50);
        assertEquals(-50, camera.d(), 0.01);
        app.drag(20, 400, -300);
        assertEquals(scrollLimit, camera.d(), 0.01);
    }

    @Test
    public void ratePromptAfterFiveLaunchesAndThreeDays() {
        // AppRater keeps its counters in the private apprater preferences; they are seeded before
        // launch so that the launch itself runs the check.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Four earlier launches and a first launch four days back, at 86400000 ms a day: the
        // launch raises the count to 5, which meets both the launch and day conditions, so the
        // prompt opens.
        prefs.edit().putLong("launch_count", 4).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();
        App app = App.launchToMenu();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.activity.getString(R.string.rate_title), shadowOf(dialog).getTitle());
        assertEquals(5, prefs.getLong("launch_count", 0));

        // Later only closes the dialog; dontshowagain stays false, so the next check shows the
        // prompt again.
        button(dialog, R.string.rate_later).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("dontshowagain", false));

        {
            // This check counts launch 6 and reopens the prompt; Yes sets dontshowagain, closes
            // the dialog and starts a view intent on the market URI for market_app_id.
            com.welrinex.digitalsolitaire.ui.AppRater.checkRatePrompt(app.activity);
            Dialog again = ShadowDialog.getLatestDialog();
            button(again, R.string.rate_yes).performClick();
            assertTrue(prefs.getBoolean("dontshowagain", false));
            Intent intent = shadowOf(app.activity).getNextStartedActivity();
            assertEquals("market://details?id=" + app.activity.getString(R.string.market_app_id), intent.getData().toString());
            assertFalse(again.isShowing());
        }
        // Once dontshowagain is set the check stops counting, so launch_count stays at 6.
        com.welrinex.digitalsolitaire.ui.AppRater.checkRatePrompt(app.activity);
        assertEquals(6, prefs.getLong("launch_count", 0));
    }

    @Test
    public void rateNoStopsThePromptAndFewerLaunchesOrDaysShowNone() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // With 3 earlier launches the launch makes 4, one short of five, so no dialog opens even
        // after four days.
        prefs.edit().putLong("launch_count", 3).putLong("date_firstlaunch", System.currentTimeMillis() - 4 * 86400000L).commit();
        App app = App.launchToMenu();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(4, prefs.getLong("launch_count", 0));

        // At 5 launches but only two days, the day condition fails and still no dialog opens.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 86400000L).commit();
        com.welrinex.digitalsolitaire.ui.AppRater.checkRatePrompt(app.activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, prefs.getLong("launch_count", 0));

        // Three days and 6 launches open it; No sets dontshowagain and, unlike Yes, starts no
        // activity.
        prefs.edit().putLong("date_firstlaunch", System.currentTimeMillis() - 3 * 86400000L).commit();
        com.welrinex.digitalsolitaire.ui.AppRater.checkRatePrompt(app.activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        button(dialog, R.string.rate_no).performClick();
        assertTrue(prefs.getBoolean("dontshowagain", false));
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void bannerReloadsAndComesBackAMinuteAfterItIsClosed() {
        App app = App.launchToMenu();
        // The strip in GameState holds the close button at index 0 and the AdView after it; the
        // first AdView starts hidden.
        LinearLayout strip = GameState.getInstance().layout;
        assertEquals(2, strip.getChildCount());
        assertSame(app.activity.closeButton, strip.getChildAt(0));
        assertEquals(View.GONE, app.activity.adView.getVisibility());

        // After 8000 ms the AdView at index 1 is shown, and the close button is visible too.
        app.idle(8000);
        AdView reloaded = app.activity.adView;
        assertEquals(2, strip.getChildCount());
        assertSame(reloaded, strip.getChildAt(1));
        assertEquals(View.VISIBLE, reloaded.getVisibility());
        assertEquals(View.VISIBLE, app.activity.closeButton.getVisibility());

        // Closing removes and destroys the AdView within a second; a new one is added only when a
        // full minute has passed, which is checked at 59 s and at 60 s.
        app.activity.closeButton.performClick();
        app.idle(1000);
        assertEquals(1, strip.getChildCount());
        assertTrue(reloaded.isDestroyed());
        app.idle(59000);
        assertEquals(1, strip.getChildCount());
        app.idle(1000);
        assertEquals(2, strip.getChildCount());
        assertEquals(View.VISIBLE, app.activity.adView.getVisibility());

        // A second close followed by pause: the minute passes while paused without a new AdView,
        // and resume adds one within 100 ms.
        app.activity.closeButton.performClick();
        app.idle(1000);
        app.controller.pause();
        app.idle(60000);
        assertEquals(1, strip.getChildCount());
        app.controller.resume();
        app.idle(100);
        assertEquals(2, strip.getChildCount());
    }

    @Test
    public void pauseStopsTheEngineAndTheSceneUntilResume() {
        App app = App.launchToMenu();
        // The loading scene started by button 1 is frozen by pause: updates are ignored, the
        // AdView is dropped, and a second of idling keeps the same scene.
        app.tap(app.button(1));
        BaseScene loading = app.scene();
        app.controller.pause();
        assertTrue(loading.isIgnoreUpdate());
        assertNull(app.activity.adView);
        app.idle(1000);
        assertSame(loading, app.scene());

        // Resume lifts the freeze and restores the two-child strip, and loading then finishes into
        // options.
        app.controller.resume();
        assertFalse(loading.isIgnoreUpdate());
        assertEquals(2, GameState.getInstance().layout.getChildCount());
        app.idle(200);
        assertTrue(app.scene() instanceof OptionsScene);
    }

    @Test
    public void rotationRebuildsTheSceneThatWasShowing() {
        App app = App.launchToMenu();
        app.newGame(4);
        // The old font and banner are kept to prove that rotation replaces them.
        org.andengine.opengl.a.a_2 font = ResourceManager.getInstance().mediumFont;
        Object banner = app.activity.adView;
        BaseScene game = app.scene();

        // setQualifiers changes the resources, and the controller then delivers the configuration
        // change to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        app.idle(200);

        assertTrue(app.scene() instanceof GameScene);
        assertNotSame(game, app.scene());
        // The rebuilt game has the 27 Classic cards plus 6 buttons as touch areas; its layout
        // scale is (470 - 160) / 512, about 0.605, and the medium font is reloaded at size 30
        // while the old one is unloaded.
        assertEquals(27 + 6, app.activity.k().getScene().getTouchAreas().size());
        assertEquals(470, app.activity.k().getCamera().getXMax(), 0.01);
        assertEquals(320, app.activity.k().getCamera().e(), 0.01);
        assertEquals((470 - 160) / 512f, ResourceManager.getInstance().getLayout().getScale(), 0.0001);
        assertFalse(font.isLoaded());
        assertTrue(ResourceManager.getInstance().mediumFont.isLoaded());
        assertEquals(30, ResourceManager.getInstance().mediumFont.getSize(), 0.01);
        // A new AdView replaces the old one, and the strip again has two children.
        assertNotSame(banner, app.activity.adView);
        assertEquals(2, GameState.getInstance().layout.getChildCount());

        // For ids 1 to 3, back is pressed, button id is tapped and the scene reached is rotated,
        // to port for odd ids and to land for 2; the same scene class must come back.
        for (int id = 1; id <= 3; id++) {
            app.back();
            app.idle(200);
            app.tap(app.button(id));
            app.idle(200);
            Class<?> kind = app.scene().getClass();
            RuntimeEnvironment.setQualifiers(id % 2 == 0 ? "+land" : "+port");
            app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
            app.idle(200);
            assertSame(kind, app.scene().getClass());
        }
        // Rotating on the menu also yields a new MenuScene instance.
        app.back();
        app.idle(200);
        BaseScene menu = app.scene();
        RuntimeEnvironment.setQualifiers("+land");
        app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        app.idle(200);
        assertTrue(app.scene() instanceof MenuScene);
        assertNotSame(menu, app.scene());
    }

    @Test
    public void rotationDuringTheSplashOnlyRecreatesTheLogo() {
        // During the splash, rotation keeps the same SplashScene and swaps only its single child;
        // the splash timer still reaches the menu at 2100 ms.
        App app = App.launch();
        SplashScene splash = (SplashScene) app.scene();
        Object logo = splash.getChildren().get(0);

        RuntimeEnvironment.setQualifiers("+land");
        app.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        assertSame(splash, app.activity.k().getScene());
        assertEquals(1, splash.getChildren().size());
        assertNotSame(logo, splash.getChildren().get(0));
        app.idle(2100);
        assertTrue(app.scene() instanceof MenuScene);
    }

    /**
     * Finds a dialog button by its label. It searches only the direct children of the first view
     * inside android.R.id.content, compares each Button's text with the string resource, and fails
     * with an AssertionError when none matches.
     */
    private static Button button(Dialog dialog, int text) {
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().equals(dialog.getContext().getString(text))) {
                return (Button) child;
            }
        }
        throw new AssertionError("no button");
    }
}
