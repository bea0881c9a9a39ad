/*
 * Lazily builds a single Retrofit client for FlashPlayApi, using Gson for parsing and returning
 * RxJava Observables.
 */
package com.gartaro.flash.game.model.net;

import com.gartaro.flash.game.R;
import com.gartaro.flash.game.app.App;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static FlashPlayApi flashPlayApi;

    /**
     * 服务器地址：字符串资源 api_base_url
     */
    public static synchronized FlashPlayApi getFlashPlayApi() {
        // The base URL is read through App.getInstance, so the first call must come after
        // App.onCreate. Retrofit also rejects a base URL that does not end in a slash.
        if (flashPlayApi == null) {
            flashPlayApi = new Retrofit.Builder()
                    .baseUrl(App.getInstance().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(FlashPlayApi.class);
        }
        return flashPlayApi;
    }
}
