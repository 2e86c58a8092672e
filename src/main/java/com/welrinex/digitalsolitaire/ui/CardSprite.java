/*
 * A card's sprite on the table that turns taps into picks and pairs. A tap counts only when an up
 * event arrives while GameState.cardTouchStates still holds a down for the card's id. The first
 * tap on a face-up card picks it, and a tap on another card tries SolitaireRules.canPair. A
 * matched pair is turned face down, recorded and scored, and may end the game. Shared pick and
 * hint state lives in the GameState singleton, and the b override picks the tile from the card's
 * rank.
 */
package com.welrinex.digitalsolitaire.ui;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.model.Card;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.model.Tableau;
import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.GameScene;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;

import org.andengine.c.d.b_2;
import org.andengine.input.a.a_2;

public class CardSprite extends b_2 {
	org.andengine.c.e.b_2 numberText;
	private Card card;
	private int pointerAction = -1;
	private float downX = 0;
	private float downY = 0;
	/**
	 * When true the touch handler ignores every event, and a finished game is not restarted.
	 */
	public static Boolean inputLocked = false;
	public static Tableau firstSelectedRow;
	public static Tableau secondSelectedRow;

	/**
	 * Crea un CardSprite utilizado para representar las cartas en el tablero.
	 *
	 * @param pX                       Coordenada x sobre la escena.
	 * @param pY                       Coordenada y sobre la escena.
	 * @param screenLayout             Escala de la pantalla.
	 * @param pTextureRegion           Textura a utilizar.
	 * @param vertexBufferObjectManager Buffer de vertices.
	 * @param card                     Carta que podría utilizarse en el Tableau.
	 */
	public CardSprite(float pX, float pY, ScreenLayout screenLayout, org.andengine.opengl.c.c.c pTextureRegion,
					  org.andengine.opengl.d.e vertexBufferObjectManager, Card card) {
		// Square sprite, 53 units per side times the layout scale; the starting tile is 1 for a
		// selected card and 0 otherwise.
		super(pX, pY, 53 * screenLayout.getScale(), 53 * screenLayout.getScale(), pTextureRegion,
				vertexBufferObjectManager);
		this.card = card;
		if (card.isSelected()) {
			this.b(1);
		} else {
			this.b(0);
		}
	}

	/**
	 * Resetea la selección de una carta, las referencias, y elimina ayudas visuales.
	 */
	public static void resetSelection() {
		// Only clearing a hint card marks the selection as reset and saves the game; hint sprites
		// are just set back to tile 0.
		Boolean selectionReset = false;
		GameState gameState = GameState.getInstance();
		if (gameState.hintFirst != null) {
			gameState.hintFirst.setSelected(false);
			gameState.hintFirst = null;
			selectionReset = true;
		}
		if (gameState.hintSecond != null) {
			gameState.hintSecond.setSelected(false);
			gameState.hintSecond = null;
			selectionReset = true;
		}
		if (gameState.firstHintSprite != null) {
			gameState.firstHintSprite.b(0);
			gameState.firstHintSprite = null;
		}
		if (gameState.secondHintSprite != null) {
			gameState.secondHintSprite.b(0);
			gameState.secondHintSprite = null;
		}
		if (selectionReset) {
			GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
		}
	}

	public void refreshLockState() {
		// Face-down cards get tile 2, the same tile a paired card is given; face-up cards keep
		// theirs.
		if (!card.getFaceUp()) {
			this.b(2);
		}
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public void setNumberText(org.andengine.c.e.b_2 sprite) {
		this.numberText = sprite;
	}

	/**
	 * Procesa un evento táctil y ejecuta los comandos correspondientes.
	 *
	 * @param pSceneTouchEvent Classe con los datos del evento.
	 * @param pTouchAreaLocalX Coordenada x del evento.
	 * @param pTouchAreaLocalY Coordenada y del evento.
	 * @return True si el evento fue consumido. False en caso contrario.
	 */
	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean touchHandled = false;
		if (inputLocked) {
			return false;
		}
		GameState gameState = GameState.getInstance();
		if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN) {
			this.h(1.1f);
		}
		if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_UP) {
			this.h(1.0f);
		}
		// Any visible hint is cleared on every touch event, before the tap is evaluated.
		resetSelection();
		if (gameState.cardTouchStates.get(card.getCardId()) != null) {
			pointerAction = (Integer) gameState.cardTouchStates.get(card.getCardId());
		} else {
			pointerAction = -1;
		}
		// A tap means the up event finds the down stored for this card, so the finger never moved
		// past the threshold in between.
		if ((pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_UP) &&
				(pointerAction == MotionEvent.ACTION_DOWN)) {
			if (card.getFaceUp()) {
				if (gameState.firstPicked == null) {
					// First pick: the card is locked, kept with its sprite in GameState and shown
					// with tile 1.
					card.setLocked(true);
					gameState.firstPicked = card;
					gameState.pickedSprite = this;
					this.b(1);
				} else {
					if (gameState.pickedSprite == this) {
						this.b(0);
						card.setLocked(false);
					} else {
						if (gameState.secondPicked == null) {
							gameState.secondPicked = card;
							// The second card pairs with the first only if the rules allow it; a
							// rejected attempt resets both tiles and vibrates.
							if (SolitaireRules.canPair(gameState.firstPicked,
									gameState.secondPicked)) {
								gameState.pickedSprite.b(2);
								this.b(2);
								card.setLocked(false);
								card.setFaceUp(false);
								gameState.firstPicked.setLocked(false);
								gameState.firstPicked.setFaceUp(false);
								SolitaireRules.pushMove(card, gameState.firstPicked);
								SolitaireRules.decrementCounter();
								// Rows are cleared only when both static selected rows are set;
								// rows in the same column are passed once, with null as the second
								// argument.
								if (secondSelectedRow != null && firstSelectedRow != null) {
									if (secondSelectedRow.getColumn()
											.equals(firstSelectedRow.getColumn())) {
										SolitaireRules.removeClearedRows(firstSelectedRow, null);
									} else {
										SolitaireRules.removeClearedRows(firstSelectedRow, secondSelectedRow);
									}
								}
								gameState.setStepsText(SolitaireRules.getTurnText());
								// Every fifth successful pair adds a life, capped at 3, and resets
								// the bonus. For example bonus 4 with lives 2 becomes bonus 0 with
								// lives 3; with lives already 3 the bonus still resets to 0.
								int counter = GameStorage.getInstance().getState().getBonus();
								counter++;
								if (counter == 5) {
									int level = GameStorage.getInstance().getState().getLives();
									if (level < 3)
										level++;
									GameStorage.getInstance().getState().setLives(level);
									gameState.updateButtonIcons(level);
									counter = 0;
								}
								GameStorage.getInstance().getState().setBonus(counter);
								if (SolitaireRules.isGameEnded()) {
									BaseScene activeScene =
											SceneManager.getInstance().getActiveScene();
									if (activeScene instanceof GameScene) {
										// The game is saved both before and after restartGame, and
										// the restart is skipped while input is locked.
										GameStorage.getInstance()
												.saveToFile(ResourceManager.getInstance().activity);
										GameScene gameScene = (GameScene) activeScene;
										if (!inputLocked)
											gameScene.restartGame();
										GameStorage.getInstance()
												.saveToFile(ResourceManager.getInstance().activity);
									}
								}
							} else {
								gameState.pickedSprite.b(0);
								this.b(0);
								card.setLocked(false);
								gameState.firstPicked.setLocked(false);
								// Make the device vibrate
								Vibrator vibrator = (Vibrator) ResourceManager.getInstance().activity.getSystemService(Context.VIBRATOR_SERVICE);
								// Vibrates for 35 ms to signal a pair the rules reject.
								vibrator.vibrate(35);
							}
						}
					}
					// Both pick slots are emptied after any second tap, whether it matched, failed
					// or unselected the first card.
					gameState.firstPicked = null;
					gameState.secondPicked = null;
				}
				pointerAction = -1;
				// Clearing every touch state means a finished tap on one card also cancels pending
				// downs on all other cards.
				gameState.cardTouchStates.clear();
			}
		} else {
			pointerAction = pSceneTouchEvent.h().getActionMasked();
			if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = pTouchAreaLocalX;
				downY = pTouchAreaLocalY;
			}
			float diffX = Math.abs(pTouchAreaLocalX - downX);
			float diffY = Math.abs(pTouchAreaLocalY - downY);
			// A down is always recorded. Other actions are recorded only after moving more than 50
			// units on either axis, which overwrites the stored down and cancels the tap; a move
			// from x 10 to x 70 (diff 60) does so.
			if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN ||
					diffX > 50 || diffY > 50) {
				gameState.cardTouchStates.put(card.getCardId(), pointerAction);
			}
			touchHandled = pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN;
		}

		return touchHandled;
	}

	/**
	 * Actualiza el icono del boton.
	 *
	 * @param icon New tile to use when the tile number is retrieved.
	 */
	@Override
	public void b(final int icon) {
		// Three tiles per rank, offset by the icon: rank 4 with icon 1 gives 1 + 3 * 3 = 10.
		int tileNumber = icon + (Integer.valueOf(getCard().getRank().intValue() - 1)) * 3;
		super.b(tileNumber);
	}

	public Card getCard() {
		return this.card;
	}

	public org.andengine.c.e.b_2 getNumberText() {
		return this.numberText;
	}
}
