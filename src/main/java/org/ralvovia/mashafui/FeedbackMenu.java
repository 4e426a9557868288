/*
 * Builds the feedback slider's audio and text forms and drives the audio form as a small state
 * machine. showIdle, startRecording, showPlaying, showRecorded and showPlaybackReady each set the
 * state code, the visible buttons and whether audio can be sent. Each also starts or stops the
 * matching recorder or MediaSessionHelper work. The button listeners wired in initRecordButtons
 * receive this menu and move it between these states. When the slider closes, onClosed reads the
 * state to stop a recording or playback that is still running. Opening goes through applyPosition,
 * which stops AudioPlayer2 before the slider opens.
 */
package org.ralvovia.mashafui;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import app.audio.AudioController;
import app.audio.AudioPlayer2;
import app.audio.MediaSessionHelper;
import app.config.Preferences;

import org.ralvovia.noortaiba.R;

// The feedback slider: the user can record an audio message or write a text message.
public class FeedbackMenu extends SliderMenu {

    // The audio-feedback (recording) UI controls.
    ImageButton recordButton;
    ImageButton stopButton;
    ImageButton playButton;
    ImageButton pauseButton;
    Button removeButton;
    TextView recordText;
    Button sendTextButton;
    Button sendRecordButton;

    // 0 = idle, 1 = recording, 2 = finishing the recording, 3 = playing it back, 4 = ready to play
    private int state = 0;
    /**
     * Created once in initRecordButtons and used to stop audio and to play the recorded file.
     * Recording itself is started and stopped through MediaSessionHelper.
     */
    private AudioController recorder;
    // The two form layouts inside the slider.
    View recordLayout;
    View textLayout;
    // The category selector of the feedback form.
    Spinner categorySpinner;

    public FeedbackMenu(final Activity activity) {
        super(activity, R.id.menu_feedback_slider, R.string.ab_feedback);

        // Both sections run before the two form layouts are looked up. initRecordButtons also
        // leaves the audio form in state 0.
        initRecordButtons();
        initTextSection();

        recordLayout = contentView.findViewById(R.id.menu_feedback_record);
        textLayout = contentView.findViewById(R.id.menu_feedback_text);

        // For any language index other than 0, the type 1 view is raised above its siblings in its
        // parent's drawing order.
        if (Preferences.getInstance().getCurrentLanguage() != 0) {
            contentView.findViewById(R.id.menu_feedback_type_1).bringToFront();
        }
        contentView.findViewById(R.id.menu_feedback_type_1).setOnClickListener(new FeedbackTypeClickListener(this));
        contentView.findViewById(R.id.menu_feedback_type_2).setOnClickListener(new FeedbackTypeClickListener2(this));


        // Labels are added in order, so spinner positions 0 to 2 hold types 1 to 3.
        // FeedbackSendClickListener sends the position plus one.
        ArrayList<String> typeList = new ArrayList<>();
        typeList.add(resources.getString(R.string.menu_feedback_type_1));
        typeList.add(resources.getString(R.string.menu_feedback_type_2));
        typeList.add(resources.getString(R.string.menu_feedback_type_3));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner = slider.findViewById(R.id.menu_fb_category);
        categorySpinner.setAdapter(adapter);
        // Filling the adapter after setAdapter still updates the spinner, because ArrayAdapter
        // notifies its observers on change by default.
        adapter.addAll(typeList);
        // Start on the second feedback type by default.
        contentView.findViewById(R.id.menu_feedback_type_2).performClick();
    }

    // Initializes the audio-feedback UI: record / stop / play / pause / remove / send buttons.
    private void initRecordButtons() {
        sendRecordButton = contentView.findViewById(R.id.menu_fb_send_record);
        // recorder must exist before showIdle runs below, because showIdle calls recorder.stop().
        recorder = new AudioController(activity);
        recordButton = contentView.findViewById(R.id.menu_fb_recordBtn);
        stopButton= contentView.findViewById(R.id.menu_fb_stopBtn);
        playButton = contentView.findViewById(R.id.menu_fb_playBtn);
        pauseButton = contentView.findViewById(R.id.menu_fb_pauseBtn);
        removeButton = contentView.findViewById(R.id.menu_fb_removeBtn);
        recordText = contentView.findViewById(R.id.menu_fb_record_text);

        // showIdle comes only after every control above has been found, since it sets the
        // visibility of each one.
        sendRecordButton.setOnClickListener(new FeedUploadClickListener(this));
        // Initial UI state.
        showIdle();

        // Record / stop / play / pause.
        recordButton.setOnClickListener(new RecordPermissionClickListener(this));
        stopButton.setOnClickListener(new TriggerClickListener(this));
        pauseButton.setOnClickListener(new MenuToggleListener2(this));
        playButton.setOnClickListener(new MenuCloseClickListener(this));
        removeButton.setOnClickListener(new ControlPanelClickListener(this));
    }

    // Initializes the text-feedback section: prefills name/email from preferences and
    // wires the send button.
    private void initTextSection() {
        sendTextButton = contentView.findViewById(R.id.menu_fb_send_text);
        ((TextView) contentView.findViewById(R.id.menu_fb_name)).setText(Preferences.getInstance().getFeedbackName());
        ((TextView) contentView.findViewById(R.id.menu_fb_email)).setText(Preferences.getInstance().getFeedbackEmail());
        sendTextButton.setOnClickListener(new FeedbackSendClickListener(this));
    }

    // Apply "idle" UI state: record button visible only.
    final void showIdle() {
        // State 0: sending audio is disabled.
        sendRecordButton.setEnabled(false);
        state = 0;
        recordText.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.GONE);
        // Stops any playback and resets MediaSessionHelper's recordName and timeLimit, so every
        // new recording starts with the same name and limit.
        recorder.stop();
        MediaSessionHelper.getInstance().recordName = "tmp_feedback";
        MediaSessionHelper.getInstance().timeLimit = 120000;
        // discard is called only when a previous file exists, so a new recording starts without an
        // old one.
        if (MediaSessionHelper.getInstance().getFile() != null) {
            MediaSessionHelper.getInstance().discard();
        }

    }

    // Plays back the recording: pause button visible.
    final void showRecorded() {
        // State 3: audio can be sent, and the pause and remove buttons are shown.
        sendRecordButton.setEnabled(true);
        state = 3;
        recordText.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.VISIBLE);
        // Pause is re-enabled here because showPlaying leaves it disabled.
        pauseButton.setEnabled(true);

        // Plays the file at MediaSessionHelper's current path through recorder, with a
        // PlayerCallbackAdapter bound to this menu.
        recorder.playRecordWithListener(MediaSessionHelper.getInstance().getFilePath(), new PlayerCallbackAdapter(this));
    }

    // Recording in-flight: Stop button visible, record button hidden.
    final void startRecording() {
        // State 1: sending is disabled and the wait text is shown.
        sendRecordButton.setEnabled(false);
        state = 1;
        recordText.setText(resources.getString(R.string.menu_feedback_record_wait_starting_soon));
        recordText.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.VISIBLE);
        // Stop is shown disabled, and nothing in this class enables it again.
        stopButton.setEnabled(false);
        playButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.GONE);
        // Recording starts only after the UI is already in state 1, with a RecordingCallback bound
        // to this menu.
        MediaSessionHelper.getInstance().start(new RecordingCallback(this));
    }

    // Playback stopped: play button visible.
    final void showPlaybackReady() {
        // State 4: audio can be sent, and the play and remove buttons are shown.
        sendRecordButton.setEnabled(true);
        state = 4;
        recordText.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        removeButton.setVisibility(View.VISIBLE);

        // Stops recorder playback, so moving from state 3 to state 4 also halts the audio.
        recorder.stop();
    }

    // Stops the recording: pause button visible but disabled.
    final void showPlaying() {
        // State 2: sending is disabled while the recording is being stopped.
        sendRecordButton.setEnabled(false);
        state = 2;
        recordText.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.VISIBLE);

        pauseButton.setEnabled(false);
        // MediaSessionHelper.stop receives a DownloadCallback bound to this menu.
        MediaSessionHelper.getInstance().stop(new DownloadCallback(this));
    }

    @Override
    protected void setupContent() {
        // contentView is assigned here and nowhere else in this class, so the constructor's
        // lookups through it rely on this having already run. The header help button is also shown
        // and wired to this menu's FeedbackClickListener.
        contentView = menuLayout.findViewById(R.id.menu_feedback);
        menuLayout.findViewById(R.id.menu_head_help_btn).setVisibility(View.VISIBLE);
        menuLayout.findViewById(R.id.menu_head_help_btn).setOnClickListener(new FeedbackClickListener(this));
    }

    @Override
    protected void openMenu() {
        // Opening always goes through applyPosition, so AudioPlayer2 is stopped first.
        applyPosition();
    }

    @Override
    protected void onClosed() {
        // recorder is null only before initRecordButtons has created it. Closing at that point
        // changes nothing.
        if (recorder == null) return;
        // Stop a recording or playback that is still running.
        if (state == 1) {
            // State 1 moves to 2, which stops the recording. States 2 and 3 move to 4, which stops
            // recorder playback. States 0 and 4 are left as they are.
            showPlaying();
        } else if (state == 2 || state == 3) {
            showPlaybackReady();
        }
    }

    public void applyPosition() {
        // Any AudioPlayer2 playback is stopped before the slider opens.
        AudioPlayer2.getInstance().stop();
        openSlider();
    }
}
