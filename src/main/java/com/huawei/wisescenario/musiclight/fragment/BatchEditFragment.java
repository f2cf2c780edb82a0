/*
 * Builds the group-wide music-light editor: on top of the hue, saturation and brightness sliders
 * bound by EditFragment, it sizes and fills a paged grid of light modes with a dot indicator.
 * onCreateView works out pageSize and a side margin from the screen type. onViewCreated then loads
 * the modes, builds the pages and selects the mode whose rhythm id is stored in the shared
 * ModeInfo. Choosing a mode through onIndexChanged writes its rhythm id and name into the
 * whole-group settings and clears the per-device list. refreshRanges lets a per-device editor
 * switch sliders to mixed values.
 */
package com.huawei.wisescenario.musiclight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.hiscenario.BatchEditPageListener;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.IndexCallback;
import com.huawei.hiscenario.LightModeConfig;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ViewListPagerAdapter;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.huawei.wisescenario.musiclight.adapter.LanternAdapter;
import com.huawei.wisescenario.musiclight.bean.LightModeBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchEditFragment extends EditFragment implements IndexCallback{
    public static final Logger LOG = LoggerFactory.getLogger(BatchEditFragment.class);

    public NestedScrollView scrollView;
    public List<LightModeBean> lightModes;
    public HwViewPager viewPager;
    public HwDotsPageIndicator dotIndicator;
    public LanternAdapter lanternAdapter;
    public RelativeLayout rhymeLayout;
    public AutoScreenColumn mAutoScreenColumn;
    /**
     * Half of the width left after items and gaps, computed in onCreateView and applied as the
     * left and right margin of rhymeLayout in onViewCreated.
     */
    public int pageMargin;
    /**
     * Number of modes per pager page and grid columns; also the divisor in getPageIndex, so it
     * must be set in onCreateView before any page math runs.
     */
    public int pageSize;
    /**
     * Set only after super.onViewCreated has run; the updateViews call made there sees false and
     * skips setSelected, which needs lightModes and the pager.
     */
    public boolean initialized;

    /**
     * get the dot indicator of batch edit fragment
     * @param batchEditFragment the object of batch edit fragment
     * @return HwDotsPageIndicator dot indicator widget
     */
    @Nullable
    public static HwDotsPageIndicator getDotIndicator(BatchEditFragment batchEditFragment) {
        // Null until onViewCreated has bound the indicator view.
        return batchEditFragment.dotIndicator;
    }

    @Override
    public void onConfigChanged() {
        callback.setEditEnabled(true);
        // Any group edit, including picking a new mode, empties the per-device list, so earlier
        // per-device ranges stop applying.
        if (modeInfo != null && modeInfo.getUnitInfos() != null) {
            modeInfo.getUnitInfos().clear();
        }
        if (saturationView != null) {
            saturationView.refreshProgressText();
        }
        if (brightnessView != null) {
            brightnessView.refreshProgressText();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // EditFragment binds the range views and calls updateViews here while initialized is still
        // false, so no mode selection happens before lightModes exists.
        super.onViewCreated(view, savedInstanceState);
        initialized = true;
        lightModes = LightModeConfig.getLightModeList(requireContext());
        scrollView = view.findViewById(R.id.batch_scroll);
        viewPager = view.findViewById(R.id.vp_dot);
        dotIndicator = view.findViewById(R.id.indicator_dot);
        rhymeLayout = view.findViewById(R.id.rhyme_relative);

        // The margins from onCreateView are written into the existing layout params object in
        // place.
        LinearLayout.LayoutParams para = FindBugs.cast(rhymeLayout.getLayoutParams());
        para.leftMargin = pageMargin;
        para.rightMargin = pageMargin;
        // Needs both lightModes and viewPager, which is why it comes after the lookups above.
        initViewPager();
        dotIndicator.setSelectedPage(viewPager.getCurrentItem());
        dotIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new BatchEditPageListener(BatchEditFragment.this));

        // rhythmId is 1-based: id 7 marks lightModes index 6 and, with pageSize 5, getPageIndex(7)
        // gives page 1; with no rhythm id the first mode on the first page is selected.
        int index = 0;
        int position = 0;
        if (modeInfo.getWholeInfo().getRhythmId() != null) {
            index = Integer.parseInt(modeInfo.getWholeInfo().getRhythmId()) - 1;
            position = getPageIndex(Integer.parseInt(modeInfo.getWholeInfo().getRhythmId()));
        }
        lightModes.get(index).setSelected(true);

        if (null == dotIndicator || null == viewPager) {
            return;
        }
        // Jump to the page holding the selected mode and re-attach the indicator so its dots
        // follow the new position.
        dotIndicator.setSelectedPage(position);
        viewPager.setCurrentItem(position);
        dotIndicator.setViewPager(viewPager);
    }

    /**
     * callback
     * @param index light mode index
     */
    @Override
    public void onIndexChanged(int index) {
        // setSelected rebuilds the pages; the chosen mode's rhythm id and name then become the
        // group setting, and onConfigChanged enables saving and clears per-device ranges.
        setSelected(index);
        modeInfo.getWholeInfo().setRhythmId(lightModes.get(index).getRhythmId());
        modeInfo.getWholeInfo().setRhythmName(lightModes.get(index).getRhythmName());
        onConfigChanged();
    }

    @Override
    public void updateViews() {
        if (brightnessView == null || hueView == null || saturationView == null || modeInfo == null) {
            LOG.warn("First time load, those components might be null. Ignore them.");
            return;
        }
        // Group ranges always load first; when devices carry their own ranges, saturation and
        // brightness switch to a mixed-value display.
        loadRanges(modeInfo.getWholeInfo());
        if (ScenarioUtils.isNotEmpty(modeInfo.getUnitInfos())) {
            refreshRanges();
        }
        // Skipped during the first updateViews call from EditFragment.onViewCreated, before the
        // mode list and pager exist.
        if (initialized && modeInfo.getWholeInfo().getRhythmId() != null) {
            setSelected(Integer.parseInt(modeInfo.getWholeInfo().getRhythmId()) - 1);
        }
    }
    /**
     *saveRanges
     */
    public void saveRanges() {
        // Writes the current slider positions into the group-wide settings as strings.
        saveRangesTo(modeInfo.getWholeInfo());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // pageSize comes from the screen profile; each branch below derives the free width and the
        // total item width, and pageMargin is half their difference.
        mAutoScreenColumn = new AutoScreenColumn(requireContext());
        pageSize = mAutoScreenColumn.getHomeEntrancePageSize();
        int rhymeRelativeSpaceALL = 0;
        int rhymeRelativeItemWidthAll = 0;
        // On a pad the math assumes ten 48dp items with nine 20dp gaps, whatever pageSize is.
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD) {
            rhymeRelativeSpaceALL = SceneWindowStyleUtils.getScreenWidth(requireContext()) - 2
                    * mAutoScreenColumn.getLrMarginForToolbarContent() - 9 * ScenarioUtils.dpToPx(20);
            rhymeRelativeItemWidthAll = 10 * ScenarioUtils.dpToPx(48);
        } else if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
            rhymeRelativeSpaceALL = SceneWindowStyleUtils.getScreenWidth(requireContext()) - 2
                    * mAutoScreenColumn.getLrMarginForToolbarContent() - 2 * mAutoScreenColumn.getCardLRMargin();
            rhymeRelativeItemWidthAll = pageSize * ScenarioUtils.dpToPx(60);
            rhymeRelativeSpaceALL -= (pageSize - 1) * ScenarioUtils.dpToPx(12);
        } else {
            // Example with assumed values: width 1080px, card margin 48px, pageSize 4, 60dp as
            // 180px and 24dp as 72px gives 1080-96-3*72=768, items 720, so pageMargin is 24.
            rhymeRelativeSpaceALL = SceneWindowStyleUtils.getScreenWidth(requireContext()) - 2 * mAutoScreenColumn.getCardLRMargin();
            rhymeRelativeItemWidthAll = pageSize * ScenarioUtils.dpToPx(60);
            rhymeRelativeSpaceALL -= (pageSize - 1) * ScenarioUtils.dpToPx(24);
        }
        pageMargin = (rhymeRelativeSpaceALL - rhymeRelativeItemWidthAll) / 2;
        // More than four columns selects the pad layout.
        return inflater.inflate(
                pageSize > 4 ? R.layout.hiscenario_fragment_batch_edit_pad : R.layout.hiscenario_fragment_batch_edit,
                container, false);
    }
    public final void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // One page per pageSize modes, rounded up: 12 modes with pageSize 5 give 2.4, so 3 pages,
        // the last holding 2.
        double num = lightModes.size() * 1.0 / pageSize;
        int pageNumber = (int) Math.ceil(num);
        List<View> listViews = new ArrayList<>();
        // Each page is its own grid with pageSize columns and an adapter told its page number; the
        // fragment is passed as the click listener, and lanternAdapter ends up holding only the
        // last page's adapter.
        for (int i = 0; i < pageNumber; i++) {
            HwRecyclerView recyclerView = FindBugs.cast(
                    inflater.inflate(R.layout.hiscenario_wisescenario_card_light_mode_view_new,
                            viewPager, false));
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), pageSize);
            recyclerView.setLayoutManager(layoutManager);
            lanternAdapter = new LanternAdapter(getActivity(), lightModes, i, pageSize);
            lanternAdapter.setClickListener(this);
            recyclerView.enableOverScroll(false);
            recyclerView.enablePhysicalFling(false);
            recyclerView.setAdapter(lanternAdapter);
            listViews.add(recyclerView);
        }
        ViewListPagerAdapter pagerAdapter = new ViewListPagerAdapter(listViews);
        // Setting a new adapter replaces the old pages, so every call rebuilds all of them from
        // the current selected flags.
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * scrollToTop
     */
    public void scrollToTop() {
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
    }
    public final void setSelected(int index) {
        // Takes a 0-based index into lightModes: exactly one mode stays selected, the pages are
        // rebuilt to show it, and index + 1 is passed because getPageIndex is 1-based, so index 5
        // with pageSize 5 lands on page 1.
        for (int i = 0; i < lightModes.size(); i++) {
            lightModes.get(i).setSelected(false);
        }
        lightModes.get(index).setSelected(true);
        initViewPager();
        int position = getPageIndex(index + 1);
        dotIndicator.setSelectedPage(position);
        viewPager.setCurrentItem(position);
        dotIndicator.setViewPager(viewPager);
    }

    /**
     * get page index
     * @param index index
     * @return pageIndex
     */
    public int getPageIndex(int index) {
        // Maps a 1-based position to a 0-based page, equal to (index - 1) / pageSize for index 1
        // and up: with pageSize 5, index 5 gives page 0 and index 6 gives page 1; 0 gives page 0.
        int page = 0;
        if (index / pageSize > 0) {
            if (index % pageSize > 0) {
                page = index / pageSize;
            } else {
                page = index / pageSize - 1;
            }
        }
        return page;
    }

    public void refreshRanges() {
        // Hue stays as it is; only saturation and brightness show several values. Called from
        // IndividualEditFragment when a device's sliders move.
        saturationView.showMultiValues();
        brightnessView.showMultiValues();
    }
}
