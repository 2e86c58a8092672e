/*
 * Runnable that makes the same six calls on a RulesScene as the loading task; it clears no physics
 * world.
 */
package com.welrinex.digitalsolitaire.scene;

class RulesInitTask implements Runnable {
	
	final RulesScene scene;

	RulesInitTask(RulesScene rulesScene) {
		scene = rulesScene;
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
	}
}
