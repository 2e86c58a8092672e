package com.welrinex.digitalsolitaire.logic;

import java.util.ArrayList;

/**
 * Runs one shrink step on the same card list that removeClearedRows gathered.
 */
final class ReturnCardsTask implements Runnable {
	final ArrayList cards;

	ReturnCardsTask(ArrayList arraylist) {
		cards = arraylist;
	}

	@Override
	public void run() {
		SolitaireRules.animateCards(cards);
	}
}
