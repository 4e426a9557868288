/*
 * Second half of HelpSelector's full help output. After the help menu audio, it speaks the help
 * description and then runs the callback that HelpSelector was given.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HelpCallback implements AudioPlayer.PlaybackCallback {
    final HelpSelector owner;
    final AudioPlayer.PlaybackCallback callback;

    HelpCallback(HelpSelector helpselector, AudioPlayer.PlaybackCallback playbackcallback) {
        owner = helpselector;
        callback = playbackcallback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen quranplayerscreen = owner.owner;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.help__desc), callback);
    }
}
