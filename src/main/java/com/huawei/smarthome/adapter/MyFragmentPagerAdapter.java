/*
 * Supplies the main tab fragments to a ViewPager. The count is the number of TabConfig.tabIndexMap
 * entries with a non-negative value. getItem maps a pager position through
 * PageIndexHelper.toPageIndex to a fixed page id from 0 to 4 and returns one fragment per id,
 * created on first use and cached. instantiateItem fixes the class loader of a restored fragment's
 * saved state. setPrimaryItem tracks the shown position and stops the sign-in entry from showing
 * once the user leaves position 0. Only the current fragment is resumed; the others are held at
 * STARTED.
 */
package com.huawei.smarthome.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cafebabe.Logger2;
import cafebabe.TabConfig;
import cafebabe.ListOps;

import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homepage.fragment.FakeMainFragment;
import com.huawei.smarthome.homepage.fragment.FakeMallFragment;
import com.huawei.smarthome.homepage.fragment.HomeMainFragment;
import com.huawei.smarthome.mine.MineFragment;
import com.huawei.smarthome.view.SignInEnterView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;
import cafebabe.PageIndexHelper;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created eagerly, unlike the other tab fragments, which wait for their first request.
     */
    public FakeMainFragment fakeMainFragment = new FakeMainFragment();

    public HomeMainFragment homeFragment;
    public FakeMallFragment mallFragment;
    public MineFragment mineFragment;
    public ScenarioFragment scenarioFragment;

    public int currentPosition;

    public MyFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        int i = 0;
        for (Map.Entry<Integer, Integer> entry : TabConfig.tabIndexMap.entrySet()) {
            if (entry.getValue().intValue() >= 0) {
                i++;
            }
        }
        return i;
    }

    /**
     * Page ids are 0 home, 1 mall, 2 fake main, 3 scenario and 4 mine; any other id gives null.
     * Each call for the same id returns the same cached fragment.
     */
    public Fragment getFragment(int i) {
        if (i == 0) {
            if (this.homeFragment == null) {
                this.homeFragment = new HomeMainFragment();
            }
            return this.homeFragment;
        } else if (i == 1) {
            if (this.mallFragment == null) {
                this.mallFragment = new FakeMallFragment();
            }
            return this.mallFragment;
        } else if (i == 2) {
            if (this.fakeMainFragment == null) {
                this.fakeMainFragment = new FakeMainFragment();
            }
            return this.fakeMainFragment;
        } else if (i == 3) {
            if (this.scenarioFragment == null) {
                this.scenarioFragment = new ScenarioFragment();
            }
            return this.scenarioFragment;
        } else if (i != 4) {
            return null;
        } else {
            if (this.mineFragment == null) {
                this.mineFragment = new MineFragment();
            }
            return this.mineFragment;
        }
    }

    @Override
    @Deprecated
    public Fragment getItem(int i) {
        return getFragment(PageIndexHelper.toPageIndex(i));
    }

    /**
     * Sets the fragment class loader on the restored saved state bundle.
     */
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Object fragment = super.instantiateItem(viewGroup, i);
        try {
            // Reads Fragment's private mSavedFragmentState by reflection so values unparcelled
            // from it are resolved with the class loader that loaded Fragment. If the field is
            // missing or not accessible, the failure is only logged and the fragment is returned
            // unchanged.
            Field declaredField = Fragment.class.getDeclaredField("mSavedFragmentState");
            declaredField.setAccessible(true);
            if (declaredField.get(fragment) instanceof Bundle) {
                Bundle bundle = (Bundle) declaredField.get(fragment);
                if (bundle != null) {
                    bundle.setClassLoader(Fragment.class.getClassLoader());
                }
            }
        } catch (NoSuchFieldException e) {
            Logger2.error(true, "MyFragmentPagerAdapter", new Object[]{"NoSuchFieldException"});
        } catch (IllegalAccessException e) {
            Logger2.error(true, "MyFragmentPagerAdapter", new Object[]{"IllegalAccessException"});
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup viewGroup, int i, @NonNull Object obj) {
        super.setPrimaryItem(viewGroup, i, obj);
        // Acts only when the position changes. currentPosition starts at 0, so showing position 0
        // first does nothing.
        if (this.currentPosition != i) {
            Logger2.info(true, "MyFragmentPagerAdapter", new Object[]{"setPrimaryItem position: ", Integer.valueOf(i)});
            this.currentPosition = i;
            if (i != 0) {
                // The sign-in entry is reached through a weak reference. If it has already been
                // collected, nothing happens.
                ListOps.ofNullable(SignInEnterView.instanceRef)
                        .map(Reference::get)
                        .ifPresent(SignInEnterView::setVisibleAllowed, Boolean.valueOf(false));
            } else if (!TextUtils.equals("true", DataBaseApi.getInternalStorage("hasShownNewFeatureFamilyGroup"))
                    && TextUtils.equals("true", DataBaseApi.getInternalStorage("needShownDialogNext"))) {
                // This branch only logs; it shows no dialog.
                Logger2.info(false, "MyFragmentPagerAdapter", new Object[]{"No need new feature dialog now."});
            }
        }
    }
}
