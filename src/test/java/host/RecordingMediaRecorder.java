package host;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The phone's microphone: Robolectric's recorder writes nothing, this one leaves a short AAC frame in
 * the output file when a recording stops, as a real recorder leaves the recorded sound there.
 * Use with @Config(shadows = RecordingMediaRecorder.class).
 */
@Implements(MediaRecorder.class)
public class RecordingMediaRecorder extends ShadowMediaRecorder
{
	@Implementation
	@Override
	protected void stop()
	{
		super.stop();
		if (getOutputPath() != null)
		{
			try (FileOutputStream out = new FileOutputStream(getOutputPath(), true))
			{
				out.write(new byte[] {(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x01, 0x7F, (byte) 0xFC, 0x21});
			}
			catch (IOException e)
			{
				throw new IllegalStateException(e);
			}
		}
	}
}
