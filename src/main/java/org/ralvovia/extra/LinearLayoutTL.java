/*
 * A linear layout that spots vertical flings across its area and reports them to an optional swipe
 * listener. onInterceptTouchEvent feeds every touch to a gesture detector, whose fling callback
 * checks distance and vertical speed. The callback returns false, so spotting a swipe does not
 * take the touch stream from the children.
 */
package org.ralvovia.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearLayoutTL extends LinearLayout
{
    //Swipe detection
    public interface OnSwipeListener { void onSwipeDown(); void onSwipeUp(); };
    GestureDetector gestureDetector;
    private OnSwipeListener swipeListener;
    
	public LinearLayoutTL(Context context) { this(context, null); }
	public LinearLayoutTL(Context context, AttributeSet attrs) { this(context, attrs, 0); }
	public LinearLayoutTL(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
        // The detector is only built outside the layout editor preview.
        if (!isInEditMode()) {
            gestureDetector = new GestureDetector(context, new SwipeGestureListener());
        }		
	}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return gestureDetector.onTouchEvent(ev);
    }

	public void setOnSwipListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

	private class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener 
	{
		private static final int SWIPE_DISTANCE_THRESHOLD = 120;
		private static final int SWIPE_VELOCITY_THRESHOLD = 200;
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) 
		{
			// An up swipe must end more than 120 px above its start at over 200 px/s vertical
			// speed; a fling from y 300 to 150 at -500 px/s qualifies.
			if (e1.getY() - e2.getY() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) //swipe up event 
			{
				if (swipeListener != null) 
				{
					swipeListener.onSwipeUp();
					return false;
				}
			}
			else if (e2.getY() - e1.getY() > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) //swipe down event
			{
				if (swipeListener != null) 
				{
					swipeListener.onSwipeDown();
				}
			}
			return false;
		}
	}
}
