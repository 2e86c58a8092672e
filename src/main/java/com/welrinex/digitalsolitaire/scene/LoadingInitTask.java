/*
 * Runnable whose run calls six single-letter methods on the held LoadingScene in a fixed order.
 */
package com.welrinex.digitalsolitaire.scene;

class LoadingInitTask implements Runnable {
	
	final LoadingScene scene;
	
	LoadingInitTask(LoadingScene scene) {
		this.scene = scene;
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
