/*
 * Keeps as children the TextViews for the three items around currentItem, reusing views from
 * WheelRecycle and showing blank items beyond either end of the adapter. Drag moves go to scroll,
 * which turns whole item heights into changes of currentItem and leaves the rest as a pixel
 * offset. Every change lays out the children again and tells the changing listeners.
 * setViewAdapter has to come before setCurrentItem or any touch, because both read the adapter.
 */
package com.ObteRo.Divorce.Book.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel that shows a few items of its adapter, the current one in the middle. A drag
 * scrolls it and it settles on the nearest item; a tap reports the item under the finger.
 */
public class WheelView extends LinearLayout {
    // Items shown at once; the current one is in the middle
    private static final int VISIBLE_ITEMS = 3;

    private WheelAdapter viewAdapter;
    private final WheelRecycle recycle = new WheelRecycle(this);
    /**
     * This is 40 dp in pixels; drag steps and tap rows are measured in this unit.
     */
    private final int itemHeight;
    private int currentItem;
    // Item number of the first child view
    private int firstItem;
    // Drag distance not yet turned into whole items
    private int scrollingOffset;
    private float lastTouchY;
    private boolean scrolling;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<OnWheelClickedListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        itemHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        recycle.clearAll();
        removeAllViews();
        layoutItems();
    }

    /**
     * The page wheel stops at its first and last items.
     */
    public boolean isCyclic() {
        return false;
    }

    public void setCurrentItem(int index) {
        // Returning here when nothing changes means listeners hear only real moves; the index
        // isn't range-checked here, and scroll clamps it before calling.
        if (index == currentItem) {
            return;
        }
        int oldValue = currentItem;
        currentItem = index;
        layoutItems();
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    // Keeps the views of the visible items as children, reusing those that scrolled away.
    private void layoutItems() {
        // Current item 5 gives items 4 to 6; current item 0 gives -1 to 1, and item -1 is drawn
        // blank.
        ItemsRange range = new ItemsRange(currentItem - VISIBLE_ITEMS / 2, VISIBLE_ITEMS);
        firstItem = recycle.recycleItems(this, firstItem, range);
        if (getChildCount() == 0) {
            firstItem = range.getFirst();
        }
        // Missing items above the kept views are added at the top one by one; then missing ones
        // below are appended up to the range's last item.
        while (firstItem > range.getFirst()) {
            addView(getItemView(--firstItem), 0);
        }
        for (int index = firstItem + getChildCount(); index <= range.getLast(); index++) {
            addView(getItemView(index));
        }
    }

    private View getItemView(int index) {
        // Indexes outside the adapter take views from the separate empty-item pool and get no
        // text.
        boolean empty = index < 0 || index >= viewAdapter.getItemsCount();
        TextView view = (TextView) (empty ? recycle.getEmptyItem() : recycle.getItem());
        if (view == null) {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            // The width in ems follows the longest item text, so every item view is equally wide.
            view.setEms(viewAdapter.getMaximumLength());
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        }
        view.setText(empty ? "" : viewAdapter.getItem(index));
        return view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastTouchY = event.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            if (!scrolling) {
                scrolling = true;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(this);
                }
            }
            // Only the distance since the previous event is passed; scroll adds it to the leftover
            // offset.
            scroll((int) (event.getY() - lastTouchY));
            lastTouchY = event.getY();
            break;
        case MotionEvent.ACTION_UP:
            if (scrolling) {
                // Settle on the nearest item
                scroll(Integer.signum(scrollingOffset) * itemHeight / 2);
                // The half-item push above rounds to the nearest item. With height 40, a leftover
                // of -20 becomes -40 and moves one more item, while -15 becomes -35 and stays; the
                // remainder is then dropped.
                scrollingOffset = 0;
                scrollTo(0, 0);
                scrolling = false;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(this);
                }
            } else {
                // A touch without a move is a tap on a row: with height 40, y 10 is row 0
                // (firstItem) and y 60 is row 1 (the middle item). Blank rows outside the adapter
                // are ignored.
                int index = firstItem + (int) (event.getY() / itemHeight);
                if (index >= 0 && index < viewAdapter.getItemsCount()) {
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(this, index);
                    }
                }
            }
            break;
        }
        return true;
    }

    // A drag down brings earlier items to the middle
    private void scroll(int delta) {
        // Java division truncates toward zero. A drag of 100 px up, -100 with height 40, gives -2
        // items and -20 left over, so currentItem rises by 2 within the adapter range and the
        // content shifts 20 px up.
        scrollingOffset += delta;
        int items = scrollingOffset / itemHeight;
        scrollingOffset -= items * itemHeight;
        setCurrentItem(Math.max(0, Math.min(currentItem - items, viewAdapter.getItemsCount() - 1)));
        scrollTo(0, -scrollingOffset);
    }
}
