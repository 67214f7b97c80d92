/*
 * Serves wheel item texts from a fixed array by index. getMaximumLength gives the longest text's
 * length, or 0 for an empty array, and WheelView uses it as each item view's width in ems.
 */
package com.ObteRo.Divorce.Book.widget.wheel;

/**
 * Wheel adapter over an array of item texts.
 */
public class ArrayWheelAdapter implements WheelAdapter {
    private final String[] items;

    public ArrayWheelAdapter(String[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return items[index];
    }

    public int getMaximumLength() {
        int length = 0;
        for (String item : items) {
            length = Math.max(length, item.length());
        }
        return length;
    }
}
