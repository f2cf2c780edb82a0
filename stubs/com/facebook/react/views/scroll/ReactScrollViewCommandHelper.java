// Stand-in for React Native ReactScrollViewCommandHelper (not served as a jar): only what this app calls.
package com.facebook.react.views.scroll;

import com.facebook.react.bridge.ReadableArray;

import java.util.HashMap;
import java.util.Map;

public class ReactScrollViewCommandHelper {
    public static final int COMMAND_SCROLL_TO = 1;

    public static final int COMMAND_SCROLL_TO_END = 2;

    public static final int COMMAND_FLASH_SCROLL_INDICATORS = 3;

    public interface ScrollCommandHandler<T> {
        void scrollTo(T scrollView, ScrollToCommandData data);

        void scrollToEnd(T scrollView, ScrollToEndCommandData data);

        void flashScrollIndicators(T scrollView);
    }

    public static class ScrollToCommandData {
        public final int mDestX;

        public final int mDestY;

        public final boolean mAnimated;

        ScrollToCommandData(int destX, int destY, boolean animated) {
            mDestX = destX;
            mDestY = destY;
            mAnimated = animated;
        }
    }

    public static class ScrollToEndCommandData {
        public final boolean mAnimated;

        ScrollToEndCommandData(boolean animated) {
            mAnimated = animated;
        }
    }

    public static Map<String, Integer> getCommandsMap() {
        Map<String, Integer> commands = new HashMap<>();
        commands.put("scrollTo", COMMAND_SCROLL_TO);
        commands.put("scrollToEnd", COMMAND_SCROLL_TO_END);
        commands.put("flashScrollIndicators", COMMAND_FLASH_SCROLL_INDICATORS);
        return commands;
    }

    public static <T> void receiveCommand(ScrollCommandHandler<T> viewManager, T scrollView, String commandType,
        ReadableArray args) {
        switch (commandType) {
            case "scrollTo":
            case "1":
                // Rounds the arguments as given, with no conversion from density-independent units
                // to pixels, unlike React Native, which converts them to pixels first.
                viewManager.scrollTo(scrollView, new ScrollToCommandData((int) Math.round(args.getDouble(0)),
                    (int) Math.round(args.getDouble(1)), args.getBoolean(2)));
                break;
            case "scrollToEnd":
            case "2":
                viewManager.scrollToEnd(scrollView, new ScrollToEndCommandData(args.getBoolean(0)));
                break;
            case "flashScrollIndicators":
            case "3":
                viewManager.flashScrollIndicators(scrollView);
                break;
            default:
                throw new IllegalArgumentException("Unsupported command " + commandType);
        }
    }
}
