/*
 * One web page of the main screen, with a title bar, a progress bar and an error page. The
 * constructor binds the views, hooks the WebView's page and progress events, and exposes both this
 * object and the pay helper to the page's JavaScript before loading the URL. The page stores
 * share-panel settings through the JavaScript methods, and the more button passes them to
 * MultifunctionalShareActivity. EventBus events carry a page tag or activity id, and each handler
 * acts only when that value matches mTag, so several instances can share one bus.
 */
package com.gartaro.flash.game.ui.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.gartaro.flash.game.R;
import com.gartaro.flash.game.base.RootView;
import com.gartaro.flash.game.component.x5utils.X5WebView;
import com.gartaro.flash.game.js.GetInfo.GetSetShareOperate;
import com.gartaro.flash.game.js.GetInfo.GetSetShareOperateMap;
import com.gartaro.flash.game.js.GetInfo.GetSetToolBarOperation;
import com.gartaro.flash.game.js.GetInfo.ShareResult;
import com.gartaro.flash.game.js.PostInfo.OpenShareFunctionOption;
import com.gartaro.flash.game.js.webPay.DHPayHelper;
import com.gartaro.flash.game.ui.activitys.MainActivity;
import com.gartaro.flash.game.ui.activitys.MultifunctionalShareActivity;
import com.gartaro.flash.game.utils.JSCallbackResultUtil;
import com.gartaro.flash.game.utils.ShortcutUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主界面分页的网页：标题栏、进度条、错误页与分享面板设置
 */
public class MainItemView extends RootView {
    /**
     * 网页设置分享面板等的 JS 接口名
     */
    public static final String JS_NAME = "FlashGameApp";
    public static int WeChatShareCallbackId = -1;

    /**
     * Filled by ButterKnife.bind in the constructor; these are null before that call and after the
     * binding is released on detach.
     */
    X5WebView infoWebView;
    RelativeLayout rlTitleBar;
    RelativeLayout rlClosePage;
    TextView tvTitleName;
    ProgressBar myBar;
    RelativeLayout rlMoreBtn;
    RelativeLayout rlErrorPage;
    TextView tvErrorMessage;

    private final String mTag;
    private final String mUrl;
    private final Gson gson = new Gson();
    /**
     * Stays null until the page calls setToolBarOperation, and is passed to the share activity
     * either way.
     */
    private GetSetToolBarOperation getSetToolBarOperation;
    private final GetSetShareOperateMap getSetShareOperateMap = new GetSetShareOperateMap();
    private OpenShareFunctionOption openShareFunctionOption = new OpenShareFunctionOption();

    public MainItemView(Context context, String tag, String url) {
        super(context);
        mContext = context;
        mTag = tag;
        mUrl = url;
        // Seeds the activity id with the page tag so that events routed back from the share panel
        // match this view. A later setShareFunctionOption call replaces the whole object, and the
        // id then comes from the page's JSON.
        openShareFunctionOption.setActivityId(tag);
        inflate(context, R.layout.main_item_view, this);
        unbinder = ButterKnife.bind(this);
        mActive = true;

        infoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Hiding the error page at each page start clears an earlier failure when a retry
                // loads.
                rlErrorPage.setVisibility(GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                tvErrorMessage.setText(description);
                rlErrorPage.setVisibility(VISIBLE);
            }
        });
        infoWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                myBar.setProgress(newProgress);
                // The bar stays visible below 100 and hides at 100; at 45, for example, it shows
                // 45 percent.
                myBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitleName.setText(title);
            }
        });
        // Both interfaces are added before loadUrl, so the first page can already call them.
        infoWebView.addJavascriptInterface(DHPayHelper.getInstance((Activity) context, infoWebView, tag), DHPayHelper.JS_NAME);
        infoWebView.addJavascriptInterface(this, JS_NAME);
        infoWebView.loadUrl(url);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so only a view on screen receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super releases the bound views means no event handler runs against
        // nulled fields.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Back does nothing when the page has no history.
                if (infoWebView.canGoBack()) {
                    infoWebView.goBack();
                }
                break;
            case R.id.rl_close:
                // Reloads the starting URL rather than closing anything.
                infoWebView.loadUrl(mUrl);
                break;
            case R.id.rl_more_btn:
                Intent intent = new Intent(mContext, MultifunctionalShareActivity.class);
                // The three extras are Serializable and arrive as copies, so later changes here do
                // not reach a panel that is already open.
                intent.putExtra("getSetToolBarOperation", getSetToolBarOperation);
                intent.putExtra("getSetShareOperateMap", getSetShareOperateMap);
                intent.putExtra("openShareFunctionOption", openShareFunctionOption);
                mContext.startActivity(intent);
                break;
        }
    }

    @JavascriptInterface
    public void setToolBarOperation(String json) {
        getSetToolBarOperation = gson.fromJson(json, GetSetToolBarOperation.class);
    }

    @JavascriptInterface
    public void setShareOperate(String name, String json) {
        // A repeated name replaces the earlier entry.
        getSetShareOperateMap.getMap().put(name, gson.fromJson(json, GetSetShareOperate.class));
    }

    @JavascriptInterface
    public void setShareFunctionOption(String json) {
        openShareFunctionOption = gson.fromJson(json, OpenShareFunctionOption.class);
    }

    @Subscriber(tag = MainActivity.MainBackPressed)
    public void onMainBackPressed(String tag) {
        if (mTag.equals(tag)) {
            if (infoWebView.canGoBack()) {
                infoWebView.goBack();
            } else {
                // With no history left, the same tag is posted back under ExitApp.
                EventBus.getDefault().post(tag, MainActivity.ExitApp);
            }
        }
    }

    @Subscriber(tag = MainActivity.MainDoubleClickRefresh)
    public void onDoubleClickRefresh(String tag) {
        if (mTag.equals(tag)) {
            infoWebView.reload();
        }
    }

    @Subscriber(tag = "reload_one_webView")
    public void reloadWebView(String activityId) {
        if (mTag.equals(activityId)) {
            infoWebView.reload();
        }
    }

    @Subscriber(tag = "copy_link_to_clip_board")
    public void copyLink(String activityId) {
        if (mTag.equals(activityId)) {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the URL currently shown, not the starting URL.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", infoWebView.getUrl()));
        }
    }

    @Subscriber(tag = "add_shortcut")
    public void addShortcut(OpenShareFunctionOption option) {
        if (mTag.equals(option.getActivityId())) {
            // The shortcut uses the current page title and URL together with the callbackId from
            // the event's option.
            ShortcutUtils.addShortcut(mTag, infoWebView, option.getCallbackId(), mContext, tvTitleName.getText().toString(),
                    null, infoWebView.getUrl(), true, false);
        }
    }

    @Subscriber(tag = "check_webview_desktop")
    public void checkDesktop(ShortcutUtils.AddShortcutResult result) {
        if (mTag.equals(result.activityId)) {
            // The page callback receives {"result":1} when a shortcut with that title exists and
            // {"result":0} otherwise.
            int found = ShortcutUtils.hasShortcut(mContext, result.title) ? 1 : 0;
            JSCallbackResultUtil.sendCallbackResult(infoWebView, result.callbackId, "{\"result\":" + found + "}");
        }
    }

    @Subscriber(tag = "share_callback_multifunction")
    public void shareCallback(ShareResult result) {
        if (mTag.equals(result.activityId)) {
            // The whole ShareResult is sent to the page as JSON under its callbackId.
            JSCallbackResultUtil.sendCallbackResult(infoWebView, result.callbackId, gson.toJson(result));
        }
    }
}
