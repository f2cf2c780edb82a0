package com.huawei.wisescenario.musiclight.view;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.hiscenario.ui.view.CardRecyclerView;

/**
 * The draggable light strip of the music light page; it reports a moving drag like the card list.
 */
public class LightRecyclerView extends CardRecyclerView {
    public LightRecyclerView(Context context) {
        super(context);
    }

    public LightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
