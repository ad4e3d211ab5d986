/*
 * Tests of IYouMeng: sharing to a target chosen by number, opening feedback, online values read
 * from the umeng.online system property, and screen captures from the GL frame and from the
 * window. Each test first marks external storage mounted, where captures are saved under
 * Demo/ScreenImages.
 */
package com.jalvivik.ThirdSDK.Youmeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.jalvivik.GrannySeason.Game;
import com.jalvivik.GrannySeason.GameShell;
import com.jalvivik.GrannySeason.GrannySeason;
import com.jalvivik.ThirdSDK.AndroidHelper;
import com.umeng.fb.UMFeedbackService;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.UMServiceFactory;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YouMengTest {
	private static GrannySeason startWithSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		return Game.start("46000", null, null).get();
	}

	@Test
	public void shareGoesToTheChosenWeiboAndFeedbackOpens() {
		GrannySeason game = startWithSdCard();
		// The test asks for the service with the same descriptor and expects to see through it the
		// shares IYouMeng made.
		UMSocialService weibo = UMServiceFactory.getUMSocialService("Android", RequestType.SOCIAL);
		IYouMeng.Share(1, "sina text");
		Game.idle();
		assertEquals(SHARE_MEDIA.SINA, weibo.sharedMedia);
		assertEquals("sina text", weibo.sharedText);
		IYouMeng.Share(2, "tencent text");
		Game.idle();
		assertEquals(SHARE_MEDIA.TENCENT, weibo.sharedMedia);
		assertEquals("tencent text", weibo.sharedText);
		int shares = weibo.shareCount;
		// A target number of 3 shares nothing, so the count is unchanged.
		IYouMeng.Share(3, "nowhere");
		Game.idle();
		assertEquals(shares, weibo.shareCount);

		IYouMeng.Feedback();
		Game.idle();
		assertEquals(UMFeedbackService.ACTION_FEEDBACK, shadowOf(game).getNextStartedActivity().getAction());
	}

	@Test
	public void onlineValues() {
		startWithSdCard();
		assertFalse(IYouMeng.IsShowBroadTip());
		assertFalse(IYouMeng.IsFeedbackValid());
		try {
			// Values come as key=value pairs split by semicolons. broadcast_tip=YES turns the tip
			// on, while FeedbackPlayer01 counts as valid for 1 but not for true.
			System.setProperty("umeng.online", "broadcast_tip=YES;FeedbackPlayer01=true;broadcast=Tip");
			IYouMeng.SyncData();
			assertTrue(IYouMeng.IsShowBroadTip());
			assertFalse(IYouMeng.IsFeedbackValid());
			assertEquals("Tip", IYouMeng.BroadcastTip());
			System.setProperty("umeng.online", "FeedbackPlayer01=1");
			IYouMeng.SyncData();
			assertTrue(IYouMeng.IsFeedbackValid());
		} finally {
			// Cleared in finally so later tests start with no online values.
			System.clearProperty("umeng.online");
		}
	}

	@Test
	public void screenCaptures() {
		GrannySeason game = startWithSdCard();
		// Reads the GL frame into s_bmToSend, sized like the GL view.
		AndroidHelper.CaptureDrawFrame(GameShell.gl());
		Bitmap shot = IYouMeng.s_bmToSend;
		int width = AndroidHelper.glView.getWidth();
		int height = AndroidHelper.glView.getHeight();
		assertEquals(width, shot.getWidth());
		assertEquals(height, shot.getHeight());
		for (int[] xy : new int[][] { { 0, 0 }, { 5, 1 }, { width - 1, height - 1 }, { 40, 200 } }) {
			int gl = GameShell.glPixel(xy[0], xy[1]);
			// GL pixels arrive with red and blue swapped against Bitmap's ARGB. Keeping alpha and
			// green and exchanging the other two bytes turns 0xFF112233 into 0xFF332211.
			int swapped = (gl & 0xFF00FF00) | (gl & 0xFF) << 16 | (gl >> 16 & 0xFF);
			// Rows are flipped, since GL row 0 is at the bottom: pixel (5, 1) is expected at
			// bitmap row height - 2.
			assertEquals(Integer.toHexString(swapped), Integer.toHexString(shot.getPixel(xy[0], height - 1 - xy[1])));
		}

		File saved = new File(Environment.getExternalStorageDirectory(), "Demo/ScreenImages/Screen_1.png");
		View screen = game.getWindow().getDecorView();
		screen.setBackgroundColor(Color.RED);
		Bitmap taken = IYouMeng.takeScreenShot();
		assertEquals(screen.getWidth(), taken.getWidth());
		assertEquals(Integer.toHexString(Color.RED), Integer.toHexString(taken.getPixel(width / 2, height / 2)));
		// By now Screen_1.png exists; deleting it lets the next call show that it writes the file
		// again.
		assertTrue(saved.delete());
		IYouMeng.GetandSaveCurrentImage();
		assertTrue(saved.exists());
	}
}
