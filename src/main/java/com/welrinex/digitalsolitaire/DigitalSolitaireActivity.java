/*
 * Hosts the game engine and a bottom banner strip. The engine overrides size the display and
 * camera, load fonts through ResourceManager, show the splash, and register a SceneStartCallback
 * that initializes SceneManager. When isFreeVersion is false, b() builds a FrameLayout that holds
 * the render surface and a strip with the close button above the banner, and stores the strip in
 * GameState. The first banner gets a LayoutAdListener, which leaves it GONE. Ten seconds later a
 * reload gives a new banner a BannerAdListener, which reveals it. removeAdView and attachAdView
 * work as a pair through the strip and params saved in GameState.
 */
package com.welrinex.digitalsolitaire;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.SplashScene;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;
import com.welrinex.digitalsolitaire.scene2.SceneType;
import com.welrinex.digitalsolitaire.ui.GameState;

import org.andengine.b.c.c;
import org.andengine.b.e;
import org.andengine.e.a.b;
import org.andengine.e.d;

public class DigitalSolitaireActivity extends b {
    public static float fontScale = 1.0f;
    public static float uiScale = 1.0f;
    /**
     * Display size in pixels, written by a() and onConfigurationChanged; width greater than height
     * marks landscape.
     */
    public static float screenHeight = 1.0f;
    public static float screenWidth = 1.0f;
    public static float screenDensity = 1.0f;
    /**
     * The two literals differ, so this starts false and the banner branches in b(), the lifecycle
     * methods and onConfigurationChanged run.
     */
    public static boolean isFreeVersion = "premium".equals("free");
    public static boolean engineStarted = false;
    /**
     * Created in b(); createAdView and removeAdView both need it non-null.
     */
    ImageButton closeButton;
    private org.andengine.b.a.a_2 camera;
    private ResourceManager resourceManager;
    public boolean isLandscape = false;
    /**
     * Starts at 5000; AdRestoreRunnable sets it to 60000 after restoring a banner.
     */
    int adDelayMillis = 5000;
    /**
     * The attached banner, or null after removeAdView; onResume attaches a new one only while this
     * is null.
     */
    AdView adView;

    /**
     * The button starts INVISIBLE and createAdView turns it GONE. BannerAdListener makes it
     * VISIBLE only together with a loaded banner.
     */
    private ImageButton createCloseButton() {
        ImageButton imageButton = new ImageButton(this);
        imageButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        imageButton.setBackgroundColor(Color.BLACK);
        imageButton.setAlpha(0.8f);
        imageButton.setVisibility(View.INVISIBLE);
        imageButton.setOnClickListener(new AdButtonClickListener(this));
        return imageButton;
    }

    /**
     * Does nothing until b() or removeAdView has stored both the strip and the params.
     * createAdView touches closeButton, so b() must have run first. The new banner starts GONE and
     * shows through its BannerAdListener.
     */
    final void attachAdView() {
        if (!(GameState.getInstance().layout == null || GameState.getInstance().layoutParams == null)) {
            LinearLayout.LayoutParams layoutParams = GameState.getInstance().layoutParams;
            AdView createAdView = createAdView();
            createAdView.setLayoutParams(layoutParams);
            GameState.getInstance().layout.addView(createAdView);
            this.adView = createAdView;
            this.adView.setAdListener(new BannerAdListener(this));
        }
    }

    private FrameLayout.LayoutParams createFillLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private FrameLayout.LayoutParams createBottomLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    /**
     * Builds j_2 and hands it i_2 and this activity; b() then places j_2 in the root FrameLayout
     * beneath the strip.
     */
    private void initRenderSurface() {
        this.j_2 = new org.andengine.opengl.e.i(this);
        this.j_2.a(this.i_2, this);
    }

    private FrameLayout.LayoutParams createSurfaceLayoutParams() {
        return s();
    }

    /**
     * Loading starts before the banner is returned; the caller must attach it and set its
     * listener.
     */
    private AdView createAdView() {
        AdView newAdView = new AdView(this);
        newAdView.setAdSize(AdSize.g);
        newAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        newAdView.setBackgroundColor(Color.BLACK);
        newAdView.loadAd(new AdRequest.Builder().build());
        // Both views stay GONE until a load listener reveals them, so the close button never
        // shows without a banner.
        newAdView.setVisibility(View.GONE);
        this.closeButton.setVisibility(View.GONE);
        return newAdView;
    }

    @Override
    public org.andengine.b.a_2 a(c engineOptions) {
        return new e(engineOptions, 60);
    }

    /**
     * Reads the display size into the static fields; for example 1920 by 1080 sets isLandscape,
     * which this method only ever raises. Then it sizes the ScreenLayout and a camera covering 0,0
     * to width,height, and wraps that camera in the returned options.
     */
    @Override
    public c a() {
        engineStarted = true;
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        screenWidth = defaultDisplay.getWidth();
        screenHeight = defaultDisplay.getHeight();
        if (screenWidth > screenHeight) {
            this.isLandscape = true;
        }
        ResourceManager.getInstance().setLayout(new ScreenLayout());
        ResourceManager.getInstance().getLayout().updateLayout(screenWidth, screenHeight, (WindowManager) getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;
        this.camera = new org.andengine.b.a.a_2(0.0f, 0.0f, screenWidth, screenHeight);
        c engineOptions = new c(true, org.andengine.b.c.f.NONE, new org.andengine.b.c.a.b(), this.camera);
        engineOptions.d().b(false).a(false);
        engineOptions.a(org.andengine.b.c.i.SCREEN_OFF);
        return engineOptions;
    }

    /**
     * The singleton is prepared first because the following lines read getInstance(). Fonts follow
     * the orientation found in a(), and callback.a() is called only after loadFonts returns.
     */
    @Override
    public void a(org.andengine.e.b callback) {
        ResourceManager.prepareManager(this.i_2, this, this.camera, n());
        this.resourceManager = ResourceManager.getInstance();
        ResourceManager.getInstance().loadFonts(this.isLandscape);
        callback.a();
    }

    /**
     * Registers on i_2 an object built from 2.0f and a SceneStartCallback, then reports completion
     * at once; SceneManager is initialized only when that callback runs.
     */
    @Override
    public void a(org.andengine.c.b.e scene, d callback) {
        this.i_2.a(new org.andengine.b.b.b.b(2.0f, new SceneStartCallback(this)));
        callback.a();
    }

    @Override
    public void a(org.andengine.e.c callback) {
        SceneManager.getInstance().showSplash(callback);
    }

    @Override
    public void a(org.andengine.opengl.util.f glState, int width, int height) {
        super.a(glState, width, height);
    }

    /**
     * On the non-free path this builds the render surface and a 60 by 60 pixel close button,
     * stacks the button and banner into the strip, and records the strip and banner params in
     * GameState. The close button must exist before createAdView is called, because that method
     * hides it.
     */
    @Override
    protected void b() {
        if (isFreeVersion) {
            super.b();
            return;
        }
        // On the first run adView is still null, so this call does nothing.
        removeAdView();
        initRenderSurface();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.width = 60;
        layoutParams2.height = 60;
        this.closeButton = createCloseButton();
        this.closeButton.setLayoutParams(layoutParams2);
        this.adView = createAdView();
        this.adView.setLayoutParams(layoutParams);
        // Close button stacked above the banner, anchored at the bottom of the render surface
        LinearLayout linearLayout = new LinearLayout(this);
        // Right-aligns both children in the vertical stack.
        linearLayout.setGravity(Gravity.RIGHT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(this.closeButton, layoutParams2);
        linearLayout.addView(this.adView, layoutParams);
        // Saved so attachAdView can add later banners into this same strip with matching params.
        GameState.getInstance().layout = linearLayout;
        GameState.getInstance().layoutParams = layoutParams;
        FrameLayout.LayoutParams surfaceLayoutParams = createSurfaceLayoutParams();
        // Gravity BOTTOM with wrap_content pins the strip to the bottom. It is added after
        // the surface, so it draws on top.
        FrameLayout.LayoutParams bottomLayoutParams = createBottomLayoutParams();
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(this.j_2, surfaceLayoutParams);
        frameLayout.addView(linearLayout, bottomLayoutParams);
        setContentView(frameLayout, createFillLayoutParams());
        // This first banner only triggers a relayout and stays GONE.
        this.adView.setAdListener(new LayoutAdListener(this, linearLayout));
        // Ten seconds later AdReloadRunnable replaces it with a banner whose BannerAdListener
        // makes it and the close button visible.
        new Handler().postDelayed(new AdReloadRunnable(this), 10000);
    }

    /**
     * Acts only when the banner, the close button and a parent all exist, so a second call does
     * nothing. The parent must be a LinearLayout. The parent and params go to GameState before the
     * reference is dropped, for the next attachAdView.
     */
    public void removeAdView() {
        if (this.adView != null && this.closeButton != null && this.adView.getParent() != null) {
            this.closeButton.setVisibility(View.GONE);
            this.adView.setVisibility(View.GONE);
            LinearLayout viewGroup = (LinearLayout) this.adView.getParent();
            viewGroup.removeView(this.adView);
            GameState.getInstance().layout = viewGroup;
            GameState.getInstance().layoutParams = (LinearLayout.LayoutParams) this.adView.getLayoutParams();
            this.adView.a();
            this.adView = null;
        }
    }

    /**
     * Handles a rotation by updating the sizes, camera and layout and replacing the banner. It
     * then rebuilds the active scene with refreshed fonts, and shows the loading scene on every
     * path.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SceneType sceneType;
        // Any orientation other than landscape or portrait leaves the flag unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.isLandscape = true;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.isLandscape = false;
        }
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        screenWidth = defaultDisplay.getWidth();
        screenHeight = defaultDisplay.getHeight();
        this.camera.a(0.0f, 0.0f, screenWidth, screenHeight);
        ResourceManager.getInstance().getLayout().updateLayout(screenWidth, screenHeight, (WindowManager) getSystemService(Context.WINDOW_SERVICE));
        sceneType = SceneManager.getInstance().getSceneType();
        if (!isFreeVersion) {
            // removeAdView keeps the strip in GameState, so attachAdView adds a banner here even
            // if the close button had already removed the old one.
            removeAdView();
            attachAdView();
        }
        // Each rebuilt scene is disposed before fonts are refreshed and before its transition,
        // which receives k().
        switch (sceneType) {
            case SCENE_GAME:
                SceneManager.getInstance().getActiveScene().disposeScene();
                ResourceManager.getInstance().refreshFonts();
                SceneManager.getInstance().transitionToGame(k());
                break;
            case SCENE_OPTIONS:
                SceneManager.getInstance().getActiveScene().disposeScene();
                ResourceManager.getInstance().refreshFonts();
                SceneManager.getInstance().transitionToOptions(k());
                break;
            case SCENE_RULES:
                SceneManager.getInstance().getActiveScene().disposeScene();
                ResourceManager.getInstance().refreshFonts();
                SceneManager.getInstance().transitionToRules(k());
                break;
            case SCENE_ABOUT:
                SceneManager.getInstance().getActiveScene().disposeScene();
                ResourceManager.getInstance().refreshFonts();
                SceneManager.getInstance().transitionToAbout(k());
                break;
            // The active scene must be a SplashScene here, or the cast throws.
            case SCENE_SPLASH:
                ((SplashScene) SceneManager.getInstance().getActiveScene()).hideSplash();
                break;
            case SCENE_LOADING:
                break;
            // Any scene type not listed above is rebuilt as the menu.
            default:
                SceneManager.getInstance().getActiveScene().disposeScene();
                ResourceManager.getInstance().refreshFonts();
                SceneManager.getInstance().transitionToMenu(k());
                break;
        }
        SceneManager.getInstance().showLoadingScene();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Drops the banner, lets the platform tear down, then ends the whole process with
     * System.exit(0).
     */
    @Override
    protected void onDestroy() {
        if (!isFreeVersion) {
            removeAdView();
        }
        super.onDestroy();
        System.exit(0);
    }

    /**
     * Only the back key is forwarded, to the active scene, which must not be null at that point.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The method always returns false, reporting the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().getActiveScene().onBackPressed();
        }
        return false;
    }

    /**
     * Removes the banner. Only when m() returns true does it call engine.c() and pause the active
     * scene, if one exists.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!isFreeVersion) {
            removeAdView();
        }
        if (m()) {
            ResourceManager.getInstance().engine.c();
            BaseScene activeScene = SceneManager.getInstance().getActiveScene();
            if (activeScene != null) {
                activeScene.setPaused(true);
            }
        }
    }

    /**
     * Mirrors onPause. A banner is attached only when none is held, and when m() returns true it
     * calls engine.b() and unpauses the active scene.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!(isFreeVersion || this.adView != null)) {
            attachAdView();
        }
        if (m()) {
            ResourceManager.getInstance().engine.b();
            BaseScene activeScene = SceneManager.getInstance().getActiveScene();
            if (activeScene != null) {
                activeScene.setPaused(false);
            }
        }
    }
}
