/*
 * Drives a seek bar whose progress runs backwards against playback time, so the label shows
 * getMax() minus progress and the same inverted value is reported on release. While the user
 * drags, the periodic update task is stopped, the time label and pointer are shown, and audio is
 * paused. On release the update task is restarted after one second, and the position is reported
 * and playback resumed only when a change listener is set.
 */
package org.ralvovia.extra;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import app.audio.AudioPlayer2;
import org.ralvovia.mashafui.MainScreen;

class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final PlayerSeekBar playerSeekBar;


    PlayerSeekListener(PlayerSeekBar playerSeekBarInstance)
    {playerSeekBar = playerSeekBarInstance;}


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The shown time is max minus progress. For example, max 300 and progress 120 format 180.
        playerSeekBar.currentTimeView.setText( playerSeekBar.formatTime(playerSeekBar.getMax() - progress) );
        // measure(0, 0) measures without constraints, so getMeasuredWidth matches the new text
        // before the next layout pass.
        playerSeekBar.currentTimeView.measure(0, 0);

        int cuttentTimeWidth = playerSeekBar.currentTimeView.getMeasuredWidth();
        // The thumb's x is the progress fraction times the bar width. For example, progress 50 of
        // 200 on a 400 px bar gives 100.
        float thumbPosition = ( (float) progress / seekBar.getMax() ) * seekBar.getWidth();

        playerSeekBar.pointerView.setX( thumbPosition - (playerSeekBar.pointerView.getMeasuredWidth() / 2));
        // The label is centred on the thumb but pinned inside the bar. For example, with width
        // 400, label 60 and thumb 390, 60 + 360 >= 400, so x becomes 340.
        if (thumbPosition - (cuttentTimeWidth / 2)  < 0)
            thumbPosition = 0;
        else if ( ( cuttentTimeWidth) + (thumbPosition - (cuttentTimeWidth / 2))  >= seekBar.getWidth() )
            thumbPosition = seekBar.getWidth() - cuttentTimeWidth;
        else thumbPosition -= (cuttentTimeWidth / 2);

        playerSeekBar.currentTimeView.setX(thumbPosition);
    }



    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        // Cancels the pending periodic update so it cannot move the bar during the drag.
        playerSeekBar.handler.removeCallbacks(playerSeekBar.updateTask);
        playerSeekBar.currentTimeView.setVisibility(View.VISIBLE);
        playerSeekBar.pointerView.setVisibility(View.VISIBLE);

        AudioPlayer2.getInstance().pause();

        Log.d("noortaiba", ">> SEEK = onStartTrackingTouch");
        MainScreen.getInstance().hideOrientationMenu();
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        playerSeekBar.handler.postDelayed(playerSeekBar.updateTask, 1000);

        if (playerSeekBar.changeListener != null)
        {
            // Resume sits inside this check, so without a listener the player stays paused from
            // onStartTrackingTouch.
            playerSeekBar.changeListener.onPosition( seekBar.getMax() - seekBar.getProgress() );
            AudioPlayer2.getInstance().resume();
        }

        Log.d("noortaiba", ">> SEEK = onStopTrackingTouch");
    }
}
