/*
 * Process-wide singleton holding the engine, activity, camera and vertex buffer object manager
 * given to prepareManager, along with the atlases, regions and fonts the scenes draw with. Each
 * screen's load method creates its atlases and regions only while those fields are still null, so
 * repeat loads reuse them, and then calls f on the atlases; the matching unload method calls g on
 * the same atlases. buttonAtlas is shared by the menu, options and game screens, and bg2Atlas by
 * the menu, options, rules and about screens. Only loadMenu creates bg2Atlas, so it must run
 * before the options, rules or about loaders.
 */
package com.welrinex.digitalsolitaire.scene2;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;

import org.andengine.b.a_2;

/**
 * 
 * Activity+Engine+Camera+VertexBufferObjectManager
 * Textures -> buttonAtlas(TextureRegions: buttonRegion) , gameButtonAtlas(TextureRegions: gameButtonRegion),
 * bg1Atlas(bg1Region), bg2Atlas(bg2Region), splashAtlas(splashRegion)
 * 
 * Fonts -> largeFont, smallFont, mediumFont
 *
 */

public class ResourceManager {
	/**
	 * Created eagerly. Every loader reads activity from it, so prepareManager must fill it first.
	 */
	private static final ResourceManager instance = new ResourceManager();

	public static float uiScale = 1.0f;

	public a_2 engine;
	public DigitalSolitaireActivity activity;
	public org.andengine.b.a.a_2 camera;
	public org.andengine.opengl.d.e vertexBufferObjectManager;
	
	public org.andengine.opengl.c.c.b bg1Region, bg2Region, splashRegion;
	public org.andengine.opengl.c.c.c buttonRegion, gameButtonRegion;
	public org.andengine.opengl.a.a_2 largeFont, smallFont, mediumFont;
	
	public org.andengine.opengl.c.a.a.a_2 bg1Atlas;
	private org.andengine.opengl.c.a.a.a_2 bg2Atlas, splashAtlas;
	public org.andengine.opengl.c.a.a.c buttonAtlas, gameButtonAtlas;
	private ScreenLayout layout;
	
	public static void prepareManager(a_2 engine, DigitalSolitaireActivity activity, org.andengine.b.a.a_2 camera, org.andengine.opengl.d.e vertexBufferObjectManager) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vertexBufferObjectManager = vertexBufferObjectManager;
	}

	public static ResourceManager getInstance() {
		return instance;
	}

	/**
	 * Also creates bg2Atlas, which the options, rules and about loaders use but never create.
	 */
	private void loadMenuResources() {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		// The null checks let the menu, options and game loaders share one atlas and one region:
		// whichever runs first creates them, and later calls reuse them instead of adding
		// buttons.png again.
		if (buttonAtlas == null)
			buttonAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 384, 1024, org.andengine.opengl.c.f.b);
		if (buttonRegion == null)
			buttonRegion = org.andengine.opengl.c.a.a.b.a(buttonAtlas, activity, "buttons.png", 2, 16);
		
		if (bg2Atlas == null)
			bg2Atlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 512, 320, org.andengine.opengl.c.f.b);
		
		if (bg2Region == null)
			bg2Region = org.andengine.opengl.c.a.a.b.a(bg2Atlas, activity, "bg2.jpg", 0, 0);
		
		// An exception of type f is handed to org.andengine.f.d.a.a and not rethrown, so the
		// caller returns normally.
		try {
			buttonAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			buttonAtlas.f();
			
			bg2Atlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f exception) {
			org.andengine.f.d.a.a(exception);
		}
	}

	private void loadOptionsResources() {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		if (buttonAtlas == null)
			buttonAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 384, 1024, org.andengine.opengl.c.f.b);
		if (buttonRegion == null)
			buttonRegion = org.andengine.opengl.c.a.a.b.a(buttonAtlas, activity, "buttons.png", 2, 16);
		
		try {
			buttonAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			buttonAtlas.f();
			
			// Depends on the bg2Atlas built by loadMenuResources; SceneManager.initialize calls
			// loadMenu before any transition can reach this method.
			bg2Atlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f exception) {
			org.andengine.f.d.a.a(exception);
		}
	}

	/**
	 * Adds the game-only gameButtonAtlas and bg1Atlas to the shared button atlas. gameButtonAtlas
	 * gets the same builder call as buttonAtlas before f.
	 */
	private void loadGameResources() {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		
		if (buttonAtlas == null)
			buttonAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 384, 1024, org.andengine.opengl.c.f.b);
		if (buttonRegion == null)
			buttonRegion = org.andengine.opengl.c.a.a.b.a(buttonAtlas, activity, "buttons.png", 2, 16);
		
		if (gameButtonAtlas == null)
			gameButtonAtlas = new org.andengine.opengl.c.a.a.c(activity.o(), 192, 576, org.andengine.opengl.c.f.b);
		if (bg1Atlas == null)
			bg1Atlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 512, 320, org.andengine.opengl.c.f.b);
		
		if (gameButtonRegion == null)
			gameButtonRegion = org.andengine.opengl.c.a.a.b.a(gameButtonAtlas, activity, "game_buttons.png", 3, 9);
		
		if (bg1Region == null)
			bg1Region = org.andengine.opengl.c.a.a.b.a(bg1Atlas, activity, "bg1.jpg", 0, 0);
		
		try {
			gameButtonAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			gameButtonAtlas.f();
			
			buttonAtlas.a(new org.andengine.opengl.c.a.b.a.a(0, 0, 0));
			buttonAtlas.f();
			
			bg1Atlas.f();
		} catch (org.andengine.opengl.c.a.b.a.f exception) {
			org.andengine.f.d.a.a(exception);
		}
	}

	public void loadMenu() {
		loadMenuResources();
	}

	public void setLayout(ScreenLayout layout) {
		this.layout = layout;		
	}

	/**
	 * Builds three fonts from one TTF, each in its own 512x512 texture. Pixel size is scaled by
	 * display density and is larger in landscape.
	 */
	public void loadFonts(boolean isLandscape) {
		int size = 0;

		Display display = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		final DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		final float density = metrics.density;
		
		// Large/small/medium sizes are 25/15/20 in portrait and 30/20/30 in landscape, times
		// density and truncated by the int cast. For example, density 1.5 in portrait gives 37, 22
		// and 30.
		if (!isLandscape) 
			size = (int) (25 * density);
		else 
			size = (int) (30 * density);
		
		org.andengine.opengl.a.b.a("font/");

		final org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(activity.o(), 512, 512, org.andengine.opengl.c.f.b);

		largeFont = org.andengine.opengl.a.b.a(activity.p(), fontTexture, activity.getAssets(), "Dosis-Medium.ttf", size, true, Color.BLACK, 1, Color.BLACK);
		largeFont.d();
		
		if (!isLandscape)
			size = (int) (15 * density);
		else 
			size = (int) (20 * density);
		
		final org.andengine.opengl.c.a.a.a_2 fontTexture2 = new org.andengine.opengl.c.a.a.a_2(activity.o(), 512, 512, org.andengine.opengl.c.f.b);
		smallFont = org.andengine.opengl.a.b.a(activity.p(), fontTexture2, activity.getAssets(), "Dosis-Medium.ttf", size, true, Color.BLACK, 1, Color.BLACK);
		smallFont.d();
		
		if (!isLandscape)
			size = (int) (20 * density);
		else 
			size = (int) (30 * density);
		
		org.andengine.opengl.a.b.a("font/");
		
		final org.andengine.opengl.c.a.a.a_2 fontTexture3 = new org.andengine.opengl.c.a.a.a_2(activity.o(), 512, 512, org.andengine.opengl.c.f.b);
		mediumFont = org.andengine.opengl.a.b.a(activity.p(), fontTexture3, activity.getAssets(), "Dosis-Medium.ttf", size, true, Color.BLACK, 1, Color.BLACK);
		mediumFont.d();
	}

	/**
	 * Releases the same two atlases as unloadOptionsTextures. MenuTransitionCallback brings them
	 * back through loadMenuTextures.
	 */
	public void unloadMenuTextures() {
		buttonAtlas.g();
		bg2Atlas.g();
	}

	public void loadMenuTextures() {
		bg2Atlas.f();
		buttonAtlas.f();
	}

	public void loadOptions() {
		loadOptionsResources();		
	}

	public void unloadOptionsTextures() {
		buttonAtlas.g();
		bg2Atlas.g();
	}

	public void loadGame() {
		loadGameResources();
	}

	/**
	 * Includes buttonAtlas, which the menu also uses, so leaving the game relies on
	 * loadMenuTextures calling f on it again.
	 */
	public void unloadGameTextures() {
		buttonAtlas.g();
		gameButtonAtlas.g();
		bg1Atlas.g();
	}

	/**
	 * releaseFonts must come first because loadFonts overwrites the three font fields, after which
	 * the old fonts can no longer be passed to e.
	 */
	public void refreshFonts() {
		releaseFonts();
		loadFonts(activity.isLandscape);
	}

	/**
	 * Requires loadFonts to have run first, since the font fields start null.
	 */
	public void releaseFonts() {
		largeFont.e();
		smallFont.e();
		mediumFont.e();		
	}

	/**
	 * Unlike the other loaders, it builds a fresh atlas and region on every call, with no null
	 * check.
	 */
	public void loadSplashTexture() {
		org.andengine.opengl.c.a.a.b.a("gfx/");
		splashAtlas = new org.andengine.opengl.c.a.a.a_2(activity.o(), 512, 512, org.andengine.opengl.c.f.b);
		
		splashRegion = org.andengine.opengl.c.a.a.b.a(splashAtlas, activity, "splash.png", 0, 0);
		splashAtlas.f();		
	}

	public void unloadSplashTexture() {
		splashAtlas.g();
		splashRegion = null;
	}

	/**
	 * The rules and about screens draw only from bg2Atlas, the menu background atlas.
	 */
	public void loadRulesTextures() {
		bg2Atlas.f();		
	}

	public void loadAboutTextures() {
		bg2Atlas.f();
	}

	public void unloadRulesTextures() {
		bg2Atlas.g();		
	}

	public void unloadAboutTextures() {
		bg2Atlas.g();		
	}

	public ScreenLayout getLayout() {
		return layout;
	}

}
