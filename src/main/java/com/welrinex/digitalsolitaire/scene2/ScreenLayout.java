/*
 * Derives a scale from a 512-unit design width, computes the top margin and row bottom from that
 * scale, and records display density.
 */
package com.welrinex.digitalsolitaire.scene2;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenLayout {
	private float scale = 1.0f;
	public float getScale() {
		return scale;
	}
	
	private float width;
	private float height;
	
	private float density = 1.0f;
	private float rowBottom = 85.0f;
	private float topMargin = 35.0f;

	public void updateLayout(float width, float height, WindowManager wm) {
		// Stores the full width before the landscape reduction below.
		this.width = width;
		this.height = height;

		float padding = 0;
		// In landscape, half the height is taken off the width and added to the margin. For
		// 800x480, padding is 240 and scale is 560/512 = 1.09375, giving topMargin 39.375+120 =
		// 159.375 and rowBottom 214.0625.
		if (width > height) {
			padding = height / 2.0f;
			width -= padding;
		}
		
		scale = width / 512.0f;
		
		topMargin = ((72.0f * scale) / 2.0f) + (padding / 2.0f);
		rowBottom = topMargin + (50.0f * scale);
		
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		this.density = metrics.density;
	}
	
	public float getDensity() {
		return density;
	}
	
	public float getRowBottom() {
		return rowBottom;
	}
	
	public float getTopMargin() {
		return topMargin;
	}
	
}
