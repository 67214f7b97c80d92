package com.ObteRo.Divorce.Book.widget.wheel;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * Recycle stores wheel items to reuse.
 */
public class WheelRecycle {
	// Cached items
	private List recycledItems;

	// Cached empty items
	private List emptyItems;
	
    // Wheel view
    private WheelView wheelView;

    /**
     * Constructor
     * @param wheelView the wheel view
     */
	public WheelRecycle(WheelView wheelView) {
        this.wheelView = wheelView;
	}

	/**
	 * Recycles items from specified layout.
	 * There are saved only items not contained in specified range.
	 * All the cached items are removed from original layout.
	 * 
	 * @param layout the layout containing items to be cached
	 * @param firstItem the number of first item in layout
	 * @param range the range of current wheel items 
	 * @return the new value of first item number
	 */
    public int recycleItems(LinearLayout layout, int firstItem, ItemsRange range) {
        // index is the item number of the child at position i. It advances every pass, whether or
        // not that child is removed.
        int index = firstItem;
        // i only advances when a child is kept, because removeViewAt shifts the later children
        // down.
        for (int i = 0; i < layout.getChildCount();) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // Only leading removals move firstItem. Example: children 3..9 with range 5..8
                // removes 3 and 4 (firstItem becomes 5), keeps 5..8, then removes 9 and returns 5.
                if (i == 0) { // first item
                    firstItem++;
                }
            } else {
                i++; // go to next item
            }
            index++;
        }
        return firstItem;
    }
    
	/**
	 * Gets cached view for wheel item.
	 * 
	 * @return the cached view
	 */
	public View getItem() {
	    // Returns null when the cache is empty or was never created, so the caller must then build
	    // a new view.
	    return pollFromList(recycledItems);
	}
	
    /**
     * Gets cached empty view for wheel item.
     * 
     * @return the cached view
     */
    public View getEmptyItem() {
        return pollFromList(emptyItems);
    }

    /**
     * Clears all views
     */
    public void clearAll() {
        if (recycledItems != null) {
            recycledItems.clear();
        }
        if (emptyItems != null) {
            emptyItems.clear();
        }
    }

    /**
     * Adds view to list
     * 
     * @param view the view to be added
     * @param list the list to add
     * @return the added view list
     */
    private List addToList(View view, List list) {
        // Caches are created lazily on the first recycle, so they stay null until then.
        // pollFromList and clearAll check for null.
        if (list == null) {
            list = new LinkedList();
        }
        
        list.add(view);
        return list;
    }

    /**
     * Adds view to cache. Determines view type (item view or empty one)
     * by index.
     * 
     * @param view the view to be cached
     * @param index the index of view
     */
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // Out-of-range indexes are cached as empty views only on a non-cyclic wheel. A cyclic
        // wheel wraps them into real items.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // empty view
            emptyItems = addToList(view, emptyItems);
        } else {
            // Wraps negative indexes: with count 10, index -3 becomes 7.
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            recycledItems = addToList(view, recycledItems);
        }
    }
    
    /**
     * Gets view from specified cache.
     * 
     * @param list the cache
     * @return the first view from specified cache
     */
    private View pollFromList(List list) {
        // Returns the oldest cached view first.
        View view = null;
        if (list != null && list.size() > 0) {
            view = (View) list.get(0);
            list.remove(0);
        }
        return view;
    }
}
