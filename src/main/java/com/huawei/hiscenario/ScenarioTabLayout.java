package com.huawei.hiscenario;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.MyTabItem;

/**
 * The tab row of the scene page: one MyTabItem per page of the scene view pager. A tap on a tab
 * shows its page, and the selected tab follows the page shown. The text metrics are shared by the
 * items, which draw their titles centred with them.
 */
public class ScenarioTabLayout {
    public final View root;

    public final ViewPager viewPager;

    public MyTabItem[] tabItems = new MyTabItem[0];

    /**
     * Height of a title line and the distance from its top to the baseline, in pixels.
     */
    public int textHeight;

    public int baselineOffset;

    public ScenarioTabLayout(View root) {
        this.root = root;
        this.viewPager = root.findViewById(R.id.scenarioViewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
    }

    /**
     * @param itemIds the view id of the tab of each page, in page order
     * @param textResIds the title of each tab
     */
    public void initTabs(int[] itemIds, int[] textResIds) {
        tabItems = new MyTabItem[itemIds.length];
        for (int i = 0; i < itemIds.length; i++) {
            MyTabItem item = root.findViewById(itemIds[i]);
            item.setTextResId(textResIds[i]);
            final int page = i;
            item.setOnClickListener(view -> selectTab(page));
            tabItems[i] = item;
        }
        refreshLayout();
        for (MyTabItem item : tabItems) {
            item.setTabLayout(this);
        }
    }

    public void selectTab(int index) {
        viewPager.setCurrentItem(index);
        markSelected(index);
    }

    /**
     * Draws the titles again, e.g. after the language changed.
     */
    public void refreshTitles() {
        for (MyTabItem item : tabItems) {
            item.setTabLayout(this);
            item.requestLayout();
        }
    }

    /**
     * Measures the title text again, e.g. after the font scale or the screen changed.
     */
    public void refreshLayout() {
        if (tabItems.length == 0) {
            return;
        }
        TextPaint paint = new TextPaint(tabItems[0].getPaint());
        paint.setTextSize(MyTabItem.getStoredTextSize(tabItems[0]));
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        textHeight = metrics.descent - metrics.ascent;
        baselineOffset = -metrics.ascent;
        for (MyTabItem item : tabItems) {
            item.requestLayout();
            item.invalidate();
        }
    }

    private void markSelected(int index) {
        for (int i = 0; i < tabItems.length; i++) {
            tabItems[i].setSelected(i == index);
        }
    }
}
