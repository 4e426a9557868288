// Stand-in for audio.recorder.core.api.Recorder, a recorder API the app names but no served
// library provides: only its ResultListener, through which a recorder reports that it is ready
// (onSuccess) or failed (onError). Written from the app's implementer (app.menu.ErrorReportCallback).
package audio.recorder.core.api;

public interface Recorder {

    interface ResultListener {
        void onSuccess();

        void onError(Exception e);
    }
}
