// Stand-in for kankan.wheel.widget.WheelView (android-wheel, not served), written from the app's
// callers: a vertical picker showing the adapter's current item in the middle with its neighbours
// faded above and below. A vertical drag turns it one item per row height (reporting
// onScrollingStarted / onScrollingFinished to the scrolling listeners); setCurrentItem moves it from
// code. Every change of the current item is reported to the changing listeners.
package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends LinearLayout {
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final int touchSlop;
    private float lastY;
    private float dragged;
    private boolean scrolling;

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        rebuildItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the given item; an index outside the adapter's items is ignored. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem)
            return;
        int old = currentItem;
        currentItem = index;
        rebuildItems();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners))
            listener.onChanged(this, old, index);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Shows the current item in the middle row and its neighbours, faded, in the others. */
    private void rebuildItems() {
        removeAllViews();
        if (viewAdapter == null)
            return;
        int half = VISIBLE_ITEMS / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = i >= 0 && i < viewAdapter.getItemsCount() ? viewAdapter.getItem(i, null, this) : null;
            if (item == null) {
                item = new View(getContext());
                item.setVisibility(INVISIBLE);
            }
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null)
            return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A wheel inside a scroll view keeps the drag for itself.
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                dragged = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                if (!scrolling && Math.abs(dragged) > touchSlop) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners))
                        listener.onScrollingStarted(this);
                }
                float rowHeight = Math.max(1f, getHeight() / (float) VISIBLE_ITEMS);
                while (scrolling && Math.abs(dragged) >= rowHeight) {
                    // Dragging down brings the previous item to the middle.
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * rowHeight;
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners))
                        listener.onScrollingFinished(this);
                }
                return true;
            default:
                return true;
        }
    }
}
