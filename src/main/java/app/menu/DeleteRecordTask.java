/*
 * Deletes the stored recording for the selected hifd entry, then announces that it is done;
 * RecordDeleteCallback later clears the playing flag and resumes revision.
 */
package app.menu;

import java.io.File;

import app.audio.MediaSessionHelper;
import org.ralvovia.noortaiba.R;

class DeleteRecordTask extends DoListener {
    final QuranPlayerScreen screen;
    DeleteRecordTask(QuranPlayerScreen quranPlayerScreen) { this.screen = quranPlayerScreen; }



    @Override
    public boolean init() {
        // MediaSessionHelper builds the path from selectedHifd's string form; if no file exists,
        // nothing is deleted and the announcement still plays.
        File file = new File(MediaSessionHelper.getInstance().getFilePath(screen.selectedHifd.toString()));
        if (file.exists())
            file.delete();

        // playing stays true until RecordDeleteCallback resets it.
        screen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.revision__record_delete_done)
                , new RecordDeleteCallback(this));
        return false;
    }
}
