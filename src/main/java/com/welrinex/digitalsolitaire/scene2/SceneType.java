/*
 * Screen identifiers; SceneManager compares the previous one to pick what to dispose and unload.
 */
package com.welrinex.digitalsolitaire.scene2;

public enum SceneType {
	SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_OPTIONS, SCENE_ABOUT, SCENE_RULES,
}
