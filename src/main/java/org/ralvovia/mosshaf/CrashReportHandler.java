/*
 * Serves as an uncaught-exception handler that turns a crash into a plain-text report and logs it.
 * It sends the throwable to Firebase crash reporting and passes the report to LogActivity in the
 * "error" extra, then ends the process. The report has four sections: app name and version, the
 * stack trace, device build fields and firmware fields.
 */
package org.ralvovia.mosshaf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.ralvovia.noortaiba.R;

public class CrashReportHandler implements Thread.UncaughtExceptionHandler {

    private final Activity hostActivity;
    /**
     * Header lines append a '\n' char directly, which gives the same break as this separator.
     */
    private final String lineSeparator = "\n";

    public CrashReportHandler(Activity a) {
        hostActivity = a;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The stack trace is printed into an in-memory writer so it can be appended to the report
        // as text.
        final Writer stacktrace = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stacktrace);
        e.printStackTrace(printWriter);

        // These defaults stay in the report if the package lookup fails: an empty name and code
        // -1.
        String versionName = "";
        int versionCode = -1;
        try {
            // Flags 0 asks only for the basic PackageInfo, which is enough for the version fields.
            PackageInfo pInfo = hostActivity.getPackageManager().getPackageInfo(hostActivity.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        StringBuilder report = new StringBuilder();
        report.append("************ APP INFORMATION ************" + '\n');
        report.append("App: " + hostActivity.getString(R.string.app_name));
        report.append(lineSeparator);
        report.append("VersionName: " + versionName);
        report.append(lineSeparator);
        report.append("VersionCode: " + versionCode);
        report.append(lineSeparator);
        report.append(lineSeparator);

        report.append("************ CAUSE OF ERROR ************" + '\n');
        report.append(stacktrace.toString());

        report.append(lineSeparator);
        report.append("************ DEVICE INFORMATION ***********" + '\n');
        report.append("Brand: ");
        report.append(Build.BRAND);
        report.append(lineSeparator);
        report.append("Device: ");
        report.append(Build.DEVICE);
        report.append(lineSeparator);
        report.append("Model: ");
        report.append(Build.MODEL);
        report.append(lineSeparator);
        report.append("Id: ");
        report.append(Build.ID);
        report.append(lineSeparator);
        report.append("Product: ");
        report.append(Build.PRODUCT);
        report.append(lineSeparator);
        report.append(lineSeparator);

        report.append("************ FIRMWARE ************");
        report.append(lineSeparator);
        report.append("SDK: ");
        report.append(Build.VERSION.SDK_INT);
        report.append(lineSeparator);
        report.append("Release: ");
        report.append(Build.VERSION.RELEASE);
        report.append(lineSeparator);
        report.append("Incremental: ");
        report.append(Build.VERSION.INCREMENTAL);
        report.append(lineSeparator);
        Log.d("ANAATLOU", "Crash report :");
        Log.d("ANAATLOU", report.toString());

        // The throwable itself is reported; the text report goes only to the debug log and to
        // LogActivity.
        FirebaseCrash.report(e);

        // LogActivity reads the report from the "error" extra, and LogSendClickListener later
        // submits it along with the user's feedback.
        Intent intent = new Intent(hostActivity, LogActivity.class);
        intent.putExtra("error", report.toString());
        hostActivity.startActivity(intent);

        // The activity is started before these calls because nothing after killProcess runs.
        // Exiting with status 10 means the handler never returns normally.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
