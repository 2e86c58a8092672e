package com.welrinex.digitalsolitaire.scene;

import org.andengine.c.c_2;

/**
 * Teardown task. It detaches the HUD, restores the camera position saved by layoutScene, then
 * tears down the scene and clears its physics world.
 */
class GameRestartTask implements Runnable {
	final GameScene scene;

	GameRestartTask(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public void run() {
		this.scene.camera.a((org.andengine.b.a.a.a) null);
		scene.camera.a(scene.savedCameraX, scene.savedCameraY);
		this.scene.camera
				.a((c_2) null);
		scene.ae();
		scene.af();
		scene.E();
		scene.C();
		scene.B();
		scene.o();
		scene.clearPhysicsWorld(scene.physicsWorld);
	}
}
