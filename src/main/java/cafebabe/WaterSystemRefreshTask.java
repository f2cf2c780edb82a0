/*
 * Refreshes the water system card after new data arrives. It refreshes the banner name, hides the
 * temperature, soft water and purified water rows, then shows and fills each row whose value is
 * present. Finally it clears the start margin of the first visible child in the body layout and
 * invalidates the layout.
 */
package cafebabe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.water.WaterSystemView;

import java.util.Locale;

/**
 * 刷新数据更新后 的 相关View
 *
 */
public class WaterSystemRefreshTask implements Runnable {
    public final WaterSystemView waterView;

    public WaterSystemRefreshTask(WaterSystemView waterView) {
        this.waterView = waterView;
    }

    @Override
    public void run() {
        final WaterSystemView waterSystemView = waterView;
        WaterSystemView.refreshBannerNameOf(waterSystemView);
        // All three rows are hidden first, so a value that has disappeared since the last refresh
        // no longer shows.
        waterView.temperatureLayout.setVisibility(View.GONE);
        waterView.softWaterQuantityLayout.setVisibility(View.GONE);
        waterView.purifiedWaterQuantityLayout.setVisibility(View.GONE);
        WaterQualityInfo info = waterView.bannerData.waterQualityInfo;
        if (info.temperature != null) {
            waterView.temperatureLayout.setVisibility(View.VISIBLE);
            waterView.temperatureValueView.setText(info.temperature);
        }
        if (info.softWaterQuantity != null) {
            waterView.softWaterQuantityLayout.setVisibility(View.VISIBLE);
            waterView.softWaterQuantityValueView.setText(info.softWaterQuantity);
        }
        if (info.purifiedWaterQuantity != null) {
            waterView.purifiedWaterQuantityLayout.setVisibility(View.VISIBLE);
            waterView.purifiedWaterQuantityValueView.setText(info.purifiedWaterQuantity);
            // The text is read back from the view and parsed as an integer. A non-integer value
            // such as "12.5" stays as set, and the unit text is left unchanged.
            String quantityText = waterView.purifiedWaterQuantityValueView.getText().toString();
            try {
                int quantity = Integer.parseInt(quantityText);
                // 超过999时换算成吨显示
                if (quantity > 999) {
                    // Values above 999 are shown divided by 1000 with one decimal, so 1500 shows
                    // as "1.5". The unit then switches to the other plural resource, and both
                    // plural lookups use the quantity 7.
                    waterView.purifiedWaterQuantityValueView.setText(
                            String.format(Locale.ROOT, "%.1f", Float.valueOf(quantity / 1000.0F)));
                    waterView.purifiedUnitView.setText(waterView.getContext().getResources()
                            .getQuantityString(R.plurals.house_volume_every_7_days_for_t, 7, Integer.valueOf(7)));
                } else {
                    waterView.purifiedUnitView.setText(waterView.getContext().getResources()
                            .getQuantityString(R.plurals.house_volume_every_7_days, 7, Integer.valueOf(7)));
                }
            } catch (NumberFormatException e) {
                AppLogger.error(true, WaterSystemView.TAG, new Object[] {"parse is faied"});
            }
        }

        /*
         * 清除第一个显示项的开始margin
         */
        for (int i = 0; i < waterView.bodyLayout.getChildCount(); i++) {
            View view = waterView.bodyLayout.getChildAt(i);
            if (view.getVisibility() == View.VISIBLE) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
                    params.setMarginStart(0);
                    view.setLayoutParams(params);
                }
                break;
            }
        }

        waterView.invalidateLayout();
    }
}
