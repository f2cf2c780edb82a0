/*
 * Page listener for the mode detail pager: selecting page 0 or 1 reports the name of the edit
 * fragment now shown to the fragment's listener and sets the detail header to that page's text.
 * Other pages and all scroll callbacks do nothing.
 */
package com.huawei.hiscenario;

import androidx.viewpager.widget.ViewPager;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.musiclight.ModelDetailFragment;

public class ModelPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ModelDetailFragment fragment;

    public ModelPageChangeListener(ModelDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 maps to "BatchEditFragment" with the batch-edit header, and page 1 maps to
        // "IndividualEditFragment" with the individual-edit header.
        switch (position) {
            case 0:
                // Page 0 calls the listener only when one is set, like page 1.
                if (ModelDetailFragment.getListener(fragment) != null) {
                    ModelDetailFragment.getListener(fragment).onEditFragmentChanged("BatchEditFragment");
                }
                // The header is updated even when no listener is set.
                ModelDetailFragment.getDetailHeader(fragment).setText(fragment.getString(R.string.hiscenario_musiclight_batchedit_header));
                break;
            case 1:
                if (ModelDetailFragment.getListener(fragment) != null) {
                    ModelDetailFragment.getListener(fragment).onEditFragmentChanged("IndividualEditFragment");
                }
                ModelDetailFragment.getDetailHeader(fragment).setText(fragment.getString(R.string.hiscenario_musiclight_indeidt_header));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
