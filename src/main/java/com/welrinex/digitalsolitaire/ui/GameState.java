/*
 * Process-wide holder for the table's shared UI and play state. getInstance creates it lazily, and
 * the card and menu sprites then read and write its public fields directly. It keeps the current
 * picks and hints and the touch-state maps that tell taps from drags. It also holds the step,
 * counter and best-score text objects, and the pools that recycleSprites fills from live sprites
 * and buttons. updateButtonIcons picks the hint icon from the lives level and the version.
 */
package com.welrinex.digitalsolitaire.ui;

import android.widget.LinearLayout;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.model.Card;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.andengine.c.e.b_2;

public class GameState {
	private static GameState instance;
	public CardSpriteBatch cardBatch;
	public ButtonBatch buttonBatch;
	public LinearLayout layout;
	public LinearLayout.LayoutParams layoutParams;
	public Card firstPicked;
	public Card secondPicked;
	public Card hintFirst;
	public Card hintSecond;
	public CardSprite firstHintSprite;
	public CardSprite secondHintSprite;
	public CardSprite pickedSprite;
	public b_2 stepsText;
	public MenuButton topButton;
	public MenuButton bottomButton;
	public b_2 counterText;
	public b_2 bestText;
	public String stepsLabel;
	public String bestLabel;
	public Long bestScore = 0L;
	public int animatingCards = 0;
	public int nextCardId = 0;
	public int nextColumnId = 0;
	public Long score = 0L;
	public long timeElapsed = 0;
	public int hintY = 0;
	public boolean scrollToHint = false;
	public boolean cardsDealt = false;
	public Boolean keepCameraY = false;
	public Boolean canRedo = false;
	public ArrayList cardSprites = new ArrayList();
	public ArrayList cardTexts = new ArrayList();
	public LinkedList cardSpritePool = new LinkedList();
	public LinkedList redoStack = new LinkedList();
	public LinkedList buttonPool = new LinkedList();
	public ArrayList buttons = new ArrayList();
	public ArrayList pendingRedo = new ArrayList();
	public Map menuTouchStates = new HashMap();
	/**
	 * Maps a card id to the last touch action recorded for that card; menuTouchStates does the
	 * same for button ids.
	 */
	public Map cardTouchStates = new HashMap();
	public Map spritesByCardId = new HashMap();

	private GameState() {

	}

	public static GameState getInstance() {
		if (instance == null) {
			instance = new GameState();
		}

		return instance;
	}

	/**
	 * Reads the static instance directly, so getInstance must have run first; a missing
	 * counterText is skipped.
	 */
	public static void showCounter(String message) {
		if (instance.counterText != null) {
			instance.counterText.a(message);
		}
	}

	public void updateButtonIcons(int level) {
		int icon;
		// The free version always uses icon 6; the paid version maps lives 0 to 3 onto icons 11 to
		// 14 and keeps 6 for any other level.
		icon = 6;
		if (DigitalSolitaireActivity.isFreeVersion) {
			icon = 6;
		} else {
			if (level == 0)
				icon = 11;
			else if (level == 1)
				icon = 12;
			else if (level == 2)
				icon = 13;
			else if (level == 3)
				icon = 14;
		}
		instance.topButton.b(icon);
		instance.bottomButton.b(icon);
	}

	public void setStepsText(String message) {
		instance.stepsText.a(message);
	}

	public void recycleSprites() {
		cardTexts.clear();
		// Live card sprites and buttons move into their pools and pending redo entries into
		// redoStack. Then the live lists and the card id map are emptied.
		instance.cardSpritePool.addAll(instance.cardSprites);
		instance.cardSprites.clear();
		instance.redoStack.addAll(instance.pendingRedo);
		instance.buttonPool.addAll(instance.buttons);
		instance.buttons.clear();
		instance.pendingRedo.clear();
		instance.spritesByCardId.clear();
	}

	public void setBestText(String message) {
		if (instance.bestText != null) {
			instance.bestText.a(message);
		}
	}
}
