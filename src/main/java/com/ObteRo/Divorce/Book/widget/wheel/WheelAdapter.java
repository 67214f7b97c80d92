package com.ObteRo.Divorce.Book.widget.wheel;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();
    
    /**
     * Gets a wheel item by index.
     * 
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);

    /**
     * @return Maximum length of text item.
     * Used to define default item width.
     */
    public int getMaximumLength();
}
