/*
 * Wraps one serializable boolean flag, false until set.
 */
package com.welrinex.digitalsolitaire.model;

import java.io.Serializable;

public class FlagState implements Serializable {

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

}
