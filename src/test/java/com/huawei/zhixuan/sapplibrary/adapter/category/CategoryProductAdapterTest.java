/*
 * Checks that a CategoryProductAdapter grid cell reused for a second product resets its price
 * views. A holder bound first to a product with priceMode 1 and then to one with priceMode 0 must
 * hide the price and show the no-price text.
 */
package com.huawei.zhixuan.sapplibrary.adapter.category;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.zhixuan.vmalldata.network.response.SearchProductInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CategoryProductAdapterTest {
    /**
     * Both products carry the promotion price "99" and differ only in priceMode, so the visibility
     * change can come only from the mode.
     */
    private static SearchProductInfo product(int priceMode) {
        SearchProductInfo product = new SearchProductInfo();
        product.setPromPrice("99");
        product.setPriceMode(priceMode);
        return product;
    }

    @Test
    public void aRecycledGridCellShowsTheNoPriceTextForAProductWithoutPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The constructor gets 0 and null. The holder created for view type 0 is cast to
        // GridItemViewHolder.
        CategoryProductAdapter adapter = new CategoryProductAdapter(activity, 0, null);
        CategoryProductAdapter.GridItemViewHolder holder =
            (CategoryProductAdapter.GridItemViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        holder.bind(product(1));
        holder.bind(product(0));

        assertEquals(View.GONE, holder.priceTv.getVisibility());
        assertEquals(View.VISIBLE, holder.noPriceTv.getVisibility());
    }
}
