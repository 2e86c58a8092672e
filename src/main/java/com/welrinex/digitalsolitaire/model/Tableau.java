/*
 * Models one pile in the layout: an id, its column, its cards and a completion flag. Undo finds
 * piles by column, changes their cards and flag, and removes a pile once it is empty. Equality and
 * hashing cover every field, including the card list.
 */
package com.welrinex.digitalsolitaire.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Tableau implements Serializable {
    private long pileId ;
    private Integer column;

    public Boolean getComplete() {
        return complete;
    }

    public void setComplete(Boolean complete) {
        this.complete = complete;
    }

    /**
     * A nullable Boolean; undo sets it to true when it turns a card in this pile face up.
     */
    private Boolean complete;

    public long getPileId() {
        return pileId;
    }

    public ArrayList getCards() {
        return cards;
    }

    public Integer getColumn() {
        return column;
    }

    /**
     * Holds Card objects; the getter returns this same list, so undo removes cards from it
     * directly.
     */
    private ArrayList cards;

    public Tableau(long pileId, ArrayList cards, Integer column, Boolean complete) {
        this.pileId = pileId;
        this.cards = cards;
        this.column = column;
        this.complete = complete;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Tableau other = (Tableau) obj;
        if (cards == null) {
            if (other.cards != null)
                return false;
        } else if (!cards.equals(other.cards))
            return false;
        if (column == null) {
            if (other.column != null)
                return false;
        } else if (!column.equals(other.column))
            return false;
        if (pileId != other.pileId)
            return false;
        if (complete == null) {
            if (other.complete != null)
                return false;
        } else if (!complete.equals(other.complete))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cards == null) ? 0 : cards.hashCode());
        result = prime * result + ((column == null) ? 0 : column.hashCode());
        // Folds the 64-bit id into 32 bits; for example, pileId 1 and pileId 2^32 both give 1.
        result = prime * result + (int) (pileId ^ (pileId >>> 32));
        result = prime * result + ((complete == null) ? 0 : complete.hashCode());
        return result;
    }
}
