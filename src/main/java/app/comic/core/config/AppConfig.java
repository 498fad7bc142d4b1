/*
 * Every field is static, so a change made anywhere applies to the whole process. getConfig fills
 * config lazily and then keeps it.
 */
package app.comic.core.config;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.net.UserService;

import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.app.App;
import com.quadevik.comic.mvvm.model.bean.Config;
import com.quadevik.comic.mvvm.model.bean.PayItem;
import com.quadevik.comic.mvvm.model.bean.VipState;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.util2.AnalyticsHelper;

/**
 * Process-wide settings and state: keys, URLs, A/B values, the remote config, the user's uid and token.
 * Java callers read the fields statically and call the setters on INSTANCE.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public static final String FIRST_OPEN_KEY = "first_open_time";
    /**
     * OrderPresenter uses this single value both as the PayReq appId and to create the WeChat API,
     * so the two always agree.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String PREF_SUFFIX = "_prefs";
    public static final String SERVICE_URL = "https://www.service.example/chat";
    public static final String webUrl = "https://www.service.example/recharge_agreement";
    public static final String url = "https://www.service.example/privacy";
    public static final String userAgreementUrl = "https://www.service.example/user_agreement";
    public static final String vipPCardKey = "vipPCardKey";

    /**
     * These strings start empty until the setters or other code fill them. HistoryFragment filters
     * history by uid.
     */
    public static String teenagerKey = "";
    public static String casualToken = "";
    public static String splashType = "";
    public static String shortcut = "";
    public static String uid = "";
    public static String token = "";

    /**
     * These ints are 0 until assigned.
     */
    public static int hotAb;
    public static int recommendAb;
    public static int abTestGroup;
    public static int abFlag;
    public static int scrollThreshold;
    public static int popScrollThreshold;
    public static int screenWidth;
    public static int screenHeight;
    public static int targetWidth;

    /**
     * Null until something assigns it or getConfig first runs.
     */
    public static Config config;
    /** The user's VIP kind as the reader's VIP offers ask it (a weekly card or not). */
    public static VipState vipState = new VipState();
    /** VIP items on sale, as the reader's unlock panel lists them. */
    public static List<PayItem> payItems;
    /** Fetches the signed-in user's info afresh. */
    public static UserService userService = new UserService();

    /** The signed-in user, and every login's answer as it arrives (an empty Bean once logged out). */
    public static UserInfo userInfo;
    public static MutableLiveData<Bean<UserInfo>> userLiveData = new MutableLiveData<>();

    private AppConfig() {
    }

    /**
     * The remote config; before the launcher has loaded it, the copy it saved last time ("config" prefs), and on a
     * first start that could not load it, an empty config (the screens' defaults).
     */
    public static Config getConfig() {
        if (config == null) {
            // Mode 0 opens a private preferences file. When no string was saved, json is null and
            // parsing is skipped.
            String json = App.getAppContext().getSharedPreferences("config", 0).getString("config", null);
            config = json != null ? AnalyticsHelper.fromJsonToClass(json, Config.class) : null;
            // The null check also covers a saved string that parses to null, so callers never get
            // a null config.
            if (config == null) {
                config = new Config();
            }
        }
        // Once set, later calls return the cached object and never read the preferences again;
        // assigning config directly replaces it.
        return config;
    }

    /**
     * These are instance methods but write static fields, so calling them on INSTANCE changes the
     * value for every reader.
     */
    public void setSplashType(String type) {
        splashType = type;
    }

    public void setShortcut(String id) {
        shortcut = id;
    }

    public void setUid(String id) {
        uid = id;
    }

    public void setToken(String accessToken) {
        token = accessToken;
    }
}
