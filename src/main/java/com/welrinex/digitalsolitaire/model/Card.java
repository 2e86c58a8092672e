/*
 * Models one card with its identity (id, rank, image), its place (column and pile index) and its
 * play flags, and is saved with the game. Equality uses only id, image, rank, column, locked and
 * faceUp, so moveOrder, pileIndex and selected can change while two cards still match; undo relies
 * on this to find the live copy of a card kept in history.
 */
package com.welrinex.digitalsolitaire.model;

import java.io.Serializable;

public class Card implements Serializable {
    /**
     * A primitive that stays 0 until set; undo reads it as the vertical scroll target for a hint.
     */
    private int moveOrder;

    private Long cardId;
    private Integer rank;
    private Boolean faceUp;
    private Integer column;
    private Boolean locked;
    private String image;
    private Integer pileIndex;
    /**
     * Highlight flag; undo sets it on both cards of an undone pair.
     */
    private boolean selected = false;

    public Long getCardId() {
        return cardId;
    }

    public void setMoveOrder(int moveOrder) {
        this.moveOrder = moveOrder;
    }

    public void setFaceUp(Boolean faceUp) {
        this.faceUp = faceUp;
    }

    public void setPileIndex(Integer pileIndex) {
        this.pileIndex = pileIndex;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * moveOrder, pileIndex and selected are not set here, so pileIndex stays null until
     * setPileIndex runs, and undo calls equals on it.
     */
    public Card(String image, Long cardId, Integer rank, Boolean faceUp, Integer column, Boolean locked) {
        this.cardId = cardId;
        this.rank = rank;
        this.faceUp = faceUp;
        this.column = column;
        this.locked = locked;
        this.image = image;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Card other = (Card) obj;
        if (cardId == null) {
            if (other.cardId != null)
                return false;
        } else if (!cardId.equals(other.cardId))
            return false;
        if (image == null) {
            if (other.image != null)
                return false;
        } else if (!image.equals(other.image))
            return false;
        if (rank == null) {
            if (other.rank != null)
                return false;
        } else if (!rank.equals(other.rank))
            return false;
        if (column == null) {
            if (other.column != null)
                return false;
        } else if (!column.equals(other.column))
            return false;
        if (locked == null) {
            if (other.locked != null)
                return false;
        } else if (!locked.equals(other.locked))
            return false;
        if (faceUp == null) {
            if (other.faceUp != null)
                return false;
        } else if (!faceUp.equals(other.faceUp))
            return false;
        return true;
    }

    public String getImage() {
        return image;
    }

    public void setLocked(Boolean locked) {
        this.locked = locked;
    }

    public Boolean getFaceUp() {
        return faceUp;
    }

    public int getMoveOrder() {
        return moveOrder ;
    }

    public Integer getRank() {
        return rank;
    }

    public Integer getColumn() {
        return column;
    }

    public Integer getPileIndex() {
        return pileIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((cardId == null) ? 0 : cardId.hashCode());
        result = prime * result + ((rank == null) ? 0 : rank.hashCode());
        result = prime * result + ((column == null) ? 0 : column.hashCode());
        result = prime * result + ((locked == null) ? 0 : locked.hashCode());
        result = prime * result + ((faceUp == null) ? 0 : faceUp.hashCode());
        return result;
    }
}
