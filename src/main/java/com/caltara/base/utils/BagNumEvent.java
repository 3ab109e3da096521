/*
 * Immutable value object that carries a single count, set once at construction.
 */
package com.caltara.base.utils;

public class BagNumEvent {
    private final int count;

    public BagNumEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
