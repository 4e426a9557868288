package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.StandInServer;

/**
 * The host side of a run: a phone under Robolectric. It launches the manifest's launcher activity, follows
 * every activity the app starts, performs a person's actions on views found by their id names, and after
 * each action reports what is on screen. It reaches the app only through Android's own interfaces.
 */
public class Phone
{
	public final Application app = RuntimeEnvironment.getApplication();
	public final List<String> events = new ArrayList<>();
	/** The media the phone played to their end (data sources), in order. */
	public final List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	private final PrintStream out;
	private final File shots;
	private int step, toastsSeen, notificationsSeen;

	public Phone(File shots, PrintStream out)
	{
		this.shots = shots;
		this.out = out;
		if (shots != null)
		{
			shots.mkdirs();
		}
		if (Boolean.getBoolean("logcat"))
		{
			org.robolectric.shadows.ShadowLog.stream = out;
		}
		// Robolectric's storage reports no free space; a phone's has some (8 GB of 4 KB blocks).
		org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 4194304, 2097152, 2097152);
		// The app ends its process after a crash: the host records it and keeps the phone running.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(java.security.Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				if (StackWalker.getInstance().walk(frames -> frames.anyMatch(f -> f.getClassName().startsWith("org.apache.maven.surefire"))))
				{
					return;
				}
				events.add("the app ended its process (exit " + status + ")");
				throw new SecurityException("exit " + status);
			}
		});
		// Media has no decoder here: every data source plays for three seconds; each play to its end is heard.
		ShadowMediaPlayer.setMediaInfoProvider(source ->
		{
			ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
			Set<android.media.MediaPlayer> started = new java.util.HashSet<>();
			info.scheduleEventAtOffset(1, (mp, shadow) -> started.add(mp));
			info.scheduleEventAtOffset(2999, (mp, shadow) ->
			{
				if (started.remove(mp))
				{
					heard.add(source(source));
				}
			});
			played.add(source(source));
			if (missing(played.get(played.size() - 1)))
			{
				// a web source the server does not have fails as the player starts it, as on a phone
				info.scheduleErrorAtOffset(1, android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, android.media.MediaPlayer.MEDIA_ERROR_IO);
			}
			return info;
		});
	}

	/** The media the app gave a MediaPlayer (URLs or file paths), in order. */
	public final List<String> played = new java.util.concurrent.CopyOnWriteArrayList<>();

	private static String source(org.robolectric.shadows.util.DataSource source)
	{
		try
		{
			java.lang.reflect.Field f = source.getClass().getDeclaredField("dataSource");
			f.setAccessible(true);
			return String.valueOf(f.get(source));
		}
		catch (ReflectiveOperationException e)
		{
			return String.valueOf(source);
		}
	}

	/** Whether the server of a web source answers 404, as a phone's player finds when it opens it. */
	private static boolean missing(String url)
	{
		if (!url.startsWith("http"))
		{
			return false;
		}
		try
		{
			java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
			c.setConnectTimeout(2000);
			c.setReadTimeout(2000);
			try
			{
				return c.getResponseCode() == 404;
			}
			finally
			{
				c.disconnect();
			}
		}
		catch (java.io.IOException e)
		{
			return false;
		}
	}

	public Activity current()
	{
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Starts the launcher activity of the manifest, as the home screen does. */
	public Phone launch()
	{
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (intent == null)
		{
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
			android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
			intent.setComponent(new android.content.ComponentName(info.packageName, info.name));
		}
		start(intent);
		settle(300);
		return this;
	}

	/** A first start as a person makes it: launch, allow storage, the wizard's pages (ticking the first mushaf, without which Next stays off), Finish. */
	public Phone toMainScreen()
	{
		launch().permission(true).settle(3000);
		tap("first_btn_next").tap("first_mashaf_dlList", 150, 20).tap("first_btn_next").tap("first_btn_next").tap("first_btn_finish");
		return settle(3000);
	}

	/**
	 * The phone loses or regains its network: the app's hosts (the stand-in server) can't be reached or can again,
	 * ConnectivityManager reports it and the system's CONNECTIVITY_ACTION broadcast goes out.
	 */
	@SuppressWarnings("deprecation")
	public Phone network(boolean on)
	{
		try
		{
			if (on)
			{
				StandInServer.startDefault();
			}
			else
			{
				StandInServer.startDefault().stop();
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(on);
		app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
		return settle(400);
	}

	/** TalkBack turned on or off: the accessibility manager reports touch exploration to its listeners. */
	public Phone talkback(boolean on)
	{
		shadowOf((android.view.accessibility.AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE)).setTouchExplorationEnabled(on);
		return settle(400);
	}

	/** Ends every activity and launches again; the app's files and preferences stay. */
	public Phone relaunch()
	{
		while (!stack.isEmpty())
		{
			stack.remove(stack.size() - 1).pause().stop().destroy();
		}
		return launch();
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent)
	{
		try
		{
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			if (!stack.isEmpty())
			{
				stack.get(stack.size() - 1).pause();
			}
			events.add("activity started: " + cls.getSimpleName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
			stack.add(controller);
			controller.setup();
			for (ActivityController<? extends Activity> below : stack)
			{
				if (below != controller && !below.get().isFinishing())
				{
					below.stop();
				}
			}
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the main looper and the clock for ms, and follows started activities. While the app works on another thread
	 * (a task, a download, a timer's sleep) each step also waits as long in real time, so that work keeps pace.
	 */
	public Phone settle(long ms)
	{
		long left = ms;
		do
		{
			long chunk = Math.min(left, 100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(chunk));
			try
			{
				Thread.sleep(working() ? chunk : 2);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			left -= chunk;
		}
		while (left > 0);
		return this;
	}

	/** Whether a thread other than this one is in the app's code (or an AsyncTask's), running or waiting there. */
	private static boolean working()
	{
		for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
		{
			if (thread.getKey() == Thread.currentThread())
			{
				continue;
			}
			for (StackTraceElement frame : thread.getValue())
			{
				String c = frame.getClassName();
				if (c.startsWith("app.") || c.startsWith("org.ralvovia.") || c.startsWith("com.loopj.") || c.startsWith("android.os.AsyncTask"))
				{
					return true;
				}
			}
		}
		return false;
	}

	private void follow()
	{
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null)
		{
			if (next.getComponent() == null && Intent.ACTION_CHOOSER.equals(next.getAction()))
			{
				Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
				events.add("intent sent: chooser for " + describe(inner));
			}
			else if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()))
			{
				start(next);
			}
			else
			{
				events.add("intent sent: " + describe(next));
			}
		}
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing())
			{
				stack.remove(i);
				events.add("activity finished: " + c.get().getClass().getSimpleName());
				c.pause().stop().destroy();
				if (i == stack.size() && !stack.isEmpty())
				{
					stack.get(stack.size() - 1).restart().resume();
				}
			}
		}
	}

	private static String describe(Intent intent)
	{
		if (intent == null)
		{
			return "nothing";
		}
		StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
		if (intent.getData() != null)
		{
			s.append(' ').append(intent.getData());
		}
		if (intent.getType() != null)
		{
			s.append(" type=").append(intent.getType());
		}
		if (intent.getExtras() != null)
		{
			for (String key : intent.getExtras().keySet())
			{
				s.append(' ').append(key).append('=').append(intent.getExtras().get(key));
			}
		}
		return s.toString();
	}

	/** The root views of the windows on screen, the top one last (dialogs over their activity). */
	public List<View> windows()
	{
		List<View> roots = new ArrayList<>();
		WindowManagerGlobal global = WindowManagerGlobal.getInstance();
		for (String name : global.getViewRootNames())
		{
			View root = global.getRootView(name);
			if (root != null && root.isShown())
			{
				roots.add(root);
			}
		}
		return roots;
	}

	public View top()
	{
		List<View> roots = windows();
		return roots.isEmpty() ? current().getWindow().getDecorView() : roots.get(roots.size() - 1);
	}

	private String scope;

	/** Looks views up only inside the view with this id name (ids that several sliders share); null: everywhere. */
	public Phone within(String idName)
	{
		scope = null;
		if (idName != null)
		{
			view(idName);
		}
		scope = idName;
		return this;
	}

	/** The view with this id name, looked up from the top window down: of views that share the id, one on screen. */
	public View view(String idName)
	{
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		if (id == 0)
		{
			id = app.getResources().getIdentifier(idName, "id", "android");
		}
		List<View> roots = windows();
		if (scope != null)
		{
			String outer = scope;
			scope = null;
			View parent = view(outer);
			scope = outer;
			roots = new ArrayList<>();
			roots.add(parent);
		}
		View best = null;
		for (int i = roots.size() - 1; i >= 0; i--)
		{
			View v = find(roots.get(i), id);
			best = v != null && (best == null || rank(v) > rank(best)) ? v : best;
		}
		if (best == null)
		{
			throw new IllegalArgumentException("no view " + idName + " on screen");
		}
		return best;
	}

	/** Of the views with this id in v, the first on screen, else the first shown (a closed panel's, slid off screen), else the first; null if none. */
	private static View find(View v, int id)
	{
		View found = v.getId() == id ? v : null;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
		{
			View in = find(((ViewGroup) v).getChildAt(i), id);
			found = in != null && (found == null || rank(in) > rank(found)) ? in : found;
		}
		return found;
	}

	private static int rank(View v)
	{
		return !v.isShown() ? 0 : v.getGlobalVisibleRect(new android.graphics.Rect()) ? 2 : 1;
	}

	/** Touch points at a view, relative to it; without a position, its centre. */
	private float[] point(View v, float[] at)
	{
		int[] loc = new int[2];
		v.getLocationInWindow(loc);
		float x = at == null ? v.getWidth() / 2f : at[0];
		float y = at == null ? v.getHeight() / 2f : at[1];
		return new float[] {loc[0] + x, loc[1] + y};
	}

	private void touch(View v, int action, long down, float[][] pointers)
	{
		int count = pointers.length;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++)
		{
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = pointers[i][0];
			coords[i].y = pointers[i][1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		v.getRootView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** Scrolls a view that lies outside its scroll container into sight, as a finger does first; false if it has no size. */
	private boolean inSight(View v)
	{
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		return v.getWidth() != 0 && v.getHeight() != 0;
	}

	private void press(View v, float[] at, long holdMs)
	{
		if (!inSight(v))
		{
			if (holdMs > 300 ? !v.performLongClick() : !v.performClick())
			{
				events.add("view has no size and took no click: " + name(v));
			}
			return;
		}
		float[] p = point(v, at);
		long down = SystemClock.uptimeMillis();
		touch(v, MotionEvent.ACTION_DOWN, down, new float[][] {p});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
		touch(v, MotionEvent.ACTION_UP, down, new float[][] {p});
	}

	/** Scrolls the view into sight, as a person scrolls before touching something below the fold. */
	public Phone reveal(String id)
	{
		inSight(view(id));
		return settle(300);
	}

	public Phone tap(String id, float... at)
	{
		press(view(id), at.length == 2 ? at : null, 50);
		return settle(400);
	}

	public Phone longPress(String id, float... at)
	{
		press(view(id), at.length == 2 ? at : null, 900);
		return settle(400);
	}

	public Phone doubleTap(String id, float... at)
	{
		View v = view(id);
		press(v, at.length == 2 ? at : null, 40);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
		press(v, at.length == 2 ? at : null, 40);
		return settle(400);
	}

	/** Swipes across a view from its centre, with 1 to 3 fingers side by side. */
	public Phone swipe(String id, String direction, int fingers)
	{
		View v = view(id);
		float[] c = point(v, null);
		float dx = 0, dy = 0, len = Math.max(200, Math.min(v.getWidth(), v.getHeight()) * 0.4f);
		switch (direction)
		{
			case "left": dx = -len; break;
			case "right": dx = len; break;
			case "up": dy = -len; break;
			default: dy = len;
		}
		long down = SystemClock.uptimeMillis();
		float[][] p = new float[fingers][];
		for (int i = 0; i < fingers; i++)
		{
			p[i] = new float[] {c[0] - 60 * (fingers - 1) / 2f + 60 * i, c[1] - 60 * (fingers - 1) / 2f + 60 * i};
		}
		fingers(v, down, p, false);
		for (int s = 1; s <= 10; s++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
			float[][] moved = new float[fingers][];
			for (int i = 0; i < fingers; i++)
			{
				moved[i] = new float[] {p[i][0] + dx * s / 10, p[i][1] + dy * s / 10};
			}
			touch(v, MotionEvent.ACTION_MOVE, down, moved);
			if (s == 10)
			{
				fingers(v, down, moved, true);
			}
		}
		return settle(400);
	}

	/** Puts the fingers at p down one after another (ACTION_DOWN, then ACTION_POINTER_DOWN of each), or lifts them, the first last. */
	private void fingers(View v, long down, float[][] p, boolean lift)
	{
		if (!lift)
		{
			touch(v, MotionEvent.ACTION_DOWN, down, new float[][] {p[0]});
		}
		for (int n = 1; n < p.length; n++)
		{
			int i = lift ? p.length - n : n;
			touch(v, (lift ? MotionEvent.ACTION_POINTER_UP : MotionEvent.ACTION_POINTER_DOWN) | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT), down, slice(p, i + 1));
		}
		if (lift)
		{
			touch(v, MotionEvent.ACTION_UP, down, new float[][] {p[0]});
		}
	}

	/** Touches the view's centre with 2 or 3 fingers side by side, held holdMs: taps times, 80 ms apart. */
	private Phone fingersTap(String id, int fingers, int taps, long holdMs)
	{
		View v = view(id);
		float[] c = point(v, null);
		float[][] p = new float[fingers][];
		for (int i = 0; i < fingers; i++)
		{
			p[i] = new float[] {c[0] - 60 * (fingers - 1) / 2f + 60 * i, c[1]};
		}
		// the clock moves on by itself: a running animation would stretch a run of the looper past the hold
		for (int t = 0; t < taps; t++)
		{
			long down = SystemClock.uptimeMillis();
			fingers(v, down, p, false);
			org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(holdMs));
			fingers(v, down, p, true);
			org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofMillis(80));
		}
		return settle(400);
	}

	/** A tap with several fingers at once. */
	public Phone tap(String id, int fingers)
	{
		return fingersTap(id, fingers, 1, 50);
	}

	/** A double tap with several fingers at once. */
	public Phone doubleTap(String id, int fingers)
	{
		return fingersTap(id, fingers, 2, 40);
	}

	/** A long tap with several fingers at once. */
	public Phone longPress(String id, int fingers)
	{
		return fingersTap(id, fingers, 1, 900);
	}

	private static float[][] slice(float[][] p, int n)
	{
		float[][] s = new float[n][];
		System.arraycopy(p, 0, s, 0, n);
		return s;
	}

	public Phone type(String id, String text)
	{
		TextView v = (TextView) view(id);
		v.requestFocus();
		if (v instanceof EditText)
		{
			((EditText) v).getText().append(text);
		}
		else
		{
			v.append(text);
		}
		return settle(300);
	}

	public Phone key(String name)
	{
		int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
		View target = top();
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		return settle(400);
	}

	/** Presses a button (positive, negative or neutral) of the dialog on top. */
	public Phone dialog(String which)
	{
		Dialog d = ShadowDialog.getLatestDialog();
		int button = "positive".equals(which) ? -1 : "negative".equals(which) ? -2 : -3;
		try
		{
			View b = (View) d.getClass().getMethod("getButton", int.class).invoke(d, button);
			b.performClick();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("the dialog on top has no buttons", e);
		}
		return settle(400);
	}

	/** Picks item n of the picker on screen, as a person opens it and taps the item; a picker with no size is left alone, as tap leaves a view. */
	public Phone spinner(String id, int position)
	{
		View v = view(id);
		if (!inSight(v))
		{
			events.add("picker has no size and took no pick: " + name(v));
			return this;
		}
		((AdapterView<?>) v).setSelection(position);
		return settle(400);
	}

	/** Clicks row n of a shown list, as a finger on that row does; of lists sharing the id, the one drawn on top. */
	public Phone row(String id, int position)
	{
		List<View> found = new ArrayList<>();
		all(top(), app.getResources().getIdentifier(id, "id", app.getPackageName()), found);
		AdapterView<?> list = (AdapterView<?>) (found.isEmpty() ? view(id) : found.get(found.size() - 1));
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
		return settle(400);
	}

	/** Holds a finger on row n of a shown list (scrolled into sight first), as a long press on that row does. */
	public Phone longRow(String id, int position)
	{
		AdapterView<?> list = (AdapterView<?>) view(id);
		list.setSelection(position);
		settle(300);
		press(list.getChildAt(position - list.getFirstVisiblePosition()), null, 900);
		return settle(400);
	}

	private static void all(View v, int id, List<View> into)
	{
		if (v.getId() == id && v.isShown())
		{
			into.add(v);
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				all(((ViewGroup) v).getChildAt(i), id, into);
			}
		}
	}

	/** Taps the view with this id name in the row (nearest enclosing group) that shows this text. */
	public Phone tapIn(String text, String idName)
	{
		int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
		List<View> roots = windows();
		if (scope != null)
		{
			String outer = scope;
			scope = null;
			roots.add(0, view(outer));
			scope = outer;
		}
		for (View root : roots)
		{
			View label = findText(root, text);
			for (View v = label; v != null && v.getParent() instanceof View; v = (View) v.getParent())
			{
				View target = find(v, id);
				if (target != null && target.isShown())
				{
					press(target, null, 50);
					return settle(400);
				}
			}
		}
		throw new IllegalArgumentException("no " + idName + " beside " + text);
	}

	/** Taps the shown view that reads this text (a checkbox or button without an id), inside the within() scope if set. */
	public Phone tapText(String text)
	{
		List<View> roots = windows();
		if (scope != null)
		{
			String outer = scope;
			scope = null;
			roots.add(view(outer));
			scope = outer;
		}
		for (int i = roots.size() - 1; i >= 0; i--)
		{
			View label = findText(roots.get(i), text);
			if (label != null)
			{
				press(label, null, 50);
				return settle(400);
			}
		}
		throw new IllegalArgumentException("no " + text + " on screen");
	}

	private static View findText(View v, String text)
	{
		if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText()))
		{
			return v;
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null)
				{
					return found;
				}
			}
		}
		return null;
	}

	/** Answers the last permission request of the activity on top, as the system's dialog would. */
	public Phone permission(boolean grant)
	{
		Activity a = current();
		ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
		if (request == null)
		{
			events.add("no permission request shown");
			return this;
		}
		int[] results = new int[request.requestedPermissions.length];
		for (int i = 0; i < results.length; i++)
		{
			if (grant)
			{
				shadowOf(app).grantPermissions(request.requestedPermissions[i]);
			}
			results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
		}
		// Delivered the way the system does (Activity.dispatchActivityResult), which also ends the pending request.
		Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
		try
		{
			java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class, String.class);
			dispatch.setAccessible(true);
			dispatch.invoke(a, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer, "permission");
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
		return settle(400);
	}

	/**
	 * A person says the phrase once the app listens: the recognizer hears speech begin, and its results end the session
	 * (the app starts listening again for another phrase).
	 */
	public Phone speak(String phrase)
	{
		SpeechRecognizer recognizer = recognizer();
		if (recognizer == null)
		{
			return this;
		}
		Bundle results = new Bundle();
		ArrayList<String> heard = new ArrayList<>();
		heard.add(phrase);
		results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, heard);
		((android.speech.RecognitionListener) session(recognizer, "recognitionListener", false)).onBeginningOfSpeech();
		session(recognizer, "recognizerIntent", true);
		shadowOf(recognizer).triggerOnResults(results);
		return settle(400);
	}

	/**
	 * The speech recognizer the app started listening on (and did not destroy, nor hear a phrase or an error since),
	 * waited for up to 10 s as a person waits for the beep; else null, with "not listening" in the events.
	 */
	private SpeechRecognizer recognizer()
	{
		for (int waited = 0; waited <= 10000; waited += 100)
		{
			SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
			if (recognizer != null && shadowOf(recognizer).getLastRecognizerIntent() != null && !shadowOf(recognizer).isDestroyed())
			{
				return recognizer;
			}
			settle(100);
		}
		events.add("not listening: the app started no speech recognizer listening");
		return null;
	}

	/** A field of Robolectric's record of the recognizer (its listener, the intent its startListening got), cleared if asked. */
	private static Object session(SpeechRecognizer recognizer, String name, boolean clear)
	{
		try
		{
			java.lang.reflect.Method getState = ShadowSpeechRecognizer.class.getDeclaredMethod("getState");
			getState.setAccessible(true);
			Object state = getState.invoke(shadowOf(recognizer));
			java.lang.reflect.Field field = state.getClass().getDeclaredField(name);
			field.setAccessible(true);
			Object value = field.get(state);
			if (clear)
			{
				field.set(state, null);
			}
			return value;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The listening recognizer hears sound at this level (dB), as it reports while a person speaks. */
	public Phone hear(float rmsdB)
	{
		SpeechRecognizer recognizer = recognizer();
		if (recognizer == null)
		{
			return this;
		}
		shadowOf(recognizer).triggerOnRmsChanged(rmsdB);
		return settle(100);
	}

	/** The listening recognizer fails with this SpeechRecognizer.ERROR_* code, which ends its session. */
	public Phone recognizerError(int code)
	{
		SpeechRecognizer recognizer = recognizer();
		if (recognizer == null)
		{
			return this;
		}
		session(recognizer, "recognizerIntent", true);
		shadowOf(recognizer).triggerOnError(code);
		return settle(400);
	}

	/** The texts shown in every window, top window last. */
	public List<String> texts()
	{
		Set<String> seen = new LinkedHashSet<>();
		for (View root : windows())
		{
			collect(root, seen);
		}
		return new ArrayList<>(seen);
	}

	private static void collect(View v, Set<String> into)
	{
		if (!v.isShown())
		{
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
		{
			into.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				collect(((ViewGroup) v).getChildAt(i), into);
			}
		}
	}

	private String name(View v)
	{
		try
		{
			return v.getId() > 0 ? app.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
		}
		catch (RuntimeException e)
		{
			return v.getClass().getSimpleName();
		}
	}

	/** The toasts, notifications and activity changes since the last report. */
	public List<String> news()
	{
		List<String> news = new ArrayList<>(events);
		events.clear();
		List<Toast> toasts = shadowOf(app).getShownToasts();
		for (int i = toastsSeen; i < toasts.size(); i++)
		{
			news.add("toast: " + toastText(toasts.get(i)));
		}
		toastsSeen = toasts.size();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> all = shadowOf(nm).getAllNotifications();
		for (int i = notificationsSeen; i < all.size(); i++)
		{
			news.add("notification: " + all.get(i).extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
					+ all.get(i).extras.getCharSequence(Notification.EXTRA_TEXT));
		}
		notificationsSeen = all.size();
		return news;
	}

	private static String toastText(Toast toast)
	{
		try
		{
			java.lang.reflect.Field text = org.robolectric.shadows.ShadowToast.class.getDeclaredField("text");
			text.setAccessible(true);
			return String.valueOf(text.get(shadowOf(toast)));
		}
		catch (ReflectiveOperationException e)
		{
			return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
		}
	}

	/** The top window as drawn (real pixels need native graphics); null while it has no size. */
	private Bitmap screen()
	{
		View root = top();
		if (root.getWidth() == 0 || root.getHeight() == 0)
		{
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** The colour the screen shows at the middle of the view with this id name. */
	public int colourAt(String idName)
	{
		View v = view(idName);
		int[] at = new int[2];
		int[] origin = new int[2];
		v.getLocationOnScreen(at);
		top().getLocationOnScreen(origin);
		return screen().getPixel(at[0] - origin[0] + v.getWidth() / 2, at[1] - origin[1] + v.getHeight() / 2);
	}

	/** Writes a PNG of the top window and prints what changed and the texts shown. */
	public File report(String action)
	{
		step++;
		out.println("== " + step + ": " + action + "   [" + (current() == null ? "-" : current().getClass().getSimpleName()) + "]");
		for (String n : news())
		{
			out.println("   " + n);
		}
		out.println("   texts: " + texts());
		if (shots == null)
		{
			return null;
		}
		File png = new File(shots, String.format(java.util.Locale.ROOT, "%03d.png", step));
		Bitmap bitmap = screen();
		if (bitmap != null)
		{
			try (FileOutputStream f = new FileOutputStream(png))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
			}
			catch (java.io.IOException e)
			{
				throw new IllegalStateException(e);
			}
			out.println("   screen: " + png.getPath());
		}
		return png;
	}
}
