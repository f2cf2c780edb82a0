/*
 * Shows the lottery rules as a scrolling list, one row per rule string. On creation it reads the
 * stored lottery config, picks the Chinese or English rule array by the current locale, parses it
 * from JSON and binds it to a RuleAdapter. If no rules are found, it asks CouponManager for the
 * config, passing a LotteryRuleConfigCallback built from this activity. A RuleRefreshHandler on
 * the main looper handles message 0 carrying a LotteryConfigEntity by swapping the adapter's list
 * in place, so later updates reach the adapter the ListView already holds. initView must run
 * before initData and initListener, because both use the views it looks up.
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cafebabe.WeakHandler;
import cafebabe.ActivityCallbackManager;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.LotteryRuleConfigCallback;
import cafebabe.LotteryRuleAppBarListener;
import cafebabe.StringUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;
import cafebabe.CouponManager;

import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigManager;
import com.huawei.smarthome.common.db.dbtable.operationtable.LotteryConfigTable;
import com.huawei.smarthome.common.entity.lottery.entity.LotteryConfigEntity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.ui.view.AutoWrapTextView;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.operation.R;

import java.util.List;

/**
 * 抽奖规则页面
 */
public class LotteryRuleActivity extends BaseActivity {
    /**
     * Shared by the static nested adapter and handler as well, so all log lines from this page
     * carry one tag.
     */
    public static final String TAG = LotteryRuleActivity.class.getSimpleName();
    public HwAppBar mAppBar = null;
    public ListView mListView = null;
    /**
     * Created in initData with the main looper, before any cloud request is made.
     */
    public RuleRefreshHandler mHandler = null;
    /**
     * Kept as a field so the handler can replace its list and onConfigurationChanged can notify
     * it.
     */
    public RuleAdapter mRuleAdapter = null;

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 刷新appbar图标的左右间距
        mAppBar.adjustLeftIconMargin();
        mAppBar.adjustRightIconMargin();

        // 屏幕形态变化时重新绑定适配器以刷新列表
        if (DeviceLayoutUtils.isFoldScreenDevice()) {
            // Setting the same adapter again makes the ListView drop its recycled rows, so getView
            // inflates fresh rows and recomputes the screen-dependent margins, which are set only
            // when a row is inflated.
            mListView.setAdapter(mListView.getAdapter());
            mRuleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_rule);
        AppLogger.info(true, TAG, new Object[] { "onCreate()" });

        // 初始化界面
        initView();

        // 初始化数据
        initData();

        // 初始化监听器
        initListener();
    }

    /**
     * Looks up the app bar and list and fixes their margins; the later init steps dereference both
     * fields, so this must run first.
     */
    private void initView() {
        AppLogger.info(true, TAG, new Object[] { "initView()" });
        ActivityCallbackManager.getInstance().register(this, false);
        setWindowStatusBarColor(AppContextHelper.getColor(R.color.lottery_rule_title_bar_color));
        mAppBar = (HwAppBar) findViewById(R.id.rule_title_bar);
        mListView = (ListView) findViewById(R.id.lottery_rule_content_lv);

        mAppBar.adjustLeftIconMargin();
        mAppBar.adjustRightIconMargin();
        updateRootAppbarMargin(mAppBar, 0, 0);
        updateRootViewMargin(mListView, 0, 0);
    }

    private void initData() {
        AppLogger.info(true, TAG, new Object[] { "initData()" });
        mHandler = new RuleRefreshHandler(this, Looper.getMainLooper());
        // A null config leaves lotteryRule null, which gives an empty list and triggers the cloud
        // request below.
        LotteryConfigTable lotteryConfig = new LotteryConfigManager().getConfig();
        List<String> lotteryRule = null;
        if (lotteryConfig != null) {
            boolean isChineseLocale = LanguageUtil.isChineseLocale();
            AppLogger.info(true, TAG, new Object[] { "isChineseLocale = ", isChineseLocale });
            if (isChineseLocale) {
                // The stored rules are JSON array text, and each element becomes one row. The
                // language is chosen once, at creation, so a locale change while the page is open
                // does not re-pick it.
                lotteryRule = JsonUtil3.parseArray(lotteryConfig.getLotteryRuleCn(), String.class);
            } else {
                lotteryRule = JsonUtil3.parseArray(lotteryConfig.getLotteryRuleEn(), String.class);
            }
        }
        AppLogger.info(true, TAG, new Object[] { "initData() refresh from db" });
        // The adapter is bound even when lotteryRule is null; getCount then returns 0, and the
        // list stays empty until the handler supplies rules.
        mRuleAdapter = new RuleAdapter(this, lotteryRule);
        mListView.setAdapter(mRuleAdapter);
        // A missing config and an empty array both lead to the cloud request; a non-empty cached
        // list is shown without any network call.
        if (lotteryRule == null || lotteryRule.isEmpty()) {
            AppLogger.info(true, TAG, new Object[] { "initData() no db, refresh from cloud" });
            CouponManager.getInstance().requestLotteryConfig(new LotteryRuleConfigCallback(this));
        }
    }

    private void initListener() {
        AppLogger.info(true, TAG, new Object[] { "initListener()" });

        mAppBar.setAppBarListener(new LotteryRuleAppBarListener(this));
    }

    /**
     * 抽奖规则适配器
     */
    public static class RuleAdapter extends BaseAdapter {
        public Context mContext;
        /**
         * Public and replaced wholesale by RuleRefreshHandler. Null is allowed and counts as zero
         * rows.
         */
        public List<String> mDatas;

        public RuleAdapter(Context context, List<String> data) {
            mContext = context;
            mDatas = data;
        }

        @Override
        public int getCount() {
            if (mDatas == null) {
                return 0;
            } else {
                return mDatas.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // A null list, or a position at or past the list's size, yields null instead of
            // throwing.
            if (mDatas == null || position >= mDatas.size()) {
                AppLogger.info(true, TAG, new Object[]{ "getItem mDatas == null" });
                return null;
            } else {
                return mDatas.get(position);
            }
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position itself, so ids follow positions rather than rule contents
            // when the list is swapped.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows are inflated without a parent and tagged with a ViewHolder. Recycled rows
            // reuse the tagged holder, so the margin choice below runs once per inflated row, not
            // once per bind.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lottery_rule, null);
                if (convertView != null) {
                    holder.mContent = (AutoWrapTextView) convertView.findViewById(R.id.lottery_rule_content_item_tv);
                    convertView.setTag(holder);
                    String screenType = DeviceLayoutUtils.getScreenType(holder.mContent.getContext());
                    // Margins by screen type: pad_land gets arguments 0 and 8; an expanded fold
                    // screen gets 0 and 6; pad_port on a non-fold device gets 0 and 6; anything
                    // else keeps the layout's own margins. Because the fold check comes first, an
                    // unexpanded fold screen reporting pad_port matches neither branch.
                    if (StringUtils2.isEquals(screenType, "pad_land")) {
                        DeviceLayoutUtils.setViewMargin(holder.mContent, 0, 8);
                    } else {
                        if (DeviceLayoutUtils.isFoldScreenDevice()
                            && DeviceLayoutUtils.isScreenExpanded(holder.mContent.getContext())) {
                            DeviceLayoutUtils.setViewMargin(holder.mContent, 0, 6);
                        } else if (StringUtils2.isEquals(screenType, "pad_port")
                            && !DeviceLayoutUtils.isFoldScreenDevice()) {
                            DeviceLayoutUtils.setViewMargin(holder.mContent, 0, 6);
                        }
                    }
                }
            } else {
                // A recycled view without a ViewHolder tag leaves holder null, so that row is
                // returned without new text.
                if (convertView.getTag() instanceof ViewHolder) {
                    holder = (ViewHolder) convertView.getTag();
                }
            }
            // Text is set only for an index inside the current list; otherwise the view is
            // returned unchanged.
            if (holder != null && mDatas != null && position < mDatas.size() && position >= 0) {
                String content = mDatas.get(position);
                if (holder.mContent != null) {
                    holder.mContent.setText(content);
                }
            }
            return convertView;
        }

        public static class ViewHolder {
            public AutoWrapTextView mContent;
        }
    }

    /**
     * Delivers cloud rule updates to the activity. handleMessage casts the referenced object to
     * the activity and does nothing when that object or the message is null.
     */
    public static class RuleRefreshHandler extends WeakHandler {
        public RuleRefreshHandler(LotteryRuleActivity activity, Looper mainLooper) {
            super(activity, mainLooper);
        }

        @Override
        public void handleMessage(Object reference, Message message) {
            LotteryRuleActivity lotteryRuleActivity = (LotteryRuleActivity) reference;
            if (lotteryRuleActivity == null || message == null) {
                return;
            }
            switch (message.what) {
                // Message 0 is the only case handled. Its obj must be a LotteryConfigEntity, whose
                // rule lists are already String lists, unlike the JSON text read from the
                // database.
                case 0:
                    AppLogger.info(true, TAG, new Object[] { "MSG_REFRESH_UI" });
                    Object obj = message.obj;
                    if (!(obj instanceof LotteryConfigEntity)) {
                        AppLogger.info(true, TAG, new Object[] { "MSG_REFRESH_UI !instanceof" });
                        break;
                    }

                    List<String> lotteryRule = null;
                    LotteryConfigEntity configEntity = (LotteryConfigEntity) obj;
                    boolean isChineseLocale = LanguageUtil.isChineseLocale();
                    AppLogger.info(true, TAG, new Object[]{ "MSG_REFRESH_UI isChineseLocale = ", isChineseLocale });
                    if (isChineseLocale) {
                        lotteryRule = configEntity.getLotteryRuleCn();
                    } else {
                        lotteryRule = configEntity.getLotteryRuleEn();
                    }
                    // An absent or empty list for the current locale leaves the adapter's existing
                    // rows untouched instead of clearing them.
                    if (lotteryRule == null || lotteryRule.isEmpty()) {
                        break;
                    }

                    AppLogger.info(true, TAG, new Object[]{ "MSG_REFRESH_UI refresh from db" });

                    RuleAdapter ruleAdapter = lotteryRuleActivity.mRuleAdapter;
                    if (ruleAdapter != null) {
                        // Replacing the list and notifying is enough, because getCount and getView
                        // read mDatas on every call.
                        ruleAdapter.mDatas = lotteryRule;
                        ruleAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
