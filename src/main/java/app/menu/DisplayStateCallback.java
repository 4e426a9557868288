/*
 * Applied when a DownloadTask's spoken message ends; it first sets whether the player view is
 * enabled. Outside the fourthLoader node and its direct children, it writes the text to the log
 * and performs at most one follow-up. Inside that node, or in one of its direct children, it only
 * navigates back.
 */
package app.menu;

import app.audio.AudioManagerHelper;

class DisplayStateCallback
    implements AudioPlayer.PlaybackCallback
{

    final DownloadTask owner;
    final String text;
    final boolean closeAfter;
    final boolean openDownload;
    final boolean finishOnOk;
    final boolean enabled;
    /**
     * The arguments come in a different order from the fields: enabled, text, finishOnOk,
     * openDownload, closeAfter.
     */
    DisplayStateCallback(DownloadTask o, boolean e, String t, boolean f, boolean d, boolean c)
    {
        owner = o;
        enabled = e;
        text = t;
        finishOnOk = f;
        openDownload = d;
        closeAfter = c;
    }

    @Override
    public void onFinished()
    {
        owner.host.playerView.setEnabled(enabled);
        if(owner.host.currentMenu != owner.fourthLoader && owner.host.currentMenu.getParent() != owner.fourthLoader)
        {
            owner.host.setLogText(" ");
            owner.host.setLogText(text);
            // Only the first true flag is acted on, in this order: finishOnOk replays,
            // openDownload calls AudioManagerHelper resume, closeAfter plays the overlay. If all
            // three are false, only the log text is written.
            if(finishOnOk)
            {
                owner.host.audioPlayer.replay();
                return;
            }
            if(openDownload)
            {
                AudioManagerHelper.getInstance().resume();
                return;
            }
            if(closeAfter)
            {
                owner.host.overlay.play();
                return;
            }
        } else
        {
            owner.host.goBack();
            return;
        }
    }
}
