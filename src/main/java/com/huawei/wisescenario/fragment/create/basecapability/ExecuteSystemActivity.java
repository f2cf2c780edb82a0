/*
 * Hosts the function and notice fragments in one container and switches between them. On a fresh
 * start only the function fragment is added; after recreation both are looked up by their
 * class-name tags, hidden, and the one named by the saved "indexFragment" is shown, or the
 * function fragment if none is found. fragmentMap maps the string tags passed to onSwitchFragment
 * onto the resolved instances, so it is built after both are known. switchFragment hides the
 * current page, adds or shows the target with slide animations, updates the title and commits at
 * once. Every configuration change recreates the activity, so the restore path also runs then.
 */
package com.huawei.wisescenario.fragment.create.basecapability;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.FragmentSwitchListener;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 执行系统功能Activity
 */
public class ExecuteSystemActivity extends AutoResizeToolbarActivity implements FragmentSwitchListener {
    public ExecuteFunctionFragment functionFragment;

    public ExecuteMessageNoticeFragment noticeFragment;

    public HwTextView titleTextView;

    /**
     * Saved by class name in onSaveInstanceState; because fragments are tagged with their class
     * names, the restore lookup finds it by that tag.
     */
    public Fragment currentFragment;

    public Map<String, Fragment> fragmentMap;

    public FragmentManager fragmentManager;

    public FragmentTransaction transaction;

    public String title = "";

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        setContentView(R.layout.hiscenario_activity_execute_system);
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(ContextCompat.getColor(this, R.color.hiscenario_color_sub_background), this);
        initView();
        fragmentManager = getSupportFragmentManager();
        // The notice fragment is only created here; it is added to the container on the first
        // switch to it.
        if (savedInstanceState == null) {
            functionFragment = new ExecuteFunctionFragment();
            noticeFragment = ExecuteMessageNoticeFragment.newInstance();
            transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.flt_execute_system, functionFragment, ExecuteFunctionFragment.class.getName()).commitNow();
            currentFragment = functionFragment;
        } else {
            // Falls back to a new instance when no fragment carries the tag, such as a notice
            // fragment never shown before the save.
            functionFragment = fragmentManager.findFragmentByTag(ExecuteFunctionFragment.class.getName()) != null
                    ? (ExecuteFunctionFragment) FindBugs.cast(fragmentManager.findFragmentByTag(ExecuteFunctionFragment.class.getName()))
                    : new ExecuteFunctionFragment();
            noticeFragment = fragmentManager.findFragmentByTag(ExecuteMessageNoticeFragment.class.getName()) != null
                    ? (ExecuteMessageNoticeFragment) FindBugs.cast(fragmentManager.findFragmentByTag(ExecuteMessageNoticeFragment.class.getName()))
                    : ExecuteMessageNoticeFragment.newInstance();
            // Null when the saved tag matches no fragment; the show call below then falls back to
            // the function fragment.
            currentFragment = fragmentManager.findFragmentByTag(savedInstanceState.getString("indexFragment"));
            transaction = fragmentManager.beginTransaction();
            if (functionFragment != null) {
                if (!functionFragment.isAdded()) {
                    transaction.add(R.id.flt_execute_system, functionFragment, ExecuteFunctionFragment.class.getName());
                }
                transaction.hide(functionFragment);
            }
            if (noticeFragment != null && noticeFragment.isAdded()) {
                transaction.hide(noticeFragment);
            }
            // This transaction is committed at once, so these hide and show calls take effect
            // before any switch can run.
            transaction.show(currentFragment == null ? functionFragment : currentFragment).commitNow();
        }
        // Keys match the strings ExecuteFunctionFragment passes to onSwitchFragment.
        fragmentMap = new HashMap<>();
        fragmentMap.put("executeFunctionFragment", functionFragment);
        fragmentMap.put("executeMessageNoticeFragment", noticeFragment);
    }

    private void onTitleBackClicked(View view) {
        onBackPressed();
    }

    public void switchFragment(Fragment from, Fragment to, boolean isNext) {
        // An unknown tag yields null from fragmentMap and makes the switch a no-op.
        if (from == null || to == null) {
            return;
        }
        transaction = fragmentManager.beginTransaction();
        (to instanceof ExecuteFunctionFragment ? titleTextView : titleTextView)
                .setText(getString(to instanceof ExecuteFunctionFragment ? R.string.hiscenario_message_tip : R.string.hiscenario_send_notification_message));
        // onSwitchFragment passes true when the target is the function fragment, which selects the
        // left-slide animations; the notice page gets the right-slide ones.
        transaction.setCustomAnimations(isNext ? R.anim.hiscenario_fragment_slide_left_in : R.anim.hiscenario_fragment_slide_right_in,
                isNext ? R.anim.hiscenario_fragment_slide_left_out : R.anim.hiscenario_fragment_slide_right_out);
        // A first visit adds the target under its class-name tag so a later restore can find it.
        if (!to.isAdded()) {
            transaction.hide(from);
            transaction.add(R.id.flt_execute_system, to, to.getClass().getName());
        } else {
            transaction.hide(from).show(to);
        }
        currentFragment = to;
        transaction.commitNow();
    }

    /**
     * 初始化布局
     */
    public final void initView() {
        SafeIntent safeIntent = new SafeIntent(getIntent());
        titleTextView = mTitleView.getTitleTextView();
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        title = safeIntent.getStringExtra("title");
        // Falls back to the default perform-system title when the intent has no "title" extra.
        titleTextView.setText(TextUtils.isEmpty(title) ? getResources().getString(R.string.hiscenario_perform_system) : title);
        mTitleView.getLeftImageButton().setOnClickListener(this::onTitleBackClicked);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity at once without setting a result, even from the notice
        // page.
        finish();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every configuration change rebuilds the activity, so fragments are restored through the
        // saved-state path in onCreateImpl.
        recreate();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the class name, which doubles as the fragment tag used for lookup on restore.
        outState.putString("indexFragment", currentFragment.getClass().getName());
        super.onSaveInstanceState(outState);
    }

    /**
     * @param fromTag from
     * @param toTag to
     */
    @Override
    public void onSwitchFragment(String fromTag, String toTag) {
        Fragment fromFragment = fragmentMap.get(fromTag);
        Fragment toFragment = fragmentMap.get(toTag);
        // The fragments are resolved by tag before switching, and the animation direction is
        // chosen from the target's type.
        switchFragment(fromFragment, toFragment, toFragment instanceof ExecuteFunctionFragment);
    }
}
