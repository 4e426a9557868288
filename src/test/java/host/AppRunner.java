package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import server.StandInServer;

/**
 * The start command (README): runs the app as a phone would and plays a script of a person's actions,
 * one a line, from -Dscript (default run/start.txt); screens go to -Dscreens (default target/run).
 * Actions: tap|longpress|doubletap ID [X Y | FINGERS], swipe ID left|right|up|down [FINGERS], type ID TEXT,
 * key BACK|MENU|VOLUME_UP|VOLUME_DOWN, dialog positive|negative|neutral, spinner ID N,
 * permission grant|deny, speak PHRASE, network off|on, talkback on|off, relaunch, wait MS.
 * Lines starting with # are skipped. The phone has a microphone (RecordingMediaRecorder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RecordingMediaRecorder.class)
public class AppRunner
{
	@Test
	public void run() throws Exception
	{
		StandInServer.startDefault();
		File script = new File(System.getProperty("script", "run/start.txt"));
		Phone phone = new Phone(new File(System.getProperty("screens", "target/run")), System.out);
		phone.launch();
		phone.report("launch");
		for (String line : Files.readAllLines(script.toPath(), StandardCharsets.UTF_8))
		{
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
			{
				continue;
			}
			String[] w = line.split("\\s+");
			String rest = line.substring(w[0].length()).trim();
			// tap, longpress, doubletap: ID alone, ID X Y (a point in the view) or ID FINGERS
			boolean fingers = w.length == 3;
			try
			{
				switch (w[0])
				{
					case "tap": if (fingers) phone.tap(w[1], Integer.parseInt(w[2])); else phone.tap(w[1], at(w)); break;
					case "longpress": if (fingers) phone.longPress(w[1], Integer.parseInt(w[2])); else phone.longPress(w[1], at(w)); break;
					case "doubletap": if (fingers) phone.doubleTap(w[1], Integer.parseInt(w[2])); else phone.doubleTap(w[1], at(w)); break;
					case "swipe": phone.swipe(w[1], w[2], w.length > 3 ? Integer.parseInt(w[3]) : 1); break;
					case "type": phone.type(w[1], rest.substring(w[1].length()).trim()); break;
					case "key": phone.key(w[1]); break;
					case "dialog": phone.dialog(w[1]); break;
					case "spinner": phone.spinner(w[1], Integer.parseInt(w[2])); break;
					case "permission": phone.permission("grant".equals(w[1])); break;
					case "speak": phone.speak(rest); break;
					case "network": phone.network("on".equals(w[1])); break;
					case "talkback": phone.talkback("on".equals(w[1])); break;
					case "relaunch": phone.relaunch(); break;
					case "wait": phone.settle(Long.parseLong(w[1])); break;
					default: throw new IllegalArgumentException("unknown action: " + Arrays.toString(w));
				}
			}
			catch (RuntimeException e)
			{
				phone.events.add("action failed: " + e);
				e.printStackTrace(System.out);
			}
			phone.report(line);
		}
	}

	private static float[] at(String[] w)
	{
		return w.length >= 4 ? new float[] {Float.parseFloat(w[2]), Float.parseFloat(w[3])} : new float[0];
	}
}
