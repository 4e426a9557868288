/*
 * Base gesture handler bound to a PlaylistNode: each gesture method logs the event with the node's
 * title and, unless overridden, returns true exactly when disabled is false. PlaylistNode binds it
 * through setNode; attach additionally runs init and returns its result.
 */
package app.menu;

import android.util.Log;

public abstract class DoListener {

    public PlaylistNode child = null;
    /**
     * Flips every default handler's return value to false; overriding methods do not consult it.
     */
    public boolean disabled;
    private PlaylistNode node;

    public PlaylistNode getNode() {
        return node;
    }

    /**
     * The node is stored before init runs, so an overriding init can already read getNode().
     */
    public boolean attach(PlaylistNode node) {
        this.node = node;
        // The tag uses the node's toString, which is its title.
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " init");
        return init();
    }
    public void setNode(PlaylistNode node) {
        this.node = node;
    }

    /**
     * The default has no effect beyond logging; subclasses override it to set the node index or
     * start speech.
     */
    public boolean init(){
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " init");
        return !this.disabled;
    }

    public boolean onDoubleTap(){
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onDoubleTap");
        return !this.disabled;
    }

    public boolean onDown() {
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onDown");
        return !this.disabled;
    }

    public boolean onLeft(){
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onLeft");
        return !this.disabled;
    }


    public boolean onRight(){
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onRight");
        return !this.disabled;
    }


    public boolean onTap(){
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onTap");
        return !this.disabled;
    }

    public boolean onSkip(){
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onSkip");
        return !this.disabled;
    }

    public boolean onUp() {
        String tag = "DoListener " + getNode();
        Log.d("VIMODULE", tag + " onUp");
        return !this.disabled;
    }



}
