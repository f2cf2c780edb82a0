/*
 * A list row that inflates its layout into itself once, on construction. After that, bindData can
 * be called with each row's data to show that trigger's description and bubbles.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.TriggerItem;
import com.huawei.hiscenario.ui.view.BubbleTextView;

/**
 * Trigger row of the scene detail list: the trigger's description with its bubbles.
 */
public class TriggerItemView extends FrameLayout {
    public final BubbleTextView textView;

    public TriggerItemView(Context context) {
        super(context);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout. The
        // lookup of the text view on the next line relies on that.
        LayoutInflater.from(context).inflate(R.layout.hiscenario_item_scenedetail_action, this, true);
        textView = findViewById(R.id.ttv_condition_item);
    }

    public void bindData(ShowData showData) {
        TriggerItem item = showData.getTriggerItem();
        textView.setText(item.getNameDescription());
        textView.setBubbles(item.getBubbleBeans());
    }
}
