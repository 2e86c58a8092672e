package com.welrinex.digitalsolitaire.scene2;

import com.welrinex.digitalsolitaire.scene.OptionsScene;

import org.andengine.b.a_2;

/**
 * Runs after the 0.1 s delay from transitionToOptions. loadOptions loads the options resources
 * before OptionsScene is built.
 */
class OptionsTransitionCallback implements org.andengine.b.b.b.a {
	final SceneManager sceneManager;
	final a_2 engine;

	OptionsTransitionCallback(SceneManager sceneManager, a_2 engine) {
		this.sceneManager = sceneManager;
		this.engine = engine;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		engine.b(pTimerHandler);
		ResourceManager.getInstance().loadOptions();
		sceneManager.optionsScene = new OptionsScene();
		sceneManager.setScene(sceneManager.optionsScene);
	}
}
