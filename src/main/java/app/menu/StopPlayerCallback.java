package app.menu;

import app.audio.AudioManagerHelper;

class StopPlayerCallback implements AudioPlayer.PlaybackCallback
{

    final MushafScreenBase owner;

    StopPlayerCallback(MushafScreenBase parent)
    {
        owner = parent;
    }

    /**
     * Once the prompt ends, resumes audio through the shared AudioManagerHelper.
     */
    @Override
    public void onFinished()
    {
        AudioManagerHelper.getInstance().resume();
    }
}
