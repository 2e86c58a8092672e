package com.welrinex.digitalsolitaire.scene;

/**
 * Runs the AboutScene teardown calls in this fixed order when the scene is disposed.
 */
class AboutRefreshTask implements Runnable {
	final AboutScene scene;

	AboutRefreshTask(AboutScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		scene.ae();
		scene.af();
		scene.E();
		scene.C();
		scene.B();
		scene.o();
	}
}
