/*
 * Sleeps 25 ms, then runs the next shrink step of the cleared-card animation on its list.
 */
package com.welrinex.digitalsolitaire.logic;

import java.util.ArrayList;

final class DelayedReturnTask implements Runnable{
	final ArrayList cards;
	
	DelayedReturnTask(ArrayList arraylist) {
		cards = arraylist;
	}

	@Override
	public void run() {
		SolitaireRules.pause(25L);
		SolitaireRules.animateCards(cards);
	}
}
