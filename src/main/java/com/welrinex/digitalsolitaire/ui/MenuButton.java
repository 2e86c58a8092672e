/*
 * An on-screen button sprite whose tap runs the action chosen by its buttonId. The touch handler
 * shares GameState.menuTouchStates with the other buttons: a down is stored under the button id
 * and a move past 75 units replaces it. An up that still finds the down counts as a tap. Menu,
 * settings and dialog ids return as soon as their action is done. The b override turns a logical
 * icon into a tile index, using the version, the lives, the first-launch state and the language id
 * resource.
 */
package com.welrinex.digitalsolitaire.ui;

import android.view.MotionEvent;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.model.CardStack;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.GameScene;
import com.welrinex.digitalsolitaire.scene.OptionsScene;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;

import org.andengine.c.d.b_2;
import org.andengine.input.a.a_2;

public class MenuButton extends b_2 {
	private int buttonId;
	private int pendingAction = -1;
	private float downX = 0;
	private float downY = 0;
	/**
	 * Named button ids; ids 0, 1, 2, 3 and 15 are matched by literal values in the touch handler.
	 */
	public static int BUTTON_NEW_GAME = -1;
	public static int BUTTON_DEAL = 8;
	public static int BUTTON_FULL_VERSION = 7;
	public static int BUTTON_HINT = 6;
	public static int BUTTON_RESET_SETTINGS = -2;
	public static int BUTTON_SETTING_ON = 5;
	public static int BUTTON_SETTING_OFF = 4;

	public MenuButton(float pX, float pY, ScreenLayout screenLayout,
					  org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, int buttonId) {
		// Default size is 150 by 50 units times the layout scale.
		super(pX, pY, 150 * screenLayout.getScale(), 50 * screenLayout.getScale(), pTextureRegion, vertexBufferObjectManager);
		this.buttonId = buttonId;
	}

	public MenuButton(float pX, float pY, ScreenLayout screenLayout,
					  org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, int buttonId, int width, int height) {
		super(pX, pY, width * screenLayout.getScale(), height * screenLayout.getScale(), pTextureRegion, vertexBufferObjectManager);
		this.buttonId = buttonId;
	}

	public void setButtonId(int buttonId) {
		this.buttonId = buttonId;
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
		GameState gameState = GameState.getInstance();
		if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Until the first launch is marked done, a down on button 0 returns early without
			// being recorded, so that button cannot complete a tap.
			if (buttonId == 0 && GameStorage.isFirstLaunch(ResourceManager.getInstance().activity)) {
				return true;
			}
			this.h(1.2f);
		}
		if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_UP) {
			this.h(1.0f);
		}
		if (gameState.menuTouchStates.get(buttonId) != null) {
			pendingAction = (Integer) gameState.menuTouchStates.get(buttonId);
		} else {
			pendingAction = -1;
		}
		boolean touchHandled = false;
		if ((pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_UP) && (pendingAction == MotionEvent.ACTION_DOWN)) {
			// Resetea las selecciones.
			CardSprite.resetSelection();
			if (buttonId == BUTTON_DEAL) {
				gameState.cardsDealt = true;
				CardStack dealt = SolitaireRules.dealStock();
				gameState.setStepsText(SolitaireRules.getTurnText());
				// The dealt stack is pushed onto the stored history before saving, so the save
				// includes it.
				GameStorage.getInstance().getState().getHistory().push(dealt);
				GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
				GameState.showCounter(SolitaireRules.getCounterText());
			} else if (buttonId == BUTTON_NEW_GAME) {
				SceneManager.getInstance().transitionToOptions(ResourceManager.getInstance().engine);
			} else if (buttonId == BUTTON_FULL_VERSION) {
				// In the free version this id undoes the last move and saves; otherwise it opens
				// the full-version dialog.
				if (DigitalSolitaireActivity.isFreeVersion) {
					GameStorage.getInstance().undoLastMove();
					GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
				} else {
					FullVersionDialog dialog = new FullVersionDialog();
					dialog.setMessageId(R.string.full_version);
					dialog.show(ResourceManager.getInstance().activity.getFragmentManager(), "DIALOG");
				}
			} else if (buttonId == BUTTON_HINT) {
				SolitaireRules.showHint();
				GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
			} else if (buttonId == BUTTON_RESET_SETTINGS) {
				SolitaireRules.saveSettings(ResourceManager.getInstance().activity, OptionsScene.savedOptions);
				GameStorage.markFirstLaunchDone(ResourceManager.getInstance().activity);
				GameStorage.getInstance().startNewGame();
				GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
				SceneManager.getInstance().transitionToGame(ResourceManager.getInstance().engine);
				return true;
			} else if (buttonId == 1) {
				SceneManager.getInstance().transitionToOptions(ResourceManager.getInstance().engine);
				return true;
			} else if (buttonId == 0) {
				// Button 0 opens the game only once the first launch is done, but it consumes the
				// tap either way.
				if (!GameStorage.isFirstLaunch(ResourceManager.getInstance().activity)) {
					SceneManager.getInstance().transitionToGame(ResourceManager.getInstance().engine);
				}
				return true;
			} else if (buttonId == 2) {
				SceneManager.getInstance().transitionToRules(ResourceManager.getInstance().engine);
				return true;
			} else if (buttonId == 3) {
				SceneManager.getInstance().transitionToAbout(ResourceManager.getInstance().engine);
				return true;
			} else if (buttonId == 15) {
				FullVersionDialog dialog = new FullVersionDialog();
				dialog.setMessageId(R.string.full_version_text);
				dialog.show(ResourceManager.getInstance().activity.getFragmentManager(), "DIALOG");
				return true;
			} else if (buttonId == BUTTON_SETTING_ON) {
				OptionsScene.savedOptions.setFlag(true);
				SolitaireRules.saveSettings(ResourceManager.getInstance().activity, OptionsScene.savedOptions);
				GameStorage.markFirstLaunchDone(ResourceManager.getInstance().activity);
				GameStorage.getInstance().startNewGame();
				GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
				SceneManager.getInstance().transitionToGame(ResourceManager.getInstance().engine);
				return true;
			} else if (buttonId == BUTTON_SETTING_OFF) {
				OptionsScene.savedOptions.setFlag(false);
				SolitaireRules.saveSettings(ResourceManager.getInstance().activity, OptionsScene.savedOptions);
				GameStorage.markFirstLaunchDone(ResourceManager.getInstance().activity);
				GameStorage.getInstance().startNewGame();
				GameStorage.getInstance().saveToFile(ResourceManager.getInstance().activity);
				SceneManager.getInstance().transitionToGame(ResourceManager.getInstance().engine);
				return true;
			}
			// Only the deal, new game, full version and hint ids reach this point.
			BaseScene activeScene = SceneManager.getInstance().getActiveScene();
			// restartGame is called only when the active scene is a GameScene; the stored touch
			// states are cleared in every case.
			if (activeScene instanceof GameScene) {
				GameScene gameScene = (GameScene) activeScene;
				gameScene.restartGame();
			}
			pendingAction = -1;
			gameState.menuTouchStates.clear();
			touchHandled = true;
		} else {
			pendingAction = pSceneTouchEvent.h().getActionMasked();
			if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = pTouchAreaLocalX;
				downY = pTouchAreaLocalY;
			}
			// Dragging more than 75 units on either axis stores the current action over the down
			// and cancels the tap; moving from y 20 to y 100 (diff 80) does so.
			float diffX = Math.abs(pTouchAreaLocalX - downX);
			float diffY = Math.abs(pTouchAreaLocalY - downY);
			if (pSceneTouchEvent.h().getActionMasked() == MotionEvent.ACTION_DOWN ||
					diffX > 75 || diffY > 75) {
				gameState.menuTouchStates.put(buttonId, pendingAction);
			}
			// Only down events are reported as handled on this path; a finished tap above always
			// returns true.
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
		int actualIcon = icon;
		// New game's id -1 is drawn as icon 1. Button 0 uses icon 9 before the first launch is
		// done, and full version uses icon 10 in the paid version.
		if (icon == MenuButton.BUTTON_NEW_GAME)
			actualIcon = 1;
		if (icon == 0 && GameStorage.isFirstLaunch(ResourceManager.getInstance().activity))
			actualIcon = 9;
		if (icon == MenuButton.BUTTON_FULL_VERSION) {
			if (!DigitalSolitaireActivity.isFreeVersion)
				actualIcon = 10;
		}
		// In the paid version, hint shows icons 11 to 14 for levels 0 to 3. Any other level
		// keeps icon 6.
		if (icon == MenuButton.BUTTON_HINT) {
			if (!DigitalSolitaireActivity.isFreeVersion) {
				int level = GameStorage.getInstance().getState().getLives();
				if (level == 0)
					actualIcon = 11;
				else if (level == 1)
					actualIcon = 12;
				else if (level == 2)
					actualIcon = 13;
				else if (level == 3)
					actualIcon = 14;
			}
		}
		// Two tiles per icon, offset by the language_id string parsed as an integer; a non-numeric
		// value throws NumberFormatException. Icon 6 with language id 1 gives 6 * 2 + 1 = 13.
		int tileNumber = actualIcon * 2 + Integer.valueOf(ResourceManager.getInstance().activity.getString(R.string.language_id)).intValue();
		super.b(tileNumber);
	}
}
