/*
 * Walks six owner links from the AyaChoiceCallback to the AlayaListCallback, and runs onChoose if
 * end is above 0, otherwise onCancel.
 */
package app.menu;

class AyatPlayCallback4 implements AudioPlayer.PlaybackCallback {

    final AyaChoiceCallback parent;

    AyatPlayCallback4(AyaChoiceCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        AlayaListCallback list = parent.owner.owner.owner.owner.owner.owner;
        (list.end > 0 ? list.onChoose : list.onCancel).onFinished();
    }
}
