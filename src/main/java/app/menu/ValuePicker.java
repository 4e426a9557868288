package app.menu;

/**
 * Number picker of the long press: a range, and the value a horizontal drag picks from it.
 */
class ValuePicker {

    int min;
    int max;
    int value;

    void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        this.value = min;
    }

    /**
     * A drag of dx pixels over a view of the given width moves linearly across the range; the
     * value is clamped to it.
     */
    void pick(int dx, int width) {
        if (width <= 0) return;
        value = Math.max(min, Math.min(max, min + dx * (max - min + 1) / width));
    }
}
