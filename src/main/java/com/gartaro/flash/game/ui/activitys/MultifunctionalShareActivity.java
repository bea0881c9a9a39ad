/*
 * Shows a bottom panel that slides up over the page with an optional row of share targets and a
 * row of page tools, both set by serializable extras in the launching intent. onCreate reads the
 * extras, builds the two horizontal RecyclerViews, fills the shared name-to-icon map and starts
 * the open animation. The two inner adapters turn each tapped name into either a ShareSDK
 * OnekeyShare call or an EventBus post with a tag that another component listens for. Share
 * outcomes arrive through the PlatformActionListener and are posted again on EventBus as
 * ShareResult objects that carry the callback id and activity id. The background, the cancel
 * button, the back key and item taps all slide the panel down and then finish the activity through
 * a Handler message 500 ms later, the same length as the animation.
 */
package com.gartaro.flash.game.ui.activitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gartaro.flash.game.R;
import com.gartaro.flash.game.component.ImageLoader;
import com.gartaro.flash.game.js.GetInfo.GetSetShareOperate;
import com.gartaro.flash.game.js.GetInfo.GetSetShareOperateMap;
import com.gartaro.flash.game.js.GetInfo.GetSetToolBarOperation;
import com.gartaro.flash.game.js.GetInfo.ShareResult;
import com.gartaro.flash.game.js.PostInfo.OpenShareFunctionOption;
import com.gartaro.flash.game.ui.view.MainItemView;
import com.gartaro.flash.game.utils.LOG;
import com.gartaro.flash.game.utils.MyToast;
import com.gartaro.flash.game.utils.DemiUitls;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：多功能分享页
 */

public class MultifunctionalShareActivity extends Activity {
    private static final String TAG = "MultifunctionalShareActivity";

    @BindView(R.id.recycler_view_function)
    RecyclerView recyclerFunction;

    @BindView(R.id.recycler_view_share)
    RecyclerView recyclerShare;

    @BindView(R.id.rl_frame)
    RelativeLayout rlFrame;

    //分享面板打开标志位
    private Boolean frameIsOpen = false;

    //分享面板是否在打开关闭过程中
    private Boolean frameIsInAnimation = false;

    /**
     * Slide distance in pixels, computed once in initData from translationHeight; the open
     * animator runs from this value to 0 and the close animator runs back again.
     */
    private int translationY;
    private ObjectAnimator animatorOpen, animatorClose;

    private Context mContext;

    private static final int THUMB_SIZE = 150;

    private String title = "";
    private String text = "";
    private String imageUrl = "";
    private String url = "";
    private IWXAPI api;
    /**
     * Maps the item keys used in the intent lists, such as "QQ" or "refresh", to a display name
     * and icon. The adapters are attached in initView before setIconData fills this map, which
     * works because RecyclerView binds rows at layout time, after onCreate returns.
     */
    private HashMap<String,IconClass> iconInfo = new HashMap<String,IconClass>();

    /**
     * Filled from intent extras in initGetIntent: the toolbar operation decides which rows show,
     * the share map supplies per-target content and callback ids, and the option supplies the
     * activity id and QQ group key.
     */
    private GetSetToolBarOperation getSetToolBarOperation;
    private GetSetShareOperateMap getSetShareOperateMap;
    private OpenShareFunctionOption openShareFunctionOption;

    /**
     * Panel height in dp: 58 as the base, plus 108 for each row that initView shows. The tool row
     * is always shown, so the total is 166 without share targets and 274 with them.
     */
    private int translationHeight = 58;

    //分享结果回调要通知的接口
    private int callbackId = -1;
    /**
     * Taken from openShareFunctionOption in shareToPlatform and sent back in every ShareResult so
     * the receiver can match the result to its page.
     */
    private String callbackActivityId = "";


    /**
     * 关闭页面
     */
    private static final int MSG_CLOSE_PAGE = 1;

    /**
     * Created only when a subscription is added and released in onDestroy through unSubscribe.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Delayed close: closePage and the back key post MSG_CLOSE_PAGE 500 ms ahead so the slide-down
     * can finish before the activity ends. The handler is set to null in onDestroy, and after that
     * those paths post nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_CLOSE_PAGE:
                    MultifunctionalShareActivity.this.finish();

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated layout, which initView uses right after.
        setContentView(R.layout.multifunctionnal_share);
        ButterKnife.bind(this);

        mContext = this;

        // Only API 19 and later get a translucent status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }

        LOG.logI(TAG, "onCreate", "dev");

        // Order matters: the extras must be read before initView picks the rows, and initView must
        // run before initData because the slide distance depends on the translationHeight that
        // initView raises.
        initGetIntent();
        initView();
        initData();
    }

    /**
     * Reads the three serializable extras. Each one stays null when absent, and initView then
     * shows no share row and a tool row with refresh alone.
     */
    private void initGetIntent() {
        if (getIntent() != null){
            getSetToolBarOperation =
                    (GetSetToolBarOperation) getIntent().getSerializableExtra("getSetToolBarOperation");

            getSetShareOperateMap = (GetSetShareOperateMap) getIntent().
                    getSerializableExtra("getSetShareOperateMap");

            openShareFunctionOption =  (OpenShareFunctionOption) getIntent().
                    getSerializableExtra("openShareFunctionOption");

        }
    }

    /**
     * Shows the share row only when the toolbar operation has a non-empty first line, and always
     * shows the tool row. Each shown row adds to translationHeight.
     */
    private void initView() {
        List<String> secondLine;

        if (getSetToolBarOperation != null && getSetToolBarOperation.getArgs().getFirstLine() != null
                && getSetToolBarOperation.getArgs().getFirstLine().size() > 0) {
            // Each visible row adds 108 dp to the slide distance.
            translationHeight += 108;
            recyclerShare.setVisibility(View.VISIBLE);
            // A horizontal grid with a span count of 1 lays the items out as one scrolling strip.
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL, false);
            recyclerShare.setLayoutManager(mLayoutManager);
            recyclerShare.setHasFixedSize(true);
            MyShareAdapter mAdapter = new MyShareAdapter(getSetToolBarOperation.getArgs().getFirstLine(), this);
            recyclerShare.setAdapter(mAdapter);

        }else {
            recyclerShare.setVisibility(View.GONE);
        }

        if (getSetToolBarOperation != null && getSetToolBarOperation.getArgs().getSecondLine() != null
                && getSetToolBarOperation.getArgs().getSecondLine().size() > 0) {
            // The list from the intent is changed in place so refresh is always the first tool,
            // ahead of whatever the page asked for. For example ["copyLink","addDesktop"] becomes
            // ["refresh","copyLink","addDesktop"].
            secondLine = getSetToolBarOperation.getArgs().getSecondLine();
            //于首行添加一项刷新
            secondLine.add(0,"refresh");
            getSetToolBarOperation.getArgs().setSecondLine(secondLine);

            translationHeight += 108;
            recyclerFunction.setVisibility(View.VISIBLE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL, false);
            recyclerFunction.setLayoutManager(mLayoutManager);
            recyclerFunction.setHasFixedSize(true);
            MyAdapter mAdapter = new MyAdapter(getSetToolBarOperation.getArgs().getSecondLine(), this);
            recyclerFunction.setAdapter(mAdapter);

        }else {
            // With no tools requested the row still appears with refresh as its only item, so this
            // branch also adds 108 dp.
            secondLine = new ArrayList<String>();
            secondLine.add("refresh");

            translationHeight += 108;
            recyclerFunction.setVisibility(View.VISIBLE);
            GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1,GridLayoutManager.HORIZONTAL, false);
            recyclerFunction.setLayoutManager(mLayoutManager);
            recyclerFunction.setHasFixedSize(true);
            MyAdapter mAdapter = new MyAdapter(secondLine, this);
            recyclerFunction.setAdapter(mAdapter);
        }
    }

    private void initData() {
        setIconData();
        //动画axis
        translationY = DemiUitls.dip2px(this,translationHeight);
        // Both animators move rlFrame's translationY between that offset and 0. They are built
        // once and reused by every open or close.
        animatorOpen = ObjectAnimator.ofFloat(rlFrame, "translationY", translationY, 0f );
        animatorClose = ObjectAnimator.ofFloat(rlFrame, "translationY", 0f, translationY);
        // Opens the panel at once; frameIsInAnimation blocks any close request until this slide
        // ends.
        openOrCloseShareFrame(true);
    }

    /**
     * Registers the display name and icon for each known item key. Keys must match the strings in
     * the intent lists exactly, because the lookup is case-sensitive. A key with no entry is shown
     * with the raw key as its label and no icon is loaded.
     */
    private void setIconData(){
        IconClass iconClass = null;
        //第二行公用的
        //刷新
        iconClass = new IconClass();
        iconClass.chineseName = "刷新";
        iconClass.imageResourceId = R.mipmap.icon_refresh;
        iconInfo.put("refresh",iconClass);

        //复制链接
        iconClass = new IconClass();
        iconClass.chineseName = "复制链接";
        iconClass.imageResourceId = R.mipmap.icon_copyline;
        iconInfo.put("copyLink",iconClass);

        //关注订阅号
        iconClass = new IconClass();
        iconClass.chineseName = "关注订阅号";
        iconClass.imageResourceId = R.mipmap.icon_attention;
        iconInfo.put("followWeixin",iconClass);

        //客服
        iconClass = new IconClass();
        iconClass.chineseName = "客服";
        iconClass.imageResourceId = R.mipmap.icon_service;
        iconInfo.put("customService",iconClass);

        //放到桌面
        iconClass = new IconClass();
        iconClass.chineseName = "放到桌面";
        iconClass.imageResourceId = R.mipmap.icon_home;
        iconInfo.put("addDesktop",iconClass);

        //第一行分享平台
        //新浪微博
        iconClass = new IconClass();
        iconClass.chineseName = "新浪微博";
        iconClass.imageResourceId = R.mipmap.icon_weibo;
        iconInfo.put("Weibo",iconClass);

        //QQ空间
        iconClass = new IconClass();
        iconClass.chineseName = "QQ空间";
        iconClass.imageResourceId = R.mipmap.icon_qq_zone;
        iconInfo.put("QZone",iconClass);

        //QQ好友
        iconClass = new IconClass();
        iconClass.chineseName = "QQ好友";
        iconClass.imageResourceId = R.mipmap.icon_qq;
        iconInfo.put("QQ",iconClass);

        //微信好友
        iconClass = new IconClass();
        iconClass.chineseName = "微信好友";
        iconClass.imageResourceId = R.mipmap.icon_weixin;
        iconInfo.put("AppMessage",iconClass);

        //微信朋友圈
        iconClass = new IconClass();
        iconClass.chineseName = "微信朋友圈";
        iconClass.imageResourceId = R.mipmap.icon_pengyouquan;
        iconInfo.put("Timeline",iconClass);

    }

    /**
     * A tap on the background and the cancel button both close the page the same way.
     */
    @OnClick({R.id.rl_background,R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_background:
                closePage();
                break;
            case  R.id.tv_cancel:
                closePage();
                break;
        }
    }

    //关闭页面
    private void closePage(){
        // Slides the panel down if it is open, then schedules finish 500 ms later. If the open
        // slide is still running, the close request is dropped by openOrCloseShareFrame and the
        // page finishes without a slide-down.
        if (frameIsOpen) {
            openOrCloseShareFrame(false);
        }
        if(mHandler != null){
            mHandler.sendEmptyMessageDelayed(MSG_CLOSE_PAGE, 500);
        }
    }

    private void sendMultiMessage(boolean hasText, boolean hasImage) {

    }

    private void shareToWeChatMoments() {

    }

    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void shareToWeChatFriend() {

    }

    /**
     * 分享网页至指定平台
     *
     * @param context
     * @param platformToShare      平台
     * @param showContentEdit      是否显示编辑页
     * @param title                标题
     * @param text                 文本
     * @param imageUrl             网络图片路径
     * @param url                  网络路径
     * @param targetName           分享项名称，用于查找回调id
     */
    public void shareToPlatform(Context context, String platformToShare,
                                    boolean showContentEdit, String title, String text,
                                    String imageUrl, String url, String targetName) {
        try {
            // The listener below reads callbackId and callbackActivityId from these fields when
            // the platform responds, not when the share starts, so it reports whatever the latest
            // shareToPlatform call stored.
            callbackActivityId = openShareFunctionOption.getActivityId();

            // Both intent extras must be present. Otherwise an exception is thrown here, caught
            // below, and no share menu is shown. A target name with no entry in the share map
            // shares the default content with callback id -1.
            GetSetShareOperate operate = getSetShareOperateMap.getMap().get(targetName);
            callbackId  = operate != null ? operate.getCallbackId() : -1;

            // For the two WeChat platforms the id is also stored in the static
            // MainItemView.WeChatShareCallbackId, which the check after show() reads.
            if(platformToShare.equals(WechatMoments.NAME) || platformToShare.equals(Wechat.NAME)){
                MainItemView.WeChatShareCallbackId = callbackId;
            }

            OnekeyShare oks = new OnekeyShare();
            // When showContentEdit is false the share is silent and no edit page appears; every
            // call in this class passes false.
            oks.setSilent(!showContentEdit);
            if (platformToShare != null) {
                oks.setPlatform(platformToShare);
            }
            //设置分享菜单界面的主题
            oks.setTheme(OnekeyShareTheme.CLASSIC);
            //设置一个对话框模式的分享菜单界面，对于平板上需要定制分享菜单UI的用户
            //可以通过设置一个OnekeyShareThemeOnekeyShareThemeImpl实现类来定制分享菜单界面样式
            oks.setDialogMode();
            // 去除微信相关SSO授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(title);
            oks.setTitleUrl(url);
            oks.setText(text);
            // 无网络图片时使用本地图片
            if (imageUrl == null || imageUrl.length() == 0) {
                oks.setImagePath("file:///android_asset/ic_launcher.png");
            } else {
                oks.setImageUrl(imageUrl);
            }

            oks.setUrl(url);

            /**
             * 显示名称
             */
            oks.setSite("星游");
            /**
             * 跳转路径
             */
            oks.setSiteUrl(url);
            /**
             * 游戏名称
             */
            oks.setVenueName("星游");
            // The venue description reuses the share text, and the site URL above reuses the share
            // link.
            oks.setVenueDescription(text);

            // 启用分享回调
            oks.setCallback(new PlatformActionListener() {
                // Result codes passed to setShareCallback: 1 on complete, 0 on error, 2 on cancel.
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                    MyToast.showToast(mContext,"分享成功");
                    LOG.logI(TAG,"分享页回调.onComplete");
                    setShareCallback(platformToShare, 1, callbackId, callbackActivityId);
                }

                @Override
                public void onError(Platform platform, int action, Throwable t) {
                    MyToast.showToast(mContext,"分享失败");
                    LOG.logI(TAG,"分享页回调.onError");
                    setShareCallback(platformToShare, 0, callbackId, callbackActivityId);
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    MyToast.showToast(mContext, "取消分享");
                    LOG.logI(TAG,"分享页回调.onCancel");
                    setShareCallback(platformToShare, 2, callbackId, callbackActivityId);
                }
            });

            // show() hands the share to the ShareSDK UI, and the outcome arrives later through the
            // listener above.
            oks.show(context);


            String packageName = getPackageName();
            LOG.logI(TAG,"packageName=" + packageName);
            LOG.logI(TAG,"platformToShare=" + platformToShare);
            // Only for one fixed package name, and only when a WeChat callback id above 0 is
            // stored, success (1) is reported right after show() without waiting for the listener.
            if ("com.tencent.tmgp.sdwdawulin".equals(packageName) && MainItemView.WeChatShareCallbackId > 0) {
                LOG.logI(TAG,"微信分享自回调");
                setShareCallback(platformToShare, 1, callbackId, callbackActivityId);
            }
        } catch (Exception ex){
            // Any exception, such as a missing extra, is printed and the share is dropped with no
            // ShareResult posted.
            ex.printStackTrace();
        }
    }

    //分享结果回调
    private void setShareCallback(String platformToShare, int result, int callbackId,String callbackActivityId){
        // Builds a ShareResult and posts it on the default EventBus under the tag
        // share_callback_multifunction. Subscribers match on that tag, so the tag and the 0/1/2
        // result codes must stay in step with them.
        try{
            ShareResult shareResult = new ShareResult();
            shareResult.activityId = callbackActivityId;
            shareResult.result = result;
            shareResult.callbackId = callbackId;

            LOG.logI(TAG,"setShareCallback.shareResult=" + shareResult );
            EventBus.getDefault().post(shareResult,"share_callback_multifunction");
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //这里在Activity销毁的时候将Handler中的Context对象持有的Activity的引用释放掉，避免内存泄漏
        mHandler = null;
        // MyToast is told to clear its context, since the share listener shows toasts with this
        // activity as the context.
        MyToast.clearToastContext();
        // Swaps in activity_null_convert_view so the panel layout is no longer the window's
        // content.
        setContentView(R.layout.activity_null_convert_view);

        unSubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();

        // A transition of (0, 0) turns off the exit animation, so the page closes at once after
        // the panel's own slide-down.
        overridePendingTransition(0, 0);
    }

    /**
     * Sets or clears FLAG_TRANSLUCENT_STATUS on the window attributes and applies them again. The
     * flag only exists from API 19, hence the annotation and the version check in onCreate.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * The back key is consumed (returns true) and handled like closePage instead of being passed
     * to the default handler; every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //做自定义操作
                if (frameIsOpen) {
                    openOrCloseShareFrame(false);
                }
                if(mHandler != null){
                    mHandler.sendEmptyMessageDelayed(MSG_CLOSE_PAGE, 500);
                }
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    //打开或者关闭分享面板
    private void openOrCloseShareFrame(Boolean gotoOpen) {
        // Requests made while a slide is running are dropped, so a second call within the 500 ms
        // is ignored. frameIsOpen flips as soon as a slide starts, not when it ends.
        if (frameIsInAnimation) return;

        frameIsInAnimation = true;
        if (gotoOpen) {
            frameIsOpen = true;

            // A new AnimatorSet for each call wraps the shared animator and gives it the 500 ms
            // duration that closePage waits before finishing.
            AnimatorSet animatorSetOpen = new AnimatorSet();    //组合动画
            animatorSetOpen.play(animatorOpen);
            animatorSetOpen.setDuration(500);                   //设置动画时间
            animatorSetOpen.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    frameIsInAnimation = false;
                }
            });
            animatorSetOpen.start();
            // The frame is made visible as the open slide starts. On close it stays visible until
            // the slide ends, so it can be seen moving down.
            rlFrame.setVisibility(View.VISIBLE);
        } else {
            frameIsOpen = false;
            AnimatorSet animatorSetClose = new AnimatorSet();    //组合动画
            animatorSetClose.play(animatorClose);
            animatorSetClose.setDuration(500);                   //设置动画时间
            animatorSetClose.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    frameIsInAnimation = false;
                    // The flag is cleared only when the animation ends, so the next request is
                    // accepted from then on.
                    rlFrame.setVisibility(View.GONE);
                }
            });
            animatorSetClose.start();
        }
    }

    private void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }

        mCompositeSubscription.add(subscription);
    }

    /**
     * Unsubscribes everything added. An RxJava CompositeSubscription stays unsubscribed afterwards
     * and would unsubscribe anything added later at once.
     */
    private void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Adapter for the share-target row. Its title, text, url and imageUrl fields start with
     * default content and are overwritten when the tapped key has an entry in
     * getSetShareOperateMap. The values persist for later taps, because one adapter instance
     * serves the whole page.
     */
    public class MyShareAdapter extends RecyclerView.Adapter<MyShareAdapter.ViewHolder> {
        private List<String> list = null;
        private Context mContext;
        private IconClass iconClass;
        private String title = "星游 - 免下载游戏中心";
        private String text = "精品手机游戏网页版为你推荐。“干游戏，约妹子，领礼包，提现金，星游远不止这些！”进入体验>>";
        private String url = "https://www.flashgame.example";
        private String imageUrl = "https://www.flashgame.example/app/tabicon/logo.png";

        public MyShareAdapter(List<String> list,Context context) {
            this.list = list;
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.function_share_item, viewGroup, false);
            MyShareAdapter.ViewHolder vh = new MyShareAdapter.ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(MyShareAdapter.ViewHolder viewHolder, int i) {
            // A key with no icon entry shows the key itself as the label and skips the icon load.
            iconClass = iconInfo.get(list.get(i));
            if(iconClass != null){
                viewHolder.mTextView.setText(iconClass.chineseName);
                ImageLoader.loadResourceId(mContext, iconClass.imageResourceId,viewHolder.mImageView);
            }else {
                viewHolder.mTextView.setText(list.get(i));
            }

            // pos is the position at bind time, and the click reads the key from the list at that
            // position when tapped.
            final int pos = i;
            viewHolder.mRLFrame.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    String name = list.get(pos);

                    // Without the share-operation map a tap does nothing and the page stays open,
                    // because closePage is inside this check.
                    if(null != getSetShareOperateMap){
                        GetSetShareOperate getSetShareOperate = getSetShareOperateMap.getMap().get(name);
                        if(getSetShareOperate != null){
                            title = getSetShareOperate.getArgs().getTitle();
                            text = getSetShareOperate.getArgs().getDesc();
                            imageUrl  = getSetShareOperate.getArgs().getImgUrl();
                            url = getSetShareOperate.getArgs().getLink();
                        }

                        // Maps the item key to the ShareSDK platform name. The key is also passed
                        // as targetName so shareToPlatform can find the callback id in the same
                        // map.
                        switch (name){
                            case "QZone":
                                shareToPlatform(mContext,QZone.NAME,
                                        false, title,  text,
                                        imageUrl,  url,  "QZone");
                                break;
                            case "QQ":
                                shareToPlatform(mContext,QQ.NAME,
                                        false, title,  text,
                                        imageUrl,  url, "QQ");
                                break;
                            case "AppMessage":
                                shareToPlatform(mContext,Wechat.NAME,
                                        false, title,  text,
                                        imageUrl,  url, "AppMessage");
                                break;
                            case "Timeline":
                                shareToPlatform(mContext,WechatMoments.NAME,
                                        false, title,  text,
                                        imageUrl,  url, "Timeline");
                                break;
                            case "Weibo":
                                break;
                        }

                        // Closes the panel right after the share is handed to ShareSDK, and finish
                        // follows 500 ms later.
                        closePage();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the label, icon and tap-area views of one function_share_item row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public RelativeLayout mRLFrame;
            public ImageView mImageView;

            public ViewHolder(View v) {
                super(v);
                mTextView = (TextView) v.findViewById(R.id.tv_name);
                mRLFrame = (RelativeLayout) v.findViewById(R.id.rl_frame);
                mImageView = (ImageView) v.findViewById(R.id.iv_image);
            }
        }
    }

    /**
     * Adapter for the tool row. Each tap posts a tagged EventBus event for the page with
     * openShareFunctionOption's activity id, or opens QQ, and then closes the page whatever the
     * item was.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<String> list = null;
        private Context mContext;
        private IconClass iconClass;

        public MyAdapter(List<String> list,Context context) {
            this.list = list;
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.function_share_item, viewGroup, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            iconClass = iconInfo.get(list.get(i));
            if(iconClass != null){
                viewHolder.mTextView.setText(iconClass.chineseName);
                ImageLoader.loadResourceId(mContext, iconClass.imageResourceId,viewHolder.mImageView);
            }else {
                viewHolder.mTextView.setText(list.get(i));
            }

            final int pos = i;
            viewHolder.mRLFrame.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    String name = list.get(pos);

                    switch (name){
                        // refresh and copyLink post the activity id so the receiver can act on the
                        // right web view. They read openShareFunctionOption with no null check, so
                        // they need that extra to be present.
                        case "refresh":
                            EventBus.getDefault().post(openShareFunctionOption.getActivityId(),
                                    "reload_one_webView");
                            //重新刷新页面
                            break;
                        case "copyLink":
                            //复制链接
                            EventBus.getDefault().post(openShareFunctionOption.getActivityId(),
                                    "copy_link_to_clip_board");
                            break;
                        case "followWeixin":
                            break;
                        case  "customService":
                            //加入QQ交流群
                            if(openShareFunctionOption != null && openShareFunctionOption.getQqGroupId() != null
                                    && openShareFunctionOption.getQqGroupId().length() > 0){
                                // The QQ group key is handed to mobile QQ. It is used only when it
                                // is non-empty, and nothing happens when no app can open it.
                                joinQQGroup(openShareFunctionOption.getQqGroupId());
                            }
                            break;
                        case "addDesktop":
                            addToDesktop();
                            break;
                    }

                    closePage();
                }
            });
        }

        /**
         * 放到桌面
         */
        private void addToDesktop() {
            // Posts the whole option object, not only the activity id, under the tag add_shortcut
            // for the shortcut handler.
            EventBus.getDefault().post(openShareFunctionOption,"add_shortcut");
        }

        /****************
         *
         * 发起添加群流程
         *
         * @param key 由官网生成的key
         * @return 返回true表示呼起手Q成功，返回false表示呼起失败
         ******************/
        public boolean joinQQGroup(String key) {
            // Builds a mobile QQ open-SDK URI with the key appended as is after the
            // percent-encoded query. startActivity throws when no app can handle the URI, and that
            // is returned as false. The only caller ignores the result.
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
            try {
                startActivity(intent);
                return true;
            } catch (Exception e) {
                // 未安装手Q或安装的版本不支持
                return false;
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Looks up the same views as the share row's holder, since both adapters inflate
         * function_share_item.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView mTextView;
            public RelativeLayout mRLFrame;
            public ImageView mImageView;

            public ViewHolder(View v) {
                super(v);
                mTextView = (TextView) v.findViewById(R.id.tv_name);
                mRLFrame = (RelativeLayout) v.findViewById(R.id.rl_frame);
                mImageView = (ImageView) v.findViewById(R.id.iv_image);
            }
        }
    }


    /**
     * 分享项的显示名称与图标
     */
    private class IconClass{
        /**
         * Mipmap resource id of the icon shown above the display name.
         */
        public Integer imageResourceId;
        public String chineseName;
    }
}
