/*
 * Builds and runs the game screen. createScene loads the saved game through GameStorage, then
 * creates the anchor sprite, the counter texts, the physics world and the layout, in that order
 * because layoutScene uses the anchor and counters. State shared with other classes lives in the
 * GameState singleton: lists and pools of buttons and card sprites, hint cards and camera flags.
 * Touch events go to scrollDetector, which is built with this scene. Callback b shifts camera and
 * anchor, and callback c calls clampCamera. restartGame rebuilds by calling createScene again,
 * while disposeScene hands teardown to GameRestartTask.
 */
package com.welrinex.digitalsolitaire.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;
import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.SceneType;
import com.welrinex.digitalsolitaire.scene2.ScreenLayout;
import com.welrinex.digitalsolitaire.model.Card;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.model.Tableau;
import com.welrinex.digitalsolitaire.ui.ButtonBatch;
import com.welrinex.digitalsolitaire.ui.CardSprite;
import com.welrinex.digitalsolitaire.ui.CardSpriteBatch;
import com.welrinex.digitalsolitaire.ui.GameState;
import com.welrinex.digitalsolitaire.ui.MenuButton;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.c.d.a_2;
import org.andengine.c.e.b_2;

public class GameScene extends BaseScene implements org.andengine.c.b.c,
		org.andengine.input.a.b.c {

	/**
	 * Package-private so GameRestartTask can pass it to clearPhysicsWorld; createPhysics replaces
	 * it each time createScene runs.
	 */
	org.andengine.d.a.a.e physicsWorld;
	/**
	 * Sprite from bg1Region the size of the screen; most branches that pass a new y to camera.a
	 * also pass it here, so it must exist before layoutScene runs.
	 */
	private a_2 cameraAnchor;
	private org.andengine.b.a.a.a hud;
	private org.andengine.input.a.b.d scrollDetector;
	/**
	 * Screen height as an int, set in layoutScene; clampCamera uses half of it, e.g. 400 for an
	 * 800-high screen.
	 */
	private int maxScrollY;
	/**
	 * Set to the y of the lowest button row minus 50 scaled units; it goes negative once the card
	 * rows push that row below zero, and clampCamera branches on its sign.
	 */
	private int scrollOffset;
	/**
	 * Read from camera.j() and camera.k() at the start of layoutScene, before that call passes
	 * anything new to camera.a; GameRestartTask passes them back to camera.a.
	 */
	float savedCameraX;
	float savedCameraY;

	private MenuButton createButton(float x, float y, int type, String text,
			FixtureDef FIXTURE_DEF) {
		return createButton(x, y, type, text, FIXTURE_DEF, false);
	}

	/**
	 * Reuses a pooled button from buttonPool if one exists, otherwise builds a new one. Either
	 * way the button is appended to buttons, which layoutScene later hands to ButtonBatch.
	 */
	private MenuButton createButton(float x, float y, int type, String text,
			FixtureDef FIXTURE_DEF, boolean isLocked) {

		final GameState game = GameState.getInstance();
		final ScreenLayout layout = resources.getLayout();

		// A null from poll leads to a brand-new MenuButton; otherwise the pooled one is reused.
		MenuButton button = (MenuButton) game.buttonPool.poll();

		@SuppressWarnings("unchecked")
		ArrayList<MenuButton> buttons = game.buttons;
		if (button == null) {
			button = new MenuButton(x, y, layout, resources.buttonRegion,
					vertexBufferManager, type);
		} else {
			// Before reuse, a pooled button gets x, y, 150 and 50 times scale, and its type passed
			// to it again.
			button.b(x);
			button.d(y);
			button.e(150.0f * layout.getScale());
			button.f(50.0f * layout.getScale());
			button.setButtonId(type);
			button.B();
		}
		buttons.add(button);
		button.b(type);
		button.a(true);
		a((org.andengine.c.b.d) button);

		return button;
	}

	/**
	 * Reuses a pooled sprite from cardSpritePool if there is one. The sprite goes into cardSprites
	 * and its label into cardTexts.
	 */
	private void createCard(float x, float y, Card card, FixtureDef FIXTURE_DEF) {

		final GameState game = GameState.getInstance();
		final ScreenLayout layout = resources.getLayout();

		// Pooling works as in createButton: a null from poll means a new CardSprite is built
		// around the card.
		CardSprite sprite = (CardSprite) game.cardSpritePool.poll();

		if (sprite == null) {
			sprite = new CardSprite(x, y, layout,
					resources.gameButtonRegion, vertexBufferManager, card);
		} else {
			sprite.b(x);
			sprite.d(y);
			sprite.e(layout.getScale() * 53.0f);
			sprite.f(layout.getScale() * 53.0f);
			sprite.setCard(card);
			sprite.B();
			// Reused sprites get 1 for a selected card and 0 otherwise; new sprites skip this, but
			// the selected check further down also passes 1 for them.
			if (card.isSelected()) {
				sprite.b(1);
			} else {
				sprite.b(0);
			}
		}
		ArrayList<CardSprite> cardSprites = game.cardSprites;
		cardSprites.add(sprite);
		b_2 text = sprite.getNumberText();

		// The number label stays attached to its sprite, so a new text is built only when the
		// sprite has none; an existing label is given new text and position.
		if (text == null) {
			text = new b_2(x,
					y, resources.largeFont, com.welrinex.digitalsolitaire.logic.SolitaireRules
							.valueToString(card.getRank()),
							vertexBufferManager);
			sprite.setNumberText(text);
		} else {
			text.a(card.getRank().toString());
			text.b(x);
			text.d(y);
		}

		ArrayList<b_2> cardTexts = game.cardTexts;
		cardTexts.add(text);

		sprite.a(true);

		a((org.andengine.c.b.d) sprite);
		sprite.refreshLockState();
		// Move order is the row y truncated, so cards in one row share it and lower rows get
		// smaller values, e.g. y 555.5 gives 555.
		card.setMoveOrder((int) y);
		card.setLocked(false);

		if (card.isSelected()) {

			// When a selected card equals a stored hint card, the hint is pointed at this card
			// instance and its sprite is recorded. Later hint code then works with the objects
			// just laid out.
			Card firstHint = game.hintFirst;

			Card secondHint = game.hintSecond;

			if (firstHint != null && card.equals(firstHint)) {
				game.firstHintSprite = sprite;
				game.hintFirst = card;
			}
			if (secondHint != null && card.equals(secondHint)) {
				game.secondHintSprite = sprite;
				game.hintSecond = card;
			}
			sprite.b(1);
		}

		sprite.h(1.0f);
		// Keyed by the card id's int value, so each laid-out card's sprite can be found from its
		// id.
		game.spritesByCardId.put(card.getCardId().intValue(), sprite);
	}

	@SuppressWarnings("boxing")
	private void layoutScene(int moveDirection) {

		final GameState game = GameState.getInstance();

		game.recycleSprites();

		// Saved before any camera change in this call, so GameRestartTask restores the values from
		// before the latest layout.
		savedCameraX = camera.j();
		savedCameraY = camera.k();
		FixtureDef FIXTURE_DEF = org.andengine.d.a.a.d.a(0.0f, 0.01f, 0.5f);
		d(true);

		float maxX = DigitalSolitaireActivity.screenWidth;
		maxScrollY = (int) DigitalSolitaireActivity.screenHeight;

		float rowY = DigitalSolitaireActivity.screenHeight;
		final ScreenLayout layout = resources.getLayout();
		// y counts down from the screen height: at scale 1 on an 800-high screen the top buttons
		// sit at 750, the counters at 680 and the first card row at 610.
		rowY -= 50.0f
				* layout.getScale();

		// The hint button appears only while the game is running. When isFreeVersion is false, its
		// label also shows the lives, e.g. the TipButton text plus ": 3".
		if (SolitaireRules.isGameEnded() == false) {

			String buttonText = activity.getString(R.string.TipButton);
			if (!DigitalSolitaireActivity.isFreeVersion) {
				buttonText += ": " + GameStorage.getInstance().getState()
						.getLives();
			}

			game.topButton = createButton(layout.getRowBottom(), rowY,
					MenuButton.BUTTON_HINT, buttonText, FIXTURE_DEF);
		}

		// Both branches build the same button; only the isLocked argument differs, and it is true
		// when isFreeVersion is false.
		if (!DigitalSolitaireActivity.isFreeVersion) {
			createButton(maxX / 2.0f, rowY,
					MenuButton.BUTTON_FULL_VERSION,
					activity.getString(R.string.ReturnButton), FIXTURE_DEF,
					true);
		} else {
			createButton(maxX / 2.0f, rowY,
					MenuButton.BUTTON_FULL_VERSION,
					activity.getString(R.string.ReturnButton), FIXTURE_DEF,
					false);
		}

		if (SolitaireRules.isGameEnded() == false) {
			createButton(maxX - layout.getRowBottom(), rowY,
					MenuButton.BUTTON_DEAL,
					activity.getString(R.string.RedrawButton), FIXTURE_DEF);
		}

		rowY -= 70.0f
				* layout.getScale();

		// The counters reuse the button row's three x positions: getRowBottom(), the middle, and
		// the width minus getRowBottom().
		game.counterText.b((int) layout.getRowBottom(), (int) rowY);
		b(game.counterText);
		game.stepsText.b((int) (maxX / 2), (int) rowY);
		b(game.stepsText);
		game.bestText.b((int) (maxX - layout.getRowBottom()),
				(int) rowY);
		b(game.bestText);

		rowY -= 70.0f
				* layout.getScale();

		float x = 0f;
		float y = rowY;
		float lowestY = rowY;
		float cardBatchX = 0f;
		float cardBatchY = 0f;

		// Each complete tableau gets one row; tableaus whose getComplete() is false are skipped
		// and use no row. Card x is 55 scaled units per index plus getTopMargin(), e.g. index 2 at
		// scale 1 with margin 10 gives 120.
		if (SolitaireRules.isGameEnded() != true) {
			Iterator iter = GameStorage.getInstance().getState()
					.getCards().iterator();
			y = rowY;
			int counter = 0;
			int columnCounter = 8;
			while (iter.hasNext()) {
				Tableau col = (Tableau) iter.next();
				if (col.getComplete() == true) {
					ArrayList<Card> cards = (ArrayList<Card>) col.getCards();
					for (Card card : cards) {
						x = 55 * counter
								* layout.getScale()
								+ layout.getTopMargin();
						createCard(x, y, card, FIXTURE_DEF);
						counter++;
					}
					counter = 0;
					y -= 55f
							* layout.getScale();
					columnCounter--;
				}
			}

			// lowestY is the height used by the card rows, zero or negative: 4 rows at scale 1
			// give -220. cardBatchX centres one card width on the screen, and cardBatchY =
			// -110 - 26.5 = -136.5 in that case. On an ended game both stay 0 and lowestY stays rowY.
			lowestY = y - rowY;
			cardBatchX = (DigitalSolitaireActivity.screenWidth - 53.0f
					* layout.getScale()) / 2;
			cardBatchY = lowestY / 2 - (53.0f
					* layout.getScale()) / 2;
		} else {
			// For an ended game, the camera goes back to the screen centre and a result text is
			// placed 100 scaled units below the counters.
			y -= 100.0f
					* layout.getScale();

			camera.a(DigitalSolitaireActivity.screenWidth / 2f,
					DigitalSolitaireActivity.screenHeight / 2f);

			b_2 endText = null;
			if (SolitaireRules.isCounterZero()) {
				endText = new b_2(
						DigitalSolitaireActivity.screenWidth / 2f, (int) y,
						resources.largeFont,
						activity.getString(R.string.GameOverW),
						vertexBufferManager);
				int currentRecord = GameStorage.getInstance().getState()
						.getUndoCount();
				int score = GameStorage.getInstance().getState().getMoves();
				// A win stores moves as the new record in undoCount when they beat it, and a
				// stored 0 counts as no record. Record 0 with 35 moves stores 35; record 30 with
				// 35 moves keeps 30.
				if (score < currentRecord || currentRecord == 0) {
					GameStorage.getInstance().getState().setUndoCount(score);
					game.setBestText(SolitaireRules.getBestText());
				}

			} else if (SolitaireRules.isCounterOverLimit()) {
				endText = new b_2(
						DigitalSolitaireActivity.screenWidth / 2f, (int) y,
						resources.largeFont,
						activity.getString(R.string.GameOverL),
						vertexBufferManager);
			}
			b(endText);
			y -= 100f * layout.getScale();
		}

		// The second button row sits 50 scaled units below the last card row or the result text.
		// While playing it repeats the top row; once the game has ended it offers only a new game.
		y -= 50f * layout.getScale();

		if (SolitaireRules.isGameEnded() == false) {

			String buttonText = activity.getString(R.string.TipButton);
			if (!DigitalSolitaireActivity.isFreeVersion) {
				buttonText += ": " + GameStorage.getInstance().getState()
						.getLives();
			}
			game.bottomButton = createButton(layout.getRowBottom(), y,
					MenuButton.BUTTON_HINT, buttonText, FIXTURE_DEF);
		}

		if (SolitaireRules.isGameEnded() == true) {
			createButton(
					maxX / 2.0f, y,
					MenuButton.BUTTON_NEW_GAME,
					activity.getString(R.string.StartNewGameButton), FIXTURE_DEF);
		}

		if (SolitaireRules.isGameEnded() == false) {
			if (!DigitalSolitaireActivity.isFreeVersion) {
				createButton(maxX / 2.0f, y,
						MenuButton.BUTTON_FULL_VERSION,
						activity.getString(R.string.ReturnButton), FIXTURE_DEF,
						true);
			} else {
				createButton(maxX / 2.0f, y,
						MenuButton.BUTTON_FULL_VERSION,
						activity.getString(R.string.ReturnButton), FIXTURE_DEF,
						false);
			}
		}

		if (SolitaireRules.isGameEnded() == false) {
			createButton(maxX - layout.getRowBottom(), y,
					MenuButton.BUTTON_DEAL,
					activity.getString(R.string.RedrawButton), FIXTURE_DEF);
		}

		ArrayList<MenuButton> buttons = game.buttons;
		// The batch receives every button of both rows plus y. Its x centres one 150-unit button
		// on the screen, and its y is half of y minus half a button height, e.g. y -200 at scale 1
		// gives -125.
		game.buttonBatch = new ButtonBatch(resources.buttonRegion,
				vertexBufferManager, buttons, y);
		game.buttonBatch.o();
		game.buttonBatch.b(
				(DigitalSolitaireActivity.screenWidth - 150.0f
						* layout.getScale()) / 2, (y / 2)
						- (50.0f
								* layout.getScale()) / 2);

		b(game.buttonBatch);

		ArrayList<CardSprite> cardSprites = game.cardSprites;
		// Built from every card sprite laid out above, with lowestY as the last argument.
		game.cardBatch = new CardSpriteBatch(resources.gameButtonRegion,
				vertexBufferManager, cardSprites, lowestY);
		game.cardBatch.o();
		game.cardBatch.b(cardBatchX, cardBatchY);

		b(game.cardBatch);

		// For example, a bottom row at y -200 at scale 1 gives -250; clampCamera compares this
		// value with camera.d().
		scrollOffset = (int) (y - 50f
				* layout.getScale());
		// Camera priority is: keepCameraY keeps the current y, scrollToHint restores y from hintY,
		// cardsDealt uses half of scrollOffset, and otherwise the screen centre. Each flag is
		// cleared once it has been used.
		if (game.keepCameraY) {
			game.keepCameraY = false;
			cameraAnchor.b(cameraAnchor.m(), camera.k());
			clampCamera();
		} else if (game.scrollToHint) {
			camera.a(DigitalSolitaireActivity.screenWidth / 2f,
					game.hintY);
			cameraAnchor.b(cameraAnchor.m(), game.hintY);
			clampCamera();
			game.scrollToHint = false;
		} else if (game.cardsDealt) {
			camera.a(camera.j(), scrollOffset / 2);
			cameraAnchor.b(cameraAnchor.m(), scrollOffset / 2);
			clampCamera();
			game.cardsDealt = false;
		} else {
			camera.a(DigitalSolitaireActivity.screenWidth / 2f,
					DigitalSolitaireActivity.screenHeight / 2f);
		}
	}

	private void createCounters() {
		hud = new org.andengine.b.a.a.a();
		GameState game = GameState.getInstance();
		game.stepsLabel = activity.getString(R.string.StepsText);
		game.bestLabel = activity.getString(R.string.BestText);
		// These are starting values only; layoutScene repositions all three texts on every layout.
		float x = 20;
		float y = 420;
		game.stepsText = new b_2(
				x,
				y,
				resources.smallFont,
				game.stepsLabel + "1234567890",
				new org.andengine.c.e.c(org.andengine.f.a.a.a.LEFT),
				vertexBufferManager);

		game.counterText = new b_2(
				x,
				y,
				resources.smallFont,
				"1234567890/1234567890",
				new org.andengine.c.e.c(org.andengine.f.a.a.a.LEFT),
				vertexBufferManager);

		game.bestText = new b_2(
				x,
				y,
				resources.smallFont,
				game.bestLabel + "1234567890",
				new org.andengine.c.e.c(org.andengine.f.a.a.a.LEFT),
				vertexBufferManager);

		game.stepsText.a(game.stepsLabel + " "
				+ GameStorage.getInstance().getMoves());
		game.counterText.a(SolitaireRules.getCounterText());
		game.bestText.a(SolitaireRules.getBestText());
		camera.a(hud);
	}

	private void createPhysics() {
		physicsWorld = new org.andengine.d.a.a.a(60, new Vector2(0,
				-17),				false);

		a((org.andengine.b.b.c) physicsWorld);
	}

	/**
	 * Picks a y from scrollOffset, maxScrollY, camera.d() and camera.e(), and passes it to both
	 * camera and anchor.
	 */
	private void clampCamera() {
		// When scrollOffset is zero or more, or camera.d() is not negative, both go to half of
		// maxScrollY.
		if (scrollOffset >= 0 || camera.d() >= 0) {
			camera.a(camera.j(), maxScrollY / 2);
			cameraAnchor.b(cameraAnchor.m(), maxScrollY / 2);
		} else {
			// When both are negative and scrollOffset is above camera.d(), y rises by the gap,
			// e.g. k() 400, scrollOffset -80 and d() -100 give 420.
			if (camera.d() < 0 && scrollOffset > camera.d()) {
				float y = camera.k() + (scrollOffset - camera
						.d());
				camera.a(camera.j(), y);
				cameraAnchor.b(cameraAnchor.m(), y);
			} else {
				// Reached with scrollOffset at or below camera.d(); when neither condition below
				// holds, nothing moves.
				int scrollLimit = maxScrollY - scrollOffset;
				if (maxScrollY > camera.e()
						&& scrollOffset > camera.d()) {
					camera.a(camera.j(), scrollOffset / 2);
					cameraAnchor.b(camera.j(), scrollOffset / 2);
				} else if (scrollOffset < camera.d()
						&& maxScrollY < camera.e()) {
					camera.a(camera.j(), maxScrollY / 2);
					cameraAnchor.b(camera.j(), maxScrollY / 2);
				}
			}
		}
	}

	private void createScrollAnchor() {
		cameraAnchor = new a_2(
				DigitalSolitaireActivity.screenWidth / 2f,
				DigitalSolitaireActivity.screenHeight / 2f,
				DigitalSolitaireActivity.screenWidth,
				DigitalSolitaireActivity.screenHeight, resources.bg1Region,
				vertexBufferManager);

		b(cameraAnchor);
	}

	@Override
	public void createScene() {
		// Created first because the touch method a passes every event to it.
		this.scrollDetector = new org.andengine.input.a.b.d(this);

		// The saved game must be loaded before layoutScene reads the cards, lives and moves from
		// GameStorage.
		GameStorage.getInstance().loadFromFile(
				ResourceManager.getInstance().activity);

		// The anchor and counters must exist before layoutScene, which moves the anchor and
		// positions the three counter texts.
		createScrollAnchor();
		createCounters();
		createPhysics();
		layoutScene(1);
		a((org.andengine.c.b.c) this);

		d(true);
		e(true);
		f(true);
	}

	protected void clearPhysicsWorld(org.andengine.d.a.a.e physicsWorld) {
		// Joints are removed before bodies. Each removal's exception is caught so that one failing
		// item does not end the loop.
		Iterator<Joint> jointIter = physicsWorld.e();
		while (jointIter.hasNext()) {
			try {
				physicsWorld.a(jointIter.next());
			} catch (Exception ex) {
			}
		}
		Iterator<Body> iter = physicsWorld.d();
		while (iter.hasNext()) {
			try {
				physicsWorld.a(iter.next());
			} catch (Exception ex) {
			}
		}
		physicsWorld.b();
		physicsWorld.a();
		physicsWorld.o();
		physicsWorld.c();
	}

	@Override
	public void a(org.andengine.input.a.b.b arg0, int arg1,
			float arg2, float arg3) {
	}

	@Override
	public boolean a(org.andengine.c.b.e arg0,
			org.andengine.input.a.a_2 arg1) {
		// Every event goes to scrollDetector, and true is returned for each one.
		scrollDetector.b(arg1);
		return true;
	}

	@Override
	public void onBackPressed() {
		SceneManager.getInstance().transitionToMenu(engine);
	}

	@Override
	public void b(org.andengine.input.a.b.b arg0, int arg1,
			float arg2, float arg3) {
		// Anchor and camera are shifted by the same arg3, so they stay aligned in y.
		cameraAnchor.b(cameraAnchor.m(), cameraAnchor.n()
				+ arg3);
		camera.a(camera.j(), camera.k() + arg3);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}

	@Override
	public void c(org.andengine.input.a.b.b arg0, int arg1,
			float arg2, float arg3) {
		// When this callback runs, clampCamera chooses the final y.
		clampCamera();
	}

	@Override
	public void disposeScene() {
		((org.andengine.e.a.b) activity).a(new GameRestartTask(this));
	}

	@Override
	public void preInit() {
		// Runs from BaseScene's constructor once per new GameScene, so a new scene starts with
		// empty lists and pools. restartGame calls createScene without this, so the pools keep
		// their contents for createButton and createCard to reuse.
		final GameState game = GameState.getInstance();
		game.cardSprites.clear();
		game.cardSpritePool.clear();
		game.redoStack.clear();
		game.buttonPool.clear();
		game.buttons.clear();
		game.pendingRedo.clear();
		System.gc();
	}

	public void restartGame() {
		GameState game = GameState.getInstance();
		ae();
		af();
		E();
		C();
		ResourceManager.getInstance().engine
				.b(new GameRefreshTask(this, this));
		game.cardBatch.M();
		o();
		// The old world is cleared before createScene, because createPhysics replaces physicsWorld
		// with a new one.
		clearPhysicsWorld(physicsWorld);
		createScene();
		// The picked sprite and cards are reset after the rebuild, so no earlier pick carries into
		// the new layout.
		game.pickedSprite = null;
		game.firstPicked = null;
		game.secondPicked = null;
	}

}
