/*
 * Makes every grid position span the same number of columns, fixed at construction; the fragment
 * argument is not stored.
 */
package cafebabe;

import androidx.recyclerview.widget.GridLayoutManager;

import com.huawei.smarthome.commoversea.ui.fragment.DeviceWidgetFragment;

/**
 * 每个位置返回固定占位数的SpanSizeLookup
 *
 */
public class FixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanSize;

    public FixedSpanSizeLookup(DeviceWidgetFragment deviceWidgetFragment, int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return this.spanSize;
    }
}
