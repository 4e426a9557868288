package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * AudioPlayer callback that marks the screen as selecting and announces the quick-list
 * label, then continues with QuickListAction.
 */
class QuickListToggle implements AudioPlayer.PlaybackCallback {
    final SurahSelectCallback2 holder;
    final AudioPlayer.PlaybackCallback callback;

    QuickListToggle(SurahSelectCallback2 holder,
                    AudioPlayer.PlaybackCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // selecting is raised before the clip and cleared by QuickListAction when it ends, so it
        // spans the whole announcement.
        holder.owner.busy = true;
        holder.owner.audioPlayer.playNamed(
                holder.owner
                        .getResourceName(R.string.global__is_quick_list),
                new QuickListAction(QuickListToggle.this));
    }
}
