package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the selected item is announced, quietly speaks the after-selection options.
 */
class AfterSelectionCallback implements AudioPlayer.PlaybackCallback {

    final WorkspacePickAction owner;

    AfterSelectionCallback(WorkspacePickAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner.owner.owner.owner;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.index__after_selection_options));
    }
}
