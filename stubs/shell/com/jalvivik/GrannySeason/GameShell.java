/*
 * Stand-in for the phone, the native engine and the player: a Robolectric run of the real game
 * activity (README: the start command). It gives the phone the SIM operator, IMSI and IMEI of
 * -Dsim, -Dimsi and -Dimei (none given: no SIM) and a connected Wi-Fi network, mounts external storage, starts the report server
 * stand-in and GrannySeason, then plays the steps of -Dcalls, separated by ";":
 *   Class.method args  a public method of the game's classes, static or through the class's own
 *                      singleton getter, as the native engine calls in through JNI
 *   click X            clicks the view whose text or id name is X in the dialog on screen
 *   type ID TEXT       types TEXT into the view with that id name
 *   check ID           ticks that CheckBox
 * After each step it runs the main looper, waits for the threads that the step started, and prints
 * the new log lines, the dialog on screen, a new toast, a screen that opened, a change of the
 * wake lock and each report that the report server received.
 */
package com.jalvivik.GrannySeason;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameShell {
	private static final String[] PACKAGES = { "com.jalvivik.GrannySeason", "com.jalvivik.ThirdSDK",
			"com.jalvivik.ThirdSDK.CMCC", "com.jalvivik.ThirdSDK.MobileMM", "com.jalvivik.ThirdSDK.Prize",
			"com.jalvivik.ThirdSDK.QQGame", "com.jalvivik.ThirdSDK.Rekoo", "com.jalvivik.ThirdSDK.Telecom",
			"com.jalvivik.ThirdSDK.Unicom", "com.jalvivik.ThirdSDK.Utils", "com.jalvivik.ThirdSDK.Youmeng",
			"com.tencent.unipay.offline", "com.tencent.unipay.offline.common",
			"com.tencent.unipay.offline.sms", "com.tencent.unipay.offline.tools" };

	private GrannySeason game;
	private ReportServer server;
	private int reportsShown = 0;
	private int logsShown = 0;
	private int toastsShown = 0;
	private String wakeLock = "none";

	@Test
	public void play() throws Exception {
		final ActivityController<GrannySeason> controller = Robolectric.buildActivity(GrannySeason.class);
		game = controller.get();
		phone(game, System.getProperty("sim", ""), System.getProperty("imsi"), System.getProperty("imei"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		server = ReportServer.start();
		System.out.println("> start on SIM " + System.getProperty("sim", "(none)"));
		settle(new Runnable() {
			public void run() {
				controller.setup();
			}
		});
		show();
		for (final String step : System.getProperty("calls", "").split(";")) {
			if (step.trim().isEmpty())
				continue;
			System.out.println("> " + step.trim());
			settle(new Runnable() {
				public void run() {
					try {
						play(step.trim());
					} catch (InvocationTargetException e) {
						System.out.println("  threw " + e.getCause());
					} catch (Exception e) {
						System.out.println("  can't: " + e);
					}
				}
			});
			show();
		}
		server.stop();
	}

	/**
	 * Gives the phone a SIM operator (null or "": no SIM), an IMSI and IMEI where given, and a
	 * connected Wi-Fi network.
	 */
	public static void phone(Context context, String sim, String imsi, String imei) {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setSimOperator(sim == null ? "" : sim);
		if (imsi != null)
			phone.setSubscriberId(imsi);
		if (imei != null)
			phone.setDeviceId(imei);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
	}

	/**
	 * Runs the step, then waits for the threads that it started (a looper's own thread aside) and
	 * runs the main looper, until no new thread is left.
	 */
	public static void settle(Runnable step) {
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		step.run();
		for (int round = 0; round < 20; round++) {
			boolean waited = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (before.add(thread) && thread.isAlive() && !thread.isDaemon()
						&& !(thread instanceof HandlerThread)) {
					try {
						thread.join(15000);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
					waited = true;
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			if (!waited)
				return;
		}
	}

	/** pixel (x, y) as the GL stand-in reads it: opaque, red y, green 0x80, blue x, each mod 256. */
	public static int glPixel(int x, int y) {
		return 0xFF000000 | (y & 0xFF) << 16 | 0x80 << 8 | (x & 0xFF);
	}

	/** A GL10 whose glReadPixels fills the buffer with glPixel, row 0 first; it does nothing else. */
	public static GL10 gl() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
						if (method.getDeclaringClass() == Object.class)
							return method.invoke(this, args);
						if (method.getName().equals("glReadPixels")) {
							int width = (Integer) args[2];
							IntBuffer pixels = (IntBuffer) args[6];
							for (int y = 0; y < (Integer) args[3]; y++)
								for (int x = 0; x < width; x++)
									pixels.put(y * width + x, glPixel(x, y));
						}
						return null;
					}
				});
	}

	private void play(String step) throws Exception {
		String[] words = step.split("\\s+", 3);
		if (words[0].equals("click")) {
			view(step.substring(6).trim()).performClick();
		} else if (words[0].equals("type")) {
			((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
		} else if (words[0].equals("check")) {
			((CheckBox) view(words[1])).setChecked(true);
		} else {
			call(step);
		}
	}

	private void call(String step) throws Exception {
		String[] words = step.split("\\s+", 2);
		String rest = words.length > 1 ? words[1].trim() : "";
		int dot = words[0].lastIndexOf('.');
		Class<?> type = projectClass(words[0].substring(0, dot));
		for (Method method : type.getMethods()) {
			Class<?>[] params = method.getParameterTypes();
			String[] args = params.length == 0 ? new String[0] : rest.split("\\s+", params.length);
			if (!method.getName().equals(words[0].substring(dot + 1)) || args.length != params.length
					|| (params.length == 0 && !rest.isEmpty()))
				continue;
			Object[] values = new Object[params.length];
			for (int i = 0; i < params.length; i++)
				values[i] = value(params[i], args[i]);
			Object target = Modifier.isStatic(method.getModifiers()) ? null : singleton(type);
			Object result = method.invoke(target, values);
			if (method.getReturnType() != void.class)
				System.out.println("  returned " + result);
			return;
		}
		throw new NoSuchMethodException(step);
	}

	private static Class<?> projectClass(String name) throws ClassNotFoundException {
		for (String pkg : PACKAGES) {
			try {
				return Class.forName(pkg + "." + name);
			} catch (ClassNotFoundException e) {
				// next package
			}
		}
		throw new ClassNotFoundException(name);
	}

	private static Object singleton(Class<?> type) throws Exception {
		for (Method method : type.getMethods())
			if (Modifier.isStatic(method.getModifiers()) && method.getParameterTypes().length == 0
					&& method.getReturnType() == type)
				return method.invoke(null);
		throw new NoSuchMethodException(type.getSimpleName() + " has no singleton getter");
	}

	private Object value(Class<?> type, String arg) {
		if (type == int.class || type == Integer.class)
			return Integer.parseInt(arg);
		if (type == long.class)
			return Long.parseLong(arg);
		if (type == boolean.class)
			return Boolean.parseBoolean(arg);
		if (type == float.class)
			return Float.parseFloat(arg);
		if (type == double.class)
			return Double.parseDouble(arg);
		if (type == GL10.class)
			return gl();
		if (type.isInstance(game))
			return game;
		return arg;
	}

	private static Dialog dialogOnScreen() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return shown.get(i);
		return null;
	}

	private static View view(String key) {
		Dialog dialog = dialogOnScreen();
		View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), key);
		if (view == null)
			throw new IllegalStateException("no view " + key + " in a dialog on screen");
		return view;
	}

	private static View find(View view, String key) {
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (key.equals(idName(view)) || (view instanceof TextView && key.equals(((TextView) view).getText().toString())))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), key);
				if (found != null)
					return found;
			}
		return null;
	}

	private static String idName(View view) {
		try {
			return view.getId() == View.NO_ID || view.getId() == 0 ? null : view.getResources().getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println("    [" + idName(view) + "] " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}

	private void show() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; logsShown < logs.size(); logsShown++)
			System.out.println("  log " + logs.get(logsShown).tag + ": " + logs.get(logsShown).msg);
		Dialog dialog = dialogOnScreen();
		if (dialog != null) {
			System.out.println("  dialog on screen:");
			printTexts(dialog.getWindow().getDecorView());
		}
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		Intent started = shadowOf(game).getNextStartedActivity();
		if (started != null)
			System.out.println("  screen opened: " + started);
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		String state = lock == null ? "none" : lock.isHeld() ? "held" : "released";
		if (!state.equals(wakeLock))
			System.out.println("  wake lock " + (wakeLock = state));
		for (; reportsShown < server.reports.size(); reportsShown++)
			System.out.println("  report received: " + server.reports.get(reportsShown));
	}
}
