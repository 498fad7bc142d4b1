/*
 * Acts as the Android Application. onCreate stores the instance and context in statics and then
 * stops in any process other than the main one. In the main process, or when the process name
 * can't be found, it fills in AppConfig screen sizes, opens the qhmh.db DAO session and records
 * the first-open time. It then starts analytics, crash reporting, WeChat, the QQ open SDK, ad SDKs
 * and a background SDK task. Other code reads the static fields as app-wide handles, and the
 * getters throw until onCreate has set them.
 */
package com.quadevik.comic.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.config.ADSuyiInitConfig;

import com.alipay.sdk.app.PayResultActivity;
import com.quadevik.comic.mvvm.model.bean.dto.DaoMaster;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.melvitix.tools.bean.BaseHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import core.analytics.applog.Analytics;
import core.analytics.applog.AppLogConfig;
import core.analytics.applog.AppLogInstance;
import core.analytics.applog.HeaderProvider;
import core.analytics.applog.filter.DataFilter;
import core.analytics.applog.header.HeaderProviders;
import app.comic.core.config.AppConfig;
import core.app.main.data.DataSourceImpl;
import core.app.main.data.LifecycleCallbacks;
import core.app.main.data.db.DbHolder;
import core.app.main.data.db.DbOpenHelper;
import core.app.main.data.source.DataSource;
import core.app.main.ui.common.events.ActivityOpenNoteBinding;
import core.app.main.ui.common.events.AppEventListener;
import app.init.BaseApplication;
import app.refresh.header.HeaderFactory;
import core.extra.service.internal.impl.ServiceManager;
import core.open.auth.OpenSdk;
import core.open.common.log.OpenLog;
import core.open.common.utils.TencentUtils;
import core.platform.sdk.ResourceManager;
import core.platform.sdk.SdkState;
import core.platform.sdk.init.InitTask;
import core.platform.sdk.init.SdkInitializer;
import core.platform.sdk.util.GlobalContext;
import core.platform.sdk.util.SdkChecks;
import core.platform.sdk.util.SdkFlags;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.refresh.header.LoadingHeader;

/**
 * Description: application
 */
public final class App extends BaseApplication {

    /**
     * Set only in the main process near the end of onCreate, so it stays null in other processes
     * and before that point.
     */
    public static DataSource dataSource;

    /**
     * Holds the Application itself, which lives as long as the process, so keeping it in a static
     * does not retain any Activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static int initState;
    /**
     * Replaced on every createWxApi call, so it always refers to the most recently created and
     * registered instance.
     */
    public static IWXAPI wxApi;
    //腾讯
    public static OpenSdk tencentInstance;
    public static ServiceManager serviceManager;
    public Context baseContext;
    public BaseHeader baseHeader = new BaseHeader();
    @SuppressLint("StaticFieldLeak")
    public static App appGlobal;

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns appGlobal. The
     * assignment happens before the process check, so this works in every process.
     */
    public static final App getApp() {
        App app = appGlobal;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appGlobal");
            throw null;
        }
        return app;
    }

    /**
     * Builds and registers a new IWXAPI on each call through createWxApi, which also overwrites
     * the static wxApi.
     */
    public static final IWXAPI getWxApi(Context constant) {
        Intrinsics.checkNotNullParameter(constant, "context");
        AppConfig appConfig = AppConfig.INSTANCE;
        String wxAppId = AppConfig.WX_APP_ID;
        return createWxApi(constant, wxAppId);
    }

    // 返回一个全局的application context
    public static final Context getAppContext() {
        Context context = appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contextGlobal");
            throw null;
        }
        return context;
    }

    /**
     * Creates the API with signature checking on, stores it in the static field and then registers
     * appId. The returned value is that static, which was assigned just above.
     */
    public static final IWXAPI createWxApi(Context constant, String appId) {
        Intrinsics.checkNotNullParameter(constant, "constant");
        Intrinsics.checkNotNullParameter(appId, "appId");
        IWXAPI wxApi = WXAPIFactory.createWXAPI(constant, appId, true);
        Intrinsics.checkNotNullExpressionValue(wxApi, "WXAPIFactory.createWXAPI(constant, appId, true)");
        Intrinsics.checkNotNullParameter(wxApi, "<set-?>");
        App.wxApi = wxApi;
        wxApi.registerApp(appId);
        IWXAPI iwxapi = App.wxApi;
        if (iwxapi != null) {
            return iwxapi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("iwxapi");
        throw null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseContext = this;
        appContext = this;
        appGlobal = this;
        // The process name is looked up by matching this pid against the running processes. If no
        // entry matches, the list is null or the query throws, process stays null and becomes ""
        // below.
        String process = null;
        int pid = android.os.Process.myPid();
        Context applicationContext = this;
        Intrinsics.checkNotNullParameter(applicationContext, "context");

        // 通过当前进程id号获得当前进程名及包名
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
        if (activityManager != null) {
            try {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                if (appProcesses != null) {
                    Iterator<ActivityManager.RunningAppProcessInfo> it = appProcesses.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ActivityManager.RunningAppProcessInfo next = it.next();
                            if (next.pid == pid) {
                                process = next.processName;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (process == null) {
            process = "";
        }
        // 非主进程不做初始化
        if (!TextUtils.isEmpty(process) && !Intrinsics.areEqual(getPackageName(), process)) {
            return;
        }

        AppConfig appConfig = AppConfig.INSTANCE;
        // The screen's size: the readers' tap zones, and the width their pages are scaled to.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppConfig.screenWidth = metrics.widthPixels;
        AppConfig.screenHeight = metrics.heightPixels;
        // The target width equals the full screen width in pixels, so readers scale pages to the
        // whole screen.
        AppConfig.targetWidth = metrics.widthPixels;

        //初始化数据库
        DbOpenHelper openHelper = new DbOpenHelper(this, "qhmh.db");
        SQLiteDatabase writableDatabase = openHelper.getWritableDatabase();
        DbHolder.daoSession = new DaoMaster(writableDatabase).newSession();

        String FIRST_OPEN_KEY = AppConfig.FIRST_OPEN_KEY;

        // 获得第一次打开的时间
        long first_open_time_ = currentTime(applicationContext, FIRST_OPEN_KEY);
        if (first_open_time_ == 0) {
            currentTimeSave(applicationContext, FIRST_OPEN_KEY);
        }

        Intrinsics.checkNotNullParameter(applicationContext, "context");
        // The channel name is the tools-module channel string and the app name joined by "-", and
        // it is passed to AppLogConfig.
        String channelName = applicationContext.getString(com.melvitix.tools.R.string.channel) + "-" + getResources().getString(R.string.app_name);

        AppLogConfig appLogConfig = new AppLogConfig("YOUR_APPLOG_APP_ID", channelName);
        HeaderProvider header = HeaderProviders.DEFAULT;
        appLogConfig.header = header;
        DataFilter dataFilter = new DataFilter();
        appLogConfig.filter = dataFilter;
        appLogConfig.autoTrack = true;
        appLogConfig.abTest = true;
        appLogConfig.debugMode = false;
        appLogConfig.encrypt = false;

        AppLogInstance core = Analytics.core;
        // The block only proceeds when u1d9c_2.ῷ returns false for Analytics.initialized. The flag
        // is set under the same Analytics.class lock before init, so a second entry does not run
        // init again.
        synchronized (Analytics.class) {
            // 只允许初始化一次
            if (!PayResultActivity.u1d9c_2.ῷ(Analytics.initialized,
                    "Default AppLog is initialized, " + "please create another instance by `AppLog.newInstance()`.")) {
                Analytics.initialized = true;

                // The second test is on a non-empty literal and is always true, so an empty
                // statsName always becomes "applog_stats".
                if (TextUtils.isEmpty(appLogConfig.statsName) && !TextUtils.isEmpty("applog_stats")) {
                    appLogConfig.statsName = "applog_stats";
                }
                Analytics.core.init(this, appLogConfig);
            }
        }
        // --------------记录用户第一次打开app 开始----------------
        if (first_open_time_ == 0) {
            first_open_time_ = System.currentTimeMillis();
        }
        HashMap<String, Object> exHeader = new HashMap<>();
        exHeader.put("first_time", first_open_time_);
        core.setHeader(exHeader);

        core.addListener(new AppEventListener());

        // --------------记录用户第一次打开app 结束----------------

        // 初始化bugly
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

        // 初始化微信
        Context context = baseContext;
        // baseContext was assigned this at the top of onCreate, so this check does not fail here.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        BaseApplication app = this;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(context, "context");
        AppConfig appConfig1 = AppConfig.INSTANCE;
        String wxAppId = AppConfig.WX_APP_ID;
        //微信
        IWXAPI wxapi = createWxApi(context, wxAppId);
        DataSource dataSource1 = new DataSourceImpl();
        dataSource = dataSource1;
        //腾讯
        OpenSdk tencentSdk = null;
        // The OpenSdk instance is reused when it already carries this app id; otherwise it is
        // released and replaced. tencentInstance stays null when checkSetup fails, even though
        // OpenSdk.instance is set.
        synchronized (OpenSdk.class) {
            GlobalContext.context = context.getApplicationContext();
            OpenLog.info("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_QQ_APP_ID");
            OpenSdk current = OpenSdk.instance;
            if (current == null) {
                OpenSdk.instance = new OpenSdk("YOUR_QQ_APP_ID", context);
            } else if (!"YOUR_QQ_APP_ID".equals(current.getAppId())) {
                OpenSdk.instance.release();
                OpenSdk.instance = new OpenSdk("YOUR_QQ_APP_ID", context);
            }
            if (OpenSdk.checkSetup(context, "YOUR_QQ_APP_ID")) {
                TencentUtils.prepare(context, "YOUR_QQ_APP_ID");
                OpenLog.info("openSDK_LOG.Tencent", "createInstance()  -- end");
                tencentSdk = OpenSdk.instance;
            }
        }
        tencentInstance = tencentSdk;

        //快手
        KsAdSDK.init(baseContext, new SdkConfig.Builder().appId("YOUR_KS_APP_ID").showNotification(true).debug(true).build());
        ADSuyiSdk.getInstance().init(
                context,
                new ADSuyiInitConfig.Builder()
                        //配置您的广告 appId
                        .appId("YOUR_ADSUYI_APP_ID")
                        //广告SDK的debug模式，是否输出log
                        .debug(false)
                        //同意广告SDK个性化推荐隐私策略
                        .agreePrivacyStrategy(true)
                        //是否允许获得oaid
                        .isCanUseOaid(true)
                        //是否允许使用wifi状态
                        .isCanUseWifiState(true)
                        //是否允许获取location
                        .isCanUseLocation(true)
                        //是否允许使用phone state
                        .isCanUsePhoneState(true)
                        .filterThirdQuestion(true)
                        .build());

        // The initializer gets its callback and the application context before the capability
        // check. With SdkState.code reset to 0, a failed canInit check skips setup without
        // throwing.
        ResourceManager resourceManager = ResourceManager.get();
        ActivityOpenNoteBinding activityOpenNoteBinding = ActivityOpenNoteBinding.INSTANCE;
        Objects.requireNonNull(resourceManager);
        SdkInitializer initializer = SdkInitializer.get();
        Context sdkContext = context.getApplicationContext();
        Objects.requireNonNull(initializer);
        try {
            initializer.callback = activityOpenNoteBinding;
            initializer.context = sdkContext;
            SdkState.code = 0;
            if (SdkChecks.canInit(sdkContext)) {
                PayResultActivity.u1d9c_2.ᝩ(sdkContext);
                PayResultActivity.u1d9c_2.ὲ(sdkContext);
                int mode = SdkFlags.mode;
                // The single-thread executor is created lazily and reused, so initialization tasks
                // run one at a time off the main thread.
                if (initializer.executor == null) {
                    initializer.executor = Executors.newSingleThreadExecutor();
                }
                initializer.configure(sdkContext, "YOUR_SDK_APP_KEY");
                InitTask initTask = new InitTask(initializer, 1);
                // 初始化任务只提交一次
                if (!SdkState.started.getAndSet(true)) {
                    initializer.executor.execute(initTask);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so that the header factory and lifecycle
            // registration below still run.
            e.printStackTrace();
            e.toString();
            int mode = SdkFlags.mode;
        }

        //扩展
        HeaderFactory.factory = LoadingHeaderFactory.instance;
        //注册Activity生命周期回调
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
    }

    /* 保存当前时间 */
    private void currentTimeSave(Context context, String title) {
        // The title is both the preferences file name and the key inside it. apply updates the
        // in-memory value at once and writes to disk in the background.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        SharedPreferences.Editor sharedPreferences = context.getSharedPreferences(title, 0).edit();
        sharedPreferences.putLong(title, System.currentTimeMillis());
        sharedPreferences.apply();
    }


    // 读取保存的时间（毫秒），默认0
    private long currentTime(Context context, String title) {
        // Reads the same file and key that currentTimeSave writes, with 0 as the never-saved
        // default.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        SharedPreferences preferences = context.getSharedPreferences(title, 0);
        return preferences.getLong(title, 0);
    }

    /**
     * 创建头部
     */
    public static final class LoadingHeaderFactory extends Lambda implements Function1 {
        public static final LoadingHeaderFactory instance = new LoadingHeaderFactory();

    public LoadingHeaderFactory() {
        super(1);
    }

        @Override
        public Object invoke(Object p1) {
            Context context = (Context) p1;
            Intrinsics.checkNotNullParameter(context, "it");
            return new LoadingHeader(context);
        }
    }
}
