/*
 * Runs the launcher screen of a comic app and decides when and where to leave it. loadData obtains
 * a LauncherViewModel, reads two A/B flags from preferences and trims the stored reading history.
 * Config results arrive through onConfig or onError, and both set dataLoaded before calling
 * navigateNext. A usable config is saved, fixes the one-time analytics status and, on API 25 and
 * up, rebuilds the dynamic launcher shortcuts. navigateNext starts analytics unless the status
 * forbids it, then opens a splash or ad screen chosen by AppConfig.splashType and finishes this
 * activity.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.Toast;

import com.quadevik.comic.R;
import com.quadevik.comic.app.App;
import com.quadevik.comic.mvvm.model.bean.Config;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.melvitix.tools.bean.Bean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.query.QueryBuilder;

import app.comic.core.config.AppConfig;
import core.app.main.data.db.DbHolder;
import app.comic.api.CompletionCallback;
import app.comic.api.ConfigCallback;
import app.comic.core.mvvm.common.util.ActionRunnable;
import app.comic.core.mvvm.common.util.Log2;
import app.comic.core.mvvm.viewmodel.LauncherViewModel;
import app.framework.core.base.AdActivity;
import app.base.NoteViewModel;
import app.pay.Analytics;
import app.util.StringUtils;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import app.util2.ToastUtils;

public final class LauncherActivity extends AdActivity implements ConfigCallback {
    /**
     * Holds the model from NoteViewModel.get, typed as CompletionCallback; loadData calls onDone
     * on it right after obtaining it.
     */
    public CompletionCallback viewModel;
    /**
     * Gates the screen change in navigateNext; only onError and onConfig set it to true.
     */
    public boolean dataLoaded;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // A first back press (repeat count 0) is consumed so the launcher is not closed; key
        // repeats and every other key go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Navigation goes ahead even though loading failed, so a config error never leaves the
        // user stuck here.
        dataLoaded = true;
        navigateNext();
        String msg = "\u83b7\u53d6\u6f2b\u753b\u5185\u5bb9\u5931\u8d25\uff0c\u5efa\u8bae\u5c1d\u8bd5\u91cd\u542fAPP\uff01";
        if (!Intrinsics.areEqual(msg, "")) {
            // ToastUtils.toast is one shared instance created on first use; later calls reset its
            // duration and text so it always shows the latest message.
            if (ToastUtils.toast == null) {
                ToastUtils.toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
            }
            Toast toast = ToastUtils.toast;
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setText(msg);
                toast.show();
            }
        }
    }

    @Override
    public void loadData() {
        viewModel = NoteViewModel.get(this, LauncherViewModel.class);
        viewModel.onDone();
        // Each A/B value lives in a preferences file named like its key and defaults to 0 when it
        // was never stored.
        AppConfig.hotAb = getSharedPreferences("hot_ab", 0).getInt("hot_ab", 0);
        AppConfig.recommendAb = getSharedPreferences("recommend_ab", 0).getInt("recommend_ab", 0);

        Analytics.track("launcherShow");

        List<DtoComicHistory> resultList = null;
        try {
            // If daoSession is null, the dereference below throws inside the try, the catch only
            // logs it and resultList stays null, which skips trimming.
            assert DbHolder.daoSession != null;
            QueryBuilder<DtoComicHistory> queryBuilder = DbHolder.daoSession.getDtoComicHistoryDao().queryBuilder();
            // Selects rows owned by the current uid or by an empty uid, newest UpdateTime first,
            // so index 200 onward are the oldest entries.
            queryBuilder.whereOr(DtoComicHistoryDao.Properties.Uid.eq(AppConfig.uid),
                    DtoComicHistoryDao.Properties.Uid.eq(""));
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            resultList = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // keep only the first 200 history entries, delete the rest
        if (resultList != null) {
            if (resultList.size() > 200) {
                ArrayList<Long> ids = new ArrayList<>();
                // Walks from the oldest end and stops at index 199; with 250 rows it collects the
                // ids at indices 249 down to 200, 50 deletions.
                for (int i = resultList.size() - 1; i >= 0; i--) {
                    if (i >= 200) {
                        ids.add(resultList.get(i).getId());
                    } else {
                        break;
                    }
                }

                if (ids.size() > 0) {
                    DtoComicHistoryDao dao = null;
                    if (DbHolder.daoSession != null) {
                        dao = DbHolder.daoSession.getDtoComicHistoryDao();
                    }

                    Intrinsics.checkNotNullParameter(ids, "ids");
                    try {
                        assert dao != null;
                        // Deletes all collected keys in one transaction; a failure is only logged
                        // and the launch continues.
                        dao.deleteByKeyInTx(ids);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onConfig(Bean<Config> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // dataLoaded is set even when the response is not usable; navigateNext still moves on then,
        // as after a failed request.
        dataLoaded = true;
        // Only code 200 with a non-null payload updates config and shortcuts; other responses fall
        // through to navigateNext.
        if (bean.getCode() == 200 && bean.getData() != null) {
            Config data = bean.getData();
            assert data != null;
            Config config = (Config) data;

            // The config is stored as JSON in the "config" preferences under the same key; a null
            // JSON skips the write, but AppConfig.config is still replaced.
            String json = AnalyticsHelper.toJson(config);
            if (json != null) {
                SharedPreferences.Editor editor = getSharedPreferences("config", 0).edit();
                editor.putString("config", json);
                editor.apply();
            }
            AppConfig.config = config;
            // Status 0 means undecided, so only the first usable config records it: 1 when
            // isInitYM is true, otherwise 2. navigateNext skips analytics only for 2.
            if (getSharedPreferences("UmInitStatus", 0).getInt("UmInitStatus", 0) == 0) {
                int status = AppConfig.config.isInitYM() ? 1 : 2;
                SharedPreferences.Editor editor = getSharedPreferences("UmInitStatus", 0).edit();
                editor.putInt("UmInitStatus", status);
                editor.apply();
            }

            Function0<Unit> actionunit = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    return Unit.INSTANCE;
                }
            };

            new Thread(new ActionRunnable(actionunit)).start();
            // ShortcutManager exists from API 25 (N_MR1), so older devices skip the whole shortcut
            // rebuild.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                ShortcutManager shortcutManager = LauncherActivity.this.getSystemService(ShortcutManager.class);
                List<ShortcutInfo> infos = shortcutManager.getDynamicShortcuts();

                List<String> shortcutIds = new ArrayList<>();
                for (ShortcutInfo info : infos) {
                    shortcutIds.add(info.getId());
                }

                // Every current dynamic shortcut is disabled and removed before the new set is
                // built, so ids from earlier launches do not linger.
                shortcutManager.disableShortcuts(shortcutIds);
                shortcutManager.removeDynamicShortcuts(shortcutIds);

                final String vipPCardKey = AppConfig.vipPCardKey;
                // The start time is stored in a preferences file and under a key both named by
                // vipPCardKey, defaulting to 0 ms.
                long startTime = getSharedPreferences(vipPCardKey, 0).getLong(vipPCardKey, 0L);
                Number vipWeeksCardStartTime = config.getViPWeeksCardStartTime();

                boolean expireTime = false;
                if (vipWeeksCardStartTime != null) {
                    // Elapsed seconds since the stored start are compared with the config value:
                    // start 1,000,000 ms, now 4,600,000 ms gives 3600 s, which is not expired
                    // against 7200. A null config value counts as expired.
                    expireTime = ((System.currentTimeMillis() - startTime) / 1000) > vipWeeksCardStartTime.intValue();
                } else {
                    expireTime = true;
                }

                Integer isQuickLimitTimeVip = config.getQuickLimitTimeVip();
                Integer isQuickLimit = null;
                // The quick-limit mode is 1 only when the config flag equals 1 and the period has
                // expired; otherwise it is 0.
                if (isQuickLimitTimeVip != null && isQuickLimitTimeVip.intValue() == 1 && expireTime) {
                    isQuickLimit = 1;
                } else {
                    isQuickLimit = 0;
                }

                String vipStr = null;
                // Mode 1 uses a fixed label, id "2" and the VIP icon; mode 0 uses the formatted
                // resource text, id "uninstall_1" and the quick icon.
                if (isQuickLimit == null || isQuickLimit.intValue() != 0) {
                    vipStr = "\u9650\u65f6\u79d2\u6740\u6298\u6263\u4f1a\u5458";
                } else {
                    String content = App.getApp().getString(R.string.shortcut_bottom_text2);
                    // The resource text is formatted with "lf"; a null resource becomes an empty
                    // label. The save, setting and shake labels below follow the same rule.
                    vipStr = content == null ? "" : StringUtils.format(content, "lf");
                }

                ShortcutInfo infoVips = Log2.createShortcut(this, vipStr, isQuickLimit == null || isQuickLimit.intValue() != 0 ? "2" : "uninstall_1",
                        isQuickLimit == null || isQuickLimit.intValue() != 0 ? R.drawable.svg_vip_head : R.drawable.svg_quick_bottom);

                String commonSave = App.getApp().getString(R.string.common_save);
                commonSave = commonSave == null ? "" : StringUtils.format(commonSave, "lf");
                ShortcutInfo infoSave = Log2.createShortcut(this, commonSave,
                        "uninstall_2", R.drawable.ic_computer_circle_24dp);

                String readSetting = App.getApp().getString(R.string.read_setting);
                readSetting = readSetting == null ? "" : StringUtils.format(readSetting, "lf");
                ShortcutInfo infoSetting = Log2.createShortcut(this, readSetting,
                        "uninstall_3", R.drawable.ic_settings_circle_24dp);

                String shake = App.getApp().getString(R.string.main_shake_tip_text1);
                shake = shake == null ? "" : StringUtils.format(shake, "lf");

                ShortcutInfo infoShake = Log2.createShortcut(this, shake,
                        "uninstall_4", R.drawable.ic_revolve_circle_24dp);

                List<ShortcutInfo> list = CollectionsKt.mutableListOf(infoSave, infoSetting, infoShake);
                // Mode 0 puts the first shortcut at the front (order: it, save, setting, shake);
                // mode 1 appends it last.
                if (isQuickLimit != null && isQuickLimit.intValue() == 0) {
                    list.add(0, infoVips);
                } else {
                    list.add(infoVips);
                }

                ShortcutManager manager = (ShortcutManager) getSystemService(ShortcutManager.class);

                // setDynamicShortcuts replaces the whole dynamic set with these four entries.
                manager.setDynamicShortcuts(list);
            }
        }
        // Reached for every response, usable or not, so the launcher always moves on once a result
        // arrives.
        navigateNext();
    }

    public final void navigateNext() {
        // Any status other than 2, including the undecided 0, starts analytics and stores 1.
        if (getSharedPreferences("UmInitStatus", 0).getInt("UmInitStatus", 0) != 2) {
            SharedPreferences.Editor editor = getSharedPreferences("UmInitStatus", 0).edit();
            editor.putInt("UmInitStatus", 1);
            editor.apply();
            String channel = getString(com.melvitix.tools.R.string.channel);
            // The channel comes from the tools library's string resource; page collection is set
            // to automatic right after init.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }

        if (dataLoaded) {
            String splashType = AppConfig.splashType;
            // An empty or "2" splashType opens SplashRotationV2Activity. Any other value opens
            // ExternalAdActivity and closes live MainActivity instances.
            switch (splashType) {
                case "":
                case "2":
                    ActivityNavigator.startActivity(SplashRotationV2Activity.class);
                    finish();
                    break;
                default:
                    // splashType is cleared before leaving, so the next pass through here takes
                    // the rotation branch unless it is set again.
                    AppConfig.INSTANCE.setSplashType("");
                    ActivityNavigator.startActivity(ExternalAdActivity.class);
                    if (ActivityNavigator.hasActivity(MainActivity.class)) {
                        Class<MainActivity> mainClass = MainActivity.class;
                        Intrinsics.checkNotNullParameter(mainClass, "c");

                        // Finishes each tracked MainActivity that is not already finishing.
                        for (Activity activity : ActivityNavigator.activities) {
                            if (!activity.isFinishing() && Intrinsics.areEqual(activity.getClass(), mainClass)) {
                                activity.finish();
                            }
                        }
                    }
                    // The launcher finishes in both branches, so it is not left on the back stack.
                    finish();
                    break;
            }
        }
    }
}
