/*
 * Checks SolitaireRules against small boards written as rows of ranks, where "." is a card that is
 * not face up. card(row, column) is 1-based and reads the stored state.
 */
package com.welrinex.digitalsolitaire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.model.Card;
import com.welrinex.digitalsolitaire.model.CardStack;
import com.welrinex.digitalsolitaire.model.FlagState;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.model.Tableau;
import com.welrinex.digitalsolitaire.ui.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SolitaireRulesTest {
    private static Card card(int row, int column) {
        return (Card) ((Tableau) GameStorage.getInstance().getState().getCards().get(row - 1)).getCards().get(column - 1);
    }

    private static boolean pairs(int row1, int column1, int row2, int column2) {
        return SolitaireRules.canPair(card(row1, column1), card(row2, column2));
    }

    @Test
    public void pairsAreEqualOrAddUpToTenWithAClearPath() {
        App.launchToMenu();
        // Row 2's dot in column 2 opens a vertical path between (1,2) and (3,2). Row 2's 5 in
        // column 3 blocks (1,3) from (3,3).
        App.board("1 1 3 7 2 . . 8 4", "9 . 5 . . . . . 6", "4 9 7 . . . . . .");
        assertTrue(pairs(1, 1, 1, 2));
        assertTrue(pairs(1, 3, 1, 4));
        assertFalse(pairs(1, 2, 1, 3));
        assertFalse(SolitaireRules.canPair(card(1, 1), null));
        // 2 and 8 add to 10, and only dots lie between them in the row.
        assertTrue(pairs(1, 5, 1, 8));
        // The path runs on from the end of row 2 to the start of row 3: 6 + 4 = 10.
        assertTrue(pairs(2, 9, 3, 1));
        // 1 + 9 = 10, but the cards share neither a column nor a clear path in reading order.
        assertFalse(pairs(1, 2, 2, 1));
        assertTrue(pairs(1, 1, 2, 1));
        assertTrue(pairs(1, 9, 2, 9));
        assertTrue(pairs(1, 2, 3, 2));
        assertFalse(pairs(1, 3, 3, 3));
    }

    @Test
    public void hintTakesTheFirstPairInReadingOrderAndSpendsAHint() {
        App.launchToMenu();
        // Scanning in reading order, the first pair is 2 over 8 in column 1. Turning the 2 face
        // down makes the adjacent 3s the first pair.
        App.board("2 . . . 5 . . . 1", "8 . 3 3");
        SolitaireRules.showHint();
        GameState state = GameState.getInstance();
        assertSame(card(1, 1), state.hintFirst);
        assertSame(card(2, 1), state.hintSecond);
        assertTrue(card(1, 1).isSelected() && card(2, 1).isSelected());
        // After the hint, lives read 2.
        assertEquals(2, GameStorage.getInstance().getState().getLives());

        card(1, 1).setFaceUp(false);
        SolitaireRules.showHint();
        assertSame(card(2, 3), state.hintFirst);
        assertSame(card(2, 4), state.hintSecond);

        GameStorage.getInstance().getState().setLives(0);
        // hintFirst is cleared first, so the null that follows shows no hint was given with zero
        // lives.
        state.hintFirst = null;
        SolitaireRules.showHint();
        assertNull(state.hintFirst);
    }

    @Test
    public void dealFillsTheLastRowThenOpensNewRows() {
        App.launchToMenu();
        // There are 11 face-up cards: nine in row 1 and the 5 and 3 in row 3.
        App.board("1 2 3 4 5 6 7 8 9", ". . . . . . . . .", "5 . 3");
        CardStack dealt = SolitaireRules.dealStock();
        List<String> rows = new ArrayList<String>();
        for (Object row : GameStorage.getInstance().getState().getCards()) {
            StringBuilder text = new StringBuilder();
            for (Object o : ((Tableau) row).getCards()) {
                Card card = (Card) o;
                text.append(card.getFaceUp() ? card.getRank() + "" : ".").append(card.getPileIndex()).append(' ');
            }
            rows.add(((Tableau) row).getComplete() + ": " + text.toString().trim());
        }
        // The 11 cards are copied in reading order. Six of them fill row 3 up to nine cards, and
        // the other five open row 4. Every card in a row takes that row's pile index, and the
        // face-down row 2 stays incomplete.
        assertEquals(Arrays.asList(
                "true: 11 21 31 41 51 61 71 81 91",
                "false: .2 .2 .2 .2 .2 .2 .2 .2 .2",
                "true: 53 .3 33 13 23 33 43 53 63",
                "true: 74 84 94 54 34"), rows);
        assertEquals(11, dealt.getCards().size());
        // The score becomes 22: the 11 cards already face up plus the 11 dealt.
        assertEquals(22L, GameStorage.getInstance().getScore().longValue());
        // The card at row 4, column 5 gets id 45.
        assertEquals(Long.valueOf(45), card(4, 5).getCardId());
    }

    @Test
    public void clearedRowsAreTakenOffAndShortRowsStay() {
        App app = App.launchToMenu();
        app.play(". . . . . . . . 4", "6 . . . . . . . .", "1 2 3 4 5 6 7 8 9", "3 7");
        // 4 and 6 pair across the row break. That leaves rows 1 and 2 fully face down, so both are
        // taken off.
        app.tap(app.card(1, 9));
        app.tap(app.card(2, 1));
        app.idle(100);
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", "3 7"), app.shown());
        app.tap(app.card(4, 1));
        app.tap(app.card(4, 2));
        app.idle(100);
        // The short last row stays after its pair is taken, shown as two dots.
        assertEquals(Arrays.asList("1 2 3 4 5 6 7 8 9", ". ."), app.shown());
    }

    @Test
    public void layoutIsClassicUnlessRandomIsChosen() {
        App app = App.launchToMenu();
        int[][] classic = {{1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 1, 1, 2, 1, 3, 1, 4, 1}, {5, 1, 6, 1, 7, 1, 8, 1, 9}};
        // With no random setting saved, createLayout returns the classic grid.
        assertArrayEquals(classic, SolitaireRules.createLayout());
        FlagState random = new FlagState();
        random.setFlag(true);
        SolitaireRules.saveSettings(app.activity, random);
        int[][] layout = SolitaireRules.createLayout();
        boolean differs = false;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                assertTrue(layout[row][column] >= 1 && layout[row][column] <= 9);
                // The test passes as long as at least one cell differs from classic.
                differs |= layout[row][column] != classic[row][column];
            }
        }
        assertTrue(differs);
        // A new game starts with a score of 27, one per dealt card.
        assertEquals(27L, SolitaireRules.newGame().getScore().longValue());
    }

    @Test
    public void gameEndsAtNoNumbersOrPastTheLimit() {
        App.launchToMenu();
        long[] scores = {0, 1, 300, 301};
        // Score 0 ends the game, and so does 301, which is past the 300 limit. Scores 1 and 300 do
        // not.
        boolean[] ended = {true, false, false, true};
        for (int i = 0; i < scores.length; i++) {
            GameStorage.getInstance().setScore(scores[i]);
            assertEquals(ended[i], SolitaireRules.isGameEnded());
        }
        // The loop leaves the score at 301, so the counter reads score over limit.
        assertEquals("301/300", SolitaireRules.getCounterText());
    }
}
