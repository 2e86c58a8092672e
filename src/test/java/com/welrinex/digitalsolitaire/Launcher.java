package com.welrinex.digitalsolitaire;

import com.welrinex.digitalsolitaire.scene2.SceneManager;
import com.welrinex.digitalsolitaire.ui.MenuButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what the screen holds once the splash has passed:
 * mvn -B -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        App app = App.launchToMenu();
        System.out.println("Scene: " + SceneManager.getInstance().getSceneType());
        for (MenuButton button : app.buttons()) {
            System.out.println("Button " + App.id(button) + " (tile " + button.getTileIndex() + ") at "
                    + button.m() + ", " + button.n());
        }
        for (String text : app.texts()) {
            System.out.println("Text: " + text);
        }
    }
}
