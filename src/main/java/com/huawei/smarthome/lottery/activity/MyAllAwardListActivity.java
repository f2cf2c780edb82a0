/*
 * Shows all awards of one coupon type in three tabs. onCreate reads the coupon name and my-award
 * name extras into fields before handing off to the base class. initFragments then builds usable,
 * used and expired tabs with tabIndex 0, 1 and 2, gives each both names as arguments, and sets the
 * app bar title.
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cafebabe.AppContextHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.lottery.fragment.MyAllAwardFragment;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;

/**
 * 显示全部奖品
 */
public class MyAllAwardListActivity extends MyAwardBaseActivity {
    public static final String TAG = MyAllAwardListActivity.class.getSimpleName();

    public String commodityCouponName;
    public String myAwardName;

    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.info(true, TAG, new Object[]{"intent is null"});
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            commodityCouponName = safeIntent.getStringExtra("enter_commodity_coupon_name");
            title = commodityCouponName;

            // When the coupon name equals the lottery-code-to-change string, the title shows the
            // award-type-code string instead; any other name, including null, is used as is.
            if (TextUtils.equals(commodityCouponName, AppContextHelper.getStringById(
                R.string.score_exchange_lottery_code_to_change))) {
                title = AppContextHelper.getStringById(R.string.score_award_type_code);
            }

            myAwardName = safeIntent.getStringExtra("enter_my_award_name");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragments() {
        // Add order gives tab positions 0, 1 and 2, matching each fragment's tabIndex.
        fragments = new ArrayList(3);

        usableFragment = new MyAllAwardFragment();
        usableFragment.tabIndex = 0;
        attachArguments(usableFragment);

        usedFragment = new MyAllAwardFragment();
        usedFragment.tabIndex = 1;
        attachArguments(usedFragment);

        expiredFragment = new MyAllAwardFragment();
        expiredFragment.tabIndex = 2;
        attachArguments(expiredFragment);

        fragments.add(usableFragment);
        fragments.add(usedFragment);
        fragments.add(expiredFragment);

        // The title is set only when mAppBar is non-null.
        if (mAppBar != null) {
            mAppBar.setTitle(title);
        }
    }

    public final void attachArguments(Fragment fragment) {
        // A null fragment is ignored; otherwise a new bundle replaces any arguments the fragment
        // already had.
        if (fragment == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("enter_commodity_coupon_name", commodityCouponName);
        bundle.putString("enter_my_award_name", myAwardName);
        fragment.setArguments(bundle);
    }
}
