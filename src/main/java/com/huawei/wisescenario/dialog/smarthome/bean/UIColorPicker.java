/*
 * Implements a color picker item that keeps an RGB color as an int and exchanges it in two forms.
 * getResult gives a JSON object with red, green and blue parts, and getInnerResult gives the raw
 * int. While the item is on screen, onUpdateUI binds a ColorPickerView and seeds it with the
 * current color. Listener callbacks update mColor live. Confirm reads the view's final color, and
 * both confirm and cancel drop the view reference. saveState and loadState keep the color under
 * this item's mInnerId key.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.colorpickerview.ColorPickerView;

/**
 * UIColorPicker，颜色选择器
 *
 */
public class UIColorPicker extends UIDlgItem
{
    /**
     * Packed color, with red in bits 16 to 23, green in bits 8 to 15 and blue in bits 0 to 7.
     */
    public int mColor;

    public ColorPickerView mColorPickerView;

    public UIColorPicker(UIDlg parent)
    {
        super(parent);

        mColorPickerView = (ColorPickerView) FindBugs.nullRef();
    }

    public UIColorPicker(UIRadioGroup parent)
    {
        super(parent);

        mColorPickerView = (ColorPickerView) FindBugs.nullRef();
    }

    public void setColor(int color)
    {
        mColor = color;
    }

    @Override
    public Integer getInnerResult()
    {
        return mColor;
    }

    @Override
    public Object getResult()
    {
        JsonObject color = new JsonObject();

        // Example: 0xFF8040 gives red 255, green 128 and blue 64. Bits above 23 are masked off and
        // never appear in the result.
        int red = (mColor >> 16) & 0xFF;
        int green = (mColor >> 8) & 0xFF;
        int blue = mColor & 0xFF;

        color.addProperty("red", red);
        color.addProperty("green", green);
        color.addProperty("blue", blue);

        return color;
    }

    @Override
    public int getItemType()
    {
        return 4;
    }

    @Override
    public void onShowBackground(RecyclerView listView)
    {
        setBgTransparent(listView);
    }

    @Override
    public String getUIResult()
    {
        return getString(R.string.hiscenario_custom_color);
    }

    // 颜色选择后的回调
    private void onColorChanged(int color, int raw, int offset, int index)
    {
        mColor = color;
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder)
    {
        // The view comes from the holder each time the row is bound, so the reference is only
        // valid while the dialog is shown.
        mColorPickerView = (ColorPickerView) holder.getView(R.id.colorPickerView);
        mColorPickerView.
            setOnColorChangeListener((color, raw, offset, index) ->
                onColorChanged(color, raw, offset, index));
        mColorPickerView.setMetrics(mColor);
        makeViewCenter(mColorPickerView, ScenarioUtils.dpToPx(276.0F));
    }

    @Override
    public void onDlgConfirm()
    {
        // Confirm reads the view, so it needs onUpdateUI to have bound mColorPickerView first.
        mColor = mColorPickerView.getColor();
        mColorPickerView = null;
    }

    @Override
    public void onDlgCancel()
    {
        mColorPickerView = null;
    }

    @Override
    public void saveState(JsonObject stateInfo)
    {
        JsonObject selfStateInfo = new JsonObject();
        // Writes {"color": mColor} nested under this item's mInnerId, which is the key loadState
        // reads back.
        GsonUtils.put(stateInfo, mInnerId, selfStateInfo);
        GsonUtils.put(selfStateInfo, "color", mColor);
    }

    @Override
    public void loadState(JsonObject stateInfo)
    {
        JsonObject selfStateInfo = GsonUtils.getJsonObject(stateInfo, mInnerId);
        mColor = GsonUtils.getInt(selfStateInfo, "color");
    }

    @Override
    public void clearForConflict()
    {
        // Resets the color to 0, which getResult reports as red, green and blue all 0.
        mColor = 0;
    }
}
