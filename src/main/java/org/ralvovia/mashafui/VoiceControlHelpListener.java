/*
 * Shows the voice control help through MainScreen.showMessageAt.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class VoiceControlHelpListener implements View.OnClickListener {
  final SlidingMenuController owner;

  VoiceControlHelpListener(final SlidingMenuController slidingMenuController) {
    this.owner = slidingMenuController;
  }

  @Override
  public void onClick(View v) {
    // The body joins three help strings with blank lines between them under the voice control
    // title.
    MainScreen.getInstance().showMessageAt(this.owner.resources.getString(R.string.menu_help_4_voice_control), this.owner.resources.getString(R.string.menu_help_4_voice_control_1) + "\n\n" + this.owner.resources.getString(R.string.menu_help_4_voice_control_2) + "\n\n" + this.owner.resources.getString(R.string.menu_help_4_voice_control_3), 4, 0);
  }
}
