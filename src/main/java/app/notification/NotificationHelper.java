/*
 * Shows download progress in one system notification. attach(activity) must be called before
 * update, because it stores the activity, creates the notification channel on API 26 and up, and
 * sets up the shared builder and notification manager. update then reuses that builder: it sets
 * the text and progress bar and reposts under the given id. Updates closer than one second apart
 * are dropped unless forced.
 */
package app.notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import app.support.AppUtils;

import org.ralvovia.mosshaf.MainActivity;
import org.ralvovia.noortaiba.R;

public class NotificationHelper
{
	private static NotificationHelper instance = null;

	private NotificationManager notificationManager;
        private NotificationCompat.Builder builder;
	private Activity activity;
	/**
	 * Time of the last posted update, in milliseconds, used to limit how often update posts. It
	 * starts at 0, so the first call always posts.
	 */
	private long lastNotifyTime = 0;

	private NotificationHelper()
	{
	}

	/**
	 * Called from attach. Each call makes a new builder and fetches the manager again.
	 */
	private  void createNotificationChannel()
	{
		// Notification channels exist only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Local manager, used only to register the channel. The field is set at the end of
			// this method.
			NotificationManager notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
			CharSequence name = activity.getString(R.string.app_name);
			NotificationChannel mChannel = new NotificationChannel("noortaiba_channel", name, NotificationManager.IMPORTANCE_LOW);
			mChannel.setDescription("test");
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.RED);
			mChannel.enableVibration(true);
			mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
			notificationManager.createNotificationChannel(mChannel);
		}


                // Base title and text from resources, and the theme's primary colour. update later
                // overwrites the text with the file name.
                NotificationCompat.Builder      builderX =  new NotificationCompat.Builder(activity);
                builderX.setSmallIcon(R.drawable.notif_icon);
                builderX.setContentTitle(activity.getResources().getString(R.string.notificatio_dl_title));
                builderX.setContentText(activity.getResources().getString(R.string.notificatio_dl_files));
                int color = AppUtils.getThemeAttribute(activity, R.attr.colorPrimary);
                builderX.setColor(color);

		builder = builderX;

		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(activity, MainActivity.class);
		resultIntent.setAction(Intent.ACTION_SEND);
		resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		// Tapping the notification opens MainActivity with the ACTION_SEND action and the launcher
		// category.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(activity, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE);
		builder.setContentIntent(resultPendingIntent);

		// Must match the id of the channel created above, so that on API 26 and up the
		// notification is posted to that channel.
		builder.setChannelId("noortaiba_channel");

		notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void update(int notificationID, String fileName, int percent, boolean forced )
	{
		long currTime = System.currentTimeMillis();

		// At most one update per second unless forced
		if( ( currTime-lastNotifyTime ) > 1000 || forced )
		{
			lastNotifyTime = currTime;

			// -1 and 100 both remove the progress bar and leave the bare file name. Any other
			// value is appended and drawn as a bar out of 100. For example, 42 gives "name %42"
			// with the bar at 42.
			if( percent != -1 && percent != 100 )
			{
				fileName += " %"+percent;

				builder.setProgress( 100, percent, false );
			}
			else
			{
				builder.setProgress( 0, 0, false );
			}

			builder.setContentText( fileName );

			// Reposting with the same id replaces the earlier notification instead of adding a new
			// one.
			notificationManager.notify(notificationID, builder.build());
		}
	}



	/**
	 * Must be called before update, since builder and notificationManager stay null until
	 * createNotificationChannel runs.
	 */
	public void attach(Activity activity)
	{
		this.activity = activity;

		createNotificationChannel();
	}

	public static NotificationHelper getInstance()
	{
		if (instance == null)
		{
			instance = new NotificationHelper();
		}

		return instance;
	}
}
