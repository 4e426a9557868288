/*
 * Step of the SubmenuLoader chain that follows the aya number. It speaks the by-reciter key and
 * passes on to ReciterLoadStep, reaching the screen through owner links that end at
 * PlayAyahAction.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class KeysReciterCallback implements AudioPlayer.PlaybackCallback
{

    final AlayaCallback owner;

    KeysReciterCallback(AlayaCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen player = owner.owner.owner.owner.owner.screen;
        player.audioPlayer.playNamed(player.getResourceName(R.string.keys__by_reciter_), new ReciterLoadStep(this));
    }
}
