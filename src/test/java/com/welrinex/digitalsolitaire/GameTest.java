/*
 * Plays the game scene end to end through the App helper: taps on card sprites and on the hint,
 * undo and deal buttons, on boards set by App.play or the Classic deal. Results are read from what
 * is drawn, namely the rows App.shown rebuilds, the counter texts and the tile indexes, and from
 * GameStorage's state and save file. The methods cover pair clearing and mismatch vibration, row
 * removal after its animation, deals, hints and the lives they spend, winning, losing past 300
 * numbers, and reloading a saved game.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.model.CardStack;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.scene.GameScene;
import com.welrinex.digitalsolitaire.scene.OptionsScene;
import com.welrinex.digitalsolitaire.ui.CardSprite;
import com.welrinex.digitalsolitaire.ui.GameState;
import com.welrinex.digitalsolitaire.ui.MenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The Classic deal as App.shown renders it: 27 numbers in three rows of nine.
     */
    private static final List<String> CLASSIC = Arrays.asList(
            "1 2 3 4 5 6 7 8 9", "1 1 1 2 1 3 1 4 1", "5 1 6 1 7 1 8 1 9");

    private static App classicGame() {
        App app = App.launchToMenu();
        app.newGame(4);
        return app;
    }

    /**
     * Total milliseconds the shadow Vibrator has recorded.
     */
    private static int vibrated(App app) {
        return (int) shadowOf((Vibrator) app.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void boardShowsEveryRowCountersAndButtonRows() {
        App app = classicGame();
        assertEquals(CLASSIC, app.shown());
        // Card (1,4), a 4, rests on tile 3 * 3 = 9; for ranks 1 to 4 a card rests on tile 3 *
        // (rank - 1), and a picked 1 moves to tile 1 and a cleared 1 to tile 2.
        assertEquals(3 * 3, app.card(1, 4).getTileIndex());
        assertEquals(Arrays.asList("27/300", "Steps: 0", "Best: -"), app.texts());
        // Buttons 6, 7 and 8 appear twice: the first three compare greater than card (1,1) by n(),
        // the last three less than card (3,1), and all six go into the button batch next to the 27
        // cards.
        List<MenuButton> buttons = app.buttons();
        int[] ids = {6, 7, 8, 6, 7, 8};
        int[] tiles = {14 * 2, 10 * 2, 8 * 2, 14 * 2, 10 * 2, 8 * 2};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], App.id(buttons.get(i)));
            assertEquals(tiles[i], buttons.get(i).getTileIndex());
            assertTrue(i < 3 ? buttons.get(i).n() > app.card(1, 1).n() : buttons.get(i).n() < app.card(3, 1).n());
        }
        assertEquals(27, GameState.getInstance().cardBatch.getSubmitted().size());
        assertEquals(6, GameState.getInstance().buttonBatch.getSubmitted().size());
    }

    @Test
    public void pairClearsBothAndAMismatchBuzzes() {
        App app = classicGame();
        // Two 1s clear together. Both move to tile 2, the score drops by 2 to 25, one step is
        // counted, the history gains two entries, and the save file already holds 25.
        app.tap(app.card(1, 1));
        assertEquals(1, app.card(1, 1).getTileIndex());
        app.tap(app.card(2, 1));
        assertEquals(2, app.card(1, 1).getTileIndex());
        assertEquals(2, app.card(2, 1).getTileIndex());
        assertEquals(Arrays.asList("25/300", "Steps: 1", "Best: -"), app.texts());
        assertEquals(2, GameStorage.getInstance().getState().getHistory().size());
        GameStorage.getInstance().loadFromFile(app.activity);
        assertEquals(25L, GameStorage.getInstance().getScore().longValue());

        // A 2 and a 3 do not pair: the device vibrates for 35 ms and both go back to tiles 3 and
        // 6.
        app.tap(app.card(1, 2));
        app.tap(app.card(1, 3));
        assertEquals(35, vibrated(app));
        assertEquals(3, app.card(1, 2).getTileIndex());
        assertEquals(6, app.card(1, 3).getTileIndex());

        // The 2 at (1,2) and the 8 at (1,8) are refused, so nothing clears and the counters stay
        // the same.
        app.tap(app.card(1, 2));
        app.tap(app.card(1, 8));
        assertEquals(3, app.card(1, 2).getTileIndex());
        assertEquals(Arrays.asList("25/300", "Steps: 1", "Best: -"), app.texts());

        // Tapping the same card twice drops the pick: its tile goes back to 0 and firstPicked is
        // null.
        app.tap(app.card(2, 2));
        app.tap(app.card(2, 2));
        assertEquals(0, app.card(2, 2).getTileIndex());
        assertNull(GameState.getInstance().firstPicked);
    }

    @Test
    public void aClearedRowShrinksAwayAndTheBoardIsRebuiltWithoutIt() {
        App app = App.launchToMenu();
        // Row 2 holds only a 4 and a 6, so clearing them empties it.
        app.play("1 2 3 4 5 6 7 8 9", ". . . 4 6 . . . .", "5 1 6 1 7 1 8 1 9");
        app.tap(app.card(2, 4));
        float[] at = app.screen(app.card(2, 5).m(), app.card(2, 5).n());
        // The second tap is sent as raw touches, without the idle in App.tap, so the state before
        // the engine runs can be seen: input is locked and card (2,9) has scale 1.1.
        app.touch(android.view.MotionEvent.ACTION_DOWN, at[0], at[1]);
        app.touch(android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        assertTrue(CardSprite.inputLocked);
        assertEquals(1.1f, app.card(2, 9).getScale(), 0);

        // After 100 ms input unlocks and the board is rebuilt without row 2; the score is 9 + 9 =
        // 18.
        app.idle(100);
        assertFalse(CardSprite.inputLocked);
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", "5 1 6 1 7 1 8 1 9"), app.shown());
        assertEquals("18/300", app.texts().get(0));

        app.back();
        app.idle(200);
        app.play("1 2 3 4 5 6 7 8 9", ". . . 4 6 . . . .", "5 1 6 1 7 1 8 1 9");
        app.tap(app.card(2, 4));
        app.touch(android.view.MotionEvent.ACTION_DOWN, at[0], at[1]);
        app.touch(android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        // Leaving with back right after the pair and reopening with Play must still give the
        // rebuilt board, with no cards counted as animating.
        app.back();
        app.idle(200);
        app.tap(app.button(0));
        app.idle(200);
        assertEquals(0, GameState.getInstance().animatingCards);
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", "5 1 6 1 7 1 8 1 9"), app.shown());
    }

    @Test
    public void dealCopiesTheNumbersInPlayToTheEnd() {
        App app = App.launchToMenu();
        // The 13 numbers in play, 1 to 9 and then 1, 2, 3, 4 in reading order, are copied after
        // the last card: row 3 fills to nine and a fourth row takes the rest.
        app.play("1 2 3 4 5 6 7 8 9", ". 1 . . . . . . 2", "3 4");
        app.tap(app.button(8));
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", ". 1 . . . . . . 2", "3 4 1 2 3 4 5 6 7",
                "8 9 1 2 3 4"), app.shown());
        // The score becomes 13 + 13 = 26, and the deal is stored on the history as one CardStack
        // of 13 cards.
        assertEquals(Arrays.asList("26/300", "Steps: 1", "Best: -"), app.texts());
        assertTrue(GameStorage.getInstance().getState().getHistory().peek() instanceof CardStack);
        assertEquals(13, ((CardStack) GameStorage.getInstance().getState().getHistory().peek()).getCards().size());
        GameStorage.getInstance().loadFromFile(app.activity);
        assertEquals(26L, GameStorage.getInstance().getScore().longValue());
    }

    @Test
    public void hintSelectsTheFirstPairAndSpendsOneOfThree() {
        App app = classicGame();
        // A hint picks the first pair, the two 1s in column 1, and records hintY within 1 of card
        // (1,1)'s n().
        app.tap(app.button(6));
        assertEquals(1, app.card(1, 1).getTileIndex());
        assertEquals(1, app.card(2, 1).getTileIndex());
        // The hint button's tile follows 2 * (11 + lives): 28 at 3 lives, 26 at 2, 24 at 1 and 22
        // at 0.
        assertEquals(13 * 2, app.button(6).getTileIndex());
        assertEquals(app.card(1, 1).n(), GameState.getInstance().hintY, 1);
        app.tap(app.button(6));
        app.tap(app.button(6));
        assertEquals(11 * 2, app.button(6).getTileIndex());
        // With no lives left the hint picks nothing, so card (1,1) stays on tile 0.
        app.tap(app.button(6));
        assertEquals(0, app.card(1, 1).getTileIndex());
        assertEquals(0, GameStorage.getInstance().getState().getLives());

        // A pair cleared with a bonus of 4 adds one life and resets the bonus to 0.
        GameStorage.getInstance().getState().setBonus(4);
        app.tap(app.card(1, 1));
        app.tap(app.card(2, 1));
        assertEquals(1, GameStorage.getInstance().getState().getLives());
        assertEquals(0, GameStorage.getInstance().getState().getBonus());
        assertEquals(12 * 2, app.button(6).getTileIndex());

        // At 3 lives the same bonus is used up without adding a life, so lives stay at 3.
        GameStorage.getInstance().getState().setLives(3);
        GameStorage.getInstance().getState().setBonus(4);
        app.tap(app.card(1, 9));
        app.tap(app.card(2, 2));
        assertEquals(3, GameStorage.getInstance().getState().getLives());
        assertEquals(0, GameStorage.getInstance().getState().getBonus());
    }

    @Test
    public void noPairBuzzesAndShowsTheTipUntilItIsTurnedOff() {
        App app = App.launchToMenu();
        // A single row of 1, 2 and 3 offers no pair, so the hint vibrates for 35 ms and shows the
        // tip_1 dialog without spending a life.
        app.play("1 2 . . . . . . 3");
        app.tap(app.button(6));
        assertEquals(35, vibrated(app));
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.activity.getString(R.string.tip_1), shadowOf(tip).getMessage());
        // Positive only closes the tip; negative sets dontshowagain in the apptip preferences,
        // after which the hint opens no new dialog.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(50);
        assertFalse(tip.isShowing());
        assertEquals(3, GameStorage.getInstance().getState().getLives());

        app.tap(app.button(6));
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.idle(50);
        assertTrue(app.activity.getSharedPreferences("apptip", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
        app.tap(app.button(6));
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyingTheBoardWinsAndStoresTheBestSteps() {
        App app = App.launchToMenu();
        // 3 and 7 are the only numbers; with moves at 6, their pair is step 7 and empties the
        // board.
        app.play("3 . . . . . . . 7");
        GameStorage.getInstance().getState().setMoves(6);
        app.tap(app.card(1, 1));
        app.tap(app.card(1, 9));
        app.idle(100);
        // Winning shows 0/300, Steps 7, Best 7 and the GameOverW text, stores 7 as undoCount, and
        // leaves button 7 plus button -1, which leads to options.
        assertEquals(Arrays.asList("0/300", "Steps: 7", "Best: 7", app.activity.getString(R.string.GameOverW)), app.texts());
        assertEquals(7, GameStorage.getInstance().getState().getUndoCount());
        assertEquals(Arrays.asList(7, -1), Arrays.asList(App.id(app.buttons().get(0)), App.id(app.buttons().get(1))));
        assertEquals(2, app.button(-1).getTileIndex());
        app.tap(app.button(-1));
        app.idle(200);
        assertTrue(app.scene() instanceof OptionsScene);
        app.tap(app.button(4));
        app.idle(200);
        // A new Classic game keeps the stored best of 7.
        assertEquals(7, GameStorage.getInstance().getState().getUndoCount());

        GameStorage.markFirstLaunchDone(app.activity);
        app.back();
        app.idle(200);
        app.play("3 . . . . . . . 7");
        // Winning in 9 steps against a best of 7 leaves Best at 7.
        GameStorage.getInstance().getState().setUndoCount(7);
        GameStorage.getInstance().getState().setMoves(8);
        app.tap(app.card(1, 1));
        app.tap(app.card(1, 9));
        app.idle(100);
        assertEquals("Best: 7", app.texts().get(2));

        app.back();
        app.idle(200);
        // Winning in 5 steps lowers Best to 5 at once, without idling, and the save file holds 5.
        app.play("3 7");
        GameStorage.getInstance().getState().setMoves(4);
        app.tap(app.card(1, 1));
        app.tap(app.card(1, 2));
        assertEquals(Arrays.asList("0/300", "Steps: 5", "Best: 5", app.activity.getString(R.string.GameOverW)), app.texts());
        assertEquals(-1, App.id(app.buttons().get(1)));
        GameStorage.getInstance().loadFromFile(app.activity);
        assertEquals(5, GameStorage.getInstance().getState().getUndoCount());
    }

    @Test
    public void passingThreeHundredNumbersLoses() {
        App app = classicGame();
        // Each deal doubles the numbers in play: 27, 54, 108, 216, then 432, which passes 300 and
        // shows GameOverL with an empty board.
        for (int deal = 0; deal < 4; deal++) {
            app.tap(app.button(8));
        }
        assertEquals(Arrays.asList("432/300", "Steps: 4", "Best: -", app.activity.getString(R.string.GameOverL)), app.texts());
        assertTrue(app.shown().isEmpty());
    }

    @Test
    public void aSavedGameSurvivesARestartAndABadFileLeavesTheCurrentGame() throws Exception {
        // The first launch starts a Random game and saves it; the second launch clears the
        // singletons as a new process would, and Play must show the same board.
        App first = App.launchToMenu();
        first.newGame(5);
        List<String> board = first.shown();

        App app = App.launchToMenu();
        app.tap(app.button(0));
        app.idle(200);
        assertTrue(app.scene() instanceof GameScene);
        assertEquals(board, app.shown());
        assertTrue(com.welrinex.digitalsolitaire.logic.SolitaireRules.loadSettings(app.activity).isFlag());

        Object current = GameStorage.getInstance();
        // Plain text, half of a compressed stream and a missing file each fail to load, and
        // GameStorage keeps the same instance in all three cases.
        FileOutputStream out = app.activity.openFileOutput("game_file", Context.MODE_PRIVATE);
        out.write("not a saved game".getBytes("UTF-8"));
        out.close();
        GameStorage.getInstance().loadFromFile(app.activity);
        assertSame(current, GameStorage.getInstance());

        byte[] saved = GameStorage.compress("saved game text");
        out = app.activity.openFileOutput("game_file", Context.MODE_PRIVATE);
        out.write(saved, 0, saved.length / 2);
        out.close();
        GameStorage.getInstance().loadFromFile(app.activity);
        assertSame(current, GameStorage.getInstance());

        app.activity.deleteFile("game_file");
        GameStorage.getInstance().loadFromFile(app.activity);
        assertSame(current, GameStorage.getInstance());
    }
}
