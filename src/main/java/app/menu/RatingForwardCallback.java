/*
 * Second step of the rating prompt: after NextRatingListener reads the repeat count, plays the
 * out-of-ten phrase and then hands off to the callback it was given.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Callback for rating forward wrapper.
 *
 * <p>Farsi: فراخوانی رپر ارسال امتیاز</p>
 */
class RatingForwardCallback implements AudioPlayer.PlaybackCallback
{
	final NextRatingListener parent;
	final AudioPlayer.PlaybackCallback   callback;

	RatingForwardCallback(NextRatingListener parent, AudioPlayer.PlaybackCallback callback)
	{
		this.parent = parent;
		this.callback = callback;
	}

	@Override
	public void onFinished()
	{
		parent.screen.audioPlayer.playNamed(parent.screen.getResourceName(R.string.feedback__send_rating_from_ten),
			callback);
	}
}
