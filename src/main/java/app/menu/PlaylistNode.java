package app.menu;

import android.util.Log;

import java.util.ArrayList;

/**
 * Tree node for the spoken menu: each node holds a display title, a clip name, an ordered child
 * list with a wrapping cursor, an optional MenuCallback that announces it and a DoListener for
 * gestures. Constructors link a node to its parent and listener at once, so the order in which
 * children are built is the menu order. next and previous move the cursor in a ring and vibrate
 * when it lands on the last child.
 */
public class PlaylistNode {

    /**
     * Cursor into children; getCurrent resets it to 0 when it is at or past the end.
     */
    public int index;
    /**
     * Read by RepeatHandler as a spoken count and by ListeningTargetAction as a selector between
     * 1, 2 and 3.
     */
    public int repeat;
    public ArrayList<PlaylistNode> children;
    public DoListener listener;
    /**
     * Clip name: the resource name from the int constructor, empty when the node is built with a
     * MenuCallback.
     */
    public String text;
    /**
     * Display text, also returned by toString and so used in DoListener log tags.
     */
    String title;
    public interface MenuCallback {
        void show(PlaylistNode playlistNode, AudioPlayer.PlaybackCallback callback, boolean init);
    }
    public MenuCallback callback;
    private PlaylistNode parent;

    public PlaylistNode(PlaylistNode parent, int text, int repeat, DoListener listener) {
        // Resolves the string id twice: once for the shown title and once for the resource name
        // used as the clip name.
        this(parent, LanguageManager.getInstance().getStringById(text), repeat,  LanguageManager.getInstance().getResourceName(text),listener);
    }

    public PlaylistNode(PlaylistNode parent, String text, int repeat, MenuCallback callback,DoListener listener) {
        // The callback is assigned after the main constructor, which sets it to null.
        this(parent, text, repeat,"",listener);
        this.callback = callback;
    }

    public PlaylistNode(PlaylistNode parent, String text, int repeat,String textname ,DoListener listener) {
        this.index = 0;
        this.children = new ArrayList<>();
        this.title = text;
        this.repeat = repeat;
        this.text = textname;
        this.callback = null;

        if(listener!=null){
            this.listener = listener;
        }else {
            // A node without a listener gets a SpeedListenerBase, so listener is never null after
            // construction.
            this.listener = new SpeedListenerBase(this);
        }
        Log.d("VIMODULE", ">>>>AList>>>> " + this);
        // Binding here lets any listener, supplied or default, reach this node through getNode.
        this.listener.setNode(this);
        if (parent != null) {
            // addChild appends and then calls setParent, whose contains check stops a second
            // insertion.
            parent.addChild(this);
        }
    }

    public void reset(){
        children.clear();
        index = 0;
    }

    /**
     * No bounds check: callers must pass 0..size-1, as larger values are turned into 0 by
     * getCurrent.
     */
    public void setIndex(int index) {
        if (!isEmpty()) {
            this.index = index;
        }
    }

    public void addChild(PlaylistNode child) {
        // Appends even if the child is already present; only setParent guards against duplicates.
        this.children.add(child);
        child.setParent(this);
    }

    /**
     * Callers must ensure at least one child: with an empty list the reset index 0 is still passed
     * to get, which throws.
     */
    public PlaylistNode getCurrent() {
        if (this.children == null) {
            return null;
        }
        if (this.index >= this.children.size()) {
            this.index = 0;
        }
        return this.children.get(this.index);
    }

    public void selectChild(PlaylistNode child) {
        if (!isEmpty()) {
            // A node not in the list leaves the cursor where it was.
            int currentIndex = this.children.indexOf(child);
            if (currentIndex > -1) {
                this.index = currentIndex;
            }
        }
    }

    public PlaylistNode getParent() {
        return this.parent;
    }

    public void setParent(PlaylistNode parentNode) {
        this.parent = parentNode;
        // Prevent wrong object mapping to parent-child connection
        if (!parentNode.children.contains(this)) {
            parentNode.children.add(this);
        }
    }

    /**
     * Sets the back link only; the parent's children list is left unchanged.
     */
    public void setParentOnly(PlaylistNode parentNode) {
        this.parent = parentNode;
    }


    public boolean isEmpty() {
        return this.children == null || this.children.size() <= 0;
    }


    public PlaylistNode next() {
        if (!isEmpty()) {
            // Wraps from the last child to 0; with 3 children, index 1 goes to 2 and triggers the
            // vibration, and index 2 goes to 0.
            this.index = this.index < this.children.size() - 1 ? this.index + 1 : 0;
            // send vibration to user
            if(this.index == this.children.size() - 1){
                LanguageManager.getInstance().vibrateShort();
            }
        }
        return getCurrent();
    }

    public PlaylistNode previous() {
        if (!isEmpty()) {
            // Wraps from 0 to the last child; with 3 children, index 0 becomes 2 and vibrates,
            // while index 2 becomes 1.
            this.index = ((this.index > 0 ? this.index : this.children.size()) - 1);
            if(this.index == this.children.size() - 1){
                LanguageManager.getInstance().vibrateShort();
            }
        }
        return getCurrent();
    }

    @Override
    public String toString() {
        return this.title;
    }
}
