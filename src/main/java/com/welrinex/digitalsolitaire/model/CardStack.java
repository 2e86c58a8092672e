/*
 * Holds a group of cards as one undo history entry.
 */
package com.welrinex.digitalsolitaire.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CardStack implements Serializable {

    public ArrayList getCards() {
        return cards;
    }

    ArrayList cards = new ArrayList();
}
