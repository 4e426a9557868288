/*
 * An image button with a marked flag that adds a custom drawable state while set, so state-list
 * drawables can draw marked buttons differently.
 */
package org.ralvovia.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageButton;

import org.ralvovia.noortaiba.R;

public class FasilaButton extends ImageButton
{
    private boolean marked;
    
	public FasilaButton(Context context)
	{
		super(context, null);
		marked = false;
	}

	public FasilaButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		marked = false;
	}
	
	public boolean isMarked(){ return marked; }

	// Custom drawable state applied while marked.
    private static final int[] MARKED_STATE_SET = {R.attr.state_marked};

    @Override public int[] onCreateDrawableState(int extraSpace) 
    {
        // Asks for two spare slots beyond the caller's request so mergeDrawableStates has room to
        // append the marked state below.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
Log.d("emosshaf_flood", "onCreateDrawableState " + marked);
        if(marked) 
            mergeDrawableStates(drawableState, MARKED_STATE_SET);
        
        return drawableState;
    }
    
    /**
     * Also sets the activated state, and refreshDrawableState makes the framework rebuild the
     * state through onCreateDrawableState so the new flag shows.
     */
    public void setMarked(boolean b)
    {
Log.d("emosshaf_flood", "setMarked " + b);
        marked = b;
        setActivated(marked);
        refreshDrawableState();        
    }
}
