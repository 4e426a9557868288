/*
 * Shows the release announcement in the log text and speaks the version-number recording; the
 * caller's callback travels inside a ReleaseVersionAction so the chain resumes after that speech.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * About.
 */
class AboutVersionsCallback2 implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen owner;

    AboutVersionsCallback2(QuranPlayerScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean openMenu) {
        // The day and year are literals joined with a month string looked up by its resource name,
        // so the whole log line follows the current language.
        owner.setLogText(owner.getLocalizedString(R.string.about__versions_released_)
                + " " + "14" + " "
                + owner.getLocalizedString(owner.stringResourceId("dates__miladi_7")) + " " + "2016" + ".");
        owner.audioPlayer.playNamed(owner.getResourceName(R.string.about__versions_number_),
                new ReleaseVersionAction(this, callback));
    }
}
