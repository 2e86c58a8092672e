package com.welrinex.digitalsolitaire.scene;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.scene2.SceneType;

import org.andengine.c.d.a_2;

/**
 * A splash screen
 */
public class SplashScene extends BaseScene {
	
	private a_2 logoSprite;
	
	@Override
	public void createScene()
	{
		logoSprite = new SplashSprite(this, 0, 0, resources.splashRegion, vertexBufferManager);
	    
		// Set the logo scale
	    float scaleAmount = 1.5f;
	    // Scaling happens before centring, so the logo stays centred on the screen.
	    logoSprite.h(scaleAmount);
	    
		// Center the logo on the middle of the screen
		logoSprite.b(
				DigitalSolitaireActivity.screenWidth  / 2.0f, 
				DigitalSolitaireActivity.screenHeight / 2.0f);
		
		b(logoSprite);
	}
	
	/**
	 * Back presses are ignored during the splash.
	 */
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene()
	{
		// The logo and scene are torn down before the rate check is posted to the UI thread.
		logoSprite.A();
		logoSprite.M();
		A();
		M();
		
		activity.runOnUiThread(new SplashLaunchTask(this));
	}
	
	/**
	 * Removes the logo and creates the scene again
	 */
	public void hideSplash()
	{
		logoSprite.A();
		logoSprite.M();
		createScene();
	}
}
