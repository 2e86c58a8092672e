/*
 * Batch of card sprites whose capacity is cards.size() at construction. Both a(float) and a() pass
 * each copied CardSprite's values, in list order, to the inherited eleven-argument a.
 */
package com.welrinex.digitalsolitaire.ui;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;

import java.util.ArrayList;

import org.andengine.c.d.a.a_2;

public class CardSpriteBatch extends a_2 {

	private ArrayList cards = new ArrayList();

	public CardSpriteBatch(org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbm,
			ArrayList cards, float y_offset) {
		super(region.a(), cards.size(), vbm);
		e(DigitalSolitaireActivity.screenWidth);
		f(y_offset);
		// The list is copied, so sprites added to the caller's list afterwards are neither counted
		// in the capacity nor passed on.
		this.cards.clear();
		this.cards.addAll(cards);
	}
	
	@Override
	protected void a(float width) {
		super.a(width);
		for (CardSprite card : (ArrayList<CardSprite>) this.cards) {
			a(card.g(), card.m(), card.n(), card.p(), card.r(), card.u(), card.v(), card
					.z().a(), card.w(), card.x(),
					card.y());
		}
		g();
	}

	@Override
	protected boolean a() {
		for (CardSprite card : (ArrayList<CardSprite>) this.cards) {
			a(card.g(), card.m(), card.n(), card.p(), card.r(), card.u(), card.v(), card
					.z().a(), card.w(), card.x(),
					card.y());
		}
		return true;
	}

}
