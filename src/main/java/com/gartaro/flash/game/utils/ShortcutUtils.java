/*
 * Adds home-screen shortcuts through the launcher's INSTALL_SHORTCUT broadcast and checks for an
 * existing one by querying the launcher's content provider. addShortcut loads the icon with Glide
 * when a URL is given, then hands off to setShortcut. setShortcut builds the broadcast around an
 * intent that opens WelcomeActivity with the link, title and display flags. It then posts an
 * AddShortcutResult on the EventBus tag "check_webview_desktop". On failure it shows a toast and
 * sends a result-0 JSON callback to the web view. hasShortcut depends on getUriFromLauncher, which
 * picks the provider URI from the default launcher's package and authority.
 */
package com.gartaro.flash.game.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gartaro.flash.game.component.x5utils.X5WebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.simple.eventbus.EventBus;

public class ShortcutUtils {
	private static final String UNKNOWN = "unknown";
	private static final String NOPERMISSIONS = "nopermissions";
	private static final String SHORT_CUT_NONE = "short_cut_none";
	private static final String SHORT_CUT_EXISTING = "short_cut_existing";

	private static String TAG = "ShortcutUtils";

	/**
	 * With a non-empty iconUrl the work is asynchronous: setShortcut runs only from
	 * onResourceReady, so nothing is broadcast or posted unless Glide delivers the bitmap.
	 */
	public static void addShortcut(final String activityId, final X5WebView webView, final int callbackId, final Context context, final String title, String iconUrl, final String link,
								   final boolean isShowMoreBtn, final boolean isFullScreen) {

		if (iconUrl != null && iconUrl.length() > 0) {
			Glide.with(context)
					.load(iconUrl)
					.asBitmap()
					.into(new SimpleTarget<Bitmap>() {
						@Override
						public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
							setShortcut(activityId, webView, callbackId, context, title, link, resource, isShowMoreBtn,isFullScreen);
						}
					});
		}else{
			// Null or empty URL: the shortcut uses the app's launcher icon resource instead.
			setShortcut(activityId, webView, callbackId, context, title, link, null, isShowMoreBtn,isFullScreen);
		}

	}


	private static void setShortcut(String activityId, X5WebView webView, int callbackId, Context context, String title, String link, Bitmap iconBitmap,
									boolean isShowMoreBtn, boolean isFullScreen) {
		try {
			Intent shortcutIntent = new Intent(
					"com.android.launcher.action.INSTALL_SHORTCUT");
			// false asks the launcher not to add a second shortcut with the same name.
			shortcutIntent.putExtra("duplicate", false);
			shortcutIntent.putExtra(
					Intent.EXTRA_SHORTCUT_NAME, title);

			shortcutIntent.putExtra("url",link);

			// A loaded bitmap is sent directly; otherwise the icon is referenced as a resource of
			// this app.
			if (iconBitmap != null) {
				shortcutIntent.putExtra(
						Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
			} else {
				Parcelable icon = Intent.ShortcutIconResource
						.fromContext(context, com.gartaro.flash.game.R.mipmap.ic_launcher);
				shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
			}

			// This inner intent is what the launcher fires when the shortcut is tapped; the bundle
			// carries link, title and both flags to the started activity.
			Intent intent = new Intent();
			Bundle b=new Bundle();
			b.putString("link",link);
			b.putString("title",title);
			b.putBoolean("isShowMoreBtn",isShowMoreBtn);
			b.putBoolean("isFullScreen",isFullScreen);
			intent.putExtras(b);
			// 启动打开的Activity
			intent.setClassName("com.gartaro.flash.game", "com.gartaro.flash.game.ui.activitys.WelcomeActivity");
			// The MAIN action with the LAUNCHER category makes the tap start the app as its home
			// icon would.
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setAction(Intent.ACTION_MAIN);

			shortcutIntent.putExtra(
					Intent.EXTRA_SHORTCUT_INTENT, intent);
			context.sendBroadcast(shortcutIntent);

			// Posted right after sending the broadcast; the launcher gives no reply here, so this
			// does not confirm the shortcut was created.
			AddShortcutResult result = new AddShortcutResult();
			result.activityId=activityId;
			result.callbackId=callbackId;
			result.title=title;
			EventBus.getDefault().post(result, "check_webview_desktop");

		}catch (Exception e){
			e.printStackTrace();
			MyToast.showToast(context,"快捷方式创建失败");
			// The JSON reports result 0 to the page's callback identified by callbackId.
			JSCallbackResultUtil.sendCallbackResult(webView, callbackId, "{\"result\":0,\"msg\":\"快捷方式创建失败\"}");
		}
	}

	/**
	 * Event payload for the "check_webview_desktop" tag, carrying the ids and title of the request
	 * that added the shortcut.
	 */
	public static class AddShortcutResult{
		public String activityId;
		public int callbackId;
		public String title;
	}

	/**
	 * 判断有没有此快捷方式?
	 * @param context
	 * @param appName 名称
	 * @return
	 */
	public static boolean hasShortcut(Context context, String appName) {
		// True only when the launcher's provider returns at least one row whose title equals
		// appName; an empty or null cursor, or any exception such as a denied read, gives false.
		try {
			// 取得默认Launcher对应的应用包名
			Uri CONTENT_URI = getUriFromLauncher(context);
			Cursor c = context.getContentResolver().query(CONTENT_URI,
					null, " title= ? ", new String[] { appName }, null);
			if (c != null && c.moveToNext()) {
				c.close();
				return true;
			}
			if (c != null) {
				c.close();
			}
			LOG.logI(TAG,appName+".应用.Cursor==null");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * bitmap转byte[].-(无用)
	 * @param bitmap
	 * @return
	 */
	@SuppressWarnings("unused")
	private static byte[] flattenBitmap(Bitmap bitmap) {
		// Try go guesstimate how much space the icon will take when serialized
		// to avoid unnecessary allocations/copies during the write.
		int size = bitmap.getWidth() * bitmap.getHeight() * 4;
		// Sized at 4 bytes per pixel, e.g. a 96x96 bitmap starts with a 36864-byte buffer.
		ByteArrayOutputStream out = new ByteArrayOutputStream(size);
		byte[] result = null;
		try {
			// PNG is lossless, so the quality value of 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
			result = out.toByteArray();
		} catch (IOException e) {
			LOG.logI(TAG,"Could not write icon");
		}
		return result;
	}


	/**
	 * 取得uri
	 * @param context
	 * @return
	 */
	private static Uri getUriFromLauncher(Context context) {
		// Tries in order: a fixed URI for one special launcher package, the authority declared for
		// that package's READ_SETTINGS permission, a default authority lookup, and finally a fixed
		// fallback URI.
		LOG.logI(TAG,"getUriFromLauncher: Build.MANUFACTURER.=="+ Build.MANUFACTURER);
		StringBuilder uriStr = new StringBuilder();
		String packageName = LauncherUtil.getLauncherPackageName(context);
		// 注意所有的LAUNCHER的快捷方式区别
		LOG.logI(TAG,"getUriFromLauncher: packageName" + packageName);
		if ("com.nd.android.pandahome2".equals(packageName)) {
			// 91桌面的处理方式比较特殊，只能特殊处理了
			return Uri
					.parse("content://com.nd.android.launcher2.settings/com.nd.hilauncherdev/favorites?notify=true");
		}
		// 其他Launcher
		String authority = LauncherUtil
				.getAuthorityFromPermission(context, packageName + ".permission.READ_SETTINGS");
		LOG.logI(TAG,"getUriFromLauncher: LauncherUtil.getAuthorityFromPermissionwithpackagename("
				+ authority);
		if (TextUtils.isEmpty(authority)) {
			authority = LauncherUtil
					.getAuthorityFromPermissionDefault(context);
			LOG.logI(TAG,"getUriFromLauncher: LauncherUtil.getAuthorityFromPermissionDefault("
					+ authority);
		}
		if (!TextUtils.isEmpty(authority)) {
				uriStr.append("content://");
				uriStr.append(authority);
				// Authorities containing "com.oppo" expose their items under a different table
				// than the usual favorites table.
				if (authority.contains("com.oppo")){
					uriStr.append("/singledesktopitems?notify=true");
				}else {
					uriStr.append("/favorites?notify=true");
				}

			return Uri.parse(uriStr.toString());
		}else{
			// Reached only when neither authority lookup found anything.
			return Uri.parse("content://com.yulong.android.launcher3.compound/compoundworkspace?notify=false");
		}
	}
}
