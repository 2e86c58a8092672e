/*
 * Runnable that makes the same six calls on an OptionsScene as the loading task, then clears the
 * scene's physicsWorld last.
 */
package com.welrinex.digitalsolitaire.scene;

class OptionsInitTask implements Runnable {
	
	final OptionsScene scene;
	
	OptionsInitTask(OptionsScene optionsScene) {
		scene = optionsScene;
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
