/*
 * Exposes CustomisedNestedScrollView to React Native as HWNestedScrollView and handles the
 * standard scroll commands. ReactScrollViewCommandHelper supplies the command map and decodes each
 * command, then calls back into flashScrollIndicators, scrollTo or scrollToEnd here. Each handler
 * logs and returns when its view or data is null. Otherwise the animated flag chooses
 * smoothScrollTo over scrollTo.
 */
package com.huawei.smarthome.content.speaker.rnbridge.nestedscrollview;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.scroll.ReactScrollViewCommandHelper;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.Map;

@ReactModule(name = CustomisedNestedScrollViewManager.REACT_CLASS)
public class CustomisedNestedScrollViewManager extends ViewGroupManager<CustomisedNestedScrollView>
    implements ReactScrollViewCommandHelper.ScrollCommandHandler<CustomisedNestedScrollView> {
    public static final String REACT_CLASS = "HWNestedScrollView";
    public static final int DEFAULT_VALUE = 0;

    /**
     * getName
     *
     * @return String
     */
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public CustomisedNestedScrollView createViewInstance(ThemedReactContext context) {
        return new CustomisedNestedScrollView(context);
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return ReactScrollViewCommandHelper.getCommandsMap();
    }

    @Override
    public void receiveCommand(CustomisedNestedScrollView root, String commandId, @Nullable ReadableArray args) {
        // The helper turns args into command data and calls the matching handler on this manager
        // with root.
        ReactScrollViewCommandHelper.receiveCommand(this, root, commandId, args);
    }

    @Override
    public void flashScrollIndicators(CustomisedNestedScrollView scrollView) {
        if (scrollView == null) {
            Log.warn("flash scroll indicators view is null");
            return;
        }
        scrollView.flashScrollIndicators();
    }

    @Override
    public void scrollTo(CustomisedNestedScrollView scrollView, ReactScrollViewCommandHelper.ScrollToCommandData data) {
        if (scrollView == null || data == null) {
            Log.warn("scroll to view or commandData is null");
            return;
        }
        // The destination is passed through unchanged in both branches. The scroll view itself
        // limits it to its range.
        if (data.mAnimated) {
            scrollView.smoothScrollTo(data.mDestX, data.mDestY);
        } else {
            scrollView.scrollTo(data.mDestX, data.mDestY);
        }
    }

    @Override
    public void scrollToEnd(CustomisedNestedScrollView scrollView,
        ReactScrollViewCommandHelper.ScrollToEndCommandData data) {
        if (scrollView == null || data == null) {
            Log.warn("scroll to end scrollView or data is null");
            return;
        }

        // scrollView可以视为一个特殊的ViewGroup，真正的content内容是scrollView的直接child；
        View contentView = scrollView.getChildAt(DEFAULT_VALUE);
        // 直接scroll到底部的位置，包括view本身的高度，以及paddingBottom的距离
        int bottomY = contentView.getHeight() + scrollView.getPaddingBottom();
        // The target requires a content child at index 0, and the horizontal offset is kept. For
        // example, content 3000 high with paddingBottom 20 gives 3020, which the scroll view then
        // limits to its actual maximum.
        if (data.mAnimated) {
            scrollView.smoothScrollTo(scrollView.getScrollX(), bottomY);
        } else {
            scrollView.scrollTo(scrollView.getScrollX(), bottomY);
        }
    }
}
