/*
 * Holds a copy of a list of MenuButton entities. Both overridden a methods pass each button's
 * values to an eleven-argument a call, and the override taking elapsed seconds also calls g
 * afterwards.
 */
package com.welrinex.digitalsolitaire.ui;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;

import java.util.ArrayList;

import org.andengine.c.d.a.a_2;

public class ButtonBatch extends a_2 {
	private ArrayList items = new ArrayList();

	public ButtonBatch(
			org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager,
			ArrayList entityList,
			float y) {
		super(pTextureRegion.a(),
				entityList.size(), pVertexBufferObjectManager);
		this.e(DigitalSolitaireActivity.screenWidth);
		this.f(y);
		items.clear();
		// Copies the entries, so later changes to the caller's list do not reach this batch.
		items.addAll(entityList);
	}

	@Override
	protected void a(float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		// Every element must be a MenuButton, or the unchecked cast fails with ClassCastException.
		for (MenuButton item : (ArrayList<MenuButton>) items) {
			this.a(item.g(), item.m(), item.n(), item.p(), item.r(), item.u(),
					item.v(), item.z().a(), item.w(), item.x(), item.y());
		}
		this.g();
	}

	@Override
	protected boolean a() {
		for (MenuButton item : (ArrayList<MenuButton>) items) {
			this.a(item.g(), item.m(), item.n(), item.p(), item.r(), item.u(),
					item.v(), item.z().a(), item.w(), item.x(), item.y());
		}
		return true;
	}
}
