/*
 * Drives the menu through the App helper by tapping buttons, idling the looper and going back. It
 * covers the first-launch menu, the Options, Rules and About screens, the full-version dialog, and
 * classic and random new games with their stored choice. The helpers at the end read button
 * labels, undo text wrapping, test wrapped lines against the screen width and list the dealt
 * ranks.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.welrinex.digitalsolitaire.free.R;

import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.model.Card;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.model.Tableau;
import com.welrinex.digitalsolitaire.scene.AboutScene;
import com.welrinex.digitalsolitaire.scene.GameScene;
import com.welrinex.digitalsolitaire.scene.LoadingScene;
import com.welrinex.digitalsolitaire.scene.MenuScene;
import com.welrinex.digitalsolitaire.scene.OptionsScene;
import com.welrinex.digitalsolitaire.scene.RulesScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void firstLaunchMenuDisablesPlayAndOpensEachScreen() {
        App app = App.launchToMenu();
        // On first launch the Play button carries tile 18. Once a game exists it carries tile 0
        // instead.
        assertEquals(9 * 2, app.button(0).getTileIndex());
        app.tap(app.button(0));
        app.idle(200);
        // With no game stored, tapping Play and idling leaves the menu in place.
        assertTrue(app.scene() instanceof MenuScene);

        // These are indexed by id - 1, so buttons 1, 2 and 3 must open Options, Rules and About in
        // that order.
        Class<?>[] screens = {OptionsScene.class, RulesScene.class, AboutScene.class};
        for (int id = 1; id <= 3; id++) {
            app.tap(app.button(id));
            // Straight after the tap, before any idling, a LoadingScene is shown.
            assertTrue(app.scene() instanceof LoadingScene);
            app.idle(200);
            assertTrue(screens[id - 1].isInstance(app.scene()));
            app.back();
            app.idle(200);
            assertTrue(app.scene() instanceof MenuScene);
        }

        // Button 15 opens a dialog that shows the full-version text.
        app.tap(app.button(15));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.activity.getString(R.string.full_version_text), shadowOf(dialog).getMessage());
    }

    @Test
    public void fullVersionDialogOpensTheStorePageOrCancels() {
        App app = App.launchToMenu();
        app.tap(app.button(15));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button must close the dialog without starting any activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.idle(50);
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(app.activity).getNextStartedActivity());

        // The first dialog is closed, so button 15 is tapped again to get a fresh one.
        app.tap(app.button(15));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(50);
        // The positive button starts an ACTION_VIEW intent for the store's market URI, built from
        // the full-version app id.
        Intent intent = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.activity.getString(R.string.full_version_app_id),
                intent.getData().toString());
    }

    @Test
    public void classicStoresTheChoiceAndStartsTheFixedBoard() {
        App app = App.launchToMenu();
        // Choice 4 is the classic option. The options test shows button 4 labelled classic.
        app.newGame(4);

        assertTrue(app.scene() instanceof GameScene);
        assertFalse(SolitaireRules.loadSettings(app.activity).isFlag());
        assertFalse(GameStorage.isFirstLaunch(app.activity));
        // The classic board has 27 ranks in reading order: 1 to 9, then the digits of 11 to 19.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 1, 1, 1, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 7, 1, 8, 1, 9),
                numbers());

        app.back();
        app.idle(200);
        // Now that a game is stored, Play shows tile 0, and tapping it resumes the game.
        assertEquals(0, app.button(0).getTileIndex());
        app.tap(app.button(0));
        app.idle(200);
        assertTrue(app.scene() instanceof GameScene);
    }

    @Test
    public void randomStoresTheChoiceAndDealsNumbersOneToNine() {
        App app = App.launchToMenu();
        app.newGame(5);

        assertTrue(app.scene() instanceof GameScene);
        assertTrue(SolitaireRules.loadSettings(app.activity).isFlag());
        // The key defaults to true when it is missing, so this passes only if false was actually
        // written.
        assertFalse(app.activity.getSharedPreferences("digitalsolitaire", Context.MODE_PRIVATE).getBoolean("isFirstLaunch", true));
        assertEquals(27, numbers().size());
        for (int number : numbers()) {
            assertTrue(number >= 1 && number <= 9);
        }

        app.back();
        app.idle(200);
        app.tap(app.button(1));
        app.idle(200);
        // After choosing random, the chosen button 5 has tile 10 and button 4 has tile 8. This is
        // the reverse of the classic default.
        assertEquals(Arrays.asList(4 * 2, 5 * 2), Arrays.asList(app.button(4).getTileIndex(), app.button(5).getTileIndex()));
    }

    @Test
    public void optionsRulesAndAboutShowTheirTextsWrappedToTheScreen() {
        App app = App.launchToMenu();
        app.tap(app.button(1));
        app.idle(200);
        List<String> options = app.texts();
        assertEquals(app.activity.getString(R.string.number_generdtion), options.get(0));
        assertEquals(app.activity.getString(R.string.classic_text), unwrap(options.get(1)));
        assertEquals(app.activity.getString(R.string.random_text), unwrap(options.get(2)));
        // The classic text must actually wrap onto several lines, and each line must fit within
        // the width less a margin of 100.
        assertTrue(options.get(1).contains("\n") && fitsWidth(app, options.get(1), 100));
        // With the default classic choice, the chosen button 4 has tile 10 and the other button
        // has tile 8.
        assertEquals(Arrays.asList(5 * 2, 4 * 2), Arrays.asList(app.button(4).getTileIndex(), app.button(5).getTileIndex()));
        assertEquals(app.activity.getString(R.string.classic), label(app.button(4)));
        assertEquals(app.activity.getString(R.string.random), label(app.button(5)));

        app.back();
        app.idle(200);
        app.tap(app.button(2));
        app.idle(200);
        String rules = app.texts().get(0);
        // This is the expected order of the Rules paragraphs; rules8 sits between rules4 and
        // rules5.
        int[] order = {R.string.HelpText_aim, R.string.HelpText_aim_text, R.string.HelpText_rules,
                R.string.HelpText_rules1, R.string.HelpText_rules2, R.string.HelpText_rules3, R.string.HelpText_rules4,
                R.string.HelpText_rules8, R.string.HelpText_rules5, R.string.HelpText_rules6, R.string.HelpText_rules7};
        // Paragraphs are separated by a blank line, so splitting on a double newline recovers
        // them.
        String[] paragraphs = rules.split("\n\n");
        for (int i = 0; i < order.length; i++) {
            // Every paragraph is indented with three tabs except the two headings, at index 0
            // (aim) and index 2 (rules).
            assertEquals(i != 0 && i != 2, paragraphs[i].startsWith("\t\t\t"));
            assertEquals(app.activity.getString(order[i]), unwrap(paragraphs[i]));
        }
        assertTrue(fitsWidth(app, rules, 50));

        app.back();
        app.idle(200);
        app.tap(app.button(3));
        app.idle(200);
        // The version line is the VersionText string followed by " 1.05".
        assertTrue(app.texts().containsAll(Arrays.asList(app.activity.getString(R.string.AboutText),
                app.activity.getString(R.string.AboutText2), app.activity.getString(R.string.VersionText) + " 1.05")));
    }

    /**
     * Reads the label as the text of the button's first child.
     */
    private static String label(org.andengine.c.a button) {
        return ((org.andengine.c.e.b_2) button.getChildren().get(0)).getText().toString();
    }

    /**
     * Turns newlines into spaces, collapses runs of spaces and trims, so "a\n  b" becomes "a b".
     * trim also strips leading tabs, which lets indented paragraphs match their resource strings.
     */
    private static String unwrap(String text) {
        return text.replace("\n", " ").replaceAll(" +", " ").trim();
    }

    /** Every line fits the screen width less the scaled margin. */
    private static boolean fitsWidth(App app, String text, float margin) {
        // Each character's width is estimated as half the small font size.
        float charWidth = com.welrinex.digitalsolitaire.scene2.ResourceManager.getInstance().smallFont.getSize() / 2;
        // The margin is scaled by the layout. For example, a margin of 100 at scale 1.0 leaves the
        // screen width minus 100.
        float width = DigitalSolitaireActivity.screenWidth
                - margin * com.welrinex.digitalsolitaire.scene2.ResourceManager.getInstance().getLayout().getScale();
        for (String line : text.split("\n")) {
            // Lines are trimmed first, so indentation and trailing spaces do not count toward the
            // width.
            if (line.trim().length() * charWidth > width) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the rank of every card, row by row, from the stored state. The rows and cards come
     * back as Objects, hence the casts.
     */
    private static List<Integer> numbers() {
        List<Integer> numbers = new ArrayList<Integer>();
        for (Object row : GameStorage.getInstance().getState().getCards()) {
            for (Object card : ((Tableau) row).getCards()) {
                numbers.add(((Card) card).getRank());
            }
        }
        return numbers;
    }
}
