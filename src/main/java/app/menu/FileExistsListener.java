package app.menu;

import java.io.File;

import app.audio.MediaSessionHelper;

/**
 * 文件存在监听器
 * 检查修订录音文件是否存在，不存在则切换到缺失文件菜单
 */
class FileExistsListener extends DoListener {
    final QuranPlayerScreen screen;

    FileExistsListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        String path = MediaSessionHelper.getInstance().getFilePath(
            screen.selectedHifd.toString());
        // If the recording is missing, the listener switches to the record item, runs its init
        // directly and returns false. It returns true only when the file exists.
        if (!new File(path).exists()) {
            screen.currentMenu = screen.recordRecordMenu;
            screen.currentMenu.listener.init();
            return false;
        }
        return true;
    }
}
