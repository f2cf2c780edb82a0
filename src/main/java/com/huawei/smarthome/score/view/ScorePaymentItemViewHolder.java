/*
 * Keeps the name, time, delta and divider views of one row in the score payment list for binding.
 * Only the delta has a binding method here, and it formats the sign and sets the text color.
 */
package com.huawei.smarthome.score.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.StringUtils2;

import com.huawei.smarthome.operation.R;

/**
 * 积分收支viewholder
 *
 */
public class ScorePaymentItemViewHolder extends RecyclerView.ViewHolder {
    public TextView taskNameText;

    public TextView timeText;

    public TextView deltaText;

    public View dividerLine;

    public ScorePaymentItemViewHolder(@NonNull View itemView) {
        super(itemView);
        taskNameText = itemView.findViewById(R.id.task_name_tv);
        timeText = itemView.findViewById(R.id.time_tv);
        deltaText = itemView.findViewById(R.id.delta_tv);
        dividerLine = itemView.findViewById(R.id.score_payment_divider_line);
    }

    /**
     * 绑定delta数据，并设置对应的显示效果
     *
     * @param delta 积分变化
     * @param more  文本颜色
     */
    public void bindDelta(int delta, int more) {
        if (deltaText != null) {
            String deltaStr;
            // Zero and positive values get an explicit plus sign, while negative values already
            // carry their minus from Integer.toString. For example, 5 shows "+5", 0 shows "+0" and
            // -3 shows "-3".
            if (delta >= 0) {
                deltaStr = StringUtils2.concatWithInt("+", delta);
            } else {
                deltaStr = Integer.toString(delta);
            }
            deltaText.setText(deltaStr);
            // The more parameter is used as a color value, not a resource id, because
            // setTextColor(int) takes the color itself.
            deltaText.setTextColor(more);
        }
    }
}
