/*
 * Builds the "my ability" screen: one draggable grid filled from the ability cache. onCreate
 * inflates the layout, titles the app bar and configures the grid. It then copies the cached
 * "all_service" entries into allAbilities, binds an AbilityAdapter over that list and hands the
 * adapter to the presenter. Next it wraps the grid in an AbilityGridManager, gives each grid drag
 * and click listeners keyed by its index, and records which cells of the first grid hold empty
 * abilities. The app bar listener is attached last.
 */
package com.huawei.smarthome.hag.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListAdapter;

import cafebabe.AbilityAdapter;
import cafebabe.AbilityActivityListener;
import cafebabe.AbilityCache;
import cafebabe.AbilityGridManager;
import cafebabe.AbilityListUtils;
import cafebabe.AppBarActionListener;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AbilityDragListener;
import cafebabe.AbilityItemClickListener;
import cafebabe.ListUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.hag.bean.AbilityBean;
import com.huawei.smarthome.hag.view.HagDragGridView;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MyServiceDetailActivity extends AbilityBaseActivity {
    public static final String TAG = MyServiceDetailActivity.class.getSimpleName();
    /**
     * 页面标题
     */
    public static final String abilityTitle = AbilityCache.TYPE_MY_ABILITY;
    /**
     * The adapter receives this list instance itself; it is filled once in onCreate, and the
     * capacity of 10 only sizes the backing array.
     */
    public List<AbilityBean> allAbilities = new ArrayList<>(10);
    public HagDragGridView abilityGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, "onCreate enter");
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.ability_myservice_detail);
        rootLayout = findViewById(R.id.margin_view);
        appBar = findViewById(R.id.services_appbar);
        appBar.setTitle(abilityTitle);
        abilityGrid = findViewById(R.id.abilityList);
        abilityGrid.setFixHeight(true);
        abilityGrid.setSameHeight(false);
        // AbilityListUtils.columnCount is also used by AbilityMoreAdapter's section grids, so both
        // screens lay out the same number of columns.
        abilityGrid.setNumColumns(AbilityListUtils.columnCount);
        applyMagicLayout();
        DeviceLayoutUtils.applyPadding8(appBar);
        // With a null intent no adapter is attached, so later the first grid has no AbilityAdapter
        // and receives an empty list of empty-cell flags.
        if (getIntent() == null) {
            AppLogger.warn(true, TAG, "intent is null!");
        } else {
            AbilityCache abilityCache = AbilityCache.getInstance();
            LinkedHashMap<String, List<AbilityBean>> serviceMap = abilityCache.getAbilityMap(abilityTitle);
            // Only the "all_service" entry is read; a missing map or key leaves allAbilities
            // empty, and an adapter with zero items is still bound.
            if (serviceMap != null && serviceMap.get("all_service") != null) {
                allAbilities.addAll(serviceMap.get("all_service"));
            }
            AbilityAdapter adapter = new AbilityAdapter(this, abilityTitle, allAbilities, new AbilityActivityListener(this));
            abilityGrid.setAdapter(adapter);
            // The presenter may be null here; when present, its myAbilityAdapter field is pointed
            // at this grid's adapter, the same field AbilityMoreAdapter sets on the "my ability"
            // tab.
            if (this.presenter != null) {
                this.presenter.myAbilityAdapter = adapter;
            }
        }
        // A one-element list, so the loop below runs once with index 0, making this grid both
        // currentGridView and its own drag target.
        ArrayList<GridView> gridViews = new ArrayList<>(1);
        gridViews.add(abilityGrid);
        AbilityGridManager gridManager = new AbilityGridManager(this, gridViews);
        // wire every grid for dragging, then mark the empty cells of the first grid
        if (gridManager.activity != null) {
            List<HagDragGridView> dragGridViews = gridManager.gridViews;
            if (dragGridViews != null && !dragGridViews.isEmpty()) {
                int size = gridManager.gridViews.size();
                for (int i = 0; i < size; i++) {
                    HagDragGridView gridView = gridManager.gridViews.get(i);
                    if (gridView == null) {
                        AppLogger.warn(true, "gi3", "init() hagDragGridView == null");
                    } else {
                        // Only index 0 assigns currentGridView, and each later grid takes it as
                        // its target; if the grid at index 0 is null, targets keep whatever
                        // currentGridView held before.
                        if (i == 0) {
                            gridManager.currentGridView = gridView;
                        }
                        gridView.setTargetGridView(gridManager.currentGridView);
                        // Both listeners receive the manager and the grid's index, so a handler
                        // can tell which grid raised the event.
                        gridView.setOnDragListener(new AbilityDragListener(gridManager, i, gridView));
                        gridView.setOnHagItemClickListener(new AbilityItemClickListener(gridManager, i));
                    }
                }
                HagDragGridView firstGridView = ListUtils.getItem(gridManager.gridViews, 0);
                if (firstGridView != null) {
                    AbilityAdapter firstAdapter = null;
                    ListAdapter listAdapter = firstGridView.getAdapter();
                    // Only an AbilityAdapter exposes its abilities; any other or missing adapter
                    // falls back to an empty list, which yields an empty flag list.
                    if (listAdapter instanceof AbilityAdapter) {
                        firstAdapter = (AbilityAdapter) listAdapter;
                    }
                    List<AbilityBean> abilities;
                    if (firstAdapter == null) {
                        abilities = new ArrayList<>(10);
                    } else {
                        abilities = firstAdapter.abilities;
                    }
                    if (abilities != null) {
                        // Holds one flag per ability in adapter order, so flag i describes cell i:
                        // if only the second of three abilities is empty, the result is [false,
                        // true, false].
                        ArrayList<Boolean> emptyItems = new ArrayList<>(10);
                        for (AbilityBean bean : abilities) {
                            emptyItems.add(AbilityListUtils.isEmptyAbility(bean));
                        }
                        firstGridView.setEmptyItemList(emptyItems);
                    }
                }
            } else {
                AppLogger.warn(true, "gi3", "init() param error!");
            }
        } else {
            AppLogger.warn(true, "gi3", "init() param error!");
        }
        // The app bar listener is attached after the grid is fully wired.
        appBar.setAppBarListener(new AppBarActionListener(this));
    }
}
