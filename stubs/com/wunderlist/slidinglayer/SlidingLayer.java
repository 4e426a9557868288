// Stand-in for com.wunderlist.slidinglayer.SlidingLayer (wunderlist SlidingLayer, not served),
// written from the app's callers: a FrameLayout stuck to one edge of its parent that slides in
// (opened), slides out leaving offsetDistance pixels showing (closed), or shows previewOffsetDistance
// pixels (preview). It moves by translation, animated when "smooth", follows a drag along its axis
// when sliding is enabled, and reports to OnInteractListener (onOpen/onShowPreview/onClose before
// the move, onOpened/onPreviewShowed/onClosed after it) and to OnScrollListener (visible size).
package com.wunderlist.slidinglayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {

    public static final int STICK_TO_RIGHT = -1;
    public static final int STICK_TO_LEFT = -2;
    public static final int STICK_TO_TOP = -3;
    public static final int STICK_TO_BOTTOM = -4;

    private static final int STATE_CLOSED = 0;
    private static final int STATE_PREVIEW = 1;
    private static final int STATE_OPENED = 2;

    public interface OnInteractListener {
        void onOpen();

        void onShowPreview();

        void onClose();

        void onOpened();

        void onPreviewShowed();

        void onClosed();
    }

    public interface OnScrollListener {
        /** @param absoluteScroll the size in pixels of the part of the layer now on screen */
        void onScroll(int absoluteScroll);
    }

    private int stickTo = STICK_TO_RIGHT;
    private int offsetDistance;
    private int previewOffsetDistance = -1;
    private int shadowSize;
    private Drawable shadowDrawable;
    private boolean changeStateOnTap = true;
    private boolean slidingEnabled = true;
    private boolean slidingFromShadowEnabled = true;
    private int state = STATE_CLOSED;
    private OnInteractListener interactListener;
    private OnScrollListener scrollListener;
    private ValueAnimator animator;
    private int moves;
    private final int touchSlop;
    private float downCoord;
    private float downPosition;
    private boolean dragging;

    public SlidingLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void openLayer(boolean smooth) {
        moveTo(STATE_OPENED, smooth);
    }

    public void closeLayer(boolean smooth) {
        moveTo(STATE_CLOSED, smooth);
    }

    public void openPreview(boolean smooth) {
        moveTo(STATE_PREVIEW, smooth);
    }

    public boolean isOpened() {
        return state == STATE_OPENED;
    }

    public boolean isClosed() {
        return state == STATE_CLOSED;
    }

    public boolean isInPreviewMode() {
        return state == STATE_PREVIEW;
    }

    public void setOnInteractListener(OnInteractListener listener) {
        interactListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setStickTo(int stickTo) {
        this.stickTo = stickTo;
        setTranslationX(0);
        setTranslationY(0);
        settlePosition();
    }

    public void setOffsetDistance(int offsetDistance) {
        this.offsetDistance = offsetDistance;
        settlePosition();
    }

    public void setPreviewOffsetDistance(int previewOffsetDistance) {
        this.previewOffsetDistance = previewOffsetDistance;
        settlePosition();
    }

    public void setShadowSize(int shadowSize) {
        this.shadowSize = shadowSize;
        invalidate();
    }

    public void setShadowSizeRes(int resId) {
        setShadowSize(getResources().getDimensionPixelSize(resId));
    }

    public void setShadowDrawable(Drawable drawable) {
        shadowDrawable = drawable;
        invalidate();
    }

    public void setShadowDrawable(int resId) {
        setShadowDrawable(getContext().getDrawable(resId));
    }

    public void setChangeStateOnTap(boolean changeStateOnTap) {
        this.changeStateOnTap = changeStateOnTap;
    }

    public void setSlidingEnabled(boolean slidingEnabled) {
        this.slidingEnabled = slidingEnabled;
    }

    public void setSlidingFromShadowEnabled(boolean slidingFromShadowEnabled) {
        this.slidingFromShadowEnabled = slidingFromShadowEnabled;
    }

    private boolean isVertical() {
        return stickTo == STICK_TO_TOP || stickTo == STICK_TO_BOTTOM;
    }

    private int size() {
        return isVertical() ? getHeight() : getWidth();
    }

    /** Translation along the layer's axis at which the given state rests. */
    private float positionOf(int target) {
        int visible = target == STATE_OPENED ? size()
                : target == STATE_PREVIEW && previewOffsetDistance >= 0 ? previewOffsetDistance : offsetDistance;
        int hidden = Math.max(0, size() - visible);
        return stickTo == STICK_TO_LEFT || stickTo == STICK_TO_TOP ? -hidden : hidden;
    }

    private float position() {
        return isVertical() ? getTranslationY() : getTranslationX();
    }

    private void setPosition(float position) {
        if (isVertical())
            setTranslationY(position);
        else
            setTranslationX(position);
        if (scrollListener != null)
            scrollListener.onScroll(size() - (int) Math.abs(position));
    }

    private void settlePosition() {
        if ((animator == null || !animator.isRunning()) && !dragging)
            setPosition(positionOf(state));
    }

    private void moveTo(final int target, boolean smooth) {
        if (animator != null)
            animator.cancel();
        final boolean changed = target != state;
        int move = ++moves;
        if (changed && interactListener != null) {
            if (target == STATE_OPENED)
                interactListener.onOpen();
            else if (target == STATE_PREVIEW)
                interactListener.onShowPreview();
            else
                interactListener.onClose();
            if (move != moves)
                return; // the listener already moved the layer elsewhere
        }
        state = target;
        float end = positionOf(target);
        if (!smooth || size() == 0 || position() == end) {
            setPosition(end);
            if (changed)
                announceMoved(target);
            return;
        }
        animator = ValueAnimator.ofFloat(position(), end);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPosition((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && changed)
                    announceMoved(target);
            }
        });
        animator.start();
    }

    private void announceMoved(int target) {
        if (interactListener == null)
            return;
        if (target == STATE_OPENED)
            interactListener.onOpened();
        else if (target == STATE_PREVIEW)
            interactListener.onPreviewShowed();
        else
            interactListener.onClosed();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        settlePosition();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (shadowDrawable != null && shadowSize > 0) {
            shadowDrawable.setBounds(shadowBounds());
            shadowDrawable.draw(canvas);
        }
    }

    /** The shadow lies along the edge that faces into the screen. */
    private Rect shadowBounds() {
        int w = getWidth(), h = getHeight();
        switch (stickTo) {
            case STICK_TO_LEFT:
                return new Rect(w - shadowSize, 0, w, h);
            case STICK_TO_TOP:
                return new Rect(0, h - shadowSize, w, h);
            case STICK_TO_BOTTOM:
                return new Rect(0, 0, w, shadowSize);
            default:
                return new Rect(0, 0, shadowSize, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slidingEnabled)
            return super.onTouchEvent(event);
        float coord = isVertical() ? event.getRawY() : event.getRawX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!slidingFromShadowEnabled && shadowSize > 0
                        && shadowBounds().contains((int) event.getX(), (int) event.getY()))
                    return false;
                if (animator != null)
                    animator.cancel();
                downCoord = coord;
                downPosition = position();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(coord - downCoord) > touchSlop)
                    dragging = true;
                if (dragging) {
                    float open = positionOf(STATE_OPENED), closed = positionOf(STATE_CLOSED);
                    float p = downPosition + coord - downCoord;
                    setPosition(Math.max(Math.min(open, closed), Math.min(Math.max(open, closed), p)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (wasDragging)
                    moveTo(nearestState(), true);
                else if (changeStateOnTap && event.getActionMasked() == MotionEvent.ACTION_UP)
                    moveTo(state == STATE_OPENED ? STATE_CLOSED : STATE_OPENED, true);
                else
                    moveTo(state, true);
                return true;
            default:
                return true;
        }
    }

    /** The resting state nearest to where a drag was let go. */
    private int nearestState() {
        int best = STATE_CLOSED;
        float p = position();
        for (int s : new int[]{STATE_OPENED, STATE_PREVIEW}) {
            if (s == STATE_PREVIEW && previewOffsetDistance < 0)
                continue;
            if (Math.abs(positionOf(s) - p) < Math.abs(positionOf(best) - p))
                best = s;
        }
        return best;
    }
}
