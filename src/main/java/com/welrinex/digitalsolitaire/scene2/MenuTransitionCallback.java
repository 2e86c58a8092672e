/*
 * Timer callback scheduled by SceneManager.transitionToMenu: it passes its timer handler to
 * engine.b and calls loadMenuTextures on atlases that loadMenu must already have created, then
 * stores a new MenuScene in sceneManager.menuScene and activates it.
 */
package com.welrinex.digitalsolitaire.scene2;

import com.welrinex.digitalsolitaire.scene.MenuScene;

import org.andengine.b.a_2;

class MenuTransitionCallback implements org.andengine.b.b.b.a {
	final SceneManager sceneManager;
	final a_2 engine;

	MenuTransitionCallback(SceneManager sceneManager, a_2 engine) {
		this.sceneManager = sceneManager;
		this.engine = engine;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		engine.b(pTimerHandler);
		ResourceManager.getInstance().loadMenuTextures();
		sceneManager.menuScene = new MenuScene();
		sceneManager.setScene(sceneManager.menuScene);	
	}
}
