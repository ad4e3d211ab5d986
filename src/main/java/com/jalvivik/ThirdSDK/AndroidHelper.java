/*
 * Static glue between one Android activity and the game's native code. onCreate reads the SIM
 * operator code and starts the matching payment helper. It then tells native code the operator
 * type and builds MD5-based device identifiers. MakePay later routes a purchase to the same kind
 * of helper, or reports failure back through native PayFinish. cocosActivity must be assigned
 * before onCreate, and onCreate must run before onResume, onPause or onDestroy, because it creates
 * the wake lock they share. Dialogs are built on uiHandler's thread, and CaptureDrawFrame turns
 * the current GL frame into a bitmap handed to IYouMeng for sharing.
 */
package com.jalvivik.ThirdSDK;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.wifi.WifiManager;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.jalvivik.GrannySeason.R;
import com.jalvivik.ThirdSDK.CMCC.CMCCHelper;
import com.jalvivik.ThirdSDK.MobileMM.ICMCC;
import com.jalvivik.ThirdSDK.Prize.IDlgPrize;
import com.jalvivik.ThirdSDK.QQGame.QQGameHelper;
import com.jalvivik.ThirdSDK.QQGame.QQGameHelper2;
import com.jalvivik.ThirdSDK.Rekoo.IRekooHelper;
import com.jalvivik.ThirdSDK.Telecom.TelecomHelper;
import com.jalvivik.ThirdSDK.Utils.JalvivikDebug;
import com.jalvivik.ThirdSDK.Youmeng.IYouMeng;
import com.umeng.analytics.MobclickAgent;

import java.nio.IntBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.microedition.khronos.opengles.GL10;

public class AndroidHelper {
	/**
	 * Used as the Context by onCreate, sendMobileType, both dialogs and the Umeng analytics calls,
	 * none of which check it for null.
	 */
	public static Activity cocosActivity = null;
	/**
	 * Its width and height size the pixel read in CaptureDrawFrame, so it must be set before a
	 * capture.
	 */
	public static GLSurfaceView glView;
	
	/**
	 * Returns null until onCreate assigns the version.
	 */
	public static PayVersion getPayVersion()
	{
		return m_PayVersion;
	}

	/*
	 * 
	 * 获取当前的手机运营商 MMCC/UNICOM/TELECOM
	 */
	public static int getMobileType(Context context)
	{
		// 0:not int, 1:mmcc, 2:unicom, 3:telcom
		int nType = PayType.PAYTYPE_NONE.getType();
		// Maps the SIM operator code to a PayType value by exact string match against fixed lists.
		// For example, "46001" yields PAYTYPE_UNICOM, 2, while an empty code or one not listed
		// leaves PAYTYPE_NONE, 0.
		TelephonyManager iPhoneManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        String iNumeric = iPhoneManager.getSimOperator();
        Log.e("GrannyCMCC","iNumeric="+iNumeric);

        if (iNumeric.length() > 0) {
			if (iNumeric.equals("46000") || iNumeric.equals("46002")
					|| iNumeric.equals("46007")) {
				Log.e("GrannyCMCC","中国移动");
				nType = PayType.PAYTYPE_CMCC.getType();
			} else if (iNumeric.equals("46001") || iNumeric.equals("46006")) {
				Log.e("GrannyCMCC","中国联通");
				nType = PayType.PAYTYPE_UNICOM.getType();
			} else if (iNumeric.equals("46003") || iNumeric.equals("46005")) {
				Log.e("GrannyCMCC","中国电信");
				nType = PayType.PAYTYPE_TELECOM.getType();
			} else {
				Log.e("GrannyCMCC","中国未知");
			}
		} else {
			Log.e("GrannyCMCC","未找到mama");
		}
		
        return nType;
	}

    /**
     * Same detection with cocosActivity as the Context, so that field has to be set first.
     */
    public static int sendMobileType(){
    	return getMobileType(cocosActivity);
    }

	public static void onCreate(){
		Log.e("GrannyPrint", "onCreate1");
		//带你进入支付管理分支
		m_PayVersion = PayVersion.VERSION_ALL;
		
		{
			powerManager = (PowerManager)cocosActivity.getSystemService(Context.POWER_SERVICE);
			wakeLock=powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
			// Without reference counting, one release drops the lock however many times onResume
			// acquired it, so onPause and onDestroy can both release it.
			wakeLock.setReferenceCounted(false);
		}
		
		if(m_PayVersion == PayVersion.VERSION_CHINATELE)
		{
			QQGameHelper2.ShareInstance().InitState();
		}
		else if(m_PayVersion == PayVersion.VERSION_CMCC)
		{
			CMCCHelper.Instance().CMCCInit(cocosActivity);
		}
		else if(m_PayVersion == PayVersion.VERSION_CHINATELE)
		{
			TelecomHelper.Instance().TelecomInit(cocosActivity);
		}
		else if(m_PayVersion == PayVersion.VERSION_UNICOM)
		{
			QQGameHelper.getInstance().init(cocosActivity);
		}
		else if(m_PayVersion == PayVersion.VERSION_MOBILEMARKET)
		{
		}
		else if(m_PayVersion == PayVersion.VERSION_REKU)
		{
			IRekooHelper.Instance().initState(getMobileType(cocosActivity));
		}
		else if(m_PayVersion == PayVersion.VERSION_MOBILEMM)
		{
			ICMCC.Instance().InitState();
		}
		else if(m_PayVersion == PayVersion.VERSION_ALL)
		{
			// With VERSION_ALL chosen above, at most one helper is initialized, picked from the
			// SIM; PAYTYPE_NONE initializes none.
			int nMobileType = getMobileType(cocosActivity);
			if(nMobileType == PayType.PAYTYPE_CMCC.getType()){
				CMCCHelper.Instance().CMCCInit(cocosActivity);
			}
			
			if(nMobileType == PayType.PAYTYPE_UNICOM.getType()){
				QQGameHelper.getInstance().init(cocosActivity);
			}
			
			if(nMobileType == PayType.PAYTYPE_TELECOM.getType()){
				TelecomHelper.Instance().TelecomInit(cocosActivity);
			}
			
		}
		
		IYouMeng.EnableTipFeedback();
		IDlgPrize.Instance();
		
		// Passes the detected PayType value to native code, so the game side knows which route
		// MakePay takes when it is given -1.
		SendMobileType(sendMobileType());
		JalvivikDebug.Init(cocosActivity);

		// Runs last and fills strIMEI and the three UDID fields; until then their getters return
		// null.
		GetTelephonyManager(cocosActivity);
	}
	
	/**
	 * Routes a purchase id by PayType value, where -1 means detect from the SIM now. For example,
	 * -1 on a SIM matched to PAYTYPE_CMCC goes to CMCCHelper.CMCCMakePay. PAYTYPE_TELECOM and
	 * every unmatched value end at once with a failed PayFinish, so native code gets an answer for
	 * those.
	 */
	public static void MakePay(int iMobileType, String id){
		Log.i("eee", "make pay :"+id);
		if(iMobileType == -1){
			iMobileType = getMobileType(cocosActivity);
		}
		// 移动
		if (iMobileType == PayType.PAYTYPE_CMCC.getType()) {
			CMCCHelper.Instance().CMCCMakePay(id);
		// 联通
		} else if (iMobileType == PayType.PAYTYPE_UNICOM.getType()) {
			QQGameHelper.getInstance().makePay(id);
		} else if (iMobileType == PayType.PAYTYPE_TELECOM.getType()) {
			SendPayFinish(false);
        } else {
        	SendPayFinish(false);
        }
	}
	
	/**
	 * Java entry point to native PayFinish, reporting whether a purchase succeeded.
	 */
	public static void SendPayFinish(boolean bSuccess){
		PayFinish(bSuccess);
	}
	
	
	public static void QQGamePrePay(String strCount)
	{
		QQGameHelper2.ShareInstance().QQGamePrePay(strCount);
	}
	
	/**
	 * Hands a pre-payment result and its id on to native PrePayFinish.
	 */
	public static void PreFinish(boolean bSuccess, String strId)
	{
		PrePayFinish(bSuccess, strId);
	}
    
    
	 public static void LogD(String strLog){
	    	JalvivikDebug.LogD(strLog);
	}
	 public static void LogE(String strLog){
	    	JalvivikDebug.LogE(strLog);
	}
	 
	 public static void Toast(String strToast){
		 JalvivikDebug.Toast(strToast);
	 }

	public static void onResume()
	{
		   
		if(m_PayVersion == PayVersion.VERSION_TENCENT)
		{
			
		} 
		else if(m_PayVersion == PayVersion.VERSION_CMCC)
		{
			
		}
		// Keeps the screen on while the game is in front; onPause releases the lock.
		wakeLock.acquire();
		// Paired with MobclickAgent.onPause in onPause, so the analytics session follows the
		// activity's foreground time.
		MobclickAgent.onResume(cocosActivity);

	}

	public static void onDestroy()
	{
		if(m_PayVersion != PayVersion.VERSION_TENCENT && m_PayVersion != PayVersion.VERSION_CMCC)
		{
			
		}
		wakeLock.release();
	}
	
	public static void onPause()
	{
		MobclickAgent.onPause(cocosActivity);
		wakeLock.release();
		
	}
	
	
	/**
	 * Native callbacks into game code; they link only once the native library implementing them
	 * has been loaded.
	 */
	private static native void PayFinish(boolean bSuccess);
	private static native void PrePayFinish(boolean bSuccess, String strId);
	private static native void SendMobileType(int nMobileType);
	
	
	//产生手机唯一标示符
    public static String UDIDOld()
    {
    	// Returns the hash of the longest source string, including the Bluetooth slot; null before
    	// GetTelephonyManager.
    	return strUDID;
    }
    
    public static String UDID(){
    	// MD5 of the IMEI alone, so it stays the same as long as the IMEI does.
    	return strUDID_new2; 
    }

    public static String DeviceModel(){
    	return Build.MODEL;
    }
    
    public static String UDIDOld2()
    {
    	// MD5 of IMEI, short device ID, Android ID and Wi-Fi MAC, in that order.
    	return strUDID_new;
    }
    
    public static String IMEI(){
    	return strIMEI;
    }
    
    public static String strUDID = null;
    public static String strUDID_new = null;
    public static String strUDID_new2 = null;
    public static String strIMEI = null;
    
	public static void GetTelephonyManager( Context context )
    {
    	// Builds one source string per identifier and hashes each with MD5 into 32 uppercase hex
    	// characters. Any part the system returns as null is replaced by an empty string, so the
    	// text "null" never enters a source.
    	TelephonyManager iPhoneManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		String m_szImei=iPhoneManager.getDeviceId();
		if(m_szImei==null) m_szImei="";
		strIMEI = m_szImei;
		//DEVICE_ID
        String m_szDevIDShort = "35" +(Build.BOARD.length()%10)+ (Build.BRAND.length()%10)+(Build.CPU_ABI.length()%10)+(Build.DEVICE.length()%10)+(Build.DISPLAY.length()%10)+(Build.HOST.length()%10)+(Build.ID.length()%10)+(Build.MANUFACTURER.length()%10)+(Build.MODEL.length()%10)+(Build.PRODUCT.length()%10)+(Build.TAGS.length()%10)+(Build.TYPE.length()%10)+(Build.USER.length()%10);
		// The short ID is "35" followed by 13 digits, each the length of one Build field modulo
		// 10. A BRAND of 7 characters gives 7 and a MODEL of 12 gives 2, so the result is 15
		// characters long.
		if(m_szDevIDShort==null) m_szDevIDShort="";
		//ANDROID ID
		String m_szAndroidID = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
		if(m_szAndroidID==null) m_szAndroidID="";
		//WLANMAC
		WifiManager wm=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		String m_szWLANMAC=wm.getConnectionInfo().getMacAddress();
		if(m_szWLANMAC==null) m_szWLANMAC="";
		//BTMAC
		String m_szBTMAC=null;
		if(m_szBTMAC==null) m_szBTMAC="";
		//ALL
		String m_szLongID = m_szImei + m_szDevIDShort + m_szAndroidID+ m_szWLANMAC + m_szBTMAC;
		// compute md5
		MessageDigest m=null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Hashes the platform-default byte form of the combined string; the same hash-and-hex
		// sequence repeats below for the other two sources.
		m.update(m_szLongID.getBytes(),0,m_szLongID.length());
		// get md5 bytes
		byte p_md5Data[] = m.digest();
		// create a hex string
		String m_szUniqueID = new String();
		for (int i=0;i<p_md5Data.length;i++) {
			// Masking with 0xFF turns the signed byte into 0 to 255. Byte -1 becomes 255 and
			// prints as ff, while byte 10 prints as a, is padded to 0a and becomes 0A after
			// uppercasing.
			int b =  (0xFF & p_md5Data[i]);
			// if it is a single digit, make sure it have 0 is front (proper 2-digit HEX)
			if (b <= 0xF)
				m_szUniqueID+="0";
			// add number to string
			m_szUniqueID+=Integer.toHexString(b);
		}   // hex string to uppercase
		m_szUniqueID = m_szUniqueID.toUpperCase();
		strUDID = m_szUniqueID;
		
		//ALL
		String strLongID = m_szImei + m_szDevIDShort + m_szAndroidID+ m_szWLANMAC;
		// compute md5
		MessageDigest m1=null;
		try {
			m1 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		m1.update(strLongID.getBytes(),0,strLongID.length());
		// get md5 bytes
		byte p_md5Data1[] = m1.digest();
		// create a hex string
		String m_szUniqueID1 = new String();
		for (int i=0;i<p_md5Data1.length;i++) {
			int b =  (0xFF & p_md5Data1[i]);
			// if it is a single digit, make sure it have 0 is front (proper 2-digit HEX)
			if (b <= 0xF)
				m_szUniqueID1+="0";
			// add number to string
			m_szUniqueID1+=Integer.toHexString(b);
		}   // hex string to uppercase
		m_szUniqueID1 = m_szUniqueID1.toUpperCase();
		
		// Same parts as strUDID's source minus the Bluetooth slot.
		strUDID_new = m_szUniqueID1;
		
		// imei
		String strLongID2 = m_szImei;
		// compute md5
		MessageDigest m2=null;
		try {
			m2 = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		m2.update(strLongID2.getBytes(),0,strLongID2.length());
		// get md5 bytes
		byte p_md5Data2[] = m2.digest();
		// create a hex string
		String m_szUniqueID2 = new String();
		for (int i=0;i<p_md5Data2.length;i++) {
			int b =  (0xFF & p_md5Data2[i]);
			// if it is a single digit, make sure it have 0 is front (proper 2-digit HEX)
			if (b <= 0xF)
				m_szUniqueID2+="0";
			// add number to string
			m_szUniqueID2+=Integer.toHexString(b);
		}   // hex string to uppercase
		m_szUniqueID2 = m_szUniqueID2.toUpperCase();
		
		strUDID_new2 = m_szUniqueID2;

    }
	
	//////////////////////////////////////////////////////////////////// SystemQuit
	 public static void SystemQuit(){
		// Posts the dialog so it is built on uiHandler's looper thread rather than the caller's.
		// The positive button ends the whole process with System.exit(0); the negative one only
		// closes the dialog.
		uiHandler.post(new Runnable(){

			public void run() {
				Dialog dialog =new AlertDialog.Builder(cocosActivity)
				.setTitle("温馨提示")
				.setMessage("确认要退出宫爆老奶奶吗？")
				.setPositiveButton("确认",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						//返回确定事件  
						System.exit(0);
					}
				})
				.setNegativeButton("取消",new DialogInterface.OnClickListener() {     
					public void onClick(DialogInterface dialog, int which) {
						//返回取消事件  
					}
				})
				.create();
				dialog.show();
			}});

	 }
	 
	//////////////////////////////////////////////////////////////////// GoTo ZX
	 public static void DoShowDialog(){
		 // Reset on every show so a tick from an earlier dialog does not carry over.
		 s_bChecked = false;
		   
			LayoutInflater inflater = LayoutInflater.from(cocosActivity);
			// Inflated without a parent; the layout has to contain check_nevershow, or
			// findViewById yields null.
			final View view = inflater.inflate(R.layout.zxview, null);
			
			CheckBox cb_nevershow = view.findViewById(R.id.check_nevershow);
			cb_nevershow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					s_bChecked = isChecked;
				}
			});
			
			
		   // Built and shown on the calling thread, which ShowZXDialog arranges to be uiHandler's.
		   // The positive button calls native ZXUncheck only when the box was ticked; the negative
		   // button ends the process.
		   new AlertDialog.Builder(cocosActivity)   
	       .setTitle("\u03f5\u0373\ufffd\ufffd\u02be")   
	       .setView(view) 
	       .setPositiveButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener() {   
	           public void onClick(DialogInterface dialog, int whichButton) { 
	        	   if(s_bChecked){
	        		   ZXUncheck();
	        	   }
	           }   
	       })   
	       .setNegativeButton("\u0221\ufffd\ufffd", new DialogInterface.OnClickListener() {  
	       	public void onClick(DialogInterface dialog, int which) { 
	       		System.exit(0);
	    		} 
	       })
	       .show();
		
	}
	 
	 private native static void ZXUncheck();
	
	/**
	 * Written by the checkbox listener and read by the positive button of the same dialog, so only
	 * the latest dialog's state counts.
	 */
	static boolean s_bChecked = false;
	
	
	/**
	 * Message what codes: 1 to 3 are handled by ymHandler, 4 by uiHandler.
	 */
	public static final int HANDLER_SHOW_TCWEIBO = 1 ;
	public static final int HANDLER_SHOW_SINAWIBO = 2 ;
	public static final int HANDLER_SHOW_FEEDBACK = 3 ;
	public static final int HANDLER_SHOW_ZXDIALOG = 4 ;
	
	/**
	 * Shows the share or the feedback screen. Other codes, including HANDLER_SHOW_ZXDIALOG, are
	 * ignored here.
	 */
	public static Handler ymHandler = new Handler() { 
		 // The no-argument Handler constructor binds to the looper of the thread that first
		 // initializes AndroidHelper, so the share and feedback screens open there.
		 @Override 
		  public void handleMessage(Message msg) { 
		   switch (msg.what) { 
		   case HANDLER_SHOW_TCWEIBO: 
			   IYouMeng.ShowShare(IYouMeng.WEIBO_TENC);
		    break; 
		   case HANDLER_SHOW_SINAWIBO: 
			   IYouMeng.ShowShare(IYouMeng.WEIBO_SINA);
		    break;   
		   case HANDLER_SHOW_FEEDBACK: 
			   IYouMeng.ShowFeedback();
		   	break;
		   }
		  }
		  
	};
	
	/**
	 * Created the same way as ymHandler, so messages and posted Runnables both run on the looper
	 * of the thread that loaded this class, which therefore needs a looper.
	 */
	public static Handler uiHandler = new Handler() { 
		 @Override 
		  public void handleMessage(Message msg) { 
		   switch (msg.what) { 
		   case HANDLER_SHOW_ZXDIALOG: 
			   DoShowDialog();
		    break;   
		   }
		  }
		  
	};
	
	public static void ShowZXDialog(){
		Log.e("wd", "ShowZXDialog");
		// Sends code 4 so DoShowDialog runs on uiHandler's thread instead of the caller's.
		uiHandler.obtainMessage(HANDLER_SHOW_ZXDIALOG).sendToTarget();
	}
	
	public native static boolean PauseGame();
	
	
	public static String SDCardPath(){
        // Path of the primary external storage directory, returned whether or not storage is
        // mounted.
        return Environment.getExternalStorageDirectory().getPath();
	}
	
	/**
	 * Cleared at the end of CaptureDrawFrame once the capture has been handed to IYouMeng.
	 */
	public static boolean s_bNeesTakeShot = false;
	
	public static void CaptureDrawFrame(GL10 gl) {
		//屏幕截图
        int[] b;
        // One int per pixel for the whole view. glReadPixels reads from the current GL context, so
        // this must run on the thread that owns that context.
        b=new int[glView.getWidth()*glView.getHeight()];
        final IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        // Rows come back bottom row first because GL's origin is the lower-left corner; the matrix
        // flip below reverses that.
        gl.glReadPixels(0,0,glView.getWidth() , glView.getHeight(),GL10.GL_RGBA,GL10.GL_UNSIGNED_BYTE, ib);
        
        //由于直接从缓冲区读取出来的是与glsurfaceview行列相反的图形所以
        Bitmap glbitmap =  Bitmap.createBitmap(b, glView.getWidth(), glView.getHeight(),Bitmap.Config.ARGB_4444);
        
        //所以需要在次把颜色矩阵倒置
        Paint paint = new Paint();  
        // Each matrix row defines one output channel: red takes the input blue, blue takes the
        // input red, and green and alpha pass through. This swaps red and blue in every pixel.
        ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(  
                new ColorMatrix(new float[] {  
                        0F, 0F, 1F, 0F, 0F,  
                        0F, 1F, 0F, 0F, 0F,  
                        1F, 0F, 0F, 0F, 0F,  
                      0F, 0F, 0F, 1F, 0F   
                })  
         );  
        //画布矩阵颜色倒置
         paint.setColorFilter(colorMatrixFilter);

         Bitmap  bitmap = Bitmap.createBitmap(glView.getWidth(), glView.getHeight(),Bitmap.Config.ARGB_4444);
         Canvas canvas= new   Canvas(bitmap);
         // Drawing through the filtered paint writes the swapped colours into a second bitmap of
         // the same size.
         canvas.drawBitmap(glbitmap, 0,0, paint) ;

         
         //让他的图像不再上下翻转
         Matrix matrix = new Matrix(); 
         // A y scale of -1 mirrors the rows, so in the bitmap built below the top row is the top
         // of the screen.
         matrix.preScale(1f, -1f);
         
         IYouMeng.s_bmToSend = Bitmap.createBitmap (bitmap, 0 ,0,  bitmap.getWidth(),  bitmap. getHeight(),matrix, true );
         IYouMeng.DoShare();
         
		s_bNeesTakeShot = false;
	}
	
	/**
	 * Set only in onCreate; read by onCreate's branches, onResume, onDestroy and getPayVersion.
	 */
	private static PayVersion m_PayVersion;
   
    static PowerManager powerManager = null;  
    /**
     * Created in onCreate and null until then, so the lifecycle methods that use it must follow
     * onCreate.
     */
    static PowerManager.WakeLock wakeLock =null;
    
    /**
     * 不同支付方式对应数值
     * 不是移动、联通、电信的都是不能支付的
     *
     */
    public enum PayType {
    	/**
    	 * Integer codes sent to native code through SendMobileType and accepted by MakePay;
    	 * getMobileType only ever produces 0 to 3.
    	 */
    	PAYTYPE_NONE(0), //不可支付
		PAYTYPE_CMCC(1), //移动
		PAYTYPE_UNICOM(2), //联通
		PAYTYPE_TELECOM(3), //电信
		PAYTYPE_ALIPAY(4), //支付宝
		PAYTYPE_QQGAME(5), //qq
		PAYTYPE_MOBILEMM(6); //MobileMM
		
		PayType(int t) {
			type = t;
		}
		
		private final int type;
		
		public int getType() {
			return type;
		}
    }
    
    public enum PayVersion{
    	VERSION_TENCENT,
    	VERSION_CMCC,			//移动
    	VERSION_CHINATELE,		//电信
    	VERSION_UNICOM,			//联通
    	VERSION_MOBILEMARKET,
    	VERSION_REKU,
    	VERSION_MOBILEMM,		//MobileMM移动
    	VERSION_ALL				//套餐切字
    };
	
}
