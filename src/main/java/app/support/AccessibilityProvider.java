/*
 * Keeps one process-wide helper that watches the system AccessibilityManager and brings a
 * different activity to the front when accessibility turns on or off. init stores the host
 * activity and registers two listeners, both of which call back into openActivity. If touch
 * exploration is already on, init opens BlancActivity at once. openActivity uses the stored
 * activity, so init must run first. release unregisters the listeners and clears the singleton, so
 * the next getInstance builds a fresh one.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import org.ralvovia.mosshaf.BlancActivity;

public class AccessibilityProvider {
    private static AccessibilityProvider instance = null;
    private AccessibilityManager.AccessibilityStateChangeListener stateListener;
    private AccessibilityManager.TouchExplorationStateChangeListener touchListener;
    AccessibilityManager accessibilityManager;
    private Activity activity = null;
    boolean active = false;

    public static AccessibilityProvider getInstance(){
        if (instance == null) {
            instance = new AccessibilityProvider();
        }
        return instance;
    }
    private AccessibilityProvider(){}

    /**
     * When enabled, BlancActivity is brought forward. When disabled, a "finish_activity" broadcast
     * is sent and the stored activity's own class is relaunched. REORDER_TO_FRONT reuses an
     * existing instance in the task instead of stacking a new one.
     */
    final void openActivity(final boolean enabled){
        Intent intent;
        if (enabled){
            Log.d("TiAPI", "AccProv CREATE BLANC");
            intent = new Intent(activity, BlancActivity.class);
        }else{
            Log.d("TiAPI", "AccProv Else doBlock");
            Intent finishIntent = new Intent("finish_activity");
            activity.sendBroadcast(finishIntent);
            intent = new Intent(activity, activity.getClass());
        }
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
    }
    public void init(final Activity activity){
        Log.d("TiAPI", "ACCPROVIDER INIT=");
        this.activity = activity;
        try {
            // NoClassDefFoundError is caught here so that a platform lacking these listener
            // interfaces leaves the field null, and the matching registration below is then
            // skipped.
            stateListener = new AccessibilityStateListener(this, activity);
        }catch(NoClassDefFoundError e){}
        try {
            touchListener = new TouchExplorationListener(this);
        }catch(NoClassDefFoundError e){}
        accessibilityManager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (stateListener!=null)
            accessibilityManager.addAccessibilityStateChangeListener(stateListener);
        if (touchListener != null)
            accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
        if (isAccessibilityActive()){
            openActivity(true);
        }
    }
    public void setActive(boolean val){
        active = val;
    }
    public boolean getActive(){
        return active;
    }
    /**
     * Returns false before init. Otherwise the result equals isTouchExplorationEnabled, because
     * the right operand of || is true in every case where the left one is.
     */
    public boolean isAccessibilityActive(){
        if (accessibilityManager == null)
            return false;
        boolean ret = accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled() ||
                accessibilityManager.isTouchExplorationEnabled();
        return ret;
    }
    public boolean isReady(){
        return activity != null && accessibilityManager != null;
    }
    /**
     * Assumes init ran: a non-null listener was set in the same init call that assigned
     * accessibilityManager.
     */
    public void release(){
        if (stateListener!=null)
            accessibilityManager.removeAccessibilityStateChangeListener(stateListener);
        if (touchListener!=null)
            accessibilityManager.removeTouchExplorationStateChangeListener(touchListener);
        instance = null;
    }
}
