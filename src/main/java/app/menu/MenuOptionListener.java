/*
 * Announces the menu title. When isAudioPlaying is set, it first shows the current sura and aya in
 * the log and routes the end of the announcement through SelectedSurahCallback, which also gets
 * the caller's callback.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * Menu option listener that shows selected Surah info.
 *
 * <p>Farsi: شنونده گزینه منو که اطلاعات سوره انتخاب شده را نشان می‌دهد</p>
 */
class MenuOptionListener implements PlaylistNode.MenuCallback
{
	final QuranPlayerScreen screen;

	MenuOptionListener(QuranPlayerScreen screen)
	{
		this.screen = screen;
	}

	@Override
	public void show(PlaylistNode currentNode, AudioPlayer.PlaybackCallback audioCallback,
											 boolean isAudioPlaying)
	{
		if (isAudioPlaying)
		{
			int sura = Preferences.getInstance().getCurrentSura();
			int aya = Preferences.getInstance().getCurrentAya();
			// suraNames is indexed from zero, so sura is taken as 1-based: sura 1 reads
			// suraNames[0].
			screen.setLogText(screen.getLocalizedString(R.string.index__selected_surah_) +
				" " + screen.suraNames[sura - 1] +
				", " + screen.getLocalizedString(R.string.keys__alaya_) + " " + aya);

			screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__menu),
				new SelectedSurahCallback(this, audioCallback));
		}
		else
		{
			screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__menu), audioCallback);
		}
	}
}
