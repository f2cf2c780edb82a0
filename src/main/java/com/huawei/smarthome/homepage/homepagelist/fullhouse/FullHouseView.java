package com.huawei.smarthome.homepage.homepagelist.fullhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cafebabe.BannerInfo;
import cafebabe.BannerUtil;
import cafebabe.BannerView;

import com.huawei.smarthome.common.ui.view.ScrollTopEnableScrollView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.aiscene.AiSceneBannerGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.centercontrol.CenterControlSystemLayout;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.environment.EnvironmentBannerGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light.LightBannerGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.safe.SafeBannerView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.sensor.SensorBannerGroupView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.water.WaterSystemView;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.wificenter.WifiCenterBannerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole-house page of the home tab: one banner view per banner type, in a vertical list that
 * scrolls back to the top like the other tab pages. Only the banners the current home has configured
 * are shown, in their configured order (BannerInfo.position); the banners load their own data
 * through FullHouseManager.
 */
public class FullHouseView extends ScrollTopEnableScrollView {
    private final LinearLayout bannerContainer;

    private final List<View> bannerViews = new ArrayList<>(8);

    public FullHouseView(Context context) {
        super(context);
        setFillViewport(true);
        bannerContainer = new LinearLayout(context);
        bannerContainer.setOrientation(LinearLayout.VERTICAL);
        addView(bannerContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerViews.add(new CenterControlSystemLayout(context));
        bannerViews.add(new AiSceneBannerGroupView(context));
        bannerViews.add(new LightBannerGroupView(context));
        bannerViews.add(new EnvironmentBannerGroupView(context));
        bannerViews.add(new SensorBannerGroupView(context));
        bannerViews.add(new SafeBannerView(context));
        bannerViews.add(new WaterSystemView(context));
        bannerViews.add(new WifiCenterBannerView(context));
        showConfiguredBanners();
    }

    /**
     * Shows the configured banners again (the configuration may have changed) and redraws their
     * blurred backgrounds.
     */
    public void refreshBanners() {
        showConfiguredBanners();
        refreshBlur();
    }

    /**
     * Redraws the blurred background of every banner shown.
     */
    public void refreshBlur() {
        for (View view : bannerViews) {
            if (view.getVisibility() == View.VISIBLE) {
                ((BannerView) view).updateBlurView();
            }
        }
    }

    /**
     * Passes a theme change on to every banner.
     */
    public void refreshStyle() {
        for (View view : bannerViews) {
            ((BannerView) view).onStyleChanged();
        }
    }

    private void showConfiguredBanners() {
        List<View> shown = new ArrayList<>(bannerViews.size());
        List<Integer> positions = new ArrayList<>(bannerViews.size());
        for (View view : bannerViews) {
            BannerInfo info = BannerUtil.getBannerByType(((BannerView) view).getBannerType());
            if (info == null) {
                view.setVisibility(View.GONE);
                continue;
            }
            view.setVisibility(View.VISIBLE);
            // Insertion keeps the banners ordered by their configured position.
            int index = 0;
            while (index < positions.size() && positions.get(index) <= info.position) {
                index++;
            }
            shown.add(index, view);
            positions.add(index, info.position);
        }
        for (View view : bannerViews) {
            if (!shown.contains(view)) {
                shown.add(view);
            }
        }
        bannerContainer.removeAllViews();
        for (View view : shown) {
            bannerContainer.addView(view);
        }
    }
}
