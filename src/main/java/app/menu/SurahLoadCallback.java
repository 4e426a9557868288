/*
 * Speaks the first sura of the range as "suwar/surah_N" and then continues with AlayaKeysCallback.
 */
package app.menu;

class SurahLoadCallback implements AudioPlayer.PlaybackCallback {
	final AyaJumpCallback parent;
	
	SurahLoadCallback(AyaJumpCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onFinished() {
		this.parent.owner.owner.suraRange.owner.screen.audioPlayer.playNamed(
				"suwar/surah_" + this.parent.owner.owner.suraRange.suras[0], 
				new AlayaKeysCallback(this));
	}
}
