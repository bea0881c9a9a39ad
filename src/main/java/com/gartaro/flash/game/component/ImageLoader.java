/*
 * Static wrappers around Glide that load URLs or resources into ImageViews, either with a
 * placeholder or without the fade animation. downloadImage prefetches an image into Glide's cache
 * without showing it.
 */
package com.gartaro.flash.game.component;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void loadWithHolderImage(Context context, String url, ImageView iv, int holderResId) {
        Glide.with(context).load(url).placeholder(holderResId).into(iv);
    }

    /**
     * 只下载到缓存，不显示
     */
    public static void downloadImage(Context context, String url, int size) {
        // A size of 0 or less falls back to 1080 by 1920, while a size of 500 prefetches at 500 by
        // 500.
        Glide.with(context).load(url).downloadOnly(size > 0 ? size : 1080, size > 0 ? size : 1920);
    }

    public static void loadNoAnimate(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).dontAnimate().into(iv);
    }

    public static void loadResourceId(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }
}
