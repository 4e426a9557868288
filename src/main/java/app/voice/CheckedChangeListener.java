package app.voice;

import android.widget.CompoundButton;

/**
 * The voice panel's toggle: checked starts listening, unchecked stops.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final VoiceController controller;

    CheckedChangeListener(VoiceController controller) {
        this.controller = controller;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            controller.startListening();
        } else {
            controller.stopListening();
        }
    }
}
