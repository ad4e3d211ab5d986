/*
 * Shows a redeem-code dialog over the game activity and passes an accepted code to native code.
 * ShowPrizeDlg starts a worker thread that posts ShowDialog to the static handler. ShowDialog
 * builds the dialog, wires its two buttons, and on send either shows a toast or closes the dialog
 * and calls the native PrizeAdd. One shared instance holds the views of the most recent dialog.
 * PostTest sends a code as an HTTP form and keeps the response, which GetJson later reads.
 */
package com.jalvivik.ThirdSDK.Prize;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvivik.GrannySeason.R;
import com.jalvivik.ThirdSDK.AndroidHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class IDlgPrize {
	
	public Button m_btnSend;
	public Button m_btnClose;
	public EditText m_editText;
	private HttpClient mHttpClient;
	private HttpPost mHttpPost;
	private HttpResponse mHttpResponse;
	
	public static IDlgPrize g_instance = null;
	
	/**
	 * Created with no looper argument, so posted tasks run on the thread that was current when
	 * this class was initialized.
	 */
	public static Handler g_handler = new Handler();
	
	/**
	 * Created lazily on the first call and reused afterwards, so the view fields always belong to
	 * the latest dialog.
	 */
	public static IDlgPrize Instance()
	{
		if (g_instance == null)
		{
			g_instance = new IDlgPrize();
		}
		
		return g_instance;
	}
	
	public static void ShowPrizeDlg()
	{
		Log.e("GrannyCMCC", "ShowPrizeDlg");
		// The dialog itself is shown through the handler's thread
		Thread thread = new Thread(new Runnable(){

			@Override
			public void run() {
				g_handler.post(new Runnable() {
					public void run() {
						IDlgPrize.Instance().ShowDialog();
					}
				});
			}
		
		});
		
		thread.start();
	}
	
	/**
	 * Builds a fresh dialog on each call, so repeated calls do not reuse earlier views.
	 */
	public void ShowDialog()
	{
		final Dialog dialog  = new Dialog(AndroidHelper.cocosActivity, R.style.MyDialog);
		dialog.setContentView(R.layout.dialog_prize);
		m_editText = dialog.findViewById(R.id.my_edit);
		
		m_btnSend = dialog.findViewById(R.id.btn_duihuan);
		m_btnSend.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				
				String strContent = m_editText.getText().toString();
				// Redeem codes are exactly 12 characters long
				if (strContent.length() != 12)
				{
					Toast.makeText(AndroidHelper.cocosActivity, "您输入的兑换码有问题哦，亲！", Toast.LENGTH_SHORT).show();					
				}
				else
				{
					// Cancelling before PrizeAdd closes the dialog whatever the native call does.
					// For example, "ABCD1234EFGH" has 12 characters and reaches this branch, while
					// an 11-character entry only shows the toast and the dialog stays open.
					dialog.cancel();
					PrizeAdd(strContent);
				}
			}
		});
		
		m_btnClose = dialog.findViewById(R.id.btn_close);
		m_btnClose.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				dialog.cancel();
			}
		});
		
		dialog.show();
	}
	
	/**
	 * Implemented outside Java and receives only codes that passed the length check.
	 */
	private static native void PrizeAdd(String code);
	
	/**
	 * Posts the fields excode and item=1 as a UTF-8 form, and returns true only for status 200.
	 * Any exception is logged and returns false.
	 */
	private boolean PostTest(String code)
	{
		boolean result = false;
		mHttpPost = new HttpPost("http://rewards.example/excode.php");
		mHttpClient = new DefaultHttpClient();
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("excode",code));
		params.add(new BasicNameValuePair("item", Integer.toString(1)));
		
		try {
			HttpEntity httpEntity = new UrlEncodedFormEntity(params,"UTF-8");
			mHttpPost.setEntity(httpEntity);
			// Stored in a field so that GetJson can read the same response body afterwards.
			mHttpResponse = mHttpClient.execute(mHttpPost);
			if (mHttpResponse.getStatusLine().getStatusCode() == 200)
			{
				Log.e("HttpTest","post ok");
				result = true;
			}
			else
			{
				result = false;
				Log.e("HttpTest","" + mHttpResponse.getStatusLine().getStatusCode());
				Log.e("HttpTest","post  error");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			Log.e("HttpTest", "post client====" + e.getMessage().toString());
			result = false;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("HttpTest", "post io=====" + e.getMessage().toString());
			result = false;
		}
		
		catch (Exception e) {
			Log.e("HttpTest", "post exception====" + e.getMessage().toString());
			result = false;
		}
		
		return result;
	}
	
	
	/**
	 * Reads the stored response body as text and parses it as JSON. Returns the "code" value, or
	 * null when parsing fails or the key is absent, because getString throws JSONException for a
	 * missing key.
	 */
	private String GetJson()
	{
		String strResult = null;
		try {
			String jsonString = EntityUtils.toString(mHttpResponse.getEntity());
			Log.e("HttpTest", jsonString);
			try {
				JSONObject jsonObject = new JSONObject(jsonString);
				Log.e("HttpTest", jsonObject.getString("code"));
				strResult = jsonObject.getString("code").toString();
			} catch (JSONException e) {

			}
		} catch (ParseException e) {

		} catch (IOException e) {
			
		}
		return strResult;
	}
}
