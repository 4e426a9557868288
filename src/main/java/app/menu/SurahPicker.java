package app.menu;

import app.config.Preferences;

class SurahPicker implements AudioPlayer.PlaybackCallback {
    final AlayaPlayCallback owner;

    SurahPicker(AlayaPlayCallback obj) {
        this.owner = obj;

    }

    /**
     * First step of a three-clip chain that ends with the daily surah's name.
     */
    public void onFinished() {
        // Play the daily aya, then continue with "from surat"
        this.owner.owner.screen.playMinutes(Preferences.getInstance().getDailyAya(),
                new SurahLoadAction(SurahPicker.this));
    }

}
