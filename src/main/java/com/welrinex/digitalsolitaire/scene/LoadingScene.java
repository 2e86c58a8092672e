/*
 * Builds the loading screen from a background color and a "Loading..." text item placed at half
 * the screen width and half the screen height. The back key does nothing on this scene. Disposal
 * does not run its steps directly; it passes a LoadingInitTask holding this scene to the
 * activity's a method.
 */
package com.welrinex.digitalsolitaire.scene;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.scene2.SceneType;

import org.andengine.c.e.b_2;

public class LoadingScene extends BaseScene {
	
	@Override
	public void createScene()
	{
		b_2 loadingText = null;
		
		// Set the background color
		a(new org.andengine.c.b.a.a(org.andengine.f.a.b.a.a));
		
		// Show Loading... text
		loadingText = new b_2(
				DigitalSolitaireActivity.screenWidth / 2.0f,
				DigitalSolitaireActivity.screenHeight / 2.0f,
				resources.mediumFont, "Loading...",
				vertexBufferManager);
		
		b(loadingText);
	}
	
	@Override
	public void onBackPressed()
	{
		
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene()
	{
		((org.andengine.e.a.b) activity).a(new LoadingInitTask(this));
	}
}
