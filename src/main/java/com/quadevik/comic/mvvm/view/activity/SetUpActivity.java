/*
 * Drives a settings screen: it shows the logged-in user from AppConfig.userLiveData, shows a cache
 * size computed from reading and search history, and sends row taps to other screens or to login.
 * createBinding builds the binding by hand, and bindListeners, initView and onClick all reach the
 * views through it. initView stores three view models and registers a user observer whose userInfo
 * field later gates onClick. A logout result with code 200 wipes the stored credentials and
 * publishes an empty user before closing. A confirmed cache clear deletes the history rows and
 * search preferences, then recomputes the size label.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.quadevik.comic.R;
import com.quadevik.comic.app.App;
import com.quadevik.comic.mvvm.model.bean.UserInfo;
import com.quadevik.comic.mvvm.model.bean.dto.DaoSession;
import com.quadevik.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.RoundImageView;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.bumptech.glide.RequestManager;
import app.comic.core.config.AppConfig;
import app.ui.binding.SettingsBinding;
import core.app.main.data.db.DbHolder;
import app.comic.details.callbacks.AutoBuyCheckListener;
import app.comic.core.mvvm.view.util.AccountNavigator;
import app.util.StringUtils;
import app.dialog.ClearCacheDialog;
import app.comic.api.DeleteCallback;
import app.comic.api.FinishCallback;
import app.comic.api.OperationCallback;
import app.comic.api.SelectCallback;
import app.comic.api.TokenReceiver;
import app.comic.api.UserUpdateCallback;
import com.app.core.ui.viewmodel.HomeFacade;
import com.app.core.ui.viewmodel.OaidTimeLog;
import com.app.core.ui.viewmodel.UserRefreshViewModel;
import app.ui.base.BaseActivity;
import app.base.NoteViewModel;
import app.model.ErrorEvent;
import app.util2.ActivityNavigator;
import app.util2.AnalyticsHelper;
import com.bumptech.glide.Glide;

/**
 * This is the settings screen. It shows the current account, the auto-buy switch, cache size,
 * logout and links to the about, account, feedback and edit screens. The view-model fields are
 * assigned in initView, so the callbacks that read them must run after it.
 */
public final class SetUpActivity extends BaseActivity implements OperationCallback, DeleteCallback, UserUpdateCallback {
    /**
     * Set by the user observer in initView and null while logged out; onClick reads it to choose
     * between opening a screen and opening login.
     */
    public UserInfo userInfo;
    /**
     * Stored in initView and read by onDeleteSuccess, which calls onClear on it.
     */
    public SelectCallback userRefreshViewModel;
    public TokenReceiver autoBuyViewModel;
    /**
     * Stored in initView; the logout confirmation calls onFinished on it.
     */
    public FinishCallback viewModel;

    @Override
    public ViewBinding createBinding() {
        // Inflates without a parent, so nothing is attached here; each required child is then
        // looked up in turn and every later lookup is nested inside the previous success.
        View inflate = getLayoutInflater().inflate(R.layout.activity_set_up, null, false);
        // i holds the id of the view being checked, so when a lookup returns null, control falls
        // through to the end with that id still in i.
        int i = R.id.cl_about;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.cl_about);
        if (constraintLayout != null) {
            i = R.id.cl_account_safe;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate.findViewById(R.id.cl_account_safe);
            if (constraintLayout2 != null) {
                i = R.id.cl_clear_cache;
                ConstraintLayout constraintLayout3 = (ConstraintLayout) inflate.findViewById(R.id.cl_clear_cache);
                if (constraintLayout3 != null) {
                    i = R.id.cl_feedback;
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) inflate.findViewById(R.id.cl_feedback);
                    if (constraintLayout4 != null) {
                        i = R.id.cl_edit_info;
                        ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate.findViewById(R.id.cl_edit_info);
                        if (constraintLayout5 != null) {
                            i = R.id.fl;
                            FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
                            if (frameLayout != null) {
                                i = R.id.iv_back;
                                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
                                if (imageView != null) {
                                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_more);
                                    if (imageView2 != null) {
                                        ImageView imageView3 = (ImageView) inflate.findViewById(R.id.iv_more);
                                        if (imageView3 != null) {
                                            i = R.id.riv_avatar;
                                            RoundImageView roundImageView = (RoundImageView) inflate.findViewById(R.id.riv_avatar);
                                            if (roundImageView != null) {
                                                i = R.id.s_auto_buy;
                                                Switch autoBuySwitch = (Switch) inflate.findViewById(R.id.s_auto_buy);
                                                if (autoBuySwitch != null) {
                                                    i = R.id.tv_cache;
                                                    TextView textView = (TextView) inflate.findViewById(R.id.tv_cache);
                                                    if (textView != null) {
                                                        i = R.id.tv_logout;
                                                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_logout);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_nick_name;
                                                            TextView textView3 = (TextView) inflate.findViewById(R.id.tv_nick_name);
                                                            if (textView3 != null) {
                                                                i = R.id.tv_uid;
                                                                TextView textView4 = (TextView) inflate.findViewById(R.id.tv_uid);
                                                                if (textView4 != null) {
                                                                    i = R.id.v_auto_buy;
                                                                    View findViewById = inflate.findViewById(R.id.v_auto_buy);
                                                                    if (findViewById != null) {
                                                                        // Reached only when every lookup found its view; the
                                                                        // root is cast to LinearLayout and the views are
                                                                        // passed in lookup order.
                                                                        SettingsBinding activitySetUpBinding = new SettingsBinding((LinearLayout) inflate, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, frameLayout, imageView, imageView2, imageView3, roundImageView, autoBuySwitch, textView, textView2, textView3, textView4, findViewById);
                                                                        Intrinsics.checkNotNullExpressionValue(activitySetUpBinding, "SettingsBinding.inflate(layoutInflater)");
                                                                        return activitySetUpBinding;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            i = R.id.iv_more;
                                        }
                                    } else {
                                        i = R.id.iv_more;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Each null lookup ends here: getResourceName turns the id left in i into its full
        // resource name, so a missing tv_cache produces a message naming that entry.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Registers this activity as the click listener for eight binding views, so every tap goes
     * through onClick, which dispatches on the view id.
     */
    @Override
    public void bindListeners() {
        ((SettingsBinding) getBinding()).avatar.setOnClickListener(this);
        ((SettingsBinding) getBinding()).logoutRow.setOnClickListener(this);
        ((SettingsBinding) getBinding()).divider.setOnClickListener(this);
        ((SettingsBinding) getBinding()).cacheRow.setOnClickListener(this);
        ((SettingsBinding) getBinding()).clearRow.setOnClickListener(this);
        ((SettingsBinding) getBinding()).aboutRow.setOnClickListener(this);
        ((SettingsBinding) getBinding()).accountRow.setOnClickListener(this);
        ((SettingsBinding) getBinding()).phone.setOnClickListener(this);
    }

    @Override
    public void initView() {
        FrameLayout frameLayout = ((SettingsBinding) getBinding()).container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fl");
        // push the header below the status bar
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system dimension is absent, so only a positive id is
        // read as the status bar height in pixels and used as top padding.
        frameLayout.setPadding(0, identifier > 0 ? getResources().getDimensionPixelSize(identifier) : -1, 0, 0);
        setLightStatusBar(true);
        // The three view models are stored before the observer is registered and before
        // updateCacheSize runs, so later callbacks find them assigned.
        this.viewModel = NoteViewModel.get(this, HomeFacade.class);
        this.autoBuyViewModel = NoteViewModel.get(this, OaidTimeLog.class);
        this.userRefreshViewModel = NoteViewModel.get(this, UserRefreshViewModel.class);
        AppConfig appConfig = AppConfig.INSTANCE;
        // Observing with this activity as owner ties updates to its lifecycle; each new Bean
        // replaces userInfo and redraws the account rows, whether its data is a user or null.
        AppConfig.userLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Bean bean = (Bean) o;
                SetUpActivity.this.userInfo = (UserInfo) bean.getData();
                SetUpActivity activity = SetUpActivity.this;
                UserInfo userInfo = activity.userInfo;
                // 8 is View.GONE, used for the logout text when the user is a tourist.
                int i = 8;
                if (userInfo != null) {
                    RequestManager imageRequests = Glide.with(activity);
                    UserInfo userInfo1 = activity.userInfo;
                    // Glide loads the thumb into the round avatar, with the default avatar as
                    // placeholder while it loads.
                    imageRequests.load(userInfo1 != null ? userInfo1.getThumb() : null).placeholder(R.mipmap.default_avatar).into(((SettingsBinding) activity.getBinding()).roundAvatar);
                    TextView tvNickName = ((SettingsBinding) activity.getBinding()).cacheSize;
                    Intrinsics.checkNotNullExpressionValue(tvNickName, "binding.tvNickName");
                    UserInfo userInfo2 = activity.userInfo;
                    tvNickName.setText(userInfo2 != null ? userInfo2.getUsername() : null);
                    StringBuilder builder = new StringBuilder().append("UID:");
                    UserInfo userInfo3 = activity.userInfo;
                    // For an idnumber of 1234 this yields UID:1234, which is shown in the view
                    // held in the version field.
                    String uidText = builder.append(userInfo3 != null ? userInfo3.getIdnumber() : null).toString();
                    TextView view = ((SettingsBinding) activity.getBinding()).version;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvUid");
                    view.setText(uidText);
                    TextView view1 = ((SettingsBinding) activity.getBinding()).version;
                    Intrinsics.checkNotNullExpressionValue(view1, "binding.tvUid");
                    view1.setVisibility(View.VISIBLE);
                    // The switch is on only when auto_buy equals 1, and any other value leaves it
                    // off. The check listener is attached after the state is set, so on the first
                    // emission setting the state does not reach it.
                    Switch autoBuySwitch = ((SettingsBinding) activity.getBinding()).toggle;
                    Intrinsics.checkNotNullExpressionValue(autoBuySwitch, "binding.sAutoBuy");
                    UserInfo userInfo4 = activity.userInfo;
                    autoBuySwitch.setChecked(userInfo4 != null && userInfo4.getAuto_buy() == 1);
                    View view2 = ((SettingsBinding) activity.getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.vAutoBuy");
                    // The view held in divider is hidden while logged in and shown when logged
                    // out, where onClick sends its taps to login.
                    view2.setVisibility(View.GONE);
                    TextView view3 = ((SettingsBinding) activity.getBinding()).phone;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.tvLogout");
                    view3.setVisibility(View.VISIBLE);
                    TextView view4 = ((SettingsBinding) activity.getBinding()).phone;
                    Intrinsics.checkNotNullExpressionValue(view4, "binding.tvLogout");
                    UserInfo userInfo5 = activity.userInfo;
                    // Overrides the VISIBLE just set: isTourist equal to 1 hides the logout text
                    // (8), and any other value keeps it visible (0).
                    view4.setVisibility(userInfo5 == null || userInfo5.isTourist() != 1 ? 0 : i);
                } else if (userInfo == null) {
                    ((SettingsBinding) activity.getBinding()).roundAvatar.setImageResource(R.mipmap.default_avatar);
                    // In the logged-out state the screen shows the default avatar and the
                    // formatted click-to-login prompt, an empty hidden UID, the switch off and the
                    // logout text gone.
                    TextView tvNickName = ((SettingsBinding) activity.getBinding()).cacheSize;
                    Intrinsics.checkNotNullExpressionValue(tvNickName, "binding.tvNickName");
                    String string = activity.getString(R.string.click_to_login);
                    tvNickName.setText(string != null ? StringUtils.format(string, "lf") : "");
                    TextView view = ((SettingsBinding) activity.getBinding()).version;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.tvUid");
                    view.setText("");
                    TextView view1 = ((SettingsBinding) activity.getBinding()).version;
                    Intrinsics.checkNotNullExpressionValue(view1, "binding.tvUid");
                    view1.setVisibility(View.GONE);
                    Switch autoBuySwitch = ((SettingsBinding) activity.getBinding()).toggle;
                    Intrinsics.checkNotNullExpressionValue(autoBuySwitch, "binding.sAutoBuy");
                    autoBuySwitch.setChecked(false);
                    View view2 = ((SettingsBinding) activity.getBinding()).divider;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.vAutoBuy");
                    view2.setVisibility(View.VISIBLE);
                    TextView view3 = ((SettingsBinding) activity.getBinding()).phone;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.tvLogout");
                    view3.setVisibility(View.GONE);
                }
                ((SettingsBinding) activity.getBinding()).toggle.setOnCheckedChangeListener(new AutoBuyCheckListener(activity));
            }
        });
        // Runs once here, after the binding exists; the label is recomputed again only after a
        // confirmed clear.
        updateCacheSize();
    }

    /**
     * Only checks that the argument is non-null; the user result itself is ignored here.
     */
    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onOperationSuccess(Bean<Object> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        // Only a code of 200 logs out. Any other code leaves the stored session and this screen as
        // they are.
        if (bean.getCode() == 200) {
            // The steps clear the saved "userInfo" preferences, the token and uid in AppConfig
            // (the token stays a string: every request sends it as a header), and the user. Publishing an empty Bean then makes observers,
            // including the one in initView, switch to the logged-out view.
            SharedPreferences.Editor editor = getSharedPreferences("userInfo", 0).edit();
            editor.clear();
            editor.apply();
            // The token is reset both through the setter and by writing the static field directly,
            // so both end up as an empty string.
            AppConfig.INSTANCE.setToken("");
            AppConfig.INSTANCE.setUid("");
            AppConfig.token = "";
            AppConfig.userInfo = null;
            // Set after the token, uid and user are cleared, so observers that react to it read
            // the cleared state.
            AppConfig.userLiveData.setValue(new Bean<>());
            // Subscribers on the default EventBus receive an ErrorEvent with code 107 and a null
            // payload.
            EventBus.getDefault().post(new ErrorEvent<>(107, null));
            // Ends the signed-in profile in the analytics agent.
            MobclickAgent.onProfileSignOff();
            // Closes this screen last, once all shared state has been reset.
            finish();
        }
    }

    @Override
    public void onDeleteSuccess(Bean<Object> bean) {
        // The bean's contents are ignored; only the call matters.
        Intrinsics.checkNotNullParameter(bean, "bean");
        SelectCallback selectCallback = this.userRefreshViewModel;
        if (selectCallback == null) {
            // userRefreshViewModel is assigned in initView. A delete result that arrives before
            // that throws instead of being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
        // Hands the clear to the user refresh view model.
        selectCallback.onClear();
    }

    // Shows the stored size of reading and search history as KB or MB.
    public final void updateCacheSize() {
        // Stays null until the search history string is read; the checkNotNull below throws if it
        // is still null.
        Integer searchHistorySize = null;
        List list;
        // Any database failure, including a null daoSession failing checkNotNull, is printed and
        // treated as no list.
        try {
            DaoSession daoSession = DbHolder.daoSession;
            Intrinsics.checkNotNull(daoSession);
            QueryBuilder queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
            Property property = DtoComicHistoryDao.Properties.Uid;
            AppConfig appConfig = AppConfig.INSTANCE;
            // Rows are matched when their Uid equals the current AppConfig.uid or is empty, so
            // history saved with no uid also counts.
            WhereCondition uidCondition = property.eq(AppConfig.uid);
            WhereCondition emptyUidCondition = property.eq("");
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(queryBuilder.or(uidCondition, emptyUidCondition, moreConditions));
            // Orders the rows newest first by UpdateTime.
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            list = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        AnalyticsHelper gsonUtils = AnalyticsHelper.INSTANCE;
        // The history part of the size is the UTF-8 byte length of the list serialized to JSON,
        // not a file size; a null JSON string counts as 0 bytes.
        String json = AnalyticsHelper.toJson(list);
        long j = 0;
        if (json != null) {
            byte[] bytes = json.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            j = (long) bytes.length;
        }
        // Search history is one string preference; a missing key returns the empty default, which
        // counts as 0 bytes.
        String string = getSharedPreferences("search_history", 0).getString("search_history", "");
        TextView textView = ((SettingsBinding) getBinding()).nickname;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCache");
        if (string != null) {
            byte[] bytes2 = string.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "(this as java.lang.String).getBytes(charset)");
            searchHistorySize = bytes2.length;
        }
        Intrinsics.checkNotNull(searchHistorySize);
        // Total bytes from both sources; the sum is formed as a long before it is converted to
        // double.
        double d = ((double) (searchHistorySize.intValue() + j)) * 1.0d;
        double d2 = d / ((double) 1024);
        // Below 1024 KB the label is in KB, otherwise in MB. For example, 1536 JSON bytes plus 512
        // search bytes give 2048 bytes, d2 is 2.0, and the label is 2.0KB; 3,145,728 bytes give
        // 3072 KB, so the MB branch shows 3.0MB.
        if (d2 < ((double) 1024)) {
            StringBuilder sb = new StringBuilder();
            // Rounding mode 4 is HALF_UP at two places, so 0.125 becomes 0.13. Printing via
            // doubleValue drops trailing zeros, so 2.00 is shown as 2.0.
            BigDecimal bigDecimal = new BigDecimal(d2).setScale(2, 4);
            sb.append(String.valueOf(bigDecimal.doubleValue()));
            sb.append("KB");
            textView.setText(sb.toString());
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        // Divides the raw byte count by 1024 twice to get megabytes, with the same rounding as the
        // KB branch.
        BigDecimal bigDecimal2 = new BigDecimal(d / ((double) 1024) / ((double) 1024)).setScale(2, 4);
        sb2.append(String.valueOf(bigDecimal2.doubleValue()));
        sb2.append("MB");
        textView.setText(sb2.toString());
    }

    @Override
    public void onError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "e");
    }

    @Override
    public void onStringResult(Bean<String> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
    }

    @Override
    public void onClick(View view) {
        // Ids not listed below fall to default and do nothing.
        Intrinsics.checkNotNullParameter(view, "v");
        switch (view.getId()) {
            case R.id.cl_about:
                ActivityNavigator activityNavigator = ActivityNavigator.instance;
                // The about screen opens without any login check.
                ActivityNavigator.startActivity(AboutActivity.class);
                return;
            case R.id.cl_account_safe:
                // The account safety, feedback and edit rows need a logged-in user; with userInfo
                // null, each opens login instead.
                if (this.userInfo != null) {
                    ActivityNavigator activityNavigator2 = ActivityNavigator.instance;
                    ActivityNavigator.startActivity(SafeActivity.class);
                    return;
                }
                AccountNavigator.INSTANCE.openLogin(this);
                return;
            case R.id.cl_clear_cache:
                // The confirm text is a formatted prefix, then the current cache label, then a
                // formatted suffix, so a label of 2.0KB sits between the two strings.
                StringBuilder sb = new StringBuilder();
                String string = getString(R.string.clear_cache_prefix);
                sb.append(string != null ? StringUtils.format(string, "lf") : "");
                TextView textView = ((SettingsBinding) getBinding()).nickname;
                Intrinsics.checkNotNullExpressionValue(textView, "this.binding.tvCache");
                sb.append(textView.getText().toString());
                String string2 = getString(R.string.clear_cache_suffix);
                sb.append(string2 != null ? StringUtils.format(string2, "lf") : "");
                ClearCacheDialog clearCacheDialog = new ClearCacheDialog(this, sb.toString());
                // Runs on confirmation. It deletes every history row (skipped when there is no
                // session or dao), clears the search preferences, posts an ErrorEvent with code
                // 113, and then recomputes the label.
                final class ClearCacheConfirmed extends Lambda implements Function0 {
                    ClearCacheConfirmed() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        DaoSession daoSession = DbHolder.daoSession;
                        if (daoSession != null) {
                            DtoComicHistoryDao dtoComicHistoryDao = daoSession.getDtoComicHistoryDao();
                            if (dtoComicHistoryDao != null) {
                                dtoComicHistoryDao.deleteAll();
                            }
                        }
                        SharedPreferences.Editor editor = SetUpActivity.this.getSharedPreferences("search_history", 0).edit();
                        editor.clear();
                        editor.apply();
                        EventBus.getDefault().post(new ErrorEvent<>(113, null));
                        // Recomputed only after both stores are cleared, so the label reflects
                        // what remains.
                        SetUpActivity.this.updateCacheSize();
                        return Unit.INSTANCE;
                    }
                }
                // The confirm step is attached as a Function0 lambda that returns Unit.
                clearCacheDialog.confirmCallback = new ClearCacheConfirmed();
                return;
            case R.id.cl_feedback:
                if (this.userInfo != null) {
                    ActivityNavigator activityNavigator3 = ActivityNavigator.instance;
                    ActivityNavigator.startActivity(FeedbackActivity.class);
                    return;
                }
                AccountNavigator.INSTANCE.openLogin(this);
                return;
            case R.id.cl_edit_info:
                if (this.userInfo != null) {
                    ActivityNavigator activityNavigator4 = ActivityNavigator.instance;
                    ActivityNavigator.startActivity(SetUpEditActivity.class);
                    return;
                }
                AccountNavigator.INSTANCE.openLogin(this);
                return;
            case R.id.iv_back:
                // The back arrow simply closes the screen.
                finish();
                return;
            case R.id.tv_logout:
                // The local copy is captured by the lambda, so the confirmation calls onFinished
                // on the view model stored at the time of the tap.
                FinishCallback finishCallback = this.viewModel;
                if (finishCallback != null) {
                    // The logout dialog needs the HomeFacade view model from initView. It throws
                    // if a click arrives before that assignment.
                    new ClearCacheDialog(this, getString(R.string.logout_confirm)).confirmCallback = () -> {
                        // The cleanup in onOperationSuccess runs only when a result with code 200
                        // is delivered there.
                        finishCallback.onFinished();
                        return Unit.INSTANCE;
                    };
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case R.id.v_auto_buy:
                // This view is visible only in the logged-out state, so a tap on it always leads
                // to login.
                AccountNavigator.INSTANCE.openLogin(this);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // results of the QQ login and share requests go to the SDK
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            // Passes App.dataSource as the listener that receives the SDK's decoded result.
            Tencent.onActivityResultData(requestCode, resultCode, intent, App.dataSource);
        }
        // The base class also gets every result, including the ones forwarded above.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
