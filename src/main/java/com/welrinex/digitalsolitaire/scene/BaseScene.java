/*
 * Base for every scene: copies the shared engine, activity, vertex buffer manager and camera from
 * the ResourceManager singleton, then builds the scene through preInit and createScene.
 */
package com.welrinex.digitalsolitaire.scene;

import android.app.Activity;

import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneType;

import org.andengine.b.a_2;

public abstract class BaseScene extends org.andengine.c.b.e {
	protected ResourceManager resources;
	protected a_2 engine;
	protected Activity activity;
	protected org.andengine.opengl.d.e vertexBufferManager;
	protected org.andengine.b.a.a_2 camera;

	/**
	 * preInit and createScene run inside this constructor, before a subclass's own field
	 * initializers and constructor body, so overrides must not depend on those.
	 */
	public BaseScene() {
		this.resources = ResourceManager.getInstance();
		this.engine = resources.engine;
		this.activity = resources.activity;
		this.vertexBufferManager = this.resources.vertexBufferObjectManager;
		this.camera = resources.camera;
		preInit();
		createScene();
	}

	public abstract void createScene();

	public void preInit() {
	}

	public abstract void disposeScene();

	/**
	 * Pauses or resumes the scene's updates.
	 */
	public void setPaused(boolean paused) {
		b(paused);
	}

	public abstract void onBackPressed();

	public abstract SceneType getSceneType();
}
