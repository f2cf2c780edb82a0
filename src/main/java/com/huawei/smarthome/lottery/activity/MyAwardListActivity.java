/*
 * Hosts three MyAwardFragment tabs and passes each of them the award name that the launching
 * intent gave under enter_my_award_name. initFragments builds the tabs with tabIndex 0, 1 and 2 in
 * list order, each with arguments made by attachArguments.
 */
package com.huawei.smarthome.lottery.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cafebabe.StringUtils2;
import cafebabe.Logger2;

import com.huawei.smarthome.lottery.fragment.MyAwardFragment;

import java.util.ArrayList;

/**
 * 我的奖品页
 **/

public class MyAwardListActivity extends MyAwardBaseActivity {
    /**
     * TAG
     */
    public static final String TAG = MyAwardListActivity.class.getSimpleName();
    public String myAwardName;

    /**
     * 初始化Activity
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate, so myAwardName is already set while the base
        // class's onCreate runs.
        Intent intent = getIntent();
        if (intent == null) {
            Logger2.warn(true, TAG, new Object[]{"intent is null"});
        } else {
            myAwardName = StringUtils2.getStringExtra(intent,
                "enter_my_award_name");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initFragments() {
        fragments = new ArrayList<>(3);

        usableFragment = new MyAwardFragment();
        usableFragment.tabIndex = 0;
        attachArguments(usableFragment);

        usedFragment = new MyAwardFragment();
        usedFragment.tabIndex = 1;
        attachArguments(usedFragment);

        expiredFragment = new MyAwardFragment();
        expiredFragment.tabIndex = 2;
        attachArguments(expiredFragment);
        fragments.add(usableFragment);
        fragments.add(usedFragment);
        fragments.add(expiredFragment);
    }

    /**
     * Gives the fragment a new Bundle holding myAwardName, which is null when the intent lacked
     * it; a null fragment is ignored.
     */
    public final void attachArguments(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("enter_my_award_name", myAwardName);
        fragment.setArguments(data);
    }
}
