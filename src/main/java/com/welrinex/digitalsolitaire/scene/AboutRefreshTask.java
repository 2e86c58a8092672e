package com.welrinex.digitalsolitaire.scene;

/**
 * Runs the AboutScene teardown calls in this fixed order after back is pressed.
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
