/*
 * Menu callback for page (safha) selection. It moves the node to the page holding the selected
 * sura and aya, then speaks the select-page prompt. With the flag set, it logs the chosen page and
 * continues with SafhaSelectCallback2, which receives the page; otherwise it logs the number-list
 * hint and continues with NumberListCallback2.
 */
package app.menu;

import app.cache.QuranRepository;
import org.ralvovia.noortaiba.R;

class SafhaSelector
    implements PlaylistNode.MenuCallback
{

    final QuranPlayerScreen owner;

    SafhaSelector(QuranPlayerScreen screen)
    {
        owner = screen;
    }

    @Override
    public void show(PlaylistNode playlistnode, AudioPlayer.PlaybackCallback playbackcallback, boolean flag)
    {
        final int page = QuranRepository.getInstance().getPageOfAya(owner.selectedSura, owner.selectedAya);
        // Pages count from 1 and node indices from 0, so page 50 selects index 49; this happens in
        // both branches.
        playlistnode.setIndex(page - 1);
        if(flag)
        {
            // The log line is the localized selected-page text, a space, and then the page number.
            owner.setLogText((new StringBuilder()).append(owner.getLocalizedString(R.string.index__selected_safha_)).append(" ").append(page).toString());
            final QuranPlayerScreen player = owner;
            player.audioPlayer.playNamed(player.getResourceName(R.string.index__select_safha), new SafhaSelectCallback2(this, page, playbackcallback));
        } else
        {
            final QuranPlayerScreen player = owner;
            player.setLogText(player.getLocalizedString(R.string.global__is_number_list));
            final QuranPlayerScreen audio = owner;
            audio.audioPlayer.playNamed(audio.getResourceName(R.string.index__select_safha), new NumberListCallback2(this, playbackcallback));
        }
    }
}
