/*
 * Builds a card list adapter with a single card provider, whose card width is worked out from the
 * current screen layout. The adapter gives each card its own view ID as its view type. The
 * provider created in the constructor serves the itemType passed in, so only cards reporting that
 * view ID are matched to it.
 */
package com.huawei.wisescenario.fragment.singleitem.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.huawei.hiscenario.BaseCardProvider;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

import java.util.List;

public class SingleDeviceRecommendAdapter<C extends IDiscoveryCard> extends BaseProviderMultiAdapter<C> {
    public SingleDeviceRecommendAdapter(List<C> data, int itemType, AutoScreenColumn autoScreenColumn) {
        super(data);
        addItemProvider(new SingleDeviceProvider<>(itemType, autoScreenColumn));
    }

    @Override
    public int getItemType(@NonNull List<? extends C> data, int position) {
        return data.get(position).getViewId();
    }

    public static class SingleDeviceProvider<C extends IDiscoveryCard> extends BaseCardProvider<C> {
        public SingleDeviceProvider(int viewId, AutoScreenColumn autoScreenColumn) {
            super(viewId, autoScreenColumn);
        }

        @Override
        public int getCardWidth() {
            int columnNum = 3;
            int columns = mAutoScreenColumn.getColumnNum(columnNum);
            if (mAutoScreenColumn.isScreenNormal()) {
                if (columns == 1) {
                    return mAutoScreenColumn.getWidthInPx() - mAutoScreenColumn.getBasicLRMargin() * 2
                            - mAutoScreenColumn.getCardGutter();
                }
                return (mAutoScreenColumn.getWidthInPx() - mAutoScreenColumn.getBasicLRMargin() * 2
                        - mAutoScreenColumn.getCardGutter() * columns) / columns;
            }

            if (mAutoScreenColumn.isScreenMateX()) {
                return (mAutoScreenColumn.getFullWidth() - mAutoScreenColumn.getBasicLRMargin() * 2
                        - mAutoScreenColumn.getBasicGutter() * 4) / 4;
            }
            return 2 * mAutoScreenColumn.getBasicInterval() + mAutoScreenColumn.getBasicGutter();
        }
    }
}
