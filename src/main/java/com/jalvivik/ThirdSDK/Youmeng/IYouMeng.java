/*
 * Connects the game to Umeng for Weibo sharing, the feedback screen, online config values and
 * screenshots. Share stores the platform and text in static fields, and DoShare posts a handler
 * message instead of sharing directly. ShowShare reads that stored text and loads share.png from
 * the external storage root, so Share should run before ShowShare. Both screenshot methods write
 * the same Demo/ScreenImages/Screen_1.png file, replacing it each time. The config getters read
 * values that SyncData refreshes.
 */
package com.jalvivik.ThirdSDK.Youmeng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Set;

public class IYouMeng {

	/**
	 * Set by Share and read by DoShare to choose which handler message to post.
	 */
	private static int shareType;
	/**
	 * Set by Share and used by ShowShare as the text to share.
	 */
	private static String m_strShareContent;
	
	/**
	 * Both platform codes are shared by Share, DoShare and ShowShare; any other value shares
	 * nothing.
	 */
	public static final int WEIBO_SINA = 1;
	public static final int WEIBO_TENC = 2;
	
	private static native String Version();
	/**
	 * Holds the image most recently loaded by ShowShare. It is null when share.png is missing or
	 * cannot be decoded.
	 */
	public static Bitmap s_bmToSend = null;
	
	/**
	 * Returns null when the file does not exist or decoding fails. Any exception is swallowed, so
	 * callers get null in that case too.
	 */
	private static Bitmap getDiskBitmap(String pathString)
    {
         Bitmap bitmap = null;
         try 
         {
             File file = new File(pathString);
             if(file.exists())
             {
                  bitmap = BitmapFactory.decodeFile(pathString);
             }
         } 
         catch (Exception e) 
         {
         }

         return bitmap;
    }

	/**
	 * Returns the external storage root as a string when the storage state is MEDIA_MOUNTED.
	 */
	public static String getSDPath()
	{ 
		File sdDir = null; 
		boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 

       if(sdCardExist)                               
       {
    	   sdDir = Environment.getExternalStorageDirectory();//获取跟目录 
       }
    	
	return sdDir.toString(); 
	} 
	
	/**
	 * Builds a social controller, attaches the stored text and the share.png image, sets a follow
	 * target for the chosen platform, and then shares directly. For a type other than 1 or 2, the
	 * content and config are still set, but no follow target is added and no share is made.
	 */
	public static void ShowShare(int type)
	{
		Log.e("youmeng","beginshow");
		UMSocialService controller = UMServiceFactory.getUMSocialService("Android", RequestType.SOCIAL);
		s_bmToSend = getDiskBitmap(getSDPath() + "/share.png");  
		ShareImage shareImage= new ShareImage(AndroidHelper.cocosActivity,s_bmToSend);
		controller.setShareContent(m_strShareContent);
        controller.setShareImage(shareImage);
		SocializeConfig config = new SocializeConfig();
		// Adds a follow account only for the platform being shared to.
		if(type == WEIBO_SINA)
		{
			config.addFollow(SHARE_MEDIA.SINA, "0000000000");
		}else if(type == WEIBO_TENC)
		{
			config.addFollow(SHARE_MEDIA.TENCENT, "ExampleAccount");
		}
		
		config.setOauthDialogFollowListener(new SocializeListeners.MulStatusListener() {
			@Override
			public void onStart() {
				Log.e("youmeng","Follow Start");
			}

			@Override
			public void onComplete(MultiStatus multiStatus, int stCode,
					SocializeEntity entity) {
				
				// Status 200 logs every followed id with its code. Any other status logs only the
				// completion line.
				if (stCode == 200) {
					Map<String,Integer> fids = multiStatus.getAllChildren();
					Set<String> keySet = fids.keySet();
								
					for(String fid:keySet)
					Log.e("youmeng",fid +"    "+ fids.get(fid));
				}
				Log.e("youmeng","Follow onComplete");
			}
		});
		controller.setConfig(config);		
		
		
		// The callbacks only write log lines and do not change the share flow.
		SocializeListeners.DirectShareListener directShareListener = new SocializeListeners.DirectShareListener() {
						
						@Override
						public void onOauthComplete(String suid, SHARE_MEDIA media) {
							if (!TextUtils.isEmpty(suid)) {
								Log.e("youmeng","==============1");
							} else {
								Log.e("youmeng","==============2");
							}
						}
						
						@Override
						public void onAuthenticated(SHARE_MEDIA media) {
							Log.e("youmeng","==============3");
						}
					};
		
		if(type == WEIBO_SINA)
		{
			controller.directShare(AndroidHelper.cocosActivity, SHARE_MEDIA.SINA, directShareListener);
		}
		else if(type == WEIBO_TENC)
		{
			controller.directShare(AndroidHelper.cocosActivity, SHARE_MEDIA.TENCENT, directShareListener);
			Log.e("youmeng","==============4");
		}
	}
		/**
		 * Enables the decor view's drawing cache, takes that cache as the bitmap, saves it as a
		 * PNG and returns it. The cache stays enabled after the method returns.
		 */
		public static Bitmap GetandSaveCurrentImage()

		{
		//构建Bitmap

		WindowManager windowManager = (WindowManager) AndroidHelper.cocosActivity.getSystemService(Context.WINDOW_SERVICE);

		Display display = windowManager.getDefaultDisplay();

		int w = display.getWidth();

		int h = display.getHeight();

		Bitmap Bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

		//获取屏幕

		View decorview = AndroidHelper.cocosActivity.getWindow().getDecorView();

		decorview.setDrawingCacheEnabled(true);

		 Bmp = decorview.getDrawingCache();
		// This path is the same one takeScreenShot uses, so each capture replaces the previous
		// Screen_1.png.
		String SavePath = getSDCardPath()+"/Demo/ScreenImages";
		//保存Bitmap

		FileOutputStream fos = null;
		try {

			File path = new File(SavePath);

			//文件

			String filepath = SavePath + "/Screen_1.png";

			File file = new File(filepath);

			// The directories are created first because FileOutputStream cannot open a file inside
			// a folder that does not exist.
			if(!path.exists()){

			path.mkdirs();

			}

			if(!file.exists()){

			file.createNewFile();

			}




			fos = new FileOutputStream(file);

			if (null != fos) {



			// PNG is lossless, so the quality value 90 has no effect on the output.
			Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);

			fos.flush();

			// Calling close again in the finally block has no further effect on a FileOutputStream
			// that is already closed.
			fos.close();

			// The toast appears only after a successful write. On an exception, the stack trace is
			// printed and the bitmap is still returned.
			Toast.makeText(AndroidHelper.cocosActivity, "截屏文件已保存至SDCard/ScreenImages/目录下",

			Toast.LENGTH_LONG).show();

			}

			} catch (Exception e) {

			e.printStackTrace();

		} finally {
			try { if (fos != null) fos.close(); } catch (Exception e) { e.printStackTrace(); }
		}

		return Bmp;

		}
		
		/**
		 * Returns the external storage root, the same way getSDPath does.
		 */
		private static String getSDCardPath()

		{

		File sdcardDir = null;

		//判断SDCard是否存在

		boolean sdcardExist = Environment.getExternalStorageState()
		.equals(Environment.MEDIA_MOUNTED);

		if(sdcardExist)

		{

		sdcardDir = Environment.getExternalStorageDirectory();

		}

		return sdcardDir.toString();

		}
		
		/**
		 * Forces a fresh drawing cache, copies it, restores the view's earlier cache settings, and
		 * then draws the copy over an opaque background. The result is saved and returned. If no
		 * cache can be built, it returns null and saves nothing.
		 */
		public static Bitmap takeScreenShot() {
		     // 获得Activity的最高层的View对象，这是获得Bitmap的前提
		     View view = AndroidHelper.cocosActivity.getWindow().getDecorView();
		     // 调用下面这个方法是为了避免后面调用getDrawingCache()方法总是重复获得(前面获得的)Cache
		     view.clearFocus();
		     view.setPressed(false);

		     // 保存当前视图的 Cache 状态，以便稍后复原
		     boolean willNotCache = view.willNotCacheDrawing();
		     view.setWillNotCacheDrawing(false);

		     int color = view.getDrawingCacheBackgroundColor();
		     view.setDrawingCacheBackgroundColor(0);

		     // A cache built earlier with a nonzero background color is dropped so that
		     // buildDrawingCache draws again with color 0.
		     if (color != 0) {
		         view.destroyDrawingCache();
		     }
		     view.buildDrawingCache();

		     // 主要就是这句了，对于获得的View进行一些限制，以及在获得之后的重置复原
		     Bitmap cacheBitmap = view.getDrawingCache();
		     if (cacheBitmap == null) {
		         return null;
		     }

		     // The copy is taken before destroyDrawingCache frees the view's cache bitmap, so the
		     // returned pixels stay valid.
		     Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		     // 还原view的“Cache”信息
		     view.destroyDrawingCache();
		     view.setWillNotCacheDrawing(willNotCache);
		     view.setDrawingCacheBackgroundColor(color);

		     // The cache was drawn on a transparent background, so a gray one is laid behind the copy.
		     Bitmap shot = bitmap;
		     bitmap = Bitmap.createBitmap(shot.getWidth(), shot.getHeight(), Bitmap.Config.ARGB_8888);
		     Canvas canvas = new Canvas(bitmap);
		     canvas.drawARGB(255, 150, 150, 150);
		     canvas.drawBitmap(shot, 0f, 0f, new Paint());
		     String SavePath = getSDCardPath()+"/Demo/ScreenImages";
				//保存Bitmap

				FileOutputStream fos = null;
				try {

					File path = new File(SavePath);

					//文件

					String filepath = SavePath + "/Screen_1.png";

					File file = new File(filepath);

					if(!path.exists()){

					path.mkdirs();

					}

					if(!file.exists()){

					file.createNewFile();

					}




					fos = new FileOutputStream(file);

					if (null != fos) {



					bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

					fos.flush();

					fos.close();

					Toast.makeText(AndroidHelper.cocosActivity, "截屏文件已保存至SDCard/ScreenImages/目录下",

					Toast.LENGTH_LONG).show();

					}

					} catch (Exception e) {

					e.printStackTrace();

				} finally {
					try { if (fos != null) fos.close(); } catch (Exception e) { e.printStackTrace(); }
				}

		     return bitmap;
		 }
	
	
	
	
	/**
	 * Stores both values and immediately posts the matching handler message through DoShare.
	 */
	public static void Share(int type, String strShare)
	{
		shareType = type;
		m_strShareContent = strShare;
		DoShare();
	}
	
	/**
	 * WEIBO_SINA posts HANDLER_SHOW_SINAWIBO and WEIBO_TENC posts HANDLER_SHOW_TCWEIBO. Any other
	 * shareType posts nothing.
	 */
	public static void DoShare()
	{
		if(shareType == WEIBO_SINA)
		{
			AndroidHelper.ymHandler.obtainMessage(AndroidHelper.HANDLER_SHOW_SINAWIBO).sendToTarget();
		}else if(shareType == WEIBO_TENC)
		{
			AndroidHelper.ymHandler.obtainMessage(AndroidHelper.HANDLER_SHOW_TCWEIBO).sendToTarget();
		}
	}
	
	public static void Feedback()
	{
		// Posts HANDLER_SHOW_FEEDBACK to ymHandler instead of opening the feedback screen directly.
		AndroidHelper.ymHandler.obtainMessage(AndroidHelper.HANDLER_SHOW_FEEDBACK).sendToTarget();
	}
	/**
	 * Shows the back button and then opens the Umeng feedback screen on the game activity.
	 */
	public static void ShowFeedback()
	{
		UMFeedbackService.setGoBackButtonVisible();
	    UMFeedbackService.openUmengFeedbackSDK(AndroidHelper.cocosActivity);
	}
	
	public static void EnableTipFeedback()
	{
		UMFeedbackService.enableNewReplyNotification(AndroidHelper.cocosActivity, NotificationType.NotificationBar);
	}
	
	/**
	 * Fetches online parameters from Umeng, which the getters below then read.
	 */
	public static void SyncData()
	{
		 MobclickAgent.updateOnlineConfig(AndroidHelper.cocosActivity);
	}
	
	/**
	 * Returns true only when "broadcast_tip" equals "yes" in any case; for example, "YES" also
	 * gives true.
	 */
	public static boolean IsShowBroadTip() {
		String boolTipString = MobclickAgent.getConfigParams(AndroidHelper.cocosActivity, "broadcast_tip");
		return boolTipString.equalsIgnoreCase("yes");
	}
	
	public static boolean IsFeedbackValid() {
		// Returns true only when "FeedbackPlayer01" is exactly "1", because a digit has no case
		// variants.
		String feedbackString = MobclickAgent.getConfigParams(AndroidHelper.cocosActivity, "FeedbackPlayer01");
		return feedbackString.equalsIgnoreCase("1");
	}
	/**
	 * Returns the "broadcast" parameter unchanged.
	 */
	public static String BroadcastTip() {
		return MobclickAgent.getConfigParams(AndroidHelper.cocosActivity, "broadcast");
	}
}
