/*
 * On init, removes the selected revision's recording file and the revision record, reloads the
 * revision list, then announces the deletion; DeleteDoneCallback clears the playing flag and goes
 * back.
 */
package app.menu;

import java.io.File;

import org.ralvovia.noortaiba.R;
import app.audio.MediaSessionHelper;

/**
 * 删除修订监听器
 * 删除修订录音文件，并播放确认信息
 */
class DeleteRevisionListener extends DoListener {
    final QuranPlayerScreen screen;

    DeleteRevisionListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        File file = new File(MediaSessionHelper.getInstance().getFilePath(screen.selectedHifd.toString()));
        if(file.exists())
            file.delete();
        screen.selectedHifd.delete();
        // Cleared only after its file path and record were used, so the reloaded list no longer
        // holds it.
        screen.selectedHifd = null;
        screen.loadHifdList();
        // Stays true until DeleteDoneCallback resets it.
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.revision__delete_done),
            new DeleteDoneCallback(this));
        return false;
    }
}
