/*
 * Builds the rules screen by joining eleven string resources into one word-wrapped text block.
 * Entries other than the two headings are indented. The block is placed below the top of the
 * screen, and scrollLimit is derived from its size. No physics world is created, which matches
 * RulesInitTask not clearing one. rules_text8 is added after rules_text4, so the order shown is
 * rules 1 to 4, then 8, then 5 to 7.
 */
package com.welrinex.digitalsolitaire.scene;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.SceneType;

import java.util.ArrayList;

import org.andengine.c.e.a_2;
import org.andengine.c.e.b_2;

public class RulesScene extends PhysicsScene {

	private void createRulesText() {
		
		ScreenLayout screenLayout = resources.getLayout();
		
		String aim_title_text;
		String aim_text;
		String rules_title_text;
		String rules_text1;
		String rules_text2;
		String rules_text3;
		String rules_text4;
		String rules_text8;
		String rules_text5;
		String rules_text6;
		String rules_text7;
		float baseHeight;
		int totalFullLength;
		int stringLength;
		ArrayList<String> helpFileLines;
		
		aim_title_text  = activity.getString(R.string.HelpText_aim);
		aim_text        = activity.getString(R.string.HelpText_aim_text);
		rules_title_text = activity.getString(R.string.HelpText_rules);
		rules_text1 = activity.getString(R.string.HelpText_rules1);
		rules_text2 = activity.getString(R.string.HelpText_rules2);
		rules_text3 = activity.getString(R.string.HelpText_rules3);
		rules_text4 = activity.getString(R.string.HelpText_rules4);
		rules_text8 = activity.getString(R.string.HelpText_rules8);
		rules_text5 = activity.getString(R.string.HelpText_rules5);
		rules_text6 = activity.getString(R.string.HelpText_rules6);
		rules_text7 = activity.getString(R.string.HelpText_rules7);
		
		// Store each line in a string arraylist
		helpFileLines = new ArrayList<String>();
		
		// totalFullLength is the sum of all eleven lengths, and fontTest receives double that. For
		// example, eleven strings of 40 characters give 440, so 880 is passed.
		totalFullLength = 0;
		stringLength = aim_title_text.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(aim_title_text);
		
		stringLength = aim_text.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(aim_text);
		
		stringLength = rules_title_text.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_title_text);
		
		stringLength = rules_text1.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text1);
		
		stringLength = rules_text2.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text2);
		
		stringLength = rules_text3.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text3);
		
		stringLength = rules_text4.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text4);
		
		stringLength = rules_text8.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text8);
		
		stringLength = rules_text5.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text5);
		
		stringLength = rules_text6.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text6);
		
		stringLength = rules_text7.length();
		totalFullLength = totalFullLength + stringLength;
		helpFileLines.add(rules_text7);
		
		// Line wrap each line of text to keep it within the visible area
	
		float maxTextWidth = DigitalSolitaireActivity.screenWidth - (50 * screenLayout.getScale());
	
		// Wrap width is the screen width minus 50 scaled units, e.g. 720 - 50 * 1.5 = 645.
		org.andengine.c.e.c wrapOptions = new org.andengine.c.e.c(
				a_2.NONE,  
				maxTextWidth, 
				org.andengine.f.a.a.a.LEFT,
				0);
		
		b_2 fontTest =
			new b_2(
					0.0f, 0.0f, 
					resources.smallFont,
					"Test",
					(totalFullLength * 2),
					wrapOptions,
					vertexBufferManager);
		
		StringBuilder rulesWrapper = new StringBuilder();
		
		int lines = 0;
		
		// lines is the entry index. Entries 0 and 2 are the aim and rules headings.
		for (String helpLine : helpFileLines)
		{
			// If the text line is not a heading, indent the line
			if (lines != 0 && lines != 2)
			{
				rulesWrapper.append("\t\t\t");
			}
			
			String[] rulesWords = helpLine.split(" ");
			
			for (String string : rulesWords)
			{
				// The buffer holds every entry so far, so each check hands fontTest the whole
				// accumulated text, not just the current line.
				rulesWrapper.append(string);
				
				fontTest.a(rulesWrapper.toString());
			    
			    if (fontTest.p() > maxTextWidth)
			    {
					int preDeletionLength = rulesWrapper.length();

			    	rulesWrapper.delete(preDeletionLength - string.length(),  preDeletionLength);
			    	
			    	rulesWrapper.append("\n");
			    	rulesWrapper.append(string);
			    }
				
			    rulesWrapper.append(" ");
			}
			
			// A blank line separates entries.
			rulesWrapper.append("\n\n");
			
			lines++;
		}
		
		baseHeight = DigitalSolitaireActivity.screenHeight;
		
		contentHeight = (int) baseHeight;
		
		float height = baseHeight - (25 * screenLayout.getScale());
		// Holds fontTest.r() as last set in the loop, which is for the buffer ending in the final
		// word.
		float baseTextWidth = fontTest.r();
		
		// Initial y is height minus half of baseTextWidth minus 50 density units. At screen height
		// 1280, scale 1, density 1 and r() 600, that is 1255 - 300 - 50 = 905.
		b_2 baseText =
		new b_2(
				34 * screenLayout.getScale(), height - (baseTextWidth / 2.0f)  - (50 * screenLayout.getDensity()), 
				resources.smallFont,
				rulesWrapper.toString(),
				wrapOptions,
				vertexBufferManager);
		
		// Calculate the scroll limit based on content height
		scrollLimit = (int)(height - baseText.r());
		
		// Align the left edge of the text with the margin
		baseText.b(
				34 * screenLayout.getScale() + baseText.p() / 2.0f,
				baseText.n());
		
		// scrollLimit is height - baseText.r(), e.g. 1255 - 1400 = -145. A negative value lets
		// updateScroll's first branch apply.
		b(baseText);
		
		camera.a(
	    		DigitalSolitaireActivity.screenWidth / 2.0f, 
	    		DigitalSolitaireActivity.screenHeight / 2.0f);
	}
	
	/**
	 * Only background and text are built, with no createPhysicsWorld call.
	 */
	@Override
	public void createScene()
	{
		scrollDetector =  new org.andengine.input.a.b.d(this);
		
		createBackground(resources.bg2Region);
	    createRulesText();
		
		a((org.andengine.c.b.c) this);
		d(true);
		e(true);
		f(true);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back returns to the menu rather than exiting.
		SceneManager.getInstance().transitionToMenu(engine);
	}

	@Override
	public void disposeScene()
	{
		((org.andengine.e.a.b) activity).a(new RulesInitTask(this));
	}
    
	@Override
	public SceneType getSceneType()
	{
		return SceneType.SCENE_RULES;
	}
}
