/*
 * Plain TextView subclass with no added behaviour; both constructors only forward the context and
 * attributes to TextView.
 */
package com.huawei.smarthome.local.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FlowTextView extends TextView {
    public FlowTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlowTextView(Context context) {
        super(context);
    }
}
