package com.welrinex.digitalsolitaire.scene;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.ui.MenuButton;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;
import com.welrinex.digitalsolitaire.scene2.SceneType;

import org.andengine.c.c_2;

/**
 * Menu Scene
 */

public class MenuScene extends PhysicsScene {

	/*
	 * Constants
	 */
	private final int buttonOptions = 0;
	/**
	 * Ids 0 to 3 identify the menu buttons. The full-version button below uses id 15.
	 */
	private final int buttonPlay    = 1;
	private final int buttonRules   = 2;
	private final int buttonAbout   = 3;

	/**
	 * Adds a button without the first-launch highlight.
	 */
	private void addButton(float x, float y, int buttonId, String buttonText, FixtureDef objectFixtureDef) {
		addButton(x, y, buttonId, buttonText, objectFixtureDef, false);
	}
	
	/**
	 * Adds a button to the scene
	 * @param x						The X coordinate of the button to add
	 * @param y						The Y coordinate of the button to add
	 * @param buttonId				The id of the button to add
	 * @param buttonText			The string to display on the button
	 * @param objectFixtureDef		Physics fixture of the button
	 * @param highlight				Highlight the button (for First Time Tip)
	 */
	private void addButton(float x, float y, int buttonId, String buttonText, FixtureDef objectFixtureDef, boolean highlight) {
		ScreenLayout screenLayout = resources.getLayout();
		
		org.andengine.opengl.c.c.c buttonTexture = highlight ? 
				resources.buttonRegion : resources.buttonRegion; // Button Texture 
	    
		// Every menu button is built at 192 by 64, whatever its label.
		MenuButton menuButton = new MenuButton(
				x, y, 
				screenLayout, 
				buttonTexture, 
				vertexBufferManager, 
				buttonId, 192, 64);
		
		menuButton.a(true);
	    a((org.andengine.c.b.d) menuButton);
	    
	    menuButton.b(buttonId);
	    
	    b(menuButton);
	}
	
	/**
	 * Lays out buttons in menu scene
	 */
	private void createButtons() {
		
		FixtureDef objectFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.01f, 0.5f);
		
	    ScreenLayout screenLayout = resources.getLayout();
	    
	    // The camera is recentred on the screen, so the menu always opens unscrolled.
	    camera.a(
	    		DigitalSolitaireActivity.screenWidth /2.0f, 
	    		DigitalSolitaireActivity.screenHeight / 2.0f);
	    
	    camera.a((c_2) null);
	    
	    // The names are crossed. buttonHorizontalOffset holds the screen height and feeds y, while
	    // buttonVerticalOffset holds the width and feeds x.
	    float buttonHorizontalOffset = DigitalSolitaireActivity.screenHeight;
	    float buttonVerticalOffset   = DigitalSolitaireActivity.screenWidth;
	    
	    // Set contentHeight
	    contentHeight = (int) DigitalSolitaireActivity.screenHeight;
	    
	    // Highlight the options button if this is the first 
	    // time the user is starting the game
	    if (GameStorage.isFirstLaunch(activity)) {
	    	// Rows step down 100 scaled units from 50 below the top. With height 800 and scale 1,
	    	// the buttons sit at y 750, 650, 550 and 450.
	    	addButton(buttonVerticalOffset / 2.0f, buttonHorizontalOffset - (50 * screenLayout.getScale()), buttonOptions, activity.getString(R.string.OptionsButton), objectFixtureDef, true);
	    } else {	    	
	    	addButton(buttonVerticalOffset / 2.0f, buttonHorizontalOffset - (50 * screenLayout.getScale()), buttonOptions, activity.getString(R.string.OptionsButton), objectFixtureDef, false);
	    }
	    
	    addButton(buttonVerticalOffset / 2.0f, buttonHorizontalOffset - (150 * screenLayout.getScale()), buttonPlay,    activity.getString(R.string.PlayButton),    objectFixtureDef);
	    addButton(buttonVerticalOffset / 2.0f, buttonHorizontalOffset - (250 * screenLayout.getScale()), buttonRules,   activity.getString(R.string.RulesButton),   objectFixtureDef);
	    addButton(buttonVerticalOffset / 2.0f, buttonHorizontalOffset - (350 * screenLayout.getScale()), buttonAbout,   activity.getString(R.string.AboutButton),   objectFixtureDef);
	    
	    // Only the non-free build adds a fifth row at 450. That pushes scrollLimit one row further
	    // down, to 550 instead of 450; with height 800 and scale 1, the limit is 250 instead of
	    // 350.
	    if (!DigitalSolitaireActivity.isFreeVersion)
	    {
	    	addButton(buttonVerticalOffset / 2.0f, buttonHorizontalOffset - (450 * screenLayout.getScale()), 15,  activity.getString(R.string.full_version_btn),   objectFixtureDef);
	    	
		    // The limit sits one row below the lowest button.
		    scrollLimit = (int) (buttonHorizontalOffset - (550 * screenLayout.getScale()));
	    }
	    else
	    {
		    scrollLimit = (int) (buttonHorizontalOffset - (450 * screenLayout.getScale()));
	    }
	}
	
	/*
	 * Overrides
	 */
	
	@Override
	public void createScene() {

		// PhysicsScene passes every scene touch to scrollDetector, so it must be set before the
		// scene takes input.
		scrollDetector =  new org.andengine.input.a.b.d(this);
		
		// Add the background sprite
		createBackground(resources.bg2Region);
		
		createPhysicsWorld();
		
	    // Add buttons to the menu scene
	    createButtons();
	    
		a((org.andengine.c.b.c) this);
		d(true);
		e(true);
		f(true);
	}

	/**
	 * Back on the menu ends the whole process instead of switching scenes.
	 */
	@Override
	public void onBackPressed() {
		
		System.exit(0);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_MENU;
	}

	/**
	 * Teardown is deferred to the activity through MenuInitTask, which also clears the physics
	 * world built in createScene.
	 */
	@Override
	public void disposeScene() {
		((org.andengine.e.a.b) activity).a(new MenuInitTask(this));
	}
}
