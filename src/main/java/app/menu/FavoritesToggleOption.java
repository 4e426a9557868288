/*
 * Two-press option for adding the current sura and aya to favorites. The first down gesture
 * announces whether the aya is already stored, and a second down gesture stores it. pressState
 * links the two presses, and init resets it.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.model.Bookmark;
import org.ralvovia.noortaiba.R;

/**
 * Option that adds the current aya to favorites.
 *
 * <p>Farsi: گزینه افزودن آیه فعلی به علاقه‌مندی‌ها</p>
 */
class FavoritesToggleOption extends DoListener
{
	final QuranPlayerScreen host;
	int pressState = 0;

	FavoritesToggleOption(QuranPlayerScreen screen)
	{
		this.host = screen;
	}

	@Override
	public boolean init()
	{
		pressState = 0;
		return true;
	}

	@Override
	public boolean onDown()
	{
		// pressState 0 means nothing has been offered yet. It becomes 1 only when the aya is not
		// found, so an aya already in favorites keeps getting the same message.
		boolean isFavorite = (pressState == 0);
		if (isFavorite)
		{
			int titleRes;
			if (Bookmark.findBySuraAndAya(Preferences.getInstance().getCurrentSura(),
				Preferences.getInstance().getCurrentAya()) != null)
			{
				titleRes = R.string.player__options_already_in_favorites;
			}
			else
			{
				titleRes = R.string.player__options_add_to_favorites;
				pressState = 1;
			}
			// The log text is saved before the subtitle changes and set again after it.
			String desc = host.logDescription.getText().toString();
			host.setSubtitleRes(titleRes);
			host.setLogText(desc);
			host.audioPlayer.playNamedQuiet(host.getResourceName(titleRes));
		}
		else
		{
			MainScreen.getInstance().setFavoritRange(Preferences.getInstance().getCurrentSura(),
				Preferences.getInstance().getCurrentAya());
			host.setTitleRes(R.string.player__options_added_to_favorites);
			QuranPlayerScreen.playing = true;
			host.loadBookmarks();
			host.audioPlayer.playNamed(host.getResourceName(R.string.player__options_added_to_favorites),
				new StopCallback3(this));
		}
		return false;
	}

	@Override
	public boolean attach(PlaylistNode node)
	{
		host.previousMenu = host.favoritesReturn;
		host.currentMenu = getNode().getCurrent();
		host.currentMenu.listener.init();
		return false;
	}
}
