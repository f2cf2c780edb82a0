/*
 * Chooses the rank view for the current screen. A static map ties each screen type to a
 * constructor: phones to PhoneRankView, and Mate X and tablets to PadRankView. createRankView
 * looks up the type reported by AutoScreenColumn and builds that view.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.rank;

import android.content.Context;

import com.huawei.hiscenario.TwoArgFunction;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ITab;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankViewFactory {

    public static final Logger LOG = LoggerFactory.getLogger(RankViewFactory.class);

    public static final Map<ScreenType, TwoArgFunction<Context, ITab, RankView>>
            CLASS_MAP = new HashMap<>();

    static {
        CLASS_MAP.put(ScreenType.SCREEN_NORMAL, PhoneRankView::new);
        CLASS_MAP.put(ScreenType.SCREEN_MATE_X, PadRankView::new);
        CLASS_MAP.put(ScreenType.SCREEN_PAD, PadRankView::new);
    }

    /**
     * create rank view
     * @param context Context
     * @param iTab ITab
     * @return RankView
     */
    public static <C extends IDiscoveryCard, T extends ITab<C>>
    RankView<C, T> createRankView(Context context, T iTab) {
        // Only the three mapped screen types are supported. For any other type, get returns null
        // and apply throws a NullPointerException. The result is cast unchecked to the caller's
        // generic types.
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(context);
        TwoArgFunction<Context, ITab, RankView> view = CLASS_MAP
                .get(autoScreenColumn.getScreenType());
        return (RankView<C, T>) view.apply(context, iTab);
    }
}
