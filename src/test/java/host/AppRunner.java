package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import server.StandInServer;

/**
 * The start command (README): runs the app as a phone would and plays a script of a person's actions,
 * one a line, from -Dscript (default run/start.txt); screens go to -Dscreens (default target/run).
 * Actions: tap|longpress|doubletap ID [X Y], swipe ID left|right|up|down [FINGERS], type ID TEXT,
 * key BACK|MENU|VOLUME_UP|VOLUME_DOWN, dialog positive|negative|neutral, spinner ID N,
 * permission grant|deny, speak PHRASE, relaunch, wait MS. Lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
			float[] at = w.length >= 4 && !w[0].equals("swipe") && !w[0].equals("type")
					? new float[] {Float.parseFloat(w[2]), Float.parseFloat(w[3])} : new float[0];
			try
			{
				switch (w[0])
				{
					case "tap": phone.tap(w[1], at); break;
					case "longpress": phone.longPress(w[1], at); break;
					case "doubletap": phone.doubleTap(w[1], at); break;
					case "swipe": phone.swipe(w[1], w[2], w.length > 3 ? Integer.parseInt(w[3]) : 1); break;
					case "type": phone.type(w[1], rest.substring(w[1].length()).trim()); break;
					case "key": phone.key(w[1]); break;
					case "dialog": phone.dialog(w[1]); break;
					case "spinner": phone.spinner(w[1], Integer.parseInt(w[2])); break;
					case "permission": phone.permission("grant".equals(w[1])); break;
					case "speak": phone.speak(rest); break;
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
}
