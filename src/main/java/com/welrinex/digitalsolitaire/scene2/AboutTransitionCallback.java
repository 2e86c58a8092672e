/*
 * Timer callback scheduled by SceneManager.transitionToAbout: it passes its timer handler to
 * engine.b, calls loadAboutTextures, stores a new AboutScene in sceneManager.aboutScene for a
 * later transition to dispose, and activates it via setScene.
 */
package com.welrinex.digitalsolitaire.scene2;

import com.welrinex.digitalsolitaire.scene.AboutScene;

import org.andengine.b.a_2;

class AboutTransitionCallback implements org.andengine.b.b.b.a {
	final SceneManager sceneManager;
	final a_2 engine;

	AboutTransitionCallback(SceneManager sceneManager, a_2 engine) {
		this.sceneManager = sceneManager;
		this.engine = engine;
	}
	
	@Override
	public void a(org.andengine.b.b.b.b pTimerHandler) {
		engine.b(pTimerHandler);
		ResourceManager.getInstance().loadAboutTextures();
		
		sceneManager.aboutScene = new AboutScene();
		sceneManager.setScene(sceneManager.aboutScene);
	}
}
