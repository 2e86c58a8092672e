/*
 * Builds the options screen, which offers two number-generation modes, classic and random, each
 * shown as a button row followed by a word-wrapped description. createScene creates the physics
 * world before createOptionsText, because each option row creates a static body in that world.
 * createOptionsText loads the saved setting into the static savedOptions, and addOptionRow reads
 * it to choose which row shows the ON tile. Items are stacked downward from the top of the screen.
 * The last position in that stack becomes scrollLimit, which the inherited scroll handling reads.
 */
package com.welrinex.digitalsolitaire.scene;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.ui.MenuButton;
import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.model.FlagState;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.SceneType;

import java.util.ArrayList;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

public class OptionsScene extends PhysicsScene {
	
	/**
	 * Static, so all instances share it, and every createOptionsText call reassigns it.
	 * addOptionRow dereferences it, so it must be loaded before any row is added.
	 */
	public static FlagState savedOptions;

	/**
	 * Creates a MenuButton with a left-aligned label and gives it a static physics body whose user
	 * data is buttonId. The tile shown comes from savedOptions. Example: when isFlag() is false,
	 * the BUTTON_SETTING_ON row gets the OFF tile, because false == true is false. The
	 * BUTTON_SETTING_OFF row gets the ON tile, because false == false is true.
	 */
	private void addOptionRow(float x, float y, 
			                 int buttonId,
			                 String buttonText, 
			                 FixtureDef objectFixtureDef)
	{
	    ScreenLayout screenLayout = resources.getLayout();
	    
	    MenuButton menuButton = new MenuButton(
	    		x, y, 
	    		screenLayout, 
	    		resources.buttonRegion, 
	    		vertexBufferManager, 
	    		buttonId, 192, 64);
	    
	    // Label offsets are scaled by the layout, e.g. 125 and 32 become 187.5 and 48 at scale
	    // 1.5.
	    b_2 menuText = new b_2(
	    		125 * screenLayout.getScale(), (32 * screenLayout.getScale()),
    			resources.mediumFont, buttonText, 
    			new org.andengine.c.e.c(org.andengine.f.a.a.a.LEFT),
    			vertexBufferManager);
	    
	    // A static Box2D body is not moved by the world's gravity. The user data lets a body be
	    // matched back to its buttonId.
	    Body menuBody = org.andengine.d.a.a.d.a(physicsWorld, menuButton, BodyDef.BodyType.StaticBody, objectFixtureDef);
	    
	    menuBody.setUserData(buttonId);
	    
	    menuButton.a(true);
	    a((org.andengine.c.b.d) menuButton);
	    // The tile shows whether this row's option is the saved one; buttonId keeps the action.
	    menuButton.b(savedOptions.isFlag() == (buttonId == MenuButton.BUTTON_SETTING_ON)
	    		? MenuButton.BUTTON_SETTING_ON : MenuButton.BUTTON_SETTING_OFF);
	    menuButton.b(menuText);
	    
	    b(menuButton);
	}

	/**
	 * Runs in a fixed order: it loads the setting, wraps both description paragraphs, places the
	 * heading, classic row, classic text, random row and random text from the top down, and
	 * finally derives scrollLimit. The setting must come first because addOptionRow reads
	 * savedOptions.
	 */
	private void createOptionsText()
	{
		ScreenLayout screenLayout;
		StringBuilder classicWrapper;
		StringBuilder randomWrapper;
		b_2 numberGenerationText;
		b_2 randomText;
		b_2 classicText;
		
		String numberGenerationString;
		String randomText1a;
		String classicText1a;
		String saveButtonText;
		String classicButtonText;
		String randomButtonText;
		
		ArrayList<String> randomParagraphs;
		ArrayList<String> classicParagraphs;
		
		String classicParagraph;
		String randomParagraph;
		
		float baseHeight;
		
		// If the user has not explicitly saved their data, set it to a default
		savedOptions = SolitaireRules.loadSettings(activity);
		
		if (savedOptions == null) {
			savedOptions = new FlagState();
		}
		
		FixtureDef objectFixtureDef = org.andengine.d.a.a.d.a(0.0f, 0.01f, 0.5f);
		
		screenLayout = resources.getLayout();
	    
		float screenWidth = DigitalSolitaireActivity.screenWidth;
		
		numberGenerationString = activity.getString(R.string.number_generdtion);
		
		classicButtonText = activity.getString(R.string.classic);
		randomButtonText = activity.getString(R.string.random);
		saveButtonText = activity.getString(R.string.save);
		
		/**
		 * Segment 1: Number Generation
		 */
		
		classicText1a = activity.getString(R.string.classic_text);
		
		randomText1a = activity.getString(R.string.random_text);
		
		// Store each paragraph in a string arraylist
		randomParagraphs = new ArrayList<String>();
		classicParagraphs = new ArrayList<String>();
		
		// Each measuring text item below is built with twice its own paragraph's character count.
		// classicFontTest uses this value and fontTest uses randomStringLength.
		int classicStringLength = classicText1a.length() * 2;
		classicParagraphs.add(classicText1a);
		
		int randomStringLength = randomText1a.length() * 2;
		randomParagraphs.add(randomText1a);
		
		// Wrap width is the screen width minus 100 scaled units, e.g. 720 - 100 * 1.5 = 570.
		float maxTextWidth = screenWidth - 100 * screenLayout.getScale();
		
		org.andengine.c.e.c wrapOptions = new org.andengine.c.e.c(
				a_2.NONE,  
				maxTextWidth, 
				org.andengine.f.a.a.a.LEFT,
				0);
		
		// These two measuring items are never passed to b here. They exist only so that each wrap
		// loop can compare their p() value with maxTextWidth.
		b_2 fontTest =
			new b_2(
					0.0f, 0.0f, 
					resources.smallFont,
					"Test",
					randomStringLength,
					wrapOptions,
					vertexBufferManager);
		
		b_2 classicFontTest =
				new b_2(
						0.0f, 0.0f, 
						resources.smallFont,
						"Test",
						classicStringLength,
						wrapOptions,
						vertexBufferManager);
		
		// Create the classic paragraph wrapper
		classicWrapper = new StringBuilder();
		
		// updateScroll uses contentHeight / 2 as the camera and background value in its default
		// case.
		baseHeight = DigitalSolitaireActivity.screenHeight;
		
		contentHeight = (int) baseHeight;
		
		int lines = 0;
		
		/*
		 * Word warp the classic text
		 */
		for (String paragraph : classicParagraphs)
		{
			// Greedy wrap: each word is appended, and the whole buffer is handed to
			// classicFontTest. If p() then exceeds maxTextWidth, the word is cut off and re-added
			// after a newline. Example: 'one two ' plus 'three' going over the limit becomes 'one
			// two \nthree'. Words are never split, so an overlong word still sits whole on its own
			// line.
			String[] classicWords = paragraph.split(" ");
			
			for (String string : classicWords)
			{
				classicWrapper.append(string);
				
				classicFontTest.a(classicWrapper.toString());
			    
				if (classicFontTest.p() > maxTextWidth)
			    {
					int preDeletionLength = classicWrapper.length();

					classicWrapper.delete(preDeletionLength - string.length(),  preDeletionLength);
			    
			    	classicWrapper.append("\n");
			    	classicWrapper.append(string);
			    }
				
			    classicWrapper.append(" ");
			}
			
			// A blank line separates paragraphs.
			classicWrapper.append("\n\n");
			
			lines++;
		}
		
		classicParagraph = classicWrapper.toString();
		
		// Create the random paragraph wrapper
		randomWrapper = new StringBuilder();
		
		lines = 0;
		
		/*
		 * Word warp the random text
		 */
		for (String paragraph : randomParagraphs)
		{
			// Same greedy wrap as the classic loop, but measured with fontTest, which was built
			// from the random paragraph's length.
			String[] randomWords = paragraph.split(" ");
		
			for (String string : randomWords)
			{
				randomWrapper.append(string);
				
				fontTest.a(randomWrapper.toString());
			    
			    if (fontTest.p() > maxTextWidth)
			    {
					int preDeletionLength = randomWrapper.length();

			    	randomWrapper.delete(preDeletionLength - string.length(),  preDeletionLength);
			    	
			    	randomWrapper.append("\n");
			    	randomWrapper.append(string);
			    }
				
			    randomWrapper.append(" ");
			}
			
			randomWrapper.append("\n\n");
			
			lines++;
		}
		
		randomParagraph = randomWrapper.toString();
		
		// Create number generation text
		
		float height = baseHeight - 50 * screenLayout.getScale();
		
		// All three text items share the heading's y. Only the heading keeps it; the other two are
		// repositioned further down before being added.
		numberGenerationText =
			new b_2(
					34 * screenLayout.getScale(), height, 
					resources.smallFont,
					numberGenerationString,
					wrapOptions,
					vertexBufferManager);
		
		/*
		 * Warped classic text
		 */
		classicText =
				new b_2(
						34 * screenLayout.getScale(), height, 
						resources.smallFont,
						classicParagraph,
						wrapOptions,
						vertexBufferManager);
		
		/*
		 * Warped random text
		 */
		randomText =
				new b_2(
						34 * screenLayout.getScale(), height, 
						resources.smallFont,
						randomParagraph,
						wrapOptions,
						vertexBufferManager);
	    
		// Add text and buttons to the scene
		// Align the left edge of the text with the margin
		numberGenerationText.b(
				34 * screenLayout.getScale() + numberGenerationText.p() / 2.0f, height);
		// From height, items stack downward. The classic row sits 75 units below. The classic text
		// center sits a further 50 units plus half of classicText.r() below that row. The random
		// row sits 100 units below that center. Example at scale 1, screen height 1280 and
		// classicText.r() 200: height 1230, classic row 1155, classic text 1005, random row 905.
		b(numberGenerationText);
		
		// Draw classic rules button
		addOptionRow(			
				screenWidth / 2.0f, 
				height - (75 * screenLayout.getScale()), 
				MenuButton.BUTTON_SETTING_OFF, 
				classicButtonText, 
				objectFixtureDef);
		
		// Draw classic rules text
		classicText.b(
				screenWidth / 2.0f,
				(height - (75 * screenLayout.getScale())) - (50 * screenLayout.getScale()) - (classicText.r() / 2.0f));
		b(classicText);

		// Draw random rules button
		addOptionRow(			
				screenWidth / 2.0f, 
				(height - (75 * screenLayout.getScale())) - (50 * screenLayout.getScale()) - (classicText.r() / 2.0f) - (100 * screenLayout.getScale()),
		         MenuButton.BUTTON_SETTING_ON, 
		         randomButtonText, 
		         objectFixtureDef);
		
		// Draw random rules text
		randomText.b(
				screenWidth / 2.0f,
				(height - (75 * screenLayout.getScale())) - (50 * screenLayout.getScale()) - (classicText.r() / 2.0f) - (100 * screenLayout.getScale()) - (50 * screenLayout.getScale()) - (randomText.r() / 2.0f));
		// scrollLimit extends the chain past the random text by 50 scale units and 100 density
		// units. Continuing the example with randomText.r() 200 and density 1: the random text
		// center is 905 - 50 - 100 = 755, so scrollLimit is 755 - 50 - 100 = 605.
		b(randomText);
		
		// Calculate the scroll limit based on content height
		scrollLimit = (int)((height - (75 * screenLayout.getScale())) - (50 * screenLayout.getScale()) - (classicText.r() / 2.0f) -
				 (100 * screenLayout.getScale()) - (50 * screenLayout.getScale()) - (randomText.r() / 2.0f) - (50 * screenLayout.getScale()) -
				 		(100 * screenLayout.getDensity()));
	    
		camera.a(
	    		DigitalSolitaireActivity.screenWidth / 2.0f, 
	    		DigitalSolitaireActivity.screenHeight / 2.0f);
	}
	
	/**
	 * createPhysicsWorld must precede createOptionsText, because addOptionRow creates bodies in
	 * physicsWorld.
	 */
	@Override
	public void createScene() {
		
		scrollDetector =  new org.andengine.input.a.b.d(this);
		
		createBackground(resources.bg2Region);
		createPhysicsWorld();
	    
	    // Add input option buttons to the screen
	    createOptionsText();
	    
		a((org.andengine.c.b.c) this);
		d(true);
		e(true);
		f(true);
	}
	
	@Override
	public void onBackPressed() {
		
		// Back returns to the menu rather than exiting.
		SceneManager.getInstance().transitionToMenu(engine);
	}

	/**
	 * The queued task makes the six scene calls and then clears physicsWorld.
	 */
	@Override
	public void disposeScene()
	{
		((org.andengine.e.a.b) activity).a(new OptionsInitTask(this));
	}
    
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_OPTIONS;
	}
}
