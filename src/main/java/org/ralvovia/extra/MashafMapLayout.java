package org.ralvovia.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import org.ralvovia.curl.CurlView;
import org.ralvovia.noortaiba.R;

/**
 * The ayah map over the page view (curlParent): holds the ayah buttons and the mini menu. Every
 * touch also goes to the page view, and a horizontal drag is taken from the ayah buttons, so a
 * swipe that starts on the text still turns the page.
 */
public class MashafMapLayout extends RelativeLayout {
    /** A swipe is under way; the ayah buttons refuse their actions meanwhile. */
    public boolean busy = false;
    private float downX;
    private final int touchSlop;

    public MashafMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShown(boolean shown) {
        setVisibility(shown ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        pageView().onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            downX = ev.getX();
        else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop)
            busy = true;
        return busy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL)
            busy = false;
        return pageView().onTouchEvent(ev);
    }

    private CurlView pageView() {
        return (CurlView) getRootView().findViewById(R.id.curl);
    }
}
