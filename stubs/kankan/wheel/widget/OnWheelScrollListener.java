// Stand-in for kankan.wheel.widget.OnWheelScrollListener (android-wheel, not served): told when
// the user starts and stops turning a WheelView.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
