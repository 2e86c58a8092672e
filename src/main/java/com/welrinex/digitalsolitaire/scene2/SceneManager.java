/*
 * Singleton that owns every screen scene and moves between them. Each transitionTo method first
 * records the current type and shows loadingScene via setScene. It then disposes the previous
 * scene, unloads that scene's textures, and registers a 0.1 s timer; the timer's callback loads
 * the target's resources, builds its scene and calls setScene. The scene fields are
 * package-private so those callbacks can store the new scene for the next transition to dispose.
 * showSplash and then initialize must run before any transition, since initialize creates
 * loadingScene and the menu atlases.
 */
package com.welrinex.digitalsolitaire.scene2;

import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.LoadingScene;
import com.welrinex.digitalsolitaire.scene.MenuScene;
import com.welrinex.digitalsolitaire.scene.SplashScene;

import org.andengine.b.a_2;

public class SceneManager {
	private static final SceneManager instance = new SceneManager();

	/**
	 * Stays SCENE_SPLASH until initialize runs, because showSplash bypasses setScene.
	 */
	private SceneType sceneType = SceneType.SCENE_SPLASH;
	/**
	 * Read once, when the class creates its singleton, so ResourceManager.prepareManager must
	 * already have run. setScene uses this field, while the transitions schedule their timers on
	 * their engine parameter.
	 */
	private a_2 engine = ResourceManager.getInstance().engine;

	private BaseScene splashScene;
	
	BaseScene menuScene;
	BaseScene gameScene;
	private BaseScene loadingScene;
	BaseScene aboutScene;
	BaseScene rulesScene;
	BaseScene optionsScene;
	
	private BaseScene activeScene;

	public static SceneManager getInstance() {
		return instance;
	}

	/**
	 * Called only after the menu has been set, so the splash is never disposed while it is shown.
	 */
	private void disposeSplash() {
		ResourceManager.getInstance().unloadSplashTexture();
		splashScene.disposeScene();
		splashScene = null;
	}

	/**
	 * Any previous loading scene is disposed before it is replaced.
	 */
	public void showLoadingScene() {
		// The new loading scene is only stored here, not shown; transitions show it through
		// setScene.
		if (loadingScene != null)
			loadingScene.disposeScene();
		
		loadingScene = new LoadingScene();
		System.gc();
	}

	/**
	 * Keeps activeScene and sceneType in step with what engine.a was given. Every transition and
	 * every callback goes through here.
	 */
	public void setScene(BaseScene scene) {
		engine.a(scene);
		activeScene = scene;
		sceneType = scene.getSceneType();
	}

	public void transitionToMenu(a_2 engine) {
		// Captured before setScene(loadingScene) overwrites sceneType; all the checks below depend
		// on the old value.
		SceneType previousType = getSceneType();
		setScene(loadingScene);
		if (SceneType.SCENE_GAME == previousType) {
			gameScene.disposeScene();
			ResourceManager.getInstance().unloadGameTextures();
		}
		if (SceneType.SCENE_OPTIONS == previousType) {
			optionsScene.disposeScene();
			ResourceManager.getInstance().unloadOptionsTextures();
		}
		if (SceneType.SCENE_RULES == previousType) {
			rulesScene.disposeScene();
			ResourceManager.getInstance().unloadRulesTextures();
		}
		if (SceneType.SCENE_ABOUT == previousType) {
			aboutScene.disposeScene();
			ResourceManager.getInstance().unloadAboutTextures();
		}
		// Going from menu to menu only cycles the textures: they are unloaded here and loaded
		// again by MenuTransitionCallback.
		if (SceneType.SCENE_MENU == previousType)
			ResourceManager.getInstance().unloadMenuTextures();
		// The callback runs after 0.1 s, with loadingScene already active.
		engine.a(new org.andengine.b.b.b.b(0.1f, new MenuTransitionCallback(this, engine)));
	}

	/**
	 * Hands the splash scene to callback.a instead of setScene, so only activeScene changes.
	 */
	public void showSplash(org.andengine.e.c callback) {
		ResourceManager.getInstance().loadSplashTexture();
		splashScene = new SplashScene();
		activeScene = splashScene;
		callback.a(splashScene);		
	}

	public void transitionToGame(a_2 engine) {
		SceneType previousType = getSceneType();
		setScene(loadingScene);
		// Restarting from the game unloads its textures but keeps gameScene here;
		// GameTransitionCallback replaces the field with a new scene.
		if (SceneType.SCENE_GAME == previousType)
			ResourceManager.getInstance().unloadGameTextures();
		if (SceneType.SCENE_OPTIONS == previousType) {
			optionsScene.disposeScene();
			ResourceManager.getInstance().unloadOptionsTextures();
		}
		if (SceneType.SCENE_RULES == previousType) {
			rulesScene.disposeScene();
			ResourceManager.getInstance().unloadRulesTextures();
		}
		if (SceneType.SCENE_ABOUT == previousType) {
			aboutScene.disposeScene();
			ResourceManager.getInstance().unloadAboutTextures();
		}
		if (SceneType.SCENE_MENU == previousType) {
			menuScene.disposeScene();
			ResourceManager.getInstance().unloadMenuTextures();
		}
		engine.a(new org.andengine.b.b.b.b(0.1f, new GameTransitionCallback(this, engine)));
		
	}

	public SceneType getSceneType() {
		return sceneType;
	}

	public void transitionToOptions(a_2 engine) {
		SceneType previousType = getSceneType();
		setScene(loadingScene);
		if (SceneType.SCENE_GAME == previousType) {
			gameScene.disposeScene();
			ResourceManager.getInstance().unloadGameTextures();
		}
		if (SceneType.SCENE_OPTIONS == previousType)
			ResourceManager.getInstance().unloadOptionsTextures();
		if (SceneType.SCENE_RULES == previousType) {
			rulesScene.disposeScene();
			ResourceManager.getInstance().unloadRulesTextures();
		}
		if (SceneType.SCENE_ABOUT == previousType) {
			aboutScene.disposeScene();
			ResourceManager.getInstance().unloadAboutTextures();
		}
		if (SceneType.SCENE_MENU == previousType) {
			menuScene.disposeScene();
			ResourceManager.getInstance().unloadMenuTextures();
		}
		engine.a(new org.andengine.b.b.b.b(0.1f, new OptionsTransitionCallback(this, engine)));		
	}

	public BaseScene getActiveScene() {
		return activeScene;
	}

	public void transitionToRules(a_2 engine) {
		SceneType previousType = getSceneType();
		setScene(loadingScene);
		if (SceneType.SCENE_GAME == previousType) {
			gameScene.disposeScene();
			ResourceManager.getInstance().unloadGameTextures();
		}
		if (SceneType.SCENE_OPTIONS == previousType) {
			optionsScene.disposeScene();
			ResourceManager.getInstance().unloadOptionsTextures();
		}
		if (SceneType.SCENE_RULES == previousType)
			ResourceManager.getInstance().unloadRulesTextures();
		if (SceneType.SCENE_ABOUT == previousType) {
			aboutScene.disposeScene();
			ResourceManager.getInstance().unloadAboutTextures();
		}
		if (SceneType.SCENE_MENU == previousType) {
			menuScene.disposeScene();
			ResourceManager.getInstance().unloadMenuTextures();
		}
		engine.a(new org.andengine.b.b.b.b(0.1f, new RulesTransitionCallback(this, engine)));		
	}

	/**
	 * Order matters here. loadMenu creates the shared atlases, loadingScene must exist before any
	 * transition, and the splash is disposed only after the menu has replaced it.
	 */
	public void initialize() {
		ResourceManager.getInstance().loadMenu();
		menuScene = new MenuScene();
		loadingScene = new LoadingScene();
		setScene(menuScene);
		disposeSplash();
	}

	public void transitionToAbout(a_2 engine) {
		SceneType previousType = getSceneType();
		setScene(loadingScene);
		if (SceneType.SCENE_GAME == previousType) {
			gameScene.disposeScene();
			ResourceManager.getInstance().unloadGameTextures();
		}
		if (SceneType.SCENE_OPTIONS == previousType) {
			optionsScene.disposeScene();
			ResourceManager.getInstance().unloadOptionsTextures();
		}
		if (SceneType.SCENE_RULES == previousType) {
			rulesScene.disposeScene();
			ResourceManager.getInstance().unloadRulesTextures();
		}
		if (SceneType.SCENE_ABOUT == previousType)
			ResourceManager.getInstance().unloadAboutTextures();
		if (SceneType.SCENE_MENU == previousType) {
			menuScene.disposeScene();
			ResourceManager.getInstance().unloadMenuTextures();
		}
		engine.a(new org.andengine.b.b.b.b(0.1f, new AboutTransitionCallback(this, engine)));		
	}
}
