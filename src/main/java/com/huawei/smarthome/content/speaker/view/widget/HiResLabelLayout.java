/*
 * Builds a horizontal row of small badges from a JSON array of label objects, replacing whatever
 * badges were shown before. setLabelData clears the row and creates one layout-params object
 * shared by every badge. It then sends each entry to getIconLabel when it carries shareLabelType,
 * or to addTextLabel when it only carries description. Both helpers append with that shared params
 * object, so they depend on setLabelData having created it first. A malformed entry is logged and
 * skipped while the rest are still added.
 */
package com.huawei.smarthome.content.speaker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.util.Objects;

/**
 * 展示hires标签view
 */
public class HiResLabelLayout extends LinearLayout {
    public static final String TAG = HiResLabelLayout.class.getSimpleName();

    public static final float LABEL_PADDING = 1.5f;
    public static final int LABEL_SIZE = 10;
    public static final int MARGIN_START = 4;
    public static final int DEFAULT_VALUE = 0;

    public static final String HIRES_TYPE = "hiresType";
    public static final String LOGO_TYPE = "logoType";
    public static final String MEMBER_TYPE = "memberType";
    public static final String HIRES_PLUS_TYPE = "2";
    public static final String DESCRIPTION = "description";
    public static final String TYPE = "shareLabelType";

    /**
     * One instance is reused for every badge added in a pass; it stays null until setLabelData
     * receives a non-empty array.
     */
    public LinearLayout.LayoutParams mLayoutParams;

    public HiResLabelLayout(Context context) {
        super(context);
    }

    public HiResLabelLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HiResLabelLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置标签
     *
     * @param jsonArray 标签数据
     */
    public void setLabelData(JSONArray jsonArray) {
        // Clearing comes before the empty check so that a null or empty array leaves the row blank
        // instead of keeping the previous badges.
        removeAllViews();
        if (jsonArray == null || jsonArray.length() <= 0) {
            return;
        }
        mLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero is the left-to-right direction constant, so the end margin resolves to the right
        // side of each badge.
        mLayoutParams.setLayoutDirection(DEFAULT_VALUE);
        // Each badge gets 4 dp of space after it.
        mLayoutParams.setMarginEnd(DensityUtils.dipToPx(MARGIN_START));
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The icon key is checked first, so an entry holding both shareLabelType and
                // description becomes an icon.
                if (jsonObject.has(TYPE)) {
                    getIconLabel(jsonObject);
                } else if (jsonObject.has(DESCRIPTION)) {
                    addTextLabel(jsonObject.getString(DESCRIPTION));
                } else {
                    Log.warn(TAG, "setLabelData can't support");
                }
            } catch (JSONException e) {
                Log.error(TAG, "setLabelData JSONException");
            }
        }
    }

    // 声明并加入图标标签
    private void getIconLabel(JSONObject jsonObject) {
        try {
            ImageView imageView = new ImageView(getContext());
            String type = jsonObject.getString(TYPE);
            // Only the three known type values choose a drawable; the checks are separate ifs, but
            // at most one can match.
            if (type.equals(HIRES_TYPE)) {
                imageView.setImageResource(R.drawable.ic_hires);
            }
            if (type.equals(LOGO_TYPE)) {
                imageView.setImageResource(R.drawable.ic_content_sonyselect);
            }
            if (type.equals(MEMBER_TYPE)) {
                // For member badges a second field, memberType, picks the icon: the string "2"
                // gives the plus variant and any other value gives the regular one. If that field
                // is absent, getString throws and the catch below skips the badge.
                if (Objects.equals(jsonObject.getString(MEMBER_TYPE), HIRES_PLUS_TYPE)) {
                    imageView.setImageResource(R.drawable.ic_content_vip_hiresplus_on);
                } else {
                    imageView.setImageResource(R.drawable.ic_content_viphires_on);
                }
            }
            // Lets the image keep its aspect ratio when the row limits its bounds.
            imageView.setAdjustViewBounds(true);
            addView(imageView, mLayoutParams);
        } catch (JSONException e) {
            Log.error(TAG, "getIconLabel JSONException");
        }
    }

    // 声明并加入文字标签
    private void addTextLabel(String label) {
        TextView textView = new TextView(getContext());
        textView.setText(label);
        // Padding of 1.5 dp goes on the left and right only; top and bottom stay zero.
        int horizontalPadding = DensityUtils.dipToPx(LABEL_PADDING);
        textView.setPadding(horizontalPadding, DEFAULT_VALUE, horizontalPadding, DEFAULT_VALUE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LABEL_SIZE);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(),
                R.color.item_play_list_hi_res_label));
        textView.setBackgroundResource(R.drawable.hires_flag_corner);
        addView(textView, mLayoutParams);
    }
}
