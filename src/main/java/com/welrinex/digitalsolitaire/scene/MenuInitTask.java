/*
 * Runnable that makes the same six calls on a MenuScene as the loading task, then clears the
 * scene's physicsWorld last.
 */
package com.welrinex.digitalsolitaire.scene;

class MenuInitTask implements Runnable {
	
	final MenuScene scene;
	
	MenuInitTask(MenuScene menuScene) {
		scene = menuScene;
	}

	@Override
	public void run()
	{
		scene.ae();
		scene.af();
		scene.E();
		scene.C();
		scene.B();
		scene.o();
		
		scene.clearPhysicsWorld(scene.physicsWorld);
	}
}
