package org.ralvovia.mashafui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import host.Phone;
import host.RecordingMediaRecorder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;

/** Feedback from the side menu: a text message to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = RecordingMediaRecorder.class)
public class FeedbackTest
{
	@BeforeClass
	public static void server() throws Exception
	{
		server.StandInServer.startDefault();
	}

	private static long feedbackPosts() throws Exception
	{
		return server.StandInServer.startDefault().requests().stream().filter(r -> r.startsWith("POST feedback.example/")).count();
	}

	@Test
	public void emptyBodyIsRefusedAndAFilledMessageReachesTheServer() throws Exception
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").row("menu_all_list", 10).within("menu_feedback_slider");
		phone.type("menu_fb_name", "Amina").type("menu_fb_email", "amina@example.org");
		// only the feedback receiver counts: the wizard's mushaf pages download meanwhile
		long before = feedbackPosts();
		phone.tap("menu_fb_send_text").settle(1000);
		ReadingScreenTest.inFull(phone.view("menu_fb_error"));
		assertEquals("Please fill in your name, email and message.", ((TextView) phone.view("menu_fb_error")).getText().toString());
		assertEquals(before, feedbackPosts());
		phone.type("menu_fb_body", "The page turns well.").tap("menu_fb_send_text").settle(3000);
		phone.report("sent");
		assertEquals(View.GONE, phone.view("menu_fb_error").getVisibility());
		assertTrue(server.StandInServer.startDefault().requests().toString(),
				server.StandInServer.startDefault().requests().stream().anyMatch(r -> r.startsWith("POST feedback.example/") && r.endsWith(" 200")));
	}

	@Test
	public void recordedAudioMessageIsPlayedAndUploaded() throws Exception
	{
		Phone phone = new Phone(new File("target/shots-tsettings"), System.out);
		phone.toMainScreen().tap("ab_btn_menu").row("menu_all_list", 10).within("menu_feedback_slider");
		// the first tap asks for the microphone; once allowed, a second tap records
		phone.tap("menu_feedback_type_1").tap("menu_fb_recordBtn").permission(true).tap("menu_fb_recordBtn").settle(2000);
		phone.report("recording");
		phone.tap("menu_fb_stopBtn").settle(500).tap("menu_fb_playBtn").settle(500);
		phone.report("playing");
		assertEquals(View.VISIBLE, phone.view("menu_fb_pauseBtn").getVisibility());
		phone.tap("menu_fb_send_record").settle(3000);
		phone.report("uploaded");
		File[] received = new File(server.StandInServer.startDefault().receivedDir(), "records.example_feed_record_receiver.php").listFiles();
		assertTrue(java.util.Arrays.stream(received).anyMatch(f -> f.getName().endsWith(".aac") && f.length() > 0));
		assertTrue(server.StandInServer.startDefault().requests().toString(),
				server.StandInServer.startDefault().requests().stream().anyMatch(r -> r.startsWith("POST records.example/") && r.endsWith(" 200")));
	}
}
