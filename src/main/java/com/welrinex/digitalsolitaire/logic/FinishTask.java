/*
 * Calls restartGame on the given scene once the cleared-row animation has finished.
 */
package com.welrinex.digitalsolitaire.logic;

import com.welrinex.digitalsolitaire.scene.GameScene;

final class FinishTask implements Runnable {

    final GameScene game;

    FinishTask(GameScene g) {
        game = g;
    }

	@Override
	public void run() {
		game.restartGame();
	}
}
