/*
 * Relays a ContainerHolder change notification to the mashaf picker, which responds by calling
 * updateMashafSpinner.
 */
package org.ralvovia.mashafui;

import org.ralvovia.extra.ContainerHolder;

class BridgeListener implements ContainerHolder.Callback {
    final MashafPickerScreen picker;

    BridgeListener(MashafPickerScreen mashafPickerScreen) {
        this.picker = mashafPickerScreen;
    }

    @Override
    public void onChanged() {
        this.picker.updateMashafSpinner();
    }
}
