package com.welrinex.digitalsolitaire.scene2;

import com.welrinex.digitalsolitaire.scene.RulesScene;

import org.andengine.b.a_2;

/**
 * Runs after the 0.1 s delay from transitionToRules. loadRulesTextures runs before a new
 * RulesScene is created and set.
 */
class RulesTransitionCallback implements org.andengine.b.b.b.a {
	final SceneManager sceneManager;
	final a_2 engine;

	RulesTransitionCallback(SceneManager sceneManager, a_2 engine) {
		this.sceneManager = sceneManager;
		this.engine = engine;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		engine.b(pTimerHandler);
		ResourceManager.getInstance().loadRulesTextures();
		sceneManager.rulesScene = new RulesScene();
		sceneManager.setScene(sceneManager.rulesScene);
	}
}
