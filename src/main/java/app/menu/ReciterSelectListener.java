package app.menu;

import app.support.QuranConfig;
import app.config.Preferences;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
 * Listener for reciter selection.
 *
 * <p>Farsi: شنونده انتخاب قاری</p>
 */
class ReciterSelectListener implements PlaylistNode.MenuCallback
{
	final QuranPlayerScreen host;

	ReciterSelectListener(QuranPlayerScreen screen)
	{
		this.host = screen;
	}

	@Override
	public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean notifyOnPlay)
	{
		if (notifyOnPlay)
		{
			int currentTilawa = Preferences.getInstance().getTilawaAudio();
			// The stored index is shifted up by one and kept in 1..41. Above 41 it wraps to 1 and
			// selects reciter 0. Zero or below becomes 1.
			currentTilawa = currentTilawa + 1;
			if (currentTilawa > 41)
			{
				MainScreen.getInstance().selectReciter(0);
				currentTilawa = 1;
			}
			else
			{
				if (currentTilawa <= 0)
				{
					currentTilawa = 1;
				}
			}
			// The row read is currentTilawa - 1, so a stored 4 reads row 4 and a stored 41 wraps
			// to row 0.
			host.setLogText(host.getLocalizedString(R.string.reciter__selected_reciter_)
				+ " "
				+ QuranConfig.qiraatList[currentTilawa - 1][QuranConfig.fontIndex]);

			host.audioPlayer.playNamed(host.getResourceName(R.string.reciter__select_reciter),
				new ReciterSelectCallback(this, callback));
		}
		else
		{
			host.audioPlayer.playNamed(host.getResourceName(R.string.reciter__select_reciter),
				callback);
		}
	}
}
