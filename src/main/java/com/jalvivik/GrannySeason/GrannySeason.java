/*
 * Hosts the game in a GLSurfaceView. onCreate stores the activity and the new view in
 * AndroidHelper's static fields before calling AndroidHelper.onCreate. The later life-cycle
 * callbacks go to AndroidHelper, and also to QQGameHelper2 on resume and to QQGameHelper on
 * destroy.
 */
package com.jalvivik.GrannySeason;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.QQGame.QQGameHelper;
import com.jalvivik.ThirdSDK.QQGame.QQGameHelper2;

/**
 * The game activity: it hands itself and its GL view to AndroidHelper and forwards its life cycle.
 */
public class GrannySeason extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidHelper.cocosActivity = this;
		AndroidHelper.glView = new GLSurfaceView(this);
		setContentView(AndroidHelper.glView);
		AndroidHelper.onCreate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AndroidHelper.onResume();
		QQGameHelper2.ShareInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AndroidHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		// The helpers are shut down before the activity's own teardown runs.
		AndroidHelper.onDestroy();
		QQGameHelper.getInstance().onDestory();
		super.onDestroy();
	}
}
