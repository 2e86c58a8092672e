/*
 * Timer callback scheduled by SceneManager.transitionToGame: it passes its timer handler to
 * engine.b and runs loadGame so the game atlases exist before GameScene is built, then stores the
 * scene in sceneManager.gameScene and activates it.
 */
package com.welrinex.digitalsolitaire.scene2;

import com.welrinex.digitalsolitaire.scene.GameScene;

import org.andengine.b.a_2;

class GameTransitionCallback implements org.andengine.b.b.b.a {
	final SceneManager sceneManager;
	final a_2 engine;

	GameTransitionCallback(SceneManager sceneManager, a_2 engine) {
		this.sceneManager = sceneManager;
		this.engine = engine;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		engine.b(pTimerHandler);
		ResourceManager.getInstance().loadGame();
		sceneManager.gameScene = new GameScene();
		sceneManager.setScene(sceneManager.gameScene);
	}
}
