/*
 * Keeps the batch-edit fragment's dot indicator in step with the pager by marking the index of
 * each newly selected page as the selected dot.
 */
package com.huawei.hiscenario;

import com.huawei.uikit.hwviewpager.widget.HwViewPager;
import com.huawei.wisescenario.musiclight.fragment.BatchEditFragment;

public class BatchEditPageListener extends HwViewPager.SimpleOnPageChangeListener {
    public final BatchEditFragment fragment;

    public BatchEditPageListener(BatchEditFragment batchEditFragment) {
        this.fragment = batchEditFragment;
    }

    @Override
    public void onPageSelected(int position) {
        BatchEditFragment.getDotIndicator(this.fragment).setSelectedPage(position);
    }
}
