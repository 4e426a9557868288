package org.ralvovia.mosshaf;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ralvovia.noortaiba.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest
{
	@Test
	public void everyLayoutInflatesWithTheAppsTheme() throws Exception
	{
		LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.theme_noor_taiba));
		// The app's own layouts (the support library's are in R.layout too).
		for (String file : new File("src/main/res/layout").list())
		{
			String name = file.substring(0, file.indexOf('.'));
			assertNotNull(name, inflater.inflate(R.layout.class.getField(name).getInt(null), null));
		}
	}
}
