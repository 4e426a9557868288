package app.voice;

import android.view.View;

import org.ralvovia.mashafui.MainScreen;

/**
 * The voice panel's OK button: runs the parsed command, then closes the panel.
 */
class ClickListener implements View.OnClickListener {

    final VoiceController controller;

    ClickListener(VoiceController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.executeCommand();
        // isVcMenuShown closes the voice panel.
        MainScreen.getInstance().isVcMenuShown();
    }
}
