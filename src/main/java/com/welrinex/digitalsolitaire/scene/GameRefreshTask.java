/*
 * On the scene given as the second constructor argument, calls b(true), then B(), then b(false),
 * in that order.
 */
package com.welrinex.digitalsolitaire.scene;

class GameRefreshTask implements Runnable {
	final GameScene scene;
	final GameScene gameScene;

	GameRefreshTask(final GameScene gameScene, final GameScene scene) {
		this.gameScene = gameScene;
		this.scene = scene;
	}

	@Override
	public void run() {
		this.scene.b(true);
		this.scene.B();
		this.scene.b(false);
	}
}
