/*
 * When aya playback ends, walks five owner links up to the AlayaListCallback and runs onChoose if
 * its end is above 0; an end of 0 or less runs onCancel.
 */
package app.menu;

class AyatPlayCallback implements AudioPlayer.PlaybackCallback {

    final SurahContinueCallback parent;

    AyatPlayCallback(SurahContinueCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        AlayaListCallback list = parent.owner.owner.owner.owner.owner;
        (list.end > 0 ? list.onChoose : list.onCancel).onFinished();
    }
}
