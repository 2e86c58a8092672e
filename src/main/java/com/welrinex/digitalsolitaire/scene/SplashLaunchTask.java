package com.welrinex.digitalsolitaire.scene;

import com.welrinex.digitalsolitaire.ui.AppRater;

/**
 * Posted to the UI thread after the splash is disposed, and only checks the rate prompt.
 */
class SplashLaunchTask implements Runnable {
	
	final SplashScene splashScene;
	
	SplashLaunchTask(SplashScene splashScene) {
		this.splashScene = splashScene;
	}
	
	@Override
	public void run()
	{
		// Check if the app should prompt the user to rate the game
		AppRater.checkRatePrompt(splashScene.activity);
	}
}
