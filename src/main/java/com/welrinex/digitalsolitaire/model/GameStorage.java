/*
 * Keeps the single active game and moves it between memory and a private app file. Saving
 * serializes the GameState, encodes the bytes as Base64 text, deflates that text and writes it;
 * loading runs these steps in reverse. The static instance is built lazily from a fresh deal and
 * is replaced by startNewGame and loadFromFile, so callers should fetch it again through
 * getInstance after either. Undo works on the state's history and tableaux and sets hint fields on
 * the UI game state.
 */
package com.welrinex.digitalsolitaire.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.welrinex.digitalsolitaire.logic.SolitaireRules;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class GameStorage {
    private static GameStorage instance;
    private GameState state;
    /**
     * The one save slot; each save overwrites it.
     */
    private static String SAVE_FILE_NAME="game_file";

    /**
     * Inflates in 64 KiB chunks until the stream ends, then decodes the bytes as UTF-8. Null or
     * empty input returns an empty string, and bad data is raised as an IOException wrapping the
     * DataFormatException.
     */
    public static String decompress(byte[] compressed) throws IOException {
        String decompressedString = "";
        if (compressed != null && compressed.length != 0) {
            try {
                Inflater dc = new Inflater();
                dc.setInput(compressed);
                ByteArrayOutputStream o = new ByteArrayOutputStream(65535);
                byte tmpby[] = new byte[65535];
                while (!dc.finished()) {
                    int dcnumber = dc.inflate(tmpby);
                    // A cut-off stream needs more input than there is, so it is malformed too.
                    if (dcnumber == 0 && dc.needsInput()) {
                        throw new DataFormatException("truncated data");
                    }
                    o.write(tmpby, 0, dcnumber);
                }
                o.close();
                decompressedString = o.toString("UTF-8");
                dc.end();
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        }

        return decompressedString;
    }

    /**
     * Returns true until markFirstLaunchDone has stored false in the private preferences.
     */
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("digitalsolitaire", Context.MODE_PRIVATE);
        return prefs.getBoolean("isFirstLaunch", true);
    }

    /**
     * Null input returns null; BEST_SPEED gives up some size for speed.
     */
    public static byte[] compress(String stringToCompress) throws IOException {
        if(stringToCompress==null){
            return null;
        }
        Deflater d = new Deflater(Deflater.BEST_SPEED);
        d.setInput(stringToCompress.getBytes("UTF-8"));
        // Marks the input as complete; without it finished() never becomes true and the loop below
        // would not end.
        d.finish();
        ByteArrayOutputStream o = new ByteArrayOutputStream(65535);
        byte tmpby[] = new byte[65535];
        while (!d.finished()) {
            int cnumber = d.deflate(tmpby);
            o.write(tmpby, 0, cnumber);
        }
        d.end();
        o.close();
        return o.toByteArray();
    }

    /**
     * Base64 turns the serialized bytes into text so that compress can take a String.
     */
    private static String serialize(Serializable o) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        oos.close();
        return  Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Reverses serialize; a class in the stream that cannot be found raises
     * ClassNotFoundException.
     */
    private static Object deserialize(String stringToDeserialize) throws IOException, ClassNotFoundException {
        byte[] data = Base64.decode(stringToDeserialize, Base64.DEFAULT);
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
        Object o  = ois.readObject();
        ois.close();
        return o;
    }


    public static void markFirstLaunchDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("digitalsolitaire", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("isFirstLaunch", false);
        // commit writes at once, so isFirstLaunch returns false right after.
        edit.commit();
    }

    /**
     * I/O failures are only printed, so play goes on without a save.
     */
    public void saveToFile(Activity activity) {
        try {
            byte[] data = compress(serialize(state));
            FileOutputStream fos = activity.openFileOutput(SAVE_FILE_NAME, Context.MODE_PRIVATE);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private GameStorage(GameState state) {
        this.state = state;
    }

    public void setScore(Long score) {
        this.state.setScore(score);
    }

    /**
     * Deals a new game on first use.
     */
    public static GameStorage getInstance() {
        if (instance == null) {
            GameState state = SolitaireRules.newGame();
            instance = new GameStorage(state);
        }

        return instance;
    }

    /**
     * Carries the undo count into the new deal and starts moves at 0. The new state goes into a
     * new static instance while this object keeps the old one, so callers should go through
     * getInstance afterwards.
     */
    public void startNewGame() {
        int undoCount = this.state.getUndoCount();
        SolitaireRules.resetCounter();
        GameState state = SolitaireRules.newGame();
        state.setUndoCount(undoCount);
        instance = new GameStorage(state);
        state.setMoves(0);
    }

    /**
     * Sizes the buffer from the file length and reads it in one call. On success the loaded state
     * becomes a new static instance; on any error the current instance stays.
     */
    public void loadFromFile(Activity activity) {
        try {
            FileInputStream fis = activity.openFileInput(SAVE_FILE_NAME);
            File file = activity.getFileStreamPath(SAVE_FILE_NAME);
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            fis.close();
            GameState state = (GameState) deserialize(decompress(data));
            instance = new GameStorage(state);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void incrementMoves() {
        int moves = state.getMoves() + 1;
        state.setMoves(moves);
    }

    public int getMoves() {
        return state.getMoves();
    }

    public Long getScore() {
        return state.getScore();
    }

    public GameState getState() {
        return state;
    }

    /**
     * Reverts the newest history entry and lowers moves by one. A Card pair is turned face up,
     * with the score rising by one per card. A CardStack has its cards taken off their tableaux,
     * with the score falling by one per card. Either way the UI scrolls to the first card
     * affected; empty history or a null state changes nothing.
     */
    public void undoLastMove() {
        if (state != null) {
            com.welrinex.digitalsolitaire.ui.GameState gameState = com.welrinex.digitalsolitaire.ui.GameState.getInstance();
            LinkedList history = state.getHistory();
            if (history.size() > 0 ) {
                if (history.peek() instanceof Card) {
                    Card firstCard = (Card) history.pop();
                    int firstMoveOrder = firstCard.getMoveOrder();
                    // The game scene scrolls to the undone pair and shows it as hints, with hintY
                    // taken from the first card's moveOrder.
                    gameState.scrollToHint = true;
                    gameState.hintY = firstMoveOrder;
                    // Card entries must come in pairs, since this second pop expects another Card.
                    Card secondCard = (Card) history.pop();
                    secondCard.setSelected(true);
                    firstCard.setSelected(true);
                    gameState.hintFirst = firstCard;
                    gameState.hintSecond = secondCard;

                    // Only tableaux whose column matches either card's pileIndex are searched, and
                    // matching uses Card.equals, so a history copy that differs in selection or
                    // moveOrder still finds the live card. If both cards sit in one column, the
                    // score rises by 2 and that tableau is marked complete.
                    for (Object tableau : state.getCards()) {
                        if (firstCard.getPileIndex().equals(((Tableau)tableau).getColumn()) ||
                                secondCard.getPileIndex().equals(((Tableau)tableau).getColumn())) {
                            for (Object o : ((Tableau) tableau).getCards()) {
                                Card card = ((Card) o);
                                if (card.equals(firstCard)) {
                                    card.setFaceUp(true);
                                    state.setScore(state.getScore()+1);
                                    ((Tableau)tableau).setComplete(true);
                                }
                                if (card.equals(secondCard)) {
                                    card.setFaceUp(true);
                                    state.setScore(state.getScore() + 1);
                                    ((Tableau)tableau).setComplete(true);
                                }
                            }
                        }
                    }
                } else {
                    // Each stack card is looked for in the tableau of its pileIndex; the first one
                    // found sets the scroll position.
                    CardStack stack = (CardStack) history.pop();
                    Card stackCard = null;
                    boolean first = true;
                    for (Object card : stack.getCards()) {
                        stackCard = (Card) card;
                        Iterator cIter = state.getCards().iterator();
                        Iterator tabIter;
                        while (cIter.hasNext()) {
                            Tableau t = (Tableau) cIter.next();
                            if (stackCard.getPileIndex().equals(t.getColumn())) {
                                tabIter = t.getCards().iterator();
                                while (tabIter.hasNext()) {
                                    Card c = (Card) tabIter.next();
                                    if (c.equals(stackCard)) {
                                        if (first) {
                                            int firstMoveOrder = c.getMoveOrder();
                                            gameState.scrollToHint = true;
                                            gameState.hintY = firstMoveOrder;
                                            first = false;
                                        }
                                        // Removing through the iterator keeps the loop valid, and
                                        // break stops after the first equal card, so each stack
                                        // card removes one card.
                                        tabIter.remove();
                                        state.setScore(state.getScore() - 1);
                                        break;
                                    }
                                }
                                // A tableau left empty is dropped through the outer iterator. For
                                // example, undoing a three-card stack that made up a whole column
                                // lowers the score by 3 and removes that column.
                                if (t.getCards().isEmpty()) {
                                    cIter.remove();
                                }
                            }
                        }
                    }

                }
                state.setMoves(state.getMoves() - 1);
            }
        }
    }

}
