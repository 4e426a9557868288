package app.menu;

/**
 * Default listener given to nodes built without one; it keeps every DoListener behaviour.
 */
class SpeedListenerBase extends DoListener {
    final PlaylistNode node;

    SpeedListenerBase(PlaylistNode node) {
        this.node = node;
    }
}
