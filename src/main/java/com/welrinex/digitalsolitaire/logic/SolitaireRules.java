/*
 * Holds the rules and board bookkeeping of a number-pairing game played on rows of nine cards, as
 * static methods over shared singletons: GameStorage's saved state and score, the ui GameState's
 * counters and sprite map, and CardSprite's static selection fields. newGame builds three rows
 * from createLayout, dealStock copies the cards still in play onto the end of the board, and
 * canPair with isValidMove decides whether two cards may be removed. removeClearedRows marks rows
 * with nothing left in play and hands their cards to animateCards, which shrinks them over
 * repeated scheduled runs and then restarts the game scene. Settings go through Java serialization
 * in the app's private file storage, and showHint looks for a legal pair or falls back to a
 * vibration and a tip dialog.
 */
package com.welrinex.digitalsolitaire.logic;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.ui.CardSprite;
import com.welrinex.digitalsolitaire.ui.TipDialogFragment;
import com.welrinex.digitalsolitaire.model.Card;
import com.welrinex.digitalsolitaire.model.CardStack;
import com.welrinex.digitalsolitaire.model.GameState;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.model.FlagState;
import com.welrinex.digitalsolitaire.model.Tableau;
import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.GameScene;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class SolitaireRules {

	/**
	 * nextInt(9) yields 0 to 8, so the result always lies between 1 and 9; a new Random is made on
	 * each call.
	 */
	public static int randomValue() {
		return new Random().nextInt(9) + 1;
	}

	/**
	 * Both ui GameState counters grow per card, which is how newGame ends with a score equal to
	 * the cards dealt. The first two constructor arguments are the row digits followed by the
	 * column digits, so row 2, column 5 gives "25" and 25, and row 10, column 3 gives "103" and
	 * 103.
	 */
	public static Card createCard(Integer row, Integer value, Integer column) {
		com.welrinex.digitalsolitaire.ui.GameState state = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
		state.nextCardId++;
		state.score += 1L;
		Card card = new Card(row.toString() + column.toString(),
				Long.valueOf(row.toString() + column.toString()), value, true,
				column, false);
		// The pile index keeps the 1-based row, which canMoveBetween uses to find the rows between
		// two cards.
		card.setPileIndex(row);
		return card;
	}

	public static GameState createGameState(ArrayList rows) {
		return new GameState(rows);
	}

	/**
	 * The row number goes in as both the first and the third argument; dealStock passes
	 * getColumn() + 1 in that third position for each new row it opens.
	 */
	public static Tableau createTableau(Integer row, ArrayList cards) {
		com.welrinex.digitalsolitaire.ui.GameState state = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
		state.nextColumnId++;
		return new Tableau(row.intValue(), cards, row, true);
	}

	/**
	 * Returns null when the file is missing, unreadable or holds an unknown class; errors are
	 * printed, not thrown, so callers must handle null, as createLayout does.
	 */
	public static FlagState loadSettings(Activity activity) {
		try {
			FileInputStream fileStream = activity.openFileInput("settings_file");
			try {
				ObjectInputStream objectStream = new ObjectInputStream(fileStream);
				FlagState settings = (FlagState) objectStream.readObject();
				objectStream.close();
				return settings;
			} finally {
				fileStream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Maps 1 to 9 to their digit; any other number, such as 0 or 10, yields "1", and a null value
	 * throws NullPointerException at the first equals call.
	 */
	public static String valueToString(Integer value) {
		return value.equals(Integer.valueOf(1)) ? "1"
				: value.equals(Integer.valueOf(2)) ? "2"
				: value.equals(Integer.valueOf(3)) ? "3"
				: value.equals(Integer.valueOf(4)) ? "4"
				: value.equals(Integer.valueOf(5)) ? "5"
				: value.equals(Integer.valueOf(6)) ? "6"
				: value.equals(Integer.valueOf(7)) ? "7"
				: value.equals(Integer.valueOf(8)) ? "8"
				: value.equals(Integer.valueOf(9)) ? "9" : "1";
	}

	/**
	 * An interrupt ends the sleep early and is swallowed, so callers cannot tell whether the full
	 * delay passed.
	 */
	public static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Failures are printed and dropped, so the caller gets no sign of a failed save; writeObject
	 * needs the settings object to be Serializable.
	 */
	public static void saveSettings(Activity activity, FlagState settings) {
		try {
			// Private mode replaces any earlier file.
			FileOutputStream fileStream = activity.openFileOutput("settings_file", Context.MODE_PRIVATE);
			try {
				ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
				objectStream.writeObject(settings);
				objectStream.close();
			} finally {
				fileStream.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Two cards pair when their values are equal or add up to ten.
	public static boolean canPair(Card first, Card second) {
		if (first == null || second == null) {
			return false;
		}
		// Example: 3 and 7 sum to ten and 4 and 4 are equal, so both go on to the path check,
		// which also updates CardSprite's selected rows; 2 and 9 are rejected here without
		// touching the board.
		if (first.getRank().intValue() + second.getRank().intValue() == 10
				|| first.getRank().intValue() == second.getRank().intValue()) {
			return isValidMove(first, second);
		}
		return false;
	}

	public static int[][] createLayout() {
		// Three rows of nine values, matching the loops in newGame.
		int[][] layout = new int[3][9];
		FlagState settings = loadSettings(ResourceManager.getInstance().activity);
		// Random values are used only when saved settings exist and their flag is set; a missing
		// or unreadable settings file gives the fixed layout.
		if (settings != null && settings.isFlag()) {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 9; j++) {
					layout[i][j] = randomValue();
				}
			}
		} else {
			layout[0] = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9 };
			layout[1] = new int[] { 1, 1, 1, 2, 1, 3, 1, 4, 1 };
			layout[2] = new int[] { 5, 1, 6, 1, 7, 1, 8, 1, 9 };
		}
		return layout;
	}

	public static GameState newGame() {
		com.welrinex.digitalsolitaire.ui.GameState state = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
		int[][] layout = createLayout();
		// The reset is needed because each createCard call adds one, so after the 27 cards the
		// score stands at 27 and is copied into the new game state.
		state.score = 0L;
		ArrayList rows = new ArrayList();
		// Rows and columns are 1-based, so the layout is read at row - 1 and column - 1.
		for (int row = 1; row <= 3; row++) {
			ArrayList cards = new ArrayList();
			for (int column = 1; column <= 9; column++) {
				cards.add(createCard(Integer.valueOf(row),
						Integer.valueOf(layout[row - 1][column - 1]),
						Integer.valueOf(column)));
			}
			rows.add(createTableau(Integer.valueOf(row), cards));
		}
		GameState game = createGameState(rows);
		game.setScore(Long.valueOf(state.score));
		return game;
	}

	// Copies every card still in play to the end of the board, opening new rows of nine as needed.
	public static CardStack dealStock() {
		ArrayList faceUpCards = new ArrayList();
		Tableau pile = null;
		int lastColumn = 9;
		// The board must hold at least one row, since appending starts from the last row visited.
		ArrayList rows = GameStorage.getInstance().getState().getCards();
		for (int i = 0; i < rows.size(); i++) {
			pile = (Tableau) rows.get(i);
			if (pile.getComplete()) {
				ArrayList rowCards = pile.getCards();
				// A shorter row always stays in play; a full row of nine stays in play only if
				// some card is face up.
				boolean rowInPlay = rowCards.size() < 9;
				for (int j = 0; j < rowCards.size(); j++) {
					Card rowCard = (Card) rowCards.get(j);
					// After the scan this holds the column of the last card in the last complete
					// row, where appending resumes.
					lastColumn = rowCard.getColumn();
					if (rowCard.getFaceUp()) {
						faceUpCards.add(rowCard);
						rowInPlay = true;
					}
				}

				// Full rows with no face-up card are marked not complete, so later scans, moves
				// and hints skip them.
				if (!rowInPlay) {
					pile.setComplete(false);
				}
			}
		}
		Tableau column = pile;
		ArrayList dstColumn = column.getCards();
		CardStack dealtCards = new CardStack();
		long newPileId;
		int col = lastColumn;
		for (Iterator iterator1 = faceUpCards.iterator(); iterator1
				.hasNext();) {
			Card srcCard = (Card) iterator1.next();
			// Example: with lastColumn 4 and seven face-up cards, five copies fill columns 5 to 9
			// of the last row, then a row with the next pile id and number is added and takes the
			// other two at columns 1 and 2.
			if (col == 9) {
				dstColumn = new ArrayList();
				newPileId = column.getPileId() + 1L;
				column = new Tableau(newPileId, dstColumn, Integer
						.valueOf(column.getColumn().intValue() + 1), true);
				rows.add(column);
				col = 0;
			}
			// The copy keeps the rank and takes its ids from its new row and column; createCard
			// bumps the ui GameState score while the lines below bump GameStorage's score, so both
			// grow by one per card.
			Card newCard = createCard(column.getColumn(), srcCard.getRank(),
					Integer.valueOf(col + 1));
			// The returned stack lists only the new cards, in the order dealt.
			dealtCards.getCards().add(newCard);
			long newScore = GameStorage.getInstance().getScore()
					.longValue() + 1L;
			GameStorage.getInstance().setScore(
					Long.valueOf(newScore));
			dstColumn.add(newCard);
			col++;
		}

		return dealtCards;
	}

	public static void pushMove(Card from, Card to) {
		LinkedList currentMove = GameStorage.getInstance().getState()
				.getHistory();
		// Pushing to and then from leaves from at the head, so popping returns from first and then
		// to.
		currentMove.push(to);
		currentMove.push(from);
	}

	// Same column: allowed when no card in play lies between the two rows.
	private static boolean canMoveBetween(Card card1, Card card2) {
		ArrayList columnWithCards = GameStorage.getInstance().getState().getCards();
		// Only two cards in the same column and different rows can pass; any other pair returns
		// false and leaves the decision to the reading-order scan.
		if (card2.getColumn().intValue() == card1.getColumn().intValue()) {
			Integer pileId1 = card2.getPileIndex();
			Integer pileId2 = card1.getPileIndex();
			if (pileId1.intValue() != pileId2.intValue()) {
				Integer column = card2.getColumn();
				int startIdx;
				int endIdx;
				if (pileId1.intValue() > pileId2.intValue()) {
					startIdx = pileId2.intValue();
					endIdx = pileId1.intValue() - 1;
				} else {
					startIdx = pileId1.intValue();
					endIdx = pileId2.intValue() - 1;
				}
				// Pile indexes are 1-based while the list is 0-based, so the loop covers exactly
				// the rows strictly between: cards in rows 2 and 5 check list entries 2 and 3,
				// which are rows 3 and 4.
				for (int i = startIdx; i < endIdx; i++) {
					Tableau column1 = (Tableau) columnWithCards.get(i);
					// Rows no longer complete are skipped because their cards are out of play.
					if (column1.getComplete()) {
						ArrayList cards = column1.getCards();
						// Reads the card in the shared column, so each complete row visited must
						// hold a card at that position.
						Card currentCard = (Card) cards
								.get(column.intValue() - 1);
						if (currentCard.getFaceUp()) {
							return false;
						}
					}
				}

				return true;
			}
		}
		return false;
	}

	/**
	 * Walks the board in reading order. The first card found becomes firstSelectedRow and the second
	 * becomes secondSelectedRow, and any face-up card between them blocks the move. A clear
	 * same-column path still allows it. Changes CardSprite selection as a side effect.
	 */
	public static boolean isValidMove(Card first, Card second) {
		if (first == null || second == null) {
			return false;
		}
		// Computed before the scan so it can override a blocked reading-order path at the end.
		boolean sameColumnMove = canMoveBetween(first, second);
		ArrayList columnWithCards = GameStorage.getInstance().getState().getCards();
		boolean isValidMove = true;
		int firstOrSecond = 0;
		for (int i = 0; i < columnWithCards.size(); i++) {
			Tableau entry = (Tableau) columnWithCards.get(i);
			boolean isColumnComplete = entry.getComplete();
			if (isColumnComplete) {
				ArrayList cards = entry.getCards();
				for (int j = 0; j < cards.size(); j++) {
					Card checkCard = (Card) cards.get(j);
					// Cards are matched by getImage, not by reference; each match toggles
					// firstOrSecond, so the first match opens the span and the second closes it.
					if (checkCard.getImage().equals(first.getImage())
							|| checkCard.getImage().equals(second.getImage())) {
						if (firstOrSecond == 1) {
							CardSprite.secondSelectedRow = entry;
							firstOrSecond = 0;
						} else {
							CardSprite.firstSelectedRow = entry;
							firstOrSecond = 1;
						}
					}
					// Only cards inside the open span are checked, and any face-up one blocks the
					// path; the last card of one row and the first card of the next complete row
					// have nothing between them, so that pair passes.
					if (firstOrSecond != 0
							&& !checkCard.getImage().equals(first.getImage())
							&& !checkCard.getImage().equals(
									second.getImage())) {
						boolean isFaceUp = checkCard.getFaceUp();
						if (isFaceUp) {
							isValidMove = false;
						}
						if (checkCard.getColumn() == second.getColumn()
								&& checkCard.getColumn() == first.getColumn()) {
							if (isFaceUp) {
								isValidMove = false;
							}
						}
					}
				}

			}
		}

		// Example: cards in column 4 of rows 1 and 3 with a face-up card between them in reading
		// order fail the scan, but if row 2's column-4 card is face down the same-column path
		// still lets the move through.
		if (!isValidMove && !sameColumnMove) {
			return false;
		}
		return true;
	}

	public static boolean isGameEnded() {
		// The game ends when the score has been brought to zero or has grown past the state's
		// limit.
		return isCounterZero() || isCounterOverLimit();
	}

	public static boolean isCounterZero() {
		return GameStorage.getInstance().getScore().longValue() == 0L;
	}

	public static boolean isCounterOverLimit() {
		return GameStorage.getInstance().getScore().longValue() > GameStorage
				.getInstance().getState().getLimit();
	}

	public static void decrementCounter() {
		// A pair takes two numbers out of play.
		long newValue = GameStorage.getInstance().getScore().longValue() - 2L;
		GameStorage.getInstance().setScore(newValue);
	}

	public static String getTurnText() {
		// Each call counts a move and writes the storage to a file before building the label, so
		// it belongs once per turn and not in a plain redraw.
		GameStorage.getInstance().incrementMoves();
		GameStorage.getInstance().saveToFile(
				ResourceManager.getInstance().activity);
		int moves = GameStorage.getInstance().getMoves();
		return new StringBuilder().append(com.welrinex.digitalsolitaire.ui.GameState
				.getInstance().stepsLabel).append(" ").append(moves)
				.toString();
	}

	public static void resetCounter() {
		GameStorage.getInstance().setScore(Long.valueOf(0L));
	}

	/**
	 * Example: a score of 27 with a limit of 100 reads "27/100".
	 */
	public static String getCounterText() {
		long value = GameStorage.getInstance().getScore().longValue();
		int limit = GameStorage.getInstance().getState().getLimit();
		return (new StringBuilder()).append(value).append("/")
				.append(limit).toString();
	}

	public static String getBestText() {
		// Shows the undo count after bestLabel, or a dash when it is zero or less.
		int undosCount = GameStorage.getInstance().getState().getUndoCount();
		String movesText;
		if (undosCount > 0) {
			movesText = String.valueOf(undosCount);
		} else {
			movesText = "-";
		}
		movesText = (new StringBuilder().append(com.welrinex.digitalsolitaire.ui.GameState
				.getInstance().bestLabel)).append(" ").append(movesText)
				.toString();
		return movesText;
	}

	// Marks rows without cards in play as cleared and starts their removal animation.
	public static boolean removeClearedRows(Tableau firstRow, Tableau secondRow) {
		com.welrinex.digitalsolitaire.ui.GameState state = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
		boolean rowCleared = false;
		boolean complete;
		boolean complete1;
		// If firstRow is already out of play, nothing changes and no animation starts.
		if (firstRow.getComplete()) {
			ArrayList columnEntryCards = firstRow.getCards();
			// The same rule as in dealStock: a row stays in play if it holds fewer than nine cards
			// or any face-up card.
			complete = columnEntryCards.size() < 9;
			for (Iterator iterator = columnEntryCards.iterator(); iterator
					.hasNext();) {
				Card card = (Card) iterator.next();
				if (card.getFaceUp()) {
					complete = true;
				}
			}

			firstRow.setComplete(complete);
			ArrayList clearedCards = new ArrayList();
			if (!firstRow.getComplete()) {
				clearedCards.addAll(firstRow.getCards());
			}
			// secondRow's own flag is not consulted; it is judged afresh by the same rule and set
			// either way.
			if (secondRow != null) {
				ArrayList columnEntryCards1 = secondRow.getCards();
				complete1 = columnEntryCards1.size() < 9;
				Card card;
				for (Iterator iterator1 = columnEntryCards1.iterator(); iterator1
						.hasNext(); complete1 = card.getFaceUp() ? true
						: complete1) {
					card = (Card) iterator1.next();
				}

				secondRow.setComplete(complete1);
				if (!secondRow.getComplete()) {
					clearedCards.addAll(secondRow.getCards());
				}
			} else {
				complete1 = false;
			}

			if (!clearedCards.isEmpty()) {
				// The count lets animateCards tell when the last card has finished.
				state.animatingCards = clearedCards.size();
				for (Iterator iterator2 = clearedCards.iterator(); iterator2.hasNext();) {
					Card card = (Card) iterator2.next();
					CardSprite cardSprite = (CardSprite) state.spritesByCardId
							.get(card.getCardId().intValue());
					// Input stays locked while cards shrink; 1.1 is the first step of the scale
					// ladder animateCards expects.
					CardSprite.inputLocked = true;
					cardSprite.setScale(1.1F);
				}

				// ReturnCardsTask runs the first step on this same list.
				ResourceManager
						.getInstance()
						.engine.b(
								new ReturnCardsTask(clearedCards));
			}
		} else {
			complete1 = false;
			complete = false;
		}
		// True when either row was cleared on this call; complete1 is also false when secondRow is
		// null or firstRow was already out of play, so those calls return true too.
		rowCleared = !complete || !complete1 ? true : rowCleared;
		return rowCleared;
	}

	// Shrinks the cleared cards step by step; once all are gone the active game scene is told.
	public static void animateCards(ArrayList cards) {
		com.welrinex.digitalsolitaire.ui.GameState state = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
		Iterator iterator = cards.iterator();
		do {
			if (!iterator.hasNext()) {
				break;
			}
			Card card = (Card) iterator.next();
			CardSprite cardSprite = (CardSprite) state.spritesByCardId
					.get(card.getCardId().intValue());
			float growingScale = cardSprite.getScale();
			// Each pass moves a card one step down 1.1, 0.9, 0.7, 0.5, 0.3, 0.05, matched by exact
			// float equality with the literals setScale was given.
			if (growingScale == 1.1F) {
				cardSprite.setScale(0.9F);
			} else if (growingScale == 0.9F) {
				cardSprite.setScale(0.7F);
			} else if (growingScale == 0.7F) {
				cardSprite.setScale(0.5F);
			} else if (growingScale == 0.5F) {
				cardSprite.setScale(0.3F);
			} else if (growingScale == 0.3F) {
				cardSprite.setScale(0.05F);
			} else if (growingScale == 0.05F) {
				// With n cards that all start at 1.1, the sixth pass finishes them, and the last
				// one brings the counter to zero.
				state.animatingCards--;
				CardSprite.inputLocked = false;
				if (state.animatingCards == 0) {
					// Clears the rows isValidMove selected, since the pair's animation is over.
					CardSprite.secondSelectedRow = CardSprite.firstSelectedRow = null;
					BaseScene scene = SceneManager.getInstance()
							.getActiveScene();
					if (!(scene instanceof GameScene)) {
						// Outside a GameScene the sequence ends here; the game scene is built
						// afresh from the saved state when it opens again.
						return;
					}
					GameScene game = (GameScene) scene;
					// FinishTask calls restartGame on this scene; keepCameraY and the cleared
					// touch states are set before it runs.
					state.keepCameraY = true;
					ResourceManager.getInstance().engine.b(
							new FinishTask(game));
					state.menuTouchStates.clear();
					return;
				}
			}
		} while (true);
		// Until the last card finishes, each pass queues the next on the UI thread through
		// DelayedReturnTask, whose 25 ms sleep therefore runs on the UI thread.
		ResourceManager.getInstance().activity.runOnUiThread(new DelayedReturnTask(
				cards));
	}

	public static void showHint() {
		com.welrinex.digitalsolitaire.ui.GameState state = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
		ArrayList columnWithCards = GameStorage.getInstance().getState().getCards();
		// Searches in reading order: for each face-up card in a complete row, it tries the later
		// cards of that row and then every card of the following complete rows, taking the first
		// face-up partner canPair accepts.
		for (int i = 0; i < columnWithCards.size(); i++) {
			Tableau entry1 = (Tableau) columnWithCards.get(i);
			if (entry1.getComplete()) {
				ArrayList cards1 = entry1.getCards();
				for (int j = 0; j < cards1.size(); j++) {
					Card card1 = (Card) cards1.get(j);
					if (card1.getFaceUp()) {
						int startIndex = j + 1;
						for (int k = i; k < columnWithCards.size(); k++) {
							Tableau entry2 = (Tableau) columnWithCards.get(k);
							if (entry2.getComplete()) {
								ArrayList cards2 = entry2.getCards();
								int m = startIndex;
								while (m < cards2.size()) {
									Card card2 = (Card) cards2.get(m);
									// canPair runs isValidMove, so searching also rewrites
									// CardSprite's selected rows.
									if (card2.getFaceUp() && canPair(card1, card2)) {
										int lives = GameStorage.getInstance().getState()
												.getLives();
										// In the free version a hint is always shown; otherwise it
										// needs at least one life and spends one, and with none
										// left the search stops without showing anything.
										if (DigitalSolitaireActivity.isFreeVersion
												|| lives >= 1) {
											int removeSequence = card1
													.getMoveOrder();
											state.scrollToHint = true;
											// hintY takes card1's move order, used along with
											// scrollToHint.
											state.hintY = removeSequence;
											card1.setSelected(true);
											card2.setSelected(true);
											state.hintFirst = card1;
											state.hintSecond = card2;
											if (DigitalSolitaireActivity.isFreeVersion) {
												return;
											}
											GameStorage.getInstance().getState()
													.setLives(lives - 1);
											return;
										}

										return;
									}
									m++;
								}
								// After the starting row, later rows are searched from their first
								// card.
								startIndex = 0;
							}
						}

					}
				}

			}
		}

		// Reached only when no pair exists: a 35 ms vibration, then the tip dialog unless the
		// "dontshowagain" preference is set.
		Vibrator vibr = (Vibrator) ResourceManager.getInstance().activity
				.getSystemService(Context.VIBRATOR_SERVICE);
		vibr.vibrate(35L);
		if (!ResourceManager.getInstance().activity.getSharedPreferences(
				"apptip", Context.MODE_PRIVATE).getBoolean("dontshowagain", false)) {
			TipDialogFragment dlg = new TipDialogFragment();
			dlg.setMessageResId(R.string.tip_1);
			dlg.show(ResourceManager.getInstance().activity.getFragmentManager(),
					"DIALOG");
		}
	}

}
