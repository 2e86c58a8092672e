/*
 * Builds a static screen: a sprite from bg2Region sized to the whole screen, then three text
 * blocks from string resources, with the version text made by appending a fixed number to
 * VersionText. BaseScene's constructor calls createScene, so everything here exists as soon as the
 * scene is constructed. disposeScene posts an AboutRefreshTask through the activity, and the back
 * key returns to the menu through SceneManager.
 */
package com.welrinex.digitalsolitaire.scene;

import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.SceneType;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;

import org.andengine.c.d.a_2;
import org.andengine.c.e.b_2;

/**
 * A static screen with a full-screen background and three word-wrapped text blocks. Teardown is
 * handed to AboutRefreshTask.
 */
public class AboutScene extends BaseScene {
	/**
	 * Built with the screen centre as its position arguments and the full screen width and height
	 * as its size arguments.
	 */
	protected a_2 backgroundSprite;

	private void createTexts() {
		ScreenLayout layout = resources.getLayout();
		String text1 = activity.getString(R.string.AboutText);
		String text2 = activity.getString(R.string.AboutText2);
		String text3 = activity.getString(R.string.VersionText) + " 1.05";
		float rowY = DigitalSolitaireActivity.screenHeight;
		// Width passed with the WORDS option for all three blocks: screen width minus 150 scaled
		// units, e.g. 480 - 150 = 330 at scale 1.
		float rightMargin = DigitalSolitaireActivity.screenWidth - 150.0f
				* layout.getScale();
		org.andengine.c.e.c options = new org.andengine.c.e.c(org.andengine.c.e.a_2.WORDS,
				rightMargin, org.andengine.f.a.a.a.LEFT,
				0f);
		b_2 header = new b_2(34f
				* layout.getScale(), rowY - 50.0f * layout.getScale(),
				resources.mediumFont, text1, options, vertexBufferManager);
		b_2 body = new b_2(34f * layout.getScale(), rowY
				- 50.0f * layout.getScale(), resources.mediumFont, text2,
				options, vertexBufferManager);
		b_2 version = new b_2(34f
				* layout.getScale(), rowY - 50.0f * layout.getScale(),
				resources.mediumFont, text3, options, vertexBufferManager);
		// All three texts are created at the same spot and then moved here, with y offsets of 150,
		// 50 and 250 density units below the screen height. As y decreases, the order is body,
		// header, version.
		header.b(34f
				* layout.getScale() + header.p() / 2, rowY - 150.0f
				* layout.getDensity());
		body.b(34f
				* layout.getScale() + header.p() / 2, rowY - 50.0f
				* layout.getDensity());
		version.b(34f
				* layout.getScale() + header.p() / 2, rowY - 250.0f
				* layout.getDensity());
		b(body);
		b(header);
		b(version);
		camera.a(DigitalSolitaireActivity.screenWidth / 2.0f,
				DigitalSolitaireActivity.screenHeight / 2.0f);
	}

	private void createBackground() {
		backgroundSprite = new a_2(
				DigitalSolitaireActivity.screenWidth / 2.0f,
				DigitalSolitaireActivity.screenHeight / 2.0f,
				DigitalSolitaireActivity.screenWidth,
				DigitalSolitaireActivity.screenHeight, resources.bg2Region,
				vertexBufferManager);
		b(backgroundSprite);
	}

	@Override
	public void createScene() {
		createBackground();
		createTexts();
	}

	@Override
	public void onBackPressed() {
		SceneManager.getInstance().transitionToMenu(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_ABOUT;
	}

	@Override
	public void disposeScene() {
		((org.andengine.e.a.b) activity).a(
				new AboutRefreshTask(this));
	}

}
