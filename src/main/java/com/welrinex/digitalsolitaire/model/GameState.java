/*
 * Holds one game's serializable progress: score, counters, the tableau list and an undo history.
 * GameStorage saves the whole object and changes it through its setters, and score updates are
 * pushed to the UI counter.
 */
package com.welrinex.digitalsolitaire.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public class GameState implements Serializable {
    private Long score = 0L;
    private int undoCount = 0;
    private int lives = 3;
    private int bonus = 0;
    /**
     * No setter here changes limit, so it stays 300 as the denominator of the shown score.
     */
    private int limit = 300;
    private int moves = 0;
    public LinkedList getHistory() {
        return history;
    }

    /**
     * Undo pops from the head of this list and reads either a Card pair or a CardStack.
     */
    private LinkedList history = new LinkedList();
    /**
     * Undo casts its elements to Tableau; the constructor stores the given list itself, so the
     * caller and this state share it.
     */
    private ArrayList cards;

    public ArrayList getCards() {
        return cards;
    }

    public void setMoves(int moves) {
        this.moves = moves;
    }

    /**
     * Every score change also shows "score/limit" through the UI state. For example, score 12
     * with limit 300 shows "12/300". Undo's score changes show it too.
     */
    public void setScore(Long score) {
        this.score = score;
        StringBuilder sb = new StringBuilder();
        sb.append(score).
                append("/").
                append(limit);
        com.welrinex.digitalsolitaire.ui.GameState.getInstance();
        com.welrinex.digitalsolitaire.ui.GameState.showCounter(sb.toString());
    }

    public Long getScore() {
        return score;
    }

    public void setUndoCount(int undoCount) {
        this.undoCount = undoCount;
    }

    public int getMoves() {
        return moves;
    }

    public void setLives(int lives) {
        this.lives = lives;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getUndoCount() {
        return undoCount;
    }

    public int getLimit() {
        return limit;
    }

    public int getLives() {
        return lives;
    }

    public int getBonus() {
        return bonus;
    }

    public GameState(ArrayList cards) {
        this.cards = cards;
    }
}
