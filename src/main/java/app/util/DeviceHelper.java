/*
 * Queries device properties, system settings and package resolution to read screen brightness,
 * detect emulators and ARM support, decide whether manual settings steps are needed, and build
 * Intents that open settings screens. Every method is static and shares no mutable state.
 * getPowerSettingsIntent tries the manufacturer-specific settings screen first and then falls back
 * to the standard power usage screen. isSamsungManualSettingsRequired combines the SDK level,
 * brand and model checks with the exemptModels list.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class DeviceHelper
{
	private final static String logTag = AppLog.tagFor(DeviceHelper.class);

	/**
	 * Model names matched exactly against Build.MODEL in isSamsungManualSettingsRequired,
	 * alongside any model that starts with "SM-A".
	 */
	public final static String[] exemptModels = {"SHW-M100S",
	                                             "archer",
	                                             "SM-S111DL",
	                                             "SM-S124DL",
	                                             "SM-S134DL",
	                                             "SM-S136DL",
	                                             "SM-S146VL",
	                                             "SM-S156V",
	                                             "SM-S166V",
	                                             "SC-02M",
	                                             "SCV46",
	                                             "SCV46-j",
	                                             "SCV46-u",
	                                             "SC-42A",
	                                             "SCV49",
	                                             "SC-56B",
	                                             "SC-56C",
	                                             "SCG18",
	                                             "SM-S236DL",
	                                             "SM-S237VL",
	                                             "SC-53F",
	                                             "SCG33",
	                                             "SM-S256VL",
	                                             "SM-S266V",
	                                             "SM-S326DL",
	                                             "SM-S356V",
	                                             "SM-S366V",
	                                             "SC-41A",
	                                             "SCV48",
	                                             "SM-S426DL",
	                                             "SC-54A",
	                                             "SCG07",
	                                             "SC-53B",
	                                             "SC-53C",
	                                             "SCG15",
	                                             "SM-S536DL",
	                                             "SC-53D",
	                                             "SCG21",
	                                             "SC-53E",
	                                             "SCG27",
	                                             "SM-S546VL",
	                                             "SCV32",
	                                             "SM-G885F",
	                                             "SM-G885Y",
	                                             "SM-G8850",
	                                             "SM-G885S",
	                                             "SM-G887F",
	                                             "SM-G8870",
	                                             "SM-G887N",
	                                             "SM-G8858"};

	/**
	 * Returns a value in the 0–1 range, or 0 when the default display is not on or the brightness
	 * mode setting is missing. In automatic mode it calls getDefaultScreenBrightnessSetting
	 * through reflection and divides the integer by 255, falling back to 0.5 when that call fails
	 * or gives a non-Integer. In manual mode it divides the stored setting by 255.0, so a stored
	 * 128 gives about 0.502.
	 */
	public static float getScreenBrightness(Context context, PowerManager powerManager, WindowManager windowManager)
	{
		float brightness = 0;

		Display display = windowManager.getDefaultDisplay();
		int state = display.getState();
		if (state == Display.STATE_ON)
		{
			try
			{
				int mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
				if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
				{
					// Auto mode
					try
					{
						Method method = powerManager.getClass()
						                            .getMethod("getDefaultScreenBrightnessSetting");
						method.setAccessible(true);

						Object result = method.invoke(powerManager);
						if (result instanceof Integer)
						{
							int brightInt = (int) result;
							brightness = brightInt / 255F;
						}
						else
						{
							brightness = 0.5F;
						}
					}
					catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
					{
						AppLog.logWarning(DeviceHelper.logTag, "getScreenBrightness: invocation issue ", e);
						brightness = 0.5F;
					}
				}
				else
				{
					// Manual mode
					brightness = Settings.System.getFloat(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
					brightness = brightness / 255.0f;
				}
			}
			catch (Settings.SettingNotFoundException e)
			{
				AppLog.logException(DeviceHelper.logTag, "getScreenBrightness: ", e);
			}
		}

		return brightness;
	}

	public static Intent getAppSettingsIntent(Context context)
	{
		AppLog.logIfInitialized(DeviceHelper.logTag, "getAppSettingsIntent: Sending user to application settings as automated approach unsupported by either OEM or Android " +
				"version.");

		// The "package:" URI opens the details page for this app specifically rather than the list
		// of all apps.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		return intent;
	}

	public static Intent getIgnoreBatteryOptimizationsIntent(Context context)
	{
		Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
		intent.setData(Uri.parse("package:" + context.getPackageName()));
		return intent;
	}

	public static Intent getIgnoreBackgroundDataIntent(Context context)
	{
		Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
		intent.setData(Uri.parse("package:" + context.getPackageName()));

		return intent;
	}

	/**
	 * Prefers the manufacturer screen and falls back to the power usage summary. Only the fallback
	 * gets FLAG_ACTIVITY_NEW_TASK, which allows it to be started from a Context that is not an
	 * Activity.
	 */
	public static Intent getPowerSettingsIntent(Context context)
	{
		Intent intent = DeviceHelper.getSamsungPowerSettingsIntent(context);

		if (intent == null)
		{
			intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		return intent;
	}

	/**
	 * Applies only when Build.MANUFACTURER matches, ignoring case, and the SDK level is P or
	 * lower. It tries two package names with the same activity class and keeps the first one that
	 * resolveActivity can resolve. It returns null when neither resolves or the device does not
	 * qualify.
	 */
	public static Intent getSamsungPowerSettingsIntent(Context context)
	{
		final int sdkVersion = Build.VERSION.SDK_INT;
		boolean samsung = Build.MANUFACTURER.equalsIgnoreCase("samsung");

		Intent intent = null;
		if (samsung && (sdkVersion <= Build.VERSION_CODES.P))
		{
			intent = new Intent();
			intent.setComponent(new ComponentName("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity"));
			PackageManager manager = context.getPackageManager();
			ResolveInfo resolve = manager.resolveActivity(intent, 0);
			AppLog.logIfInitialized(DeviceHelper.logTag, "getPowerSettingsIntentForSamsung: activity found " + resolve);
			if (resolve == null)
			{
				// Try a second time with an alternate
				intent.setComponent(new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"));
				resolve = manager.resolveActivity(intent, 0);
				AppLog.logIfInitialized(DeviceHelper.logTag, "getPowerSettingsIntentForSamsung: activity found " + resolve);
				if (resolve == null)
				{
					intent = null;
				}
			}
		}

		return intent;
	}

	/**
	 * Returns false on any device isEmulator() flags, whatever its ABIs. Otherwise it stops at the
	 * first ABI that matches; String.matches needs the whole string to match, so "arm64-v8a"
	 * counts but "x86_64" does not.
	 */
	public static boolean isArmSupported()
	{
		final boolean supported;

		if (DeviceHelper.isEmulator())
		{
			supported = false;
		}
		else
		{
			String[] supportedAbis = Build.SUPPORTED_ABIS;
			AppLog.logIfInitialized(DeviceHelper.logTag, "isArmSupported: count " + supportedAbis.length);
			boolean foundArm = false;
			for (String supportedAbi : supportedAbis)
			{
				AppLog.logIfInitialized(DeviceHelper.logTag, "isArmSupported: " + supportedAbi);
				if (supportedAbi.matches("armeabi-v7a|arm64-v8a|armeabi"))
				{
					foundArm = true;
					break;
				}
			}

			supported = foundArm;
		}

		return supported;
	}

	/**
	 * Checks the fingerprint prefix, then model or manufacturer substrings, then device, brand,
	 * product and product-prefix tests, and logs every value it read. In the third test && binds
	 * tighter than ||, so brand and device must both start with "generic" for that part to count.
	 */
	public static boolean isEmulator()
	{
		String fingerprint = Build.FINGERPRINT;

		boolean isEmulator;
		if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown"))
		{
			isEmulator = true;
		}
		else if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion"))
		{
			isEmulator = true;
		}
		else if (Build.DEVICE.contains("emulator") || Build.BRAND.startsWith(
		                                                                     "generic") && Build.DEVICE.startsWith(
		                                                                                                          "generic") || "google_sdk".equals(
		                                                                                                                                           Build.PRODUCT) || Build.PRODUCT.startsWith(
		                                                                                                                                                                                      "sdk_google"))
		{
			isEmulator = true;
		}
		else
		{
			isEmulator = false;
		}

		AppLog.logIfInitialized(DeviceHelper.logTag,
				"isEmulator " + isEmulator + "\nfingerprint " + fingerprint + "\nmodel " + Build.MODEL + " manufacturer " + Build.MANUFACTURER + "\nbrand " + Build.BRAND + " device " +
						Build.DEVICE + "\nproduct " + Build.PRODUCT);

		return isEmulator;
	}

	/**
	 * Returns false only when all three hold: SDK at or above UPSIDE_DOWN_CAKE, Build.BRAND
	 * matching case-insensitively, and a model that starts with "SM-A" or appears in exemptModels.
	 * Any other combination returns true; for example, a matching brand on a lower SDK level
	 * returns true. This method checks BRAND, while getSamsungPowerSettingsIntent checks
	 * MANUFACTURER.
	 */
	public static boolean isSamsungManualSettingsRequired()
	{
		boolean request = false;

		boolean android14 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
		boolean samsung = "samsung".equalsIgnoreCase(Build.BRAND);
		boolean specialModel = Build.MODEL.startsWith("SM-A") || Arrays.asList(DeviceHelper.exemptModels)
		                                                               .contains(Build.MODEL);

		if (!android14 || !samsung || !specialModel)
		{
			request = true;
		}

		return request;
	}
}
