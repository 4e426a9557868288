/*
 * Starts the selected-hizb announcement for SelectHizbAction. It speaks the selected-hizb prompt,
 * after which HizbCallback speaks ranges[1] and continues with the stored callback. Only index 1
 * of ranges is read in this chain.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HizbSelector
    implements AudioPlayer.PlaybackCallback
{

    final SelectHizbAction owner;
    final AudioPlayer.PlaybackCallback callback;
    final int ranges[];

    HizbSelector(SelectHizbAction parent, int hizbRanges[], AudioPlayer.PlaybackCallback playbackcallback)
    {
        owner = parent;
        ranges = hizbRanges;
        callback = playbackcallback;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen player = owner.screen;
        player.audioPlayer.playNamed(player.getResourceName(R.string.index__selected_hizb_), new HizbCallback(this));
    }
}
