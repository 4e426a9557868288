/*
 * Runs Arabic voice commands through Android's SpeechRecognizer and turns each recognized phrase
 * into navigation in the reading screen. One shared instance builds the recognition intent, starts
 * and stops the recognizer, and gets its callbacks through the inner RecognitionHandler. Results
 * are parsed by VoiceCommandParser into a map keyed by action, safha, surah, ayah, tafsir,
 * tarjama, menu, ahkam, reciter and mashaf. When MainScreen reports no gesture handler, a summary
 * is shown in on-screen widgets and executeCommand acts at once; otherwise dispatchVoiceGuide acts
 * and reports a target code to CommandListener. attachActivity must run before startListening,
 * resume and pause rebuild and tear down the recognizer, and a 1500 ms timeout ends sessions in
 * which speech never began.
 */
package app.voice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.Analytics;
import app.support.QuranConfig;

import java.util.ArrayList;
import java.util.Map;

import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.model.ReadingPosition;
import org.ralvovia.noortaiba.R;

/**
 * Single shared controller. The widget fields are only bound when MainScreen has no gesture
 * handler at attach time, so most widget uses below sit behind the same hasGestureHandler check.
 */
public class VoiceController {

    /**
     * Used for resources, toasts and creating the recognizer; attachActivity sets it and resume
     * replaces it.
     */
    private Activity activity;
    /**
     * Built in attachActivity; onResults needs it, so a result arriving before attachActivity
     * would fail.
     */
    private VoiceCommandParser parser;

    /**
     * These widgets stay null in gesture mode because attachActivity only looks them up without a
     * gesture handler.
     */
    private ToggleButton toggleButton;
    private ProgressBar progressBar;
    private TextView speechText,keisText;
    private View connectingView;
    private Button okButton;

    /**
     * Set by pause and cleared by resume; while true, startListening reports ERROR_CLIENT through
     * handleError instead of starting.
     */
    private boolean disabled = false;

    /**
     * Last parsed command map, replaced on every result. onResults, executeCommand and
     * dispatchVoiceGuide call equalsIgnoreCase on each key's value, so the parser must supply a
     * non-null string for every key they read; both command methods may write "goto" into
     * "action".
     */
    public Map<String,String> commands;

    /**
     * First recognition hypothesis of the last result, sent with each Analytics.logSearch call in
     * dispatchVoiceGuide.
     */
    private String lastSpeech = "";
    /**
     * Null after pause, shutdown or a timeout; startListening creates a new one when it finds
     * null.
     */
    SpeechRecognizer recognizer;
    /**
     * Built by buildIntent during attachActivity and reused for every startListening.
     */
    private Intent recognizerIntent;
    CommandListener listener;

    /**
     * Reset to false by startListening and set by onReadyForSpeech; onError uses it to drop early
     * client and no-match errors.
     */
    boolean ready = false;

    /**
     * Maps a recognizer error code to the string resource shown in toasts and sent to analytics;
     * unknown codes fall back to the retry message.
     */
    private int errorMessageId(int errorCode) {
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                return R.string.menu_vc_error_audio_recording_error;
            case SpeechRecognizer.ERROR_CLIENT:
                return R.string.menu_vc_error_client_side_error;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return R.string.menu_vc_error_insufficient_permissions;
            case SpeechRecognizer.ERROR_NETWORK:
                return R.string.menu_vc_error_network_error;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return R.string.menu_vc_error_network_timeout;
            case SpeechRecognizer.ERROR_NO_MATCH:
                return R.string.menu_vc_error_no_match;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return R.string.menu_vc_error_recognition_service_busy;
            case SpeechRecognizer.ERROR_SERVER:
                return R.string.menu_vc_error_error_from_server;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return R.string.menu_vc_error_no_speech_input;
            // 99 is not a SpeechRecognizer code; shutdown always passes it and pause passes it
            // when speech had begun, so they get the canceled-by-user message.
            case 99:
                return R.string.menu_vc_error_canceled_by_user;
            default:
                return R.string.menu_vc_error_retry;
        }
    }

    /**
     * Without a gesture handler an error only resets the widgets, re-enabling the toggle and
     * hiding the connecting view; the listener is not told. In gesture mode the message is logged
     * to analytics and the listener receives the raw code.
     */
    private void handleError(int errorCode) {
        if(!MainScreen.getInstance().hasGestureHandler())
        {
            toggleButton.setChecked(false);
            toggleButton.setEnabled(true);
            connectingView.setVisibility(View.GONE);
        }
        else {
            Analytics.getInstance().logSearchError(activity.getResources().getString(errorMessageId(errorCode)));
            if (listener != null) {
                Log.d("SKIN","vc error = "+errorCode);
                listener.onError(errorCode);
                // speechBegun is only cleared here when a listener is set; with no listener it
                // keeps its value until the next startListening.
                speechBegun = false;
            }
        }
    }

    private static VoiceController instance;
    /**
     * Created on the first call; every caller after that shares its fields, including the session
     * flags and the recognizer.
     */
    public static VoiceController getInstance() {
        if(instance==null) {instance = new VoiceController();}
        return instance;
    }

    /**
     * onNavigate receives the target codes chosen in dispatchVoiceGuide (-1 through 11); onError
     * receives the codes passed to handleError, including 99.
     */
    public interface CommandListener {
        void onNavigate(int target);
        void onError(int errorCode);
    }

    /**
     * A new handler is made for each recognizer in createRecognizer; its callbacks read and write
     * the outer controller's shared session fields.
     */
    protected class RecognitionHandler implements RecognitionListener {
        @Override
        public void onBeginningOfSpeech() {
            // Once speech starts, the pending timeout is removed, so a session with any speech is
            // never cut off at the 1500 ms mark.
            handler.removeCallbacks(timeoutTask);
            speechBegun = true;
            Log.d("SKIN","(1)-onBeginningOfSpeech");
            if(!MainScreen.getInstance().hasGestureHandler()) {
                toggleButton.setEnabled(true);
                // Switching to a determinate bar with max 10 lets onRmsChanged show the input
                // level; an RMS of 6.7 is cast to 6 and fills six tenths.
                progressBar.setIndeterminate(false);
                progressBar.setMax(10);
            }
        }

        @Override
        public void onBufferReceived(byte[] arg0) {
            Log.d("SKIN","(1,5)-onBufferReceived");
        }

        @Override
        public void onEndOfSpeech() {
            Log.d("SKIN","(2)-onEndOfSpeech");
        }

        @Override
        public void onError(int errorCode) {
            // stopListening sets stopRequested, so the first error after a requested stop is
            // swallowed once and the flag cleared for the next one.
            if(stopRequested)
            {
                stopRequested = false;
                return;
            }
            int messageId = errorMessageId(errorCode);
            // The toast is shown before the ready check, so even the errors dropped below still
            // reach the user as a toast.
            showToast(activity.getResources().getString(R.string.menu_vc_error) + " (" + activity.getResources().getString(messageId) + ")");
            Log.d("SKIN","(3)-onError = "+activity.getResources().getString(messageId)+" isReady="+ready);
            // Before onReadyForSpeech, ERROR_CLIENT and ERROR_NO_MATCH stop after the toast; any
            // other code, or these two once ready, goes on to handleError.
            if(!ready && (errorCode==SpeechRecognizer.ERROR_CLIENT || errorCode==SpeechRecognizer.ERROR_NO_MATCH))
                return;
            handleError(errorCode);
        }

        @Override
        public void onEvent(int arg0, Bundle arg1) {
            Log.d("SKIN","(3,5)-onEvent");
        }

        @Override
        public void onPartialResults(Bundle arg0) {
            Log.d("SKIN","(4)-onPartialResults");
        }

        @Override
        public void onReadyForSpeech(Bundle arg0) {
            Log.d("SKIN","(5)-onReadyForSpeech");
            ready = true;
        }

        @Override
        public void onResults(Bundle aBundle) {
            // Clears speechBegun for the next session before the result is processed.
            speechBegun = false;
            // The hypothesis list is expected to be non-empty: element 0 becomes lastSpeech and
            // the whole list goes to the parser.
            final ArrayList<String> cmds = aBundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            Log.d("SKIN","(6)-onResults == "+cmds.toString());
            lastSpeech = cmds.get(0).toString();
            commands = parser.parseCommand(cmds);

            // keisStr collects a readable Arabic summary, one fragment per non-empty key in a
            // fixed order, each ending in ", ". It is logged in both modes but only shown in
            // keisText without a gesture handler.
            String keisStr = "";
            if(!commands.get("action").equalsIgnoreCase(""))
            {
                if(commands.get("action").equalsIgnoreCase("goto"))
                    keisStr += "تصفح إلى: ";
                else if(commands.get("action").equalsIgnoreCase("open"))
                    keisStr += "افتح: ";
                else if(commands.get("action").equalsIgnoreCase("recite"))
                    keisStr += "اتل: ";
            }

            if(!commands.get("menu").equalsIgnoreCase(""))
            {
                keisStr += "قائمة "+commands.get("menu")+", ";
            }

            if(!commands.get("tafsir").equalsIgnoreCase(""))
            {
                // A value of "-1" means the tafsir list itself rather than one entry, so the menu
                // label is shown instead of a name from tafasirList.
                if(commands.get("tafsir").equalsIgnoreCase("-1"))
                {
                    keisStr += "قائمة التفسير , ";
                }
                else
                    keisStr += "تفسير "+ QuranConfig.tafasirList[Integer.parseInt(commands.get("tafsir"))][0]   +", ";
            }

            if(!commands.get("tarjama").equalsIgnoreCase(""))
            {
                if(commands.get("tarjama").equalsIgnoreCase("-1"))
                {
                    keisStr += "قائمة التراجم , ";
                }
                else
                    keisStr += "ترجمة "+QuranConfig.translationList[Integer.parseInt(commands.get("tarjama"))+1][0]   +", ";
            }

            if(!commands.get("reciter").equalsIgnoreCase(""))
            {
                // "-1" stands for the current reciter; any other value must parse as an index into
                // qiraatList.
                if(commands.get("reciter").equalsIgnoreCase("-1"))
                {
                    keisStr += "القارئ الحالي, ";
                }
                else
                    keisStr += "القارئ "+ QuranConfig.qiraatList[Integer.parseInt(commands.get("reciter"))][0]   +", ";
            }

            // mashaf adds a fragment only for a real index; empty and "-1" are both skipped here
            // and in executeCommand.
            if(!commands.get("mashaf").equalsIgnoreCase("") && !commands.get("mashaf").equalsIgnoreCase("-1"))
            {
                keisStr += QuranConfig.mushafList[Integer.parseInt(commands.get("mashaf"))][0]+", ";
            }

            if(!commands.get("safha").equalsIgnoreCase(""))
            {
                keisStr += "الصفحة ";
                // The nested ternaries map next, prev, first and last to Arabic words, and current
                // or "-1" to the word for current; any other value, such as "12", is appended as
                // it is. The surah and ayah blocks below follow the same pattern.
                keisStr += ( commands.get("safha").equalsIgnoreCase("next")	? "الموالية" :
                        (commands.get("safha").equalsIgnoreCase("prev")	? "السابقة" :
                                commands.get("safha").equalsIgnoreCase("first") ? "الأولى" :
                                        (commands.get("safha").equalsIgnoreCase("last") ? "الأخيرة" :
                                                (commands.get("safha").equalsIgnoreCase("current")|| commands.get("safha").equalsIgnoreCase("-1") ? "الحالية" :commands.get("safha")))));
                keisStr += ", ";
            }

            if(!commands.get("surah").equalsIgnoreCase(""))
            {
                keisStr += "سورة ";
                keisStr += ( commands.get("surah").equalsIgnoreCase("next")	? "الموالية" :
                        (commands.get("surah").equalsIgnoreCase("prev")	? "السابقة" :
                                commands.get("surah").equalsIgnoreCase("first") ? "الأولى" :
                                        (commands.get("surah").equalsIgnoreCase("last") ? "الأخيرة" :
                                                (commands.get("surah").equalsIgnoreCase("current")|| commands.get("surah").equalsIgnoreCase("-1") ? "الحالية" :commands.get("surah")))));
                keisStr += ", ";
            }

            if(!commands.get("ayah").equalsIgnoreCase(""))
            {
                keisStr += "الآية ";
                keisStr += ( commands.get("ayah").equalsIgnoreCase("next")	? "الموالية" :
                        (commands.get("ayah").equalsIgnoreCase("prev")	? "السابقة" :
                                commands.get("ayah").equalsIgnoreCase("first") ? "الأولى" :
                                        (commands.get("ayah").equalsIgnoreCase("last") ? "الأخيرة" :
                                                (commands.get("ayah").equalsIgnoreCase("current")|| commands.get("ayah").equalsIgnoreCase("-1") ? "الحالية" :commands.get("ayah")))));
                keisStr += ", ";
            }

            Log.d("MGEST","keisStr : "+keisStr);

            // In gesture mode the result goes to dispatchVoiceGuide with no widget updates;
            // otherwise the summary is shown, the panel reset, and the command run at once.
            if(MainScreen.getInstance().hasGestureHandler())
            {
                dispatchVoiceGuide();
            }
            else
            {
                // OK is enabled only when the summary is non-empty, but executeCommand runs either
                // way.
                if(!keisStr.isEmpty()) okButton.setEnabled(true);
                Log.d("MGEST","keisStr : "+keisStr);
                keisText.setText(keisStr);
                toggleButton.setEnabled(true);
                connectingView.setVisibility(View.GONE);
                executeCommand();
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
            // RMS is truncated to int before being set; values outside the bar's 0 to 10 range are
            // limited by the ProgressBar itself.
            if(!MainScreen.getInstance().hasGestureHandler())
                progressBar.setProgress((int)rmsdB);
        }


    }


    /**
     * Set by stopListening, cleared by startListening, and consumed by the next onError.
     */
    boolean stopRequested = false;

    /**
     * Posted 1500 ms after each startListening. If onBeginningOfSpeech has not run by then, it
     * stops the UI, destroys the recognizer and reports ERROR_SERVER through handleError, so the
     * user gets the server error message.
     */
    private class TimeoutTask implements Runnable {

        @Override
        public void run() {
            if (!speechBegun) {
                Log.d("SKIN","TIMEOUT");
                // Gesture mode stops the recognizer through stopListening, which also sets
                // stopRequested; otherwise only the toggle is unchecked.
                if(MainScreen.getInstance().hasGestureHandler())
                    stopListening();
                else showUnchecked();
                if (recognizer != null) {
                    recognizer.cancel();
                    // Exceptions from destroy are ignored; the recognizer is then nulled so the
                    // next startListening builds a fresh one.
                    try { recognizer.destroy(); }
                    catch(Exception e) {}
                }
                recognizer = null;
                handleError(SpeechRecognizer.ERROR_SERVER);
            }
        }
    }

    /**
     * Private so that instances only come from getInstance.
     */
    private VoiceController() {
    }

    /**
     * Created along with the instance on the first getInstance call, so it is bound to that
     * thread's looper, and TimeoutTask runs there.
     */
    private Handler handler = new Handler();
    /**
     * Keeps the last posted task so startListening can remove it before posting a new one.
     */
    TimeoutTask timeoutTask = null;

    /**
     * True from onBeginningOfSpeech until a result, an error with a listener set, or the next
     * startListening; the timeout and pause read it.
     */
    private boolean speechBegun = false;

    /**
     * Needs an attached activity; the short toast is used for recognizer errors.
     */
    void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same teardown as the timeout, but it reports 99, so the listener or widgets see a user
     * cancel instead of a server error.
     */
    public void shutdown() {
        if(MainScreen.getInstance().hasGestureHandler())
            stopListening();
        else showUnchecked();
        if (recognizer != null) {
            recognizer.cancel();
            try { recognizer.destroy(); }
            catch(Exception e) {}
        }
        recognizer = null;
        handleError(99);
    }

    /**
     * Asks for Arabic only, with a free-form language model and partial results, tagged with this
     * app's package name. The two extras given by raw key string, the additional-languages list
     * and the silence length, are passed as they are.
     */
    private void buildIntent() {
        recognizerIntent= new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "ar");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE,"ar");
        recognizerIntent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new String[0]);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);

        // The extra key names a silence length in milliseconds; 500 is passed boxed as a Long.
        recognizerIntent.putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", new Long(500));
    }

    /**
     * Must run before startListening: it sets the activity and parser, and buildIntent needs the
     * activity's package name. The widgets are bound and wired only when MainScreen has no gesture
     * handler.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        parser = new VoiceCommandParser(this.activity);

        if(!MainScreen.getInstance().hasGestureHandler()) {
            progressBar = (ProgressBar) this.activity.findViewById(R.id.vc_progress);
            toggleButton = (ToggleButton) this.activity.findViewById(R.id.vc_toggle);
            speechText = (TextView) this.activity.findViewById(R.id.vc_speechTv);
            keisText = (TextView) this.activity.findViewById(R.id.vc_keisTv);
            okButton = (Button) this.activity.findViewById(R.id.vc_okBtn);
            connectingView = this.activity.findViewById(R.id.menu_vc_connecting);

            // The progress bar stays hidden and OK disabled until a session starts and a result
            // gives a non-empty summary.
            progressBar.setVisibility(View.INVISIBLE);
            toggleButton.setOnCheckedChangeListener(new CheckedChangeListener(this));
            okButton.setEnabled(false);
            okButton.setOnClickListener(new ClickListener(this));
        }
        buildIntent();
    }

    public void setListener(CommandListener l) {
        listener = l;
    }

    /**
     * Runs the parsed command in non-gesture mode. A page value takes priority over surah and
     * ayah. The mashaf change is applied on its own, then at most one of tafsir, tarjama, menu,
     * ahkam or reciter, in that priority, and finally audio resumes for a recite action.
     */
    final void executeCommand()
    {
        Log.d("SKIN","excuteCommand");
        if(commands!=null) {
            // A command with no action is treated as goto; this writes into the shared map.
            if (commands.get("action").equalsIgnoreCase("")) commands.put("action", "goto");
            if (!commands.get("safha").equalsIgnoreCase("")) {
                String theVal = commands.get("safha");
                int safha = 1;
                // false when the page was already turned (next/prev) or stays as is (current)
                boolean isGoodPage = true;
                // Worked cases: "next" and "prev" turn the page and skip goToPage; "first" goes to
                // page 1 and "last" to page 604; "current" leaves the page as it is; "37" goes to
                // page 37. Any other text goes to Integer.parseInt, and a non-numeric value throws
                // out of this method.
                if (theVal.equalsIgnoreCase("next")) {MainScreen.getInstance().curlView.showNextPage(); isGoodPage = false;} else if (theVal.equalsIgnoreCase("prev")) {MainScreen.getInstance().curlView.showPreviousPage();isGoodPage = false;} else if (theVal.equalsIgnoreCase("first")) {safha = 1; } else if (theVal.equalsIgnoreCase("last")) {safha = 604; } else if (theVal.equalsIgnoreCase("current")) {safha = 1; isGoodPage = false;} else safha = Integer.parseInt(theVal);
                if (isGoodPage) {MainScreen.getInstance().curlView.goToPage(safha);}
            } else {
                String theValSurah = commands.get("surah");
                String theValAyah = commands.get("ayah");
                int surahChoice;
                // Surah keywords become numbers and reset the ayah to "1". current reads the
                // stored sura; next calls nextAya with ayah 1000 of the current sura and prev
                // calls previousAya with ayah 1, keeping only element 0 of each result as the
                // surah; first and last give "1" and "114".
                if (theValSurah.equalsIgnoreCase("current")) {surahChoice = Preferences.getInstance().getCurrentSura(); theValSurah = String.valueOf(surahChoice); theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("next")) {surahChoice = QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), 1000)[0]; theValSurah = String.valueOf(surahChoice); theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("prev")) {surahChoice = QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), 1)[0]; theValSurah = String.valueOf(surahChoice); theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("first")) {theValSurah = "1"; theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("last")) {theValSurah = "114"; theValAyah = "1"; }
                // An explicit ayah overrides the "1" set above; surah "next" with ayah "5"
                // resolves to ayah 5 of the following surah.
                if(!commands.get("ayah").equalsIgnoreCase("")) theValAyah = commands.get("ayah");
                // With no surah, a relative ayah steps from the stored sura and aya: element 1 of
                // the repository result is the ayah and element 0 the surah, and each is fetched
                // by a separate call with the same arguments.
                if (theValSurah.equalsIgnoreCase("")) {if (theValAyah.equalsIgnoreCase("next")) {theValAyah = String.valueOf(QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[1]); surahChoice = QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[0]; theValSurah = String.valueOf(surahChoice); } else if (theValAyah.equalsIgnoreCase("prev")) {theValAyah = String.valueOf(QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[1]); surahChoice = QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[0]; theValSurah = String.valueOf(surahChoice); }}
                // first gives ayah 1; last uses the ayah count that the repository gives for
                // Preferences' current sura.
                if (theValAyah.equalsIgnoreCase("first")) {theValAyah = "1"; } else if (theValAyah.equalsIgnoreCase("last")) {theValAyah = String.valueOf(QuranRepository.getInstance().getSurahAyaCount(Preferences.getInstance().getCurrentSura()));}
                // Empty values become the "-1" sentinel passed on to requestGoToAya.
                if(theValSurah.equalsIgnoreCase("")) theValSurah = "-1";
                if(theValAyah.equalsIgnoreCase("")) theValAyah = "-1";
                // These are reference comparisons; the "-1" literals assigned on the two lines
                // above are the same interned constant, so an ayah left empty becomes "1" when a
                // surah was given.
                if(theValSurah!="-1" && theValAyah=="-1") theValAyah ="1";

                int finalSurah = -1;
                int finalAyah = -1;
                // A value that does not parse stays -1 instead of throwing; for example, surah ""
                // and ayah "" give -1 and -1.
                try { finalSurah = Integer.parseInt(theValSurah); } catch(NumberFormatException nfe) {}
                try { finalAyah = Integer.parseInt(theValAyah); } catch(NumberFormatException nfe) {}
                Log.d("FEED","IN > "+finalSurah+" > "+finalAyah);
                MainScreen.getInstance().requestGoToAya(finalSurah,finalAyah,true, true, false, true);
            }

            // The mushaf switch runs after navigation and is not part of the either-or chain that
            // follows.
            if(!commands.get("mashaf").equalsIgnoreCase("") && !commands.get("mashaf").equalsIgnoreCase("-1")) {
                MainScreen.getInstance().setMashaf(Integer.parseInt(commands.get("mashaf")), true);
            }

            // "-1" passes -1 as the third argument to open the tafsir choice without an entry;
            // otherwise the parsed index is passed.
            if(!commands.get("tafsir").equalsIgnoreCase(""))
            {
                if(commands.get("tafsir").equalsIgnoreCase("-1"))
                {
                    MainScreen.getInstance().setTafsirData(-1,-1, -1);
                }
                else
                    MainScreen.getInstance().setTafsirData(-1,-1, Integer.parseInt(commands.get("tafsir")));
            }
            else if(!commands.get("tarjama").equalsIgnoreCase(""))
            {
                if (commands.get("tarjama").equalsIgnoreCase("-1"))
                {
                    MainScreen.getInstance().setTarajimSelection(-1, -1, -1);
                }
                else
                    MainScreen.getInstance().setTarajimSelection(-1,-1, Integer.parseInt(commands.get("tarjama"))+1);

            }
            else if(!commands.get("menu").equalsIgnoreCase(""))
            {
                // Each spoken menu word, compared with equalsIgnoreCase against the Arabic
                // literals, opens one MainScreen panel; several words share a panel, and a word
                // matching none of them does nothing.
                if (commands.get("menu").equalsIgnoreCase("فهرسه") || commands.get("menu").equalsIgnoreCase("تصفح")) MainScreen.getInstance().toggleIndexSlider();
                else if (commands.get("menu").equalsIgnoreCase("مصحف")) MainScreen.getInstance().openMashafSlider();
                else if (commands.get("menu").equalsIgnoreCase("حفظ") ||commands.get("menu").equalsIgnoreCase("تحفيظ") ||commands.get("menu").equalsIgnoreCase("مراجعه")) MainScreen.getInstance().openHifdSlider();
                else if (commands.get("menu").equalsIgnoreCase("احكام")) MainScreen.getInstance().openAhkamSlider();
                else if (commands.get("menu").equalsIgnoreCase("بحث")) MainScreen.getInstance().openSearchSlider();
                else if (commands.get("menu").equalsIgnoreCase("ورد") || commands.get("menu").equalsIgnoreCase("فاصله")) MainScreen.getInstance().openFasilaSlider();
                else if (commands.get("menu").equalsIgnoreCase("مفضله")) MainScreen.getInstance().openFavoritSlider();
                else if (commands.get("menu").equalsIgnoreCase("مشاركه") || commands.get("menu").equalsIgnoreCase("ارسال")) MainScreen.getInstance().setShareData(-1,-1, -1);

                else if (commands.get("menu").equalsIgnoreCase("اعدادات") || commands.get("menu").equalsIgnoreCase("خيارات") ||commands.get("menu").equalsIgnoreCase("تحميل")) MainScreen.getInstance().refreshMainSliderList();
                else if (commands.get("menu").equalsIgnoreCase("تواصل")) MainScreen.getInstance().openFeedbackSlider();
                else if (commands.get("menu").equalsIgnoreCase("تطبيق") || commands.get("menu").equalsIgnoreCase("برنامج"))
                    {
                        MainScreen.getInstance().openAboutSlider();
                    }
                else if (commands.get("menu").equalsIgnoreCase("تعليمات") ||commands.get("menu").equalsIgnoreCase("مساعد"))
                {
                    MainScreen.getInstance().setVsRange(-1, -1);
                }
            }
            else if(!commands.get("ahkam").equalsIgnoreCase("")) {
                String allArr[] = new String[]{"وقف", "ادغام", "تفخيم", "قلقله", "مخارج", "غنه", "اخفاء", "غنن", "حركتين", "حركات", "اربع حركات", "سته حركات", "مدود", "احكام"};

                // Each tajweed rule word becomes a search query code passed to setSearchQuery; two
                // words share "m2_1", and an unmatched word sets no query.
                if(commands.get("ahkam").equalsIgnoreCase("احكام")) MainScreen.getInstance().setSearchQuery("all");
                else if(commands.get("ahkam").equalsIgnoreCase("مدود")) MainScreen.getInstance().setSearchQuery("m1_cb");
                else if(commands.get("ahkam").equalsIgnoreCase("سته حركات")) MainScreen.getInstance().setSearchQuery("m1_1");
                else if(commands.get("ahkam").equalsIgnoreCase("اربع حركات")) MainScreen.getInstance().setSearchQuery("m1_2");
                else if(commands.get("ahkam").equalsIgnoreCase("حركتين")) MainScreen.getInstance().setSearchQuery("m1_4");
                else if(commands.get("ahkam").equalsIgnoreCase("غنن")) MainScreen.getInstance().setSearchQuery("m2_cb");
                else if(commands.get("ahkam").equalsIgnoreCase("اخفاء") || commands.get("ahkam").equalsIgnoreCase("غنه")) MainScreen.getInstance().setSearchQuery("m2_1");
                else if(commands.get("ahkam").equalsIgnoreCase("مخارج")) MainScreen.getInstance().setSearchQuery("m3_cb");
                else if(commands.get("ahkam").equalsIgnoreCase("قلقله")) MainScreen.getInstance().setSearchQuery("m3_1");
                else if(commands.get("ahkam").equalsIgnoreCase("تفخيم")) MainScreen.getInstance().setSearchQuery("m3_2");
                else if(commands.get("ahkam").equalsIgnoreCase("ادغام")) MainScreen.getInstance().setSearchQuery("m3_3");
                else if(commands.get("ahkam").equalsIgnoreCase("وقف")) MainScreen.getInstance().setSearchQuery("m4_cb");
            }
            else if(!commands.get("reciter").equalsIgnoreCase("") && !commands.get("reciter").equalsIgnoreCase("-1"))
            {
                // The reciter index is both stored in Preferences and selected on screen; "-1"
                // skips this branch entirely.
                Preferences.getInstance().setTilawaAudio(Integer.parseInt(commands.get("reciter")));
                MainScreen.getInstance().selectReciter(Integer.parseInt(commands.get("reciter")));
            }

            // Play
            if(commands.get("action").equalsIgnoreCase("recite"))
            {
                // A recite action resumes audio whichever branch ran above.
                AudioPlayer2.getInstance().resume();
            }
        }
    }


    /**
     * Gesture-mode counterpart of executeCommand. It navigates with player mode 0 and logs each
     * navigation to analytics, then reports exactly one target to the listener: 1 for a reciter or
     * recite action, 2 for tafsir, 3 for tarjama, 4 to 11 for menu words, 0 for a plain goto and
     * -1 otherwise.
     */
    public void dispatchVoiceGuide()
    {
        Log.d("SKIN","--------------excuteCommandForVG="+commands);
        if(commands!=null) {
            if (!commands.get("safha").equalsIgnoreCase("")) {
                String theVal = commands.get("safha");
                String safha = "1";
                boolean isGoodPage = true;
                // safha stays a string here; next, prev and current keep the keyword, so no jump
                // follows and the analytics entry records the keyword.
                if (theVal.equalsIgnoreCase("next")) {MainScreen.getInstance().curlView.showNextPage();safha = theVal; isGoodPage = false;} else if (theVal.equalsIgnoreCase("prev")) {MainScreen.getInstance().curlView.showPreviousPage();; safha = theVal; isGoodPage = false;} else if (theVal.equalsIgnoreCase("first")) {safha = "1"; } else if (theVal.equalsIgnoreCase("last")) {safha = "604";; } else if (theVal.equalsIgnoreCase("current")) {safha = theVal; isGoodPage = false;} else safha = theVal;
                Preferences.getInstance().setPlayerMode(0);
                if (isGoodPage) {
                    // Goes to the first entry of the repository's ayah list for the page; a
                    // non-numeric page value throws from parseInt.
                    ReadingPosition pos = QuranRepository.getInstance().getPageAyahs(Integer.parseInt(safha)).get(0);
                    MainScreen.getInstance().requestGoToAya(pos.getAyah(),pos.getPage(),true, true, false, true);
                }
                Analytics.getInstance().logSearch(lastSpeech,commands.toString(),"goto safha : "+safha);
                // Defaulting the action to goto after a page move lets the last else branch below
                // report 0.
                if(commands.get("action").equalsIgnoreCase("")) commands.put("action","goto");
            } else {
                String theValSurah = commands.get("surah");
                String theValAyah = commands.get("ayah");
                int surahChoice;
                if (theValSurah.equalsIgnoreCase("current")) {surahChoice = Preferences.getInstance().getCurrentSura(); theValSurah = String.valueOf(surahChoice); theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("next")) {surahChoice = QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), 1000)[0]; theValSurah = String.valueOf(surahChoice); theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("prev")) {surahChoice = QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), 1)[0]; theValSurah = String.valueOf(surahChoice); theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("first")) {theValSurah = "1"; theValAyah = "1"; } else if (theValSurah.equalsIgnoreCase("last")) {theValSurah = "114"; theValAyah = "1"; }
                if(!commands.get("ayah").equalsIgnoreCase("")) theValAyah = commands.get("ayah");
                if (theValSurah.equalsIgnoreCase("")) {if (theValAyah.equalsIgnoreCase("next")) {theValAyah = String.valueOf(QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[1]); surahChoice = QuranRepository.getInstance().nextAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[0]; theValSurah = String.valueOf(surahChoice); } else if (theValAyah.equalsIgnoreCase("prev")) {theValAyah = String.valueOf(QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[1]); surahChoice = QuranRepository.getInstance().previousAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya())[0]; theValSurah = String.valueOf(surahChoice); }}
                if (theValAyah.equalsIgnoreCase("first")) {theValAyah = "1"; } else if (theValAyah.equalsIgnoreCase("last")) {theValAyah = String.valueOf(QuranRepository.getInstance().getSurahAyaCount(Preferences.getInstance().getCurrentSura()));}
                if(theValSurah.equalsIgnoreCase("")) theValSurah = "-1";
                if(theValAyah.equalsIgnoreCase("")) theValAyah = "-1";
                if(theValSurah!="-1" && theValAyah=="-1") theValAyah ="1";

                int finalSurah = -1;
                int finalAyah = -1;
                try { finalSurah = Integer.parseInt(theValSurah); } catch(NumberFormatException nfe) {}
                try { finalAyah = Integer.parseInt(theValAyah); } catch(NumberFormatException nfe) {}
                Log.d("FEED","IN > "+finalSurah+" > "+finalAyah);
                Analytics.getInstance().logSearch(lastSpeech,commands.toString(),"goto surah : "+finalSurah+", ayah : "+finalAyah);
                Preferences.getInstance().setPlayerMode(0);
                MainScreen.getInstance().requestGoToAya(finalSurah, finalAyah, true, false, true, true);
                // goto is set only when a surah or an ayah resolved; with both -1, an empty action
                // and no other key, the listener gets -1.
                if(finalSurah!=-1 || finalAyah!=-1)
                {
                    if(commands.get("action").equalsIgnoreCase("")) commands.put("action","goto");
                }
            }

            // A reciter value or a recite action always takes the else branch and reports 1;
            // otherwise tafsir, tarjama and menu are tried in that priority.
            if(commands.get("reciter").equalsIgnoreCase("") && !commands.get("action").equalsIgnoreCase("recite"))
            {
                if(!commands.get("tafsir").equalsIgnoreCase(""))
                {
                    Analytics.getInstance().logSearch(lastSpeech,commands.toString(),"set Tafasir");
                    if(listener!=null) listener.onNavigate(2);
                }
                else if(!commands.get("tarjama").equalsIgnoreCase(""))
                {
                    if(!commands.get("tarjama").equalsIgnoreCase("-1")) {
                        // The parsed value plus 1 is matched against 2, 3, 5, 10, 20 and 21;
                        // anything else falls back to 2 and 46. One less than type2 is stored, so
                        // a parsed "2" gives type 3, type2 47 and a stored 46.
                        int type = Integer.parseInt(commands.get("tarjama")) + 1;
                        Log.d("SKIN","@@@@@tarjama "+type);
                        int type2 = 46;
                        if (type == 2) type2 = 46;
                        else if (type == 3) type2 = 47;
                        else if (type == 5) type2 = 48;
                        else if (type == 21) type2 = 48;
                        else if (type == 20) type2 = 49;
                        else if (type == 10) type2 = 52;
                        else { type = 2; type2 = 46; }

                        Log.d("SKIN","@@@type>>tarjama="+type);
                        int fualType = type2 - 1;
                        Log.d("SKIN", "###Set>>Tarjama=" + fualType);
                        Preferences.getInstance().setTarjamaAudio(fualType);
                    }
                    // Reported for "-1" too, in which case the stored translation audio is left
                    // unchanged.
                    if(listener!=null) listener.onNavigate(3);
                }
                else if(!commands.get("menu").equalsIgnoreCase(""))
                {
                    // Only a subset of the menu words known to executeCommand map to targets here;
                    // an unmatched word reports nothing to the listener.
                    if(commands.get("menu").equalsIgnoreCase("تصفح"))
                    {
                        if(listener!=null) listener.onNavigate(4);
                    }
                    else if(commands.get("menu").equalsIgnoreCase("مفضله"))
                    {
                        if(listener!=null) listener.onNavigate(5);
                    }
                    else if(commands.get("menu").equalsIgnoreCase("ورد"))
                    {
                        if(listener!=null) listener.onNavigate(6);
                    }
                    else if( commands.get("menu").equalsIgnoreCase("حفظ") )
                    {
                        if(listener!=null) listener.onNavigate(7);
                    }
                    else if( commands.get("menu").equalsIgnoreCase("مراجعه") )
                    {
                        if(listener!=null) listener.onNavigate(8);
                    }
                    else if(commands.get("menu").equalsIgnoreCase("اعدادات") || commands.get("menu").equalsIgnoreCase("خيارات"))
                    {
                        if(listener!=null) listener.onNavigate(9);
                    }
                    else if (commands.get("menu").equalsIgnoreCase("مساعد") ||commands.get("menu").equalsIgnoreCase("تعليمات"))
                    {
                        if(listener!=null) listener.onNavigate(10);
                    }
                    else if(commands.get("menu").equalsIgnoreCase("برنامج") || commands.get("menu").equalsIgnoreCase("تطبيق"))
                    {
                        if(listener!=null) listener.onNavigate(11);
                    }
                }
                else
                {
                    // Reached when no tafsir, tarjama or menu value is present: a goto action
                    // reports 0, anything else -1.
                    if(commands.get("action").equalsIgnoreCase("goto"))
                    {
                        if(listener!=null) listener.onNavigate(0);
                    }
                    else if(listener!=null) listener.onNavigate(-1);
                }
            }
            else
            {
                // "-1" or an empty reciter still reports 1 but leaves the stored audio alone; the
                // analytics label reads qiraatList at column QuranConfig.fontIndex.
                if(!commands.get("reciter").equalsIgnoreCase("-1") && !commands.get("reciter").equalsIgnoreCase("")) {
                    Preferences.getInstance().setTilawaAudio(Integer.parseInt(commands.get("reciter")));
                    Analytics.getInstance().logSearch(lastSpeech,commands.toString(),"set Tilawa : "+QuranConfig.qiraatList[Integer.parseInt(commands.get("reciter"))][QuranConfig.fontIndex]);
                }
                if(listener!=null) listener.onNavigate(1);
            }
        }
    }

    /**
     * Re-enables listening and binds the new activity; the parser and intent from attachActivity
     * are kept.
     */
    public void resume(Activity activity) {
        disabled = false;
        this.activity = activity;
        createRecognizer();
    }

    /**
     * Each call makes a new recognizer with a new RecognitionHandler, replacing the field.
     */
    public void createRecognizer()
    {
        Log.d("SKIN","4-initVR:");
        RecognitionHandler handler = new RecognitionHandler();
        recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(handler);
    }

    /**
     * Sets disabled so startListening refuses until resume. A session in which speech had begun is
     * reported as canceled (99) before the recognizer is stopped, canceled and destroyed.
     */
    public void pause() {
        disabled = true;
        if(recognizer != null) {
            if(speechBegun)
                handleError(99);
            recognizer.stopListening();
            recognizer.cancel();
            try { recognizer.destroy(); }
            catch(Exception e) {}
        }
        recognizer = null;
    }

    /**
     * A disabled controller reports ERROR_CLIENT instead of starting.
     */
    public void startListening() {
        if(disabled) {
            handleError(SpeechRecognizer.ERROR_CLIENT);
            return;
        }
        Log.d("SKIN","2-startListening");
        if(recognizer==null) createRecognizer();
        // The three session flags are reset before starting so callbacks from this session are not
        // read against the previous one.
        ready = false;
        speechBegun = false;
        stopRequested = false;
        recognizer.startListening(recognizerIntent);
        // Any earlier timeout is removed before a new 1500 ms one is posted, so only one is
        // pending at a time.
        handler.removeCallbacks(timeoutTask);
        timeoutTask = new TimeoutTask();
        handler.postDelayed(timeoutTask, 1500);

        // The toggle stays disabled until speech begins or a result or error re-enables it.
        if(!MainScreen.getInstance().hasGestureHandler()) {
            toggleButton.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            connectingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not guarded by the gesture check, so it needs the widgets bound by attachActivity.
     */
    public void showChecked()
    {
        toggleButton.setChecked(true);
    }

    /**
     * Sets stopRequested so the next recognizer error is swallowed, and asks the recognizer to
     * stop, which can still yield a result. The pending timeout is left posted.
     */
    public void stopListening() {
        Log.d("SKIN","8-stopListening setChecked=false");
        stopRequested = true;
        if(recognizer != null)
            recognizer.stopListening();

        if(!MainScreen.getInstance().hasGestureHandler()) {
            toggleButton.setEnabled(true);
            connectingView.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Like showChecked, this needs the toggle that attachActivity binds in non-gesture mode.
     */
    public void showUnchecked() {
        toggleButton.setChecked(false);
    }
}
