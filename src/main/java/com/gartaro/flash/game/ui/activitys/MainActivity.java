/*
 * Main screen activity that puts the window in full screen, starts every launch logged out, and
 * sets up the DHSDKHelper SDK with one shared callback. A splash overlay fades out after 500 ms,
 * and after the first draw the activity preloads config images and may offer an app update.
 * Tapping the login overlay starts an SDK login; the callback passes the result to
 * checkLoginReturn, which verifies it with the server through Retrofit, and on success jumpToMain
 * builds the pager and hides the overlay. Tab clicks, EventBus tags and the back key then move
 * between pages or send events to them. All Rx subscriptions go into one CompositeSubscription
 * that onDestroy cancels.
 */
package com.gartaro.flash.game.ui.activitys;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dh.DHSDKHelper;
import com.dh.callback.IDHSDKCallback;
import com.dh.framework.utils.DHJsonUtils;
import com.google.gson.Gson;
import com.gartaro.flash.game.R;
import com.gartaro.flash.game.app.App;
import com.gartaro.flash.game.app.UserManager;
import com.gartaro.flash.game.base.BaseActivity;
import com.gartaro.flash.game.component.ImageLoader;
import com.gartaro.flash.game.component.LoadingBlackDialogUtils;
import com.gartaro.flash.game.component.downLoadApkComponent.MyVersionDownloadManager;
import com.gartaro.flash.game.model.bean.AppConfigInfo;
import com.gartaro.flash.game.model.bean.AppConfigTabInfo;
import com.gartaro.flash.game.model.bean.AppUpdateInfo;
import com.gartaro.flash.game.model.bean.DHSDKCallbackBean;
import com.gartaro.flash.game.model.bean.LoginReturn;
import com.gartaro.flash.game.model.bean.LoginReturnBean;
import com.gartaro.flash.game.model.bean.UserInfo;
import com.gartaro.flash.game.model.bean.WebViewInfo;
import com.gartaro.flash.game.model.db.RealmHelper;
import com.gartaro.flash.game.model.net.RetrofitHelper;
import com.gartaro.flash.game.ui.adapter.ContentPagerAdapter;
import com.gartaro.flash.game.ui.fragments.MainItemFragment;
import com.gartaro.flash.game.utils.DemiUitls;
import com.gartaro.flash.game.utils.EventUtil;
import com.gartaro.flash.game.utils.LOG;
import com.gartaro.flash.game.utils.MyToast;
import com.gartaro.flash.game.utils.RxUtil;
import com.gartaro.flash.game.utils.StringUtils;
import com.gartaro.flash.game.utils.SystemUtils;
import com.gartaro.flash.game.utils.TimeUtils;
import com.gartaro.flash.game.widget.UnScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MainActivity extends BaseActivity {

    ContentPagerAdapter mPagerAdapter;

    /**
     * Page container with swiping turned off in initViewMain, so pages change only through
     * setCurrentItem calls from tab clicks, EventBus handlers and the initial selection.
     */
    @BindView(R.id.vp_content)
    UnScrollViewPager vpContent;
    /**
     * Splash overlay that onCreate fades out after a 500 ms timer and then sets to GONE.
     */
    @BindView(R.id.rl_sp_logo)
    FrameLayout rl_sp_logo;

    @BindView(R.id.iv_bottom_bg)
    ImageView ivBottomBg;

    /**
     * Red dot on the first tab. initViewMain shows it only when the big-game tab opens first and
     * SystemUtils.isIn24Hours is true, and setTabState hides it when page 0 is selected.
     */
    @BindView(R.id.iv_tab_main_red_point)
    ImageView ivTabMainRedPoint;
    /**
     * Created lazily by addSubscribe. It holds the splash timer and login requests so onDestroy
     * can cancel them together.
     */
    protected CompositeSubscription mCompositeSubscription;
    private static final String TAG = "MainActivity";

    /**
     * Tag strings for EventBus. This class subscribes to SetTabPage, GoMainIndex, GotoTabPage and
     * ExitApp, and posts MainBackPressed and MainDoubleClickRefresh with a page tag as payload.
     */
    public static final String Set_Theme_Color = "Set_Theme_Color";//设置主题颜色
    public static final String SetTabPage = "Set_Tab_Page"; //设置跳转页面
    public static final String GotoTabPage = "Goto_Tab_Page"; //资讯内容切换到指定底部menu
    public static final String MainBackPressed = "Main_Back_Pressed"; //按了后退
    public static final String MainDoubleClickRefresh = "Main_Double_Click_Refresh"; //双击刷新
    public static final String GoMainIndex = "Go_Main_Index"; //回到首页
    public static final String ExitApp = "Exit_App"; //退出APP

    public static final String DeletePost = "Delete_Post"; //删除关注的内容
    public static final String Update_Recommend = "Update_Recommend"; //有人关注更新推荐
    public static final String Change_Banner_Bg = "Change_Banner_Bg"; //改变轮播时底色
    public static final String Banner_Stop = "Banner_Stop"; //轮播停止
    public static final String Refresh_Home = "Refresh_Home";//刷新活动
    public static final String UpdatePostRelationPage = "Update_Post_Relation_Page"; //更新关注动态读取完成反馈
    public static final String LoginSuccess = "Login_Success"; //登录成功
    final int WAIT_TIME = 200;

    public static Long firstTime = 0l;
    /**
     * Hidden by initFragments, because only one page is built and a tab bar would have nothing to
     * switch to.
     */
    @BindView(R.id.tab_rg_menu)
    RelativeLayout tabRgMenu;//底部菜单
    @BindView(R.id.tab_rl_normal1)
    RelativeLayout tabRl1;
    @BindView(R.id.tab_rl_normal2)
    RelativeLayout tabRl2;
    @BindView(R.id.tab_rl_normal3)
    RelativeLayout tabRl3;
    @BindView(R.id.tab_rl_normal4)
    RelativeLayout tabRl4;
    @BindView(R.id.tab_rl_normal5)
    RelativeLayout tabRl5;
    @BindView(R.id.tab_image_normal1)
    ImageView tabIvNormal1;
    @BindView(R.id.tab_image_normal2)
    ImageView tabIvNormal2;
    @BindView(R.id.tab_image_normal3)
    ImageView tabIvNormal3;
    @BindView(R.id.tab_image_normal4)
    ImageView tabIvNormal4;
    @BindView(R.id.tab_image_normal5)
    ImageView tabIvNormal5;

    /**
     * Each tab has a normal image and a pressed image stacked in it. setTabState makes exactly one
     * pressed image visible and hides the normal image of that same tab.
     */
    @BindView(R.id.tab_image_press1)
    ImageView tabIvPress1;
    @BindView(R.id.tab_image_press2)
    ImageView tabIvPress2;
    @BindView(R.id.tab_image_press3)
    ImageView tabIvPress3;
    @BindView(R.id.tab_image_press4)
    ImageView tabIvPress4;
    @BindView(R.id.tab_image_press5)
    ImageView tabIvPress5;

    /**
     * Login overlay. Tapping it calls login(), and jumpToMain hides it after the server accepts
     * the login.
     */
    @BindView(R.id.rl_choose_login)
    RelativeLayout rl_choose_login;

    /**
     * Tab configuration read by setTabImageResource, which returns at once when this is null or
     * empty.
     */
    private List<AppConfigTabInfo> tabList;
    /**
     * Maps a page tag to its pager index. It is filled by initFragments ("index" to 0) and
     * searched in reverse by getKey and getNumberTabKey. It is static, so it outlives this
     * activity, and a rebuild overwrites the same key instead of adding one.
     */
    private static HashMap<String, Integer> tabMap = new HashMap<>();
    private AppConfigInfo appConfigInfo;

    private boolean isShowLocalLittleGame;

    /**
     * Created on the main thread inside the decor view post, so runnables posted to it also run on
     * the main thread.
     */
    private Handler myHandler;

    //需要登录
    private HashMap<Integer, Integer> needLogin = new HashMap<>();
    /**
     * All three of these must be set (index at least 0, both flags true) for initViewMain to open
     * on the big-game tab. With the defaults the pager starts on page 0.
     */
    private int bigGameTabIndex = -1;
    private boolean hasBigGame = false;
    private boolean showBigGameFirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, and ButterKnife.bind must come
        // after it so the bound views exist. EventBus registration enables the @Subscriber methods
        // below.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        //退出账号
        UserManager.getInstance().clearUserInfo(this);
        // The same callback instance is kept in sdkCallback so login() and the logout in
        // checkLoginReturn report to this handler.
        sdkCallback = new DHSDKCallback();
        DHSDKHelper.getInstance().init(this, sdkCallback);
        // The decor view post runs after the first layout, and the second post on myHandler queues
        // the work as a later message. The first frame can therefore draw before
        // consumingTimeOperation runs, which still happens on the main thread.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                //界面绘制后再执行数据加载
                if (myHandler == null) {
                    myHandler = new Handler();
                }
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //耗时操作
                        consumingTimeOperation();
                    }
                });
            }
        });

        // After 500 ms the logo fades over another 500 ms, so the splash lasts about one second.
        // The subscription is added to the composite so onDestroy cancels a timer that is still
        // pending.
        Subscription rxSubscription = Observable.timer(500, TimeUnit.MILLISECONDS).compose(RxUtil.rxSchedulerHelper()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                rl_sp_logo.animate().alpha(0.0f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Alpha 0 alone would leave the overlay in the layout and still able to
                        // take touches, so it is removed once the fade ends.
                        rl_sp_logo.setVisibility(View.GONE);
                    }
                });
            }
        });
        addSubscribe(rxSubscription);

    }

    /**
     * 耗时操作：
     */
    private void consumingTimeOperation() {
        setTabImageResource(tabList);
        initViewData();//系统配置
        initData();//检测新版本
    }

    /**
     * Called from jumpToMain after a successful login. Pages are built only when there is no
     * stored config or its review value is not 1; otherwise no adapter is set. The offscreen limit
     * equals the page count so every page stays alive instead of being recreated on switch.
     */
    private void initViewMain() {
        appConfigInfo = RealmHelper.getInstance().getAppConfigInfo();
        if (appConfigInfo == null || appConfigInfo.getReview() != 1) {
            List<Fragment> fragments = initFragments(appConfigInfo);
            vpContent.setScrollable(false);//禁用左右滑动
            mPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), fragments);
            vpContent.setAdapter(mPagerAdapter);
            vpContent.setOffscreenPageLimit(fragments.size());

            if (hasBigGame && bigGameTabIndex >= 0 && showBigGameFirst) {
                vpContent.setCurrentItem(bigGameTabIndex, false);
                if (SystemUtils.isIn24Hours(this)) {
                    ivTabMainRedPoint.setVisibility(View.VISIBLE);
                }
                setTabState(bigGameTabIndex);
            } else {
                setTabState(0);
            }
        }
    }

    /**
     * setOnPageChangeListener keeps a single listener, so calling this again after a later login
     * replaces the old one instead of adding a second.
     */
    private void initEventMain() {
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {

        checkVersionUpdate();
    }


    /**
     * 检测新版本
     */
    private void checkVersionUpdate() {
        AppUpdateInfo appUpdateInfo = RealmHelper.getInstance().getAppUpdateInfo();
        if (appUpdateInfo != null && appUpdateInfo.getResult() == 1) {
            //有新版本
            final String DOWNLOAD_FILE_NAME = "sdw" + TimeUtils.getcurrentTimeSec() +
                    ".apk";
            final String apkUrl = appUpdateInfo.getUrl();
            final String msg = appUpdateInfo.getInfo();
            final DownloadManager mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            long downloadId = RealmHelper.getInstance().getDownLoadInfoId();
            if (downloadId != 0) {
                if (MyVersionDownloadManager.IsLoadingNow(mDownloadManager, downloadId)) //正在等待或加载都认为是正在加载
                {
                    LOG.logI(TAG, "APK is loading now!");
                } else {
                    LOG.logI(TAG, "Start loading APK!");
                    showUpdateApp(apkUrl, DOWNLOAD_FILE_NAME, msg, mDownloadManager);
                }
            } else {
                showUpdateApp(apkUrl, DOWNLOAD_FILE_NAME, msg, mDownloadManager);
            }
        }

    }

    /**
     * 显示提示升级信息
     */
    private void showUpdateApp(final String apkUrl, final String DOWNLOAD_FILE_NAME, String msg, final DownloadManager mDownloadManager) {
        new AlertDialog.Builder(this)
                .setTitle("检测到有新版本，是否更新？")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        MyVersionDownloadManager.downLoadApk(MainActivity.this, mDownloadManager, apkUrl, DOWNLOAD_FILE_NAME);

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Tags missing from tabMap are ignored. Since only "index" is registered, only that tag moves
     * the pager, to page 0.
     */
    @Subscriber(tag = SetTabPage)
    public void setTabPage(String tag) {
        if (tabMap != null && tabMap.containsKey(tag)) {
            int index = tabMap.get(tag);
            vpContent.setCurrentItem(index,false);
        }
    }
    @Subscriber(tag = GoMainIndex)
    public void goMainIndex(String tag) {
            vpContent.setCurrentItem(0,false);
    }

    /**
     * Builds one MainItemFragment whose arguments carry the tag "index" and a page URL with the
     * channel id added as a query parameter. The tag is registered in tabMap at position 0. The
     * post-increment leaves index at 1, ready for a further page.
     */
    private List<Fragment> initFragments(AppConfigInfo appConfigInfo) {//外部传入的appConfigInfo
        List<Fragment> fragments = new ArrayList<>();
        MainItemFragment fragment;
        Bundle bundle;
        int index = 0;
            String url = "";
            //添加首页
            fragment = new MainItemFragment();
            bundle = new Bundle();
            bundle.putString("tag", "index");
            tabMap.put("index", index++);
            url = "http://www.flashgame.example/mi/game/1497651795.html?channel=" + App.ChannelId;
            LOG.logI(getClass().getName(), "WEBVIEW.url=" + url, "dev");
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            fragments.add(fragment);


        tabRgMenu.setVisibility(View.GONE);
        return fragments;
    }

    /**
     * Reuses the config read by initViewMain when there is one. Preloading happens only when both
     * the bottom background and the start-up image URLs are present.
     */
    private void initViewData() {

        if (appConfigInfo == null) {
            appConfigInfo = RealmHelper.getInstance().getAppConfigInfo();
        }
        if (appConfigInfo != null && appConfigInfo.getBottomBg() != null && appConfigInfo.getStartUpImg() != null) {
            //提前加载底部背景
            ImageLoader.loadWithHolderImage(this, appConfigInfo.getBottomBg(), ivBottomBg, R.color.page_background);
            //提前加载广告
            ImageLoader.downloadImage(this, appConfigInfo.getStartUpImg(), 0);

        }
    }

    /**
     * 设置底部menu显示
     */
    private void setTabImageResource(List<AppConfigTabInfo> tabList) {
        if (tabList == null ||
                tabList.size() == 0)
            return;
        HashMap<ImageView, String> iconMap = new HashMap<>();
        iconMap.put(tabIvNormal1, "tab_game_normal");
        iconMap.put(tabIvNormal3, "tab_top_normal");
        iconMap.put(tabIvNormal4, "tab_achievement_normal");
        iconMap.put(tabIvNormal5, "tab_me_normal");

        iconMap.put(tabIvPress1, "tab_game_checked");
        iconMap.put(tabIvPress3, "tab_top_checked");
        iconMap.put(tabIvPress4, "tab_achievement_checked");
        iconMap.put(tabIvPress5, "tab_me_checked");//我-高亮

        RelativeLayout[] rlContent = {tabRl1, tabRl2, tabRl3, tabRl4, tabRl5};
        ImageView[] tvTabIvNormal = {tabIvNormal1, tabIvNormal2, tabIvNormal3, tabIvNormal4, tabIvNormal5};
        ImageView[] tvTabIvPress = {tabIvPress1, tabIvPress2, tabIvPress3, tabIvPress4, tabIvPress5};

        if (tabList != null && tabList.size() > 0) {
            int len = 5;
            if (tabList != null && tabList.size() <= 5) {
                len = tabList.size();
            }

            //最多显示5个底部菜单，社区分页不加载网络图标
            for (int i = 0; i < len; i++) {
                if (i + 1 <= tabList.size()) {
                    rlContent[i].setVisibility(View.VISIBLE);
                    if (!tabList.get(i).getId().equals("community")) {
                        if (iconMap.get(tvTabIvNormal[i]) != null && !tabList.get(i).getIcon0().contains(iconMap.get(tvTabIvNormal[i]))) {
                            ImageLoader.loadNoAnimate(this, tabList.get(i).getIcon0(), tvTabIvNormal[i]);
                        }
                        if (iconMap.get(tvTabIvPress[i]) != null && !tabList.get(i).getIcon1().contains(iconMap.get(tvTabIvPress[i]))) {
                            ImageLoader.loadNoAnimate(this, tabList.get(i).getIcon1(), tvTabIvPress[i]);
                        }
                    }
                    if (tabList.get(i).getId().equals("sdwgame")) {
                        setBigTabPosition(rlContent[i]);
                    }
                } else {
                    rlContent[i].setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Casts to LinearLayout.LayoutParams, so the tab must sit directly in a LinearLayout. Sets it
     * to 45 x 66 dp, converted to pixels for the screen density.
     */
    private void setBigTabPosition(RelativeLayout rlTab) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlTab.getLayoutParams();  //取控件当前的布局参数
        param.width = DemiUitls.dip2px(this, 45);// 宽度
        param.height = DemiUitls.dip2px(this, 66);// 高度
        rlTab.setLayoutParams(param);
    }

    /**
     * Sets the tab container and both of its images to 70 x 100 dp. The images are cast to
     * RelativeLayout.LayoutParams, so they must be children of the RelativeLayout tab.
     */
    private void setTabPosition(RelativeLayout rlTab, ImageView ivNormal, ImageView ivPress) {
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) rlTab.getLayoutParams();  //取控件当前的布局参数
        param.width = DemiUitls.dip2px(this, 70);// 宽度
        param.height = DemiUitls.dip2px(this, 100);// 高度
        rlTab.setLayoutParams(param);

        RelativeLayout.LayoutParams paramNormal = (RelativeLayout.LayoutParams) ivNormal.getLayoutParams();  //取控件当前的布局参数
        paramNormal.width = DemiUitls.dip2px(this, 70);// 宽度
        paramNormal.height = DemiUitls.dip2px(this, 100);// 高度
        ivNormal.setLayoutParams(paramNormal);

        RelativeLayout.LayoutParams paramPress = (RelativeLayout.LayoutParams) ivPress.getLayoutParams();  //取控件当前的布局参数
        paramPress.width = DemiUitls.dip2px(this, 70);// 宽度
        paramPress.height = DemiUitls.dip2px(this, 100);// 高度
        ivPress.setLayoutParams(paramPress);

    }

    /**
     * 设置按钮选择器
     */
    public static StateListDrawable setSelector(Context context, int idNormal, int idPressed) {
        Drawable normal = idNormal == -1 ? null : context.getResources().getDrawable(idNormal);
        Drawable pressed = idPressed == -1 ? null : context.getResources().getDrawable(idPressed);
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, pressed);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        bg.addState(new int[]{}, normal);
        return bg;
    }

    /**
     * Same state order as setSelector, but takes ready drawables, and null is allowed for either.
     */
    public static StateListDrawable setSelectorDrawable(Context context, Drawable normal, Drawable pressed) {
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_checked, android.R.attr.state_enabled}, pressed);
        bg.addState(new int[]{android.R.attr.state_enabled}, normal);
        bg.addState(new int[]{}, normal);
        return bg;
    }


    @Override
    protected void onDestroy() {
        // Unregistering from EventBus and cancelling subscriptions stops late events and network
        // replies from reaching views of a destroyed activity. The user is cleared as well, so the
        // login does not outlive the screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unSubscribe();
        //退出账号:退出游戏时登出
        UserManager.getInstance().clearUserInfo(this);
    }

    private DHSDKCallback sdkCallback;

    /**
     * Handles only request code 1 (login). A result code of 0 counts as success, and any other
     * code is logged and dropped. The account id is read only for logging. The full raw result
     * string goes into the bean and is parsed again into LoginReturn by checkLoginReturn.
     */
    private class DHSDKCallback implements IDHSDKCallback {
        @Override
        public void onDHSDKResult(int requestCode, int resultCode, String resultData) {
            LOG.logI(TAG, "requestCode" + requestCode);
            LOG.logI(TAG, "resultCode" + resultCode);
            // Logs only the length of the result data, not its content.
            LOG.logI(TAG, "resultData.length=" + (resultData == null ? 0 : resultData.length()));
            switch (requestCode) {
                case 1://登录请求
                    LOG.logI(TAG, "登录结果");
                    if (resultCode == 0) {
                        JSONObject jObj = DHJsonUtils.fromJson(resultData);
                        String uid = jObj.optString("accountid");
                        LOG.logI(TAG, "welcome uid:" + uid);
                        DHSDKCallbackBean dhsdkCallbackBean = new DHSDKCallbackBean();
                        dhsdkCallbackBean.setIsOk(true);
                        dhsdkCallbackBean.setRequestCode(requestCode);
                        dhsdkCallbackBean.setResultCode(resultCode);
                        dhsdkCallbackBean.setResultData(resultData);
                        checkLoginReturn(dhsdkCallbackBean);//登录完跳回调前校验
                    } else {
                        LOG.logI(TAG, "登录error:resultCode=" + resultCode);
                    }
                    break;
            }
        }

    }

    /**
     * Any ExitApp post closes the whole app through App.exitApp.
     */
    @Subscriber(tag = ExitApp)
    public void setData(String tag) {
        App.getInstance().exitApp();
    }

    /**
     * Rotates the array right by offset in place, using a copy as the source. For "abcd" with
     * offset 1, each char i moves to (i+1)%4, giving "dabc". An offset of 5 on length 4 acts like
     * 1. Null or empty arrays are left as they are.
     */
    public void rotateString(char[] str, int offset) {
        if (str == null) return;
        int len = str.length;
        if (len == 0) return;
        char[] chars = str.clone();
        for (int i = 0; i < len; i++) {
            str[(i + offset) % len] = chars[i];
        }
    }

    /**
     * Needs non-empty result data, which Gson parses into LoginReturn. The loading dialog opens
     * before the request. The server call runs on the io scheduler and its reply arrives on the
     * main thread, so the views can be touched in the callbacks.
     */
    private void checkLoginReturn(DHSDKCallbackBean mDHSdkCallbackBean) {
        LOG.logI(TAG, "1.登录前校验,App.ChannelId=" + App.ChannelId);
        if (mDHSdkCallbackBean != null && mDHSdkCallbackBean.getResultData() != null && mDHSdkCallbackBean.getResultData().length() > 0) {
            final Gson gson = new Gson();
            LOG.logI(TAG, "2.登录前校验");
            LoginReturn loginReturn = gson.fromJson(mDHSdkCallbackBean.getResultData(), LoginReturn.class);
            if (loginReturn != null) {
                showLoadingDialog();
                Subscription rxSubscription = RetrofitHelper.getFlashPlayApi()
                        .getLoginResult(App.ChannelId, loginReturn.getAccount(),
                                loginReturn.getAccountid(), loginReturn.getGuestid(),
                                loginReturn.getLogintype(), loginReturn.getMobileinfo(),
                                loginReturn.getToken(), loginReturn.getTimestamp(),
                                loginReturn.getSign())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<LoginReturnBean>() {
                            @Override
                            public void call(LoginReturnBean res) {
                                if (res != null) {
                                    LOG.logI(TAG, "res.result=" + res.getResult());
                                    switch (res.getResult()) {
                                        case 1:
                                            UserInfo userInfo = new UserInfo();
                                            // The server id arrives as a string and is converted
                                            // by StringUtils. The profile fields not sent by the
                                            // server get empty or zero defaults.
                                            userInfo.setId(StringUtils.StringConvertToInt(res.getId()));
                                            userInfo.setToken(res.getToken());
                                            userInfo.setNick("");
                                            userInfo.setSex(0);
                                            userInfo.setAvatar("");
                                            userInfo.setCity("");
                                            userInfo.setProvince("");
                                            userInfo.setFl(res.getFl());
                                            userInfo.setBirthday("");

                                            UserManager.getInstance().init(MainActivity.this, userInfo);
                                            MyToast.showToast(MainActivity.this, getResources().getString(R.string.login_success));
                                            // jumpToMain also closes the loading dialog, so this
                                            // branch does not call closeLoadingDialog itself.
                                            jumpToMain();
                                            break;
                                        default:
                                            //登录失败，登出
                                            DHSDKHelper.getInstance().getPlatform().logout(MainActivity.this, sdkCallback);
                                            //退出账号
                                            UserManager.getInstance().clearUserInfo(MainActivity.this);
                                            closeLoadingDialog();
                                            MyToast.showToast(MainActivity.this, "登录失败：" + res.getResult() + res.getMsg());
                                            break;
                                    }
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network or parse failures only close the dialog and toast. The
                                // user stays logged out and can tap the overlay again.
                                LOG.logW(TAG, "请求imageToken.error=" + throwable.toString());
                                MyToast.showToast(MainActivity.this, "网络连接错误，请稍微再试");
                                closeLoadingDialog();
                            }
                        });
                addSubscribe(rxSubscription);
            }
        }
    }

    /**
     * Setting isInitWebView first switches the back key from asking the SDK to exit to forwarding
     * back presses to the current page.
     */
    private void jumpToMain() {
        isInitWebView = true;
        initViewMain();//主界面的分页
        initEventMain();
        closeLoadingDialog();
        rl_choose_login.setVisibility(View.GONE);
    }

    /**
     * 加载框
     */
    private Dialog loadingDialog;

    private void showLoadingDialog() {

        loadingDialog = LoadingBlackDialogUtils.createLoadingDialog(this, "Loading...");
    }

    public void closeLoadingDialog() {
        LoadingBlackDialogUtils.closeDialog(loadingDialog);
    }


    /**
     * False until a login is accepted. onKeyDown reads it to choose between SDK exit and
     * forwarding the back press.
     */
    boolean isInitWebView = false;

    //设置底部menu选择状态
    private void setTabState(int index) {
        switch (index) {
            case 0:
                if (ivTabMainRedPoint.getVisibility() == View.VISIBLE) {
                    SystemUtils.save24Hours(this);
                    ivTabMainRedPoint.setVisibility(View.GONE);
                }
                tabIvPress1.setVisibility(View.VISIBLE);
                tabIvPress2.setVisibility(View.GONE);
                tabIvPress3.setVisibility(View.GONE);
                tabIvPress4.setVisibility(View.GONE);
                tabIvPress5.setVisibility(View.GONE);
                tabIvNormal1.setVisibility(View.GONE);
                tabIvNormal2.setVisibility(View.VISIBLE);
                tabIvNormal3.setVisibility(View.VISIBLE);
                tabIvNormal4.setVisibility(View.VISIBLE);
                tabIvNormal5.setVisibility(View.VISIBLE);
                break;
            case 1:
                tabIvPress1.setVisibility(View.GONE);
                tabIvPress2.setVisibility(View.VISIBLE);
                tabIvPress3.setVisibility(View.GONE);
                tabIvPress4.setVisibility(View.GONE);
                tabIvPress5.setVisibility(View.GONE);
                tabIvNormal1.setVisibility(View.VISIBLE);
                tabIvNormal2.setVisibility(View.GONE);
                tabIvNormal3.setVisibility(View.VISIBLE);
                tabIvNormal4.setVisibility(View.VISIBLE);
                tabIvNormal5.setVisibility(View.VISIBLE);
                break;
            case 2:
                tabIvPress1.setVisibility(View.GONE);
                tabIvPress2.setVisibility(View.GONE);
                tabIvPress3.setVisibility(View.VISIBLE);
                tabIvPress4.setVisibility(View.GONE);
                tabIvPress5.setVisibility(View.GONE);
                tabIvNormal1.setVisibility(View.VISIBLE);
                tabIvNormal2.setVisibility(View.VISIBLE);
                tabIvNormal3.setVisibility(View.GONE);
                tabIvNormal4.setVisibility(View.VISIBLE);
                tabIvNormal5.setVisibility(View.VISIBLE);
                break;
            case 3:
                tabIvPress1.setVisibility(View.GONE);
                tabIvPress2.setVisibility(View.GONE);
                tabIvPress3.setVisibility(View.GONE);
                tabIvPress4.setVisibility(View.VISIBLE);
                tabIvPress5.setVisibility(View.GONE);
                tabIvNormal1.setVisibility(View.VISIBLE);
                tabIvNormal2.setVisibility(View.VISIBLE);
                tabIvNormal3.setVisibility(View.VISIBLE);
                tabIvNormal4.setVisibility(View.GONE);
                tabIvNormal5.setVisibility(View.VISIBLE);
                break;
            case 4:
                tabIvPress1.setVisibility(View.GONE);
                tabIvPress2.setVisibility(View.GONE);
                tabIvPress3.setVisibility(View.GONE);
                tabIvPress4.setVisibility(View.GONE);
                tabIvPress5.setVisibility(View.VISIBLE);
                tabIvNormal1.setVisibility(View.VISIBLE);
                tabIvNormal2.setVisibility(View.VISIBLE);
                tabIvNormal3.setVisibility(View.VISIBLE);
                tabIvNormal4.setVisibility(View.VISIBLE);
                tabIvNormal5.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.tab_rl_normal1, R.id.tab_rl_normal2, R.id.tab_rl_normal3, R.id.tab_rl_normal4, R.id.tab_rl_normal5, R.id.rl_choose_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_rl_normal1:
                vpContent.setCurrentItem(0, false);
                doubleClickRefresh(0);
                break;
            case R.id.tab_rl_normal2:
                goViewPage(1);
                doubleClickRefresh(1);
                break;
            case R.id.tab_rl_normal3:
                goViewPage(2);
                doubleClickRefresh(2);
                break;
            case R.id.tab_rl_normal4:
                goViewPage(3);
                doubleClickRefresh(3);
                break;
            case R.id.tab_rl_normal5:
                goViewPage(4);
                doubleClickRefresh(4);
                break;
            case R.id.rl_choose_login:
                login();
                break;

        }
    }

    /**
     * Recreates the callback if it was lost, so the SDK always has a handler for the login result.
     */
    private void login() {
        if (sdkCallback == null) {
            sdkCallback = new DHSDKCallback();
        }
        DHSDKHelper.getInstance().getPlatform().login(this, sdkCallback);
    }

    /**
     * Page saved by goViewPage when a page needed login; -1 means none. gotoTabPage needs a value
     * above 0, and it does not reset this field, so every later GotoTabPage post jumps to the same
     * page again.
     */
    private int setIndex = -1;

    @Subscriber(tag = GotoTabPage)
    public void gotoTabPage(String tag) {
        if (setIndex > 0) {
            vpContent.setCurrentItem(setIndex, false);
        }
    }

    /**
     * A page flagged 1 in needLogin cannot be opened while logged out. Instead its index is saved
     * for GotoTabPage. A page with no flag opens directly.
     */
    private void goViewPage(int index) {
        // Comparing through Integer.valueOf(1).equals avoids unboxing null when the index has no
        // entry.
        if (Integer.valueOf(1).equals(needLogin.get(index)) && !UserManager.getInstance().isLogin) {
            WebViewInfo info = new WebViewInfo();
            info.tag = "goMainViewPager";
            setIndex = index;
        } else {
            vpContent.setCurrentItem(index, false);
        }
    }

    /**
     * 双击刷新
     *
     * @param tabIndex
     */
    private void doubleClickRefresh(int tabIndex) {
        if (EventUtil.MainIsDoubleClick(tabIndex)) {
            int index = tabIndex;
            if (index < 0) {//防闪退
                index = 0;
            }
            if (tabMap != null) {
                String tag = getKey(tabMap, index);
                if (tag != null && tag.length() > 0) {
                    EventBus.getDefault().post(tag, MainDoubleClickRefresh);
                }
            }

        }
    }

    /**
     * Reverse lookup from pager index to tag. If several tags share an index, the last one seen in
     * HashMap iteration order wins. No match, or any exception, gives "".
     */
    public static String getNumberTabKey(int indexValue) {
        String key = "";
        try {
            for (String mapKey : tabMap.keySet()) {
                if (tabMap.get(mapKey).equals(indexValue)) {
                    key = mapKey;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            key = "";
        }
        return key;
    }

    /**
     * Same reverse lookup without the catch. It returns "" when no key has the value, and callers
     * check the length before posting.
     */
    public static String getKey(HashMap<String, Integer> map, Integer value) {
        String key = "";
        for (String mapKey : map.keySet()) {
            if (map.get(mapKey).equals(value)) {
                key = mapKey;
            }
        }
        return key;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After login the current page tag is posted under MainBackPressed so that page can handle
        // the back press itself. Before login the SDK exit flow runs, and only result code 0
        // closes the app. In both cases the method returns false without calling super, so the
        // activity's default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isInitWebView) {
                int index = vpContent.getCurrentItem();
                if (index < 0) {//防闪退
                    index = 0;
                }
                if (tabMap != null) {
                    String tag = getKey(tabMap, index);
                    if (tag != null && tag.length() > 0) {
                        EventBus.getDefault().post(tag, MainActivity.MainBackPressed);
                    }
                }
            } else {
                DHSDKHelper.getInstance().exit(this,new IDHSDKCallback(){
                    @Override
                    public void onDHSDKResult(int requestCode, int resultCode, String resultData) {
                        switch (resultCode){
                            case 0:
                                App.getInstance().exitApp();
                                break;
                        }
                    }
                });
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Saves update info with result 0 so checkVersionUpdate, which needs result 1, will not offer
     * an update.
     */
    private void setUseLocalLittleInfo() {
        AppUpdateInfo appUpdateInfo = new AppUpdateInfo();
        appUpdateInfo.setIosReview(1);
        appUpdateInfo.setResult(0);
        RealmHelper.getInstance().saveAppUpdateInfo(appUpdateInfo);
    }

    private void unSubscribe() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added to it later right
        // away, so work added after onDestroy never runs.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    private void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }


}
