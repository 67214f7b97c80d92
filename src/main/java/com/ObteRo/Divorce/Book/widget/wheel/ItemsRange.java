package com.ObteRo.Divorce.Book.widget.wheel;

/**
 * Range for visible items.
 */
public class ItemsRange {
    // First item number
    private int first;

    // Items count
    private int count;

    /**
     * Default constructor. Creates an empty range
     */
    public ItemsRange() {
        this(0, 0);
    }
    
    /**
     * Constructor
     * @param first the number of the first item
     * @param count the count of items
     */
    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    /**
     * @return First item number
     */
    public int getFirst() {
        return first;
    }

    /**
     * @return Last item number
     */
    public int getLast() {
        // With count 0 the last item is first - 1, so an empty range contains nothing. For
        // example, first 5 and count 3 give last 7.
        return getFirst() + getCount() - 1;
    }

    /**
     * @return Items count
     */
    public int getCount() {
        return count;
    }
    
    /**
     * Tests whether item is contained inside the range
     * @param index the item number
     * @return true if item is contained
     */
    public boolean contains(int index) {
        // Both ends are inclusive.
        return index >= getFirst() && index <= getLast();
    }
}
