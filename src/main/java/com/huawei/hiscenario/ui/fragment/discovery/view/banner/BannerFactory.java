/*
 * Picks a banner implementation for the device's screen type and builds it. A static map holds one
 * constructor reference for each of three screen types: the normal screen gets a PhoneBannerView,
 * and the other two types share PadBannerView. createBanner reads the current screen type and
 * calls the matching constructor.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import android.content.Context;

import com.huawei.hiscenario.TwoArgFunction;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BannerFactory {
    public static final Logger LOG = LoggerFactory.getLogger(BannerFactory.class);

    /**
     * Keys are screen types and values are constructor references, called with the context and the
     * card list. Raw casts let subclass constructors be stored as producers of BannerView.
     */
    public static final Map<ScreenType, TwoArgFunction<Context, List, BannerView>> CLASS_MAP = new HashMap<>();

    static {
        CLASS_MAP.put(ScreenType.SCREEN_NORMAL,
                (TwoArgFunction) (TwoArgFunction<Context, List, PhoneBannerView>) PhoneBannerView::new);
        CLASS_MAP.put(ScreenType.SCREEN_MATE_X,
                (TwoArgFunction) (TwoArgFunction<Context, List, PadBannerView>) PadBannerView::new);
        CLASS_MAP.put(ScreenType.SCREEN_PAD,
                (TwoArgFunction) (TwoArgFunction<Context, List, PadBannerView>) PadBannerView::new);
    }

    public static <C extends IDiscoveryCard> BannerView<C> createBanner(Context context, List<C> list) {
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(context);
        // A new AutoScreenColumn is built on each call to read the screen type, so the banner
        // class follows the screen at creation time; only the three types registered above have an
        // entry.
        return CLASS_MAP.get(autoScreenColumn.getScreenType()).apply(context, list);
    }
}
