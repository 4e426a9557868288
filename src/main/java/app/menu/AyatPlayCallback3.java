/*
 * Goes through parent and then five owner links to reach the AlayaListCallback, and runs onChoose
 * if end is above 0, otherwise onCancel.
 */
package app.menu;

class AyatPlayCallback3 implements AudioPlayer.PlaybackCallback {

    final KeysAyatCallback parent;

    AyatPlayCallback3(KeysAyatCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        AlayaListCallback list = parent.parent.owner.owner.owner.owner.owner;
        (list.end > 0 ? list.onChoose : list.onCancel).onFinished();
    }
}
