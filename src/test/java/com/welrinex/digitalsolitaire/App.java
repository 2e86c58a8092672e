package com.welrinex.digitalsolitaire;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welrinex.digitalsolitaire.logic.SolitaireRules;
import com.welrinex.digitalsolitaire.model.Card;
import com.welrinex.digitalsolitaire.model.GameStorage;
import com.welrinex.digitalsolitaire.model.Tableau;
import com.welrinex.digitalsolitaire.scene.BaseScene;
import com.welrinex.digitalsolitaire.scene.OptionsScene;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;
import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.scene2.SceneType;
import com.welrinex.digitalsolitaire.ui.CardSprite;
import com.welrinex.digitalsolitaire.ui.GameState;
import com.welrinex.digitalsolitaire.ui.MenuButton;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a new process would, then drives it as a person does: taps and drags on the
 * render view, the back key, and time on the main Looper's clock.
 */
public final class App {
    public final ActivityController<DigitalSolitaireActivity> controller;
    public final DigitalSolitaireActivity activity;

    private App(ActivityController<DigitalSolitaireActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /** Launches the activity; the splash is showing. */
    public static App launch() {
        resetProcessState();
        App app = new App(Robolectric.buildActivity(DigitalSolitaireActivity.class).setup());
        // A new process reads the engine into SceneManager when the class is first used.
        set(SceneManager.getInstance(), "engine", ResourceManager.getInstance().engine);
        return app;
    }

    /** Launches the activity and waits out the splash. */
    public static App launchToMenu() {
        App app = launch();
        app.idle(2100);
        return app;
    }

    /** From the menu, opens Options and starts a game with Classic (4) or Random (5). */
    public void newGame(int option) {
        tap(button(1));
        idle(200);
        tap(button(option));
        idle(200);
    }

    /** The app's singletons and static fields start over, as they do in a new process. */
    private static void resetProcessState() {
        for (Object singleton : new Object[] {SceneManager.getInstance(), ResourceManager.getInstance()}) {
            for (Field field : singleton.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    set(singleton, field.getName(), null);
                }
            }
        }
        set(SceneManager.getInstance(), "sceneType", SceneType.SCENE_SPLASH);
        setStatic(GameState.class, "instance");
        setStatic(GameStorage.class, "instance");
        CardSprite.inputLocked = false;
        CardSprite.firstSelectedRow = null;
        CardSprite.secondSelectedRow = null;
        OptionsScene.savedOptions = null;
    }

    static void set(Object target, String name, Object value) {
        try {
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public BaseScene scene() {
        return SceneManager.getInstance().getActiveScene();
    }

    public List<MenuButton> buttons() {
        List<MenuButton> buttons = new ArrayList<MenuButton>();
        for (Object area : activity.k().getScene().getTouchAreas()) {
            if (area instanceof MenuButton) {
                buttons.add((MenuButton) area);
            }
        }
        return buttons;
    }

    public MenuButton button(int id) {
        for (MenuButton button : buttons()) {
            if (id(button) == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    public static int id(MenuButton button) {
        try {
            Field field = MenuButton.class.getDeclaredField("buttonId");
            field.setAccessible(true);
            return field.getInt(button);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the centre of an entity, then lets the engine run a little. */
    public void tap(org.andengine.c.a entity) {
        tap(entity.m(), entity.n());
    }

    public void tap(float sceneX, float sceneY) {
        float[] at = screen(sceneX, sceneY);
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        idle(50);
    }

    /** Drags from a screen point by dy pixels (down when positive) in steps, then lifts. */
    public void drag(float screenX, float screenY, float dy) {
        touch(MotionEvent.ACTION_DOWN, screenX, screenY);
        for (int step = 1; step <= 4; step++) {
            touch(MotionEvent.ACTION_MOVE, screenX, screenY + dy * step / 4);
        }
        touch(MotionEvent.ACTION_UP, screenX, screenY + dy);
        idle(50);
    }

    /** Where a scene point is on the render view. */
    public float[] screen(float sceneX, float sceneY) {
        org.andengine.b.a.a_2 camera = activity.k().getCamera();
        float width = activity.j_2.getWidth();
        float height = activity.j_2.getHeight();
        return new float[] {
                (sceneX - camera.getXMin()) * width / (camera.getXMax() - camera.getXMin()),
                (camera.e() - sceneY) * height / (camera.e() - camera.d())};
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.j_2.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Sets the board: one string a row, numbers in play and '.' for cleared cells; the score is
     * the count of numbers in play.
     */
    public static void board(String... rows) {
        ArrayList<Tableau> tableaus = GameStorage.getInstance().getState().getCards();
        tableaus.clear();
        long score = 0;
        for (int row = 1; row <= rows.length; row++) {
            ArrayList<Card> cards = new ArrayList<Card>();
            String[] cells = rows[row - 1].split(" ");
            for (int column = 1; column <= cells.length; column++) {
                boolean cleared = cells[column - 1].equals(".");
                Card card = SolitaireRules.createCard(row, cleared ? 1 : Integer.parseInt(cells[column - 1]), column);
                card.setFaceUp(!cleared);
                score += cleared ? 0 : 1;
                cards.add(card);
            }
            tableaus.add(SolitaireRules.createTableau(row, cards));
        }
        GameStorage.getInstance().setScore(score);
    }

    /** Saves the given board and opens it from the menu with Play. */
    public void play(String... rows) {
        GameStorage.markFirstLaunchDone(activity);
        board(rows);
        GameStorage.getInstance().saveToFile(activity);
        tap(button(0));
        idle(200);
    }

    /** The board shown, a string a row as board() takes them. */
    public List<String> shown() {
        List<String> rows = new ArrayList<String>();
        StringBuilder row = new StringBuilder();
        for (Object area : activity.k().getScene().getTouchAreas()) {
            if (area instanceof CardSprite) {
                CardSprite sprite = (CardSprite) area;
                row.append(sprite.getCard().getFaceUp() ? sprite.getCard().getRank().toString() : ".");
                if (sprite.getCard().getColumn() == 9) {
                    rows.add(row.toString());
                    row.setLength(0);
                } else {
                    row.append(' ');
                }
            }
        }
        if (row.length() > 0) {
            rows.add(row.toString().trim());
        }
        return rows;
    }

    public CardSprite card(int row, int column) {
        for (Object area : activity.k().getScene().getTouchAreas()) {
            if (area instanceof CardSprite && ((CardSprite) area).getCard().getPileIndex() == row
                    && ((CardSprite) area).getCard().getColumn() == column) {
                return (CardSprite) area;
            }
        }
        throw new AssertionError("no card " + row + "," + column);
    }

    /** The texts shown on the scene. */
    public List<String> texts() {
        List<String> texts = new ArrayList<String>();
        for (org.andengine.c.a child : activity.k().getScene().getChildren()) {
            if (child instanceof org.andengine.c.e.b_2) {
                texts.add(((org.andengine.c.e.b_2) child).getText().toString());
            }
        }
        return texts;
    }
}
