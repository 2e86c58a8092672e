/*
 * Checks GameStorage's compression helpers and its undo of a cleared pair and of a deal. Each undo
 * case saves the undone state and restarts the game scene, so the board shown comes back through
 * the save file.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;

import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameStorageTest {
    @Test
    public void compressAndDecompressRoundTrip() throws Exception {
        // new char[100000] is all '\0', so the replace yields 100000 'x' characters after accented
        // and CJK text.
        String text = "saved game \u00e9\u4e2d " + new String(new char[100000]).replace('\0', 'x');
        assertEquals(text, GameStorage.decompress(GameStorage.compress(text)));
        // Null compresses to null, while null or empty bytes decompress to the empty string.
        assertNull(GameStorage.compress(null));
        assertEquals("", GameStorage.decompress(null));
        assertEquals("", GameStorage.decompress(new byte[0]));
    }

    @Test
    public void undoBringsBackAPairAndItsClearedRowAsAHint() {
        App app = App.launchToMenu();
        app.play("1 2 3 4 5 6 7 8 9", ". . . 4 6 . . . .", "5");
        // Button 7 opens the full_version dialog here; its negative button dismisses it.
        app.tap(app.button(7));
        assertEquals(app.activity.getString(R.string.full_version), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // 4 and 6 clear as a pair, which empties row 2.
        app.tap(app.card(2, 4));
        app.tap(app.card(2, 5));
        app.idle(100);
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", "5"), app.shown());

        GameStorage.getInstance().undoLastMove();
        GameStorage.getInstance().saveToFile(app.activity);
        ((GameScene) app.scene()).restartGame();
        app.idle(50);
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", ". . . 4 6 . . . .", "5"), app.shown());
        // Restored cards use tiles 1 + 9 and 1 + 15, one above where cards of those ranks rest, as
        // a picked card is; the score returns to 9 + 2 + 1 = 12 and the history is empty.
        assertEquals(1 + 9, app.card(2, 4).getTileIndex());
        assertEquals(1 + 15, app.card(2, 5).getTileIndex());
        assertEquals(Arrays.asList("12/300", "Steps: 0"), app.texts().subList(0, 2));
        assertTrue(GameStorage.getInstance().getState().getHistory().isEmpty());
    }

    @Test
    public void undoRemovesADealsCopiesAndTheRowsTheyOpened() {
        App app = App.launchToMenu();
        app.play("1 2 3 4 5 6 7 8 9", ". 1 . . . . . . 2", "3 4");
        app.tap(app.button(8));

        // One undo removes the 13 dealt copies and the rows they added, leaving three rows and a
        // score of 13.
        GameStorage.getInstance().undoLastMove();
        GameStorage.getInstance().saveToFile(app.activity);
        ((GameScene) app.scene()).restartGame();
        app.idle(50);
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", ". 1 . . . . . . 2", "3 4"), app.shown());
        assertEquals(3, GameStorage.getInstance().getState().getCards().size());
        assertEquals(Arrays.asList("13/300", "Steps: 0"), app.texts().subList(0, 2));

        // A second undo with an empty history changes neither score nor moves.
        GameStorage.getInstance().undoLastMove();
        assertEquals(13L, GameStorage.getInstance().getScore().longValue());
        assertEquals(0, GameStorage.getInstance().getMoves());
    }
}
