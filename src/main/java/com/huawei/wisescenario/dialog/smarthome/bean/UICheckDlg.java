/*
 * Implements a multi-select checkbox dialog whose rows can be plain check boxes or "more" popup
 * items that open nested UICheckDlg sub-dialogs. Almost every query walks this tree recursively:
 * select-all, all-checked tests, counts, value matching and result building. getResult and
 * getUIResult give the stored and displayed forms of the checked boxes, and saveData sends both to
 * mDlgWnd. loadData and setValue go the other way, checking boxes whose values match. Confirmation
 * is refused when nothing is checked or when more than MAX_DEVICE_SIZE boxes are checked across
 * the whole tree.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UICheckDlg extends UIConfigDlg implements UIValueDlg
{
    public static final Logger LOG =  LoggerFactory.getLogger(UICheckDlg.class);

    // 单场景下该项对应的UI上限制为至多选择15项
    public static final int MAX_DEVICE_SIZE = 15;

    /**
     * The parent is the popup item that opened this dialog.
     */
    public UICheckDlg(UIPopupItem parent)
    {
        super(parent);
    }

    // 更新全选按钮状态
    @Override
    public void updateAllSelectStatus()
    {
        mDlgWnd.updateAllSelectStatus(isAllChecked());
    }

    /**
     * Sets every check box in this dialog to the given state and then recurses into each child
     * UICheckDlg, so one call covers the whole tree. Group items also get their per-room
     * select-all state updated.
     */
    public void checkAllItems(boolean isChecked)
    {
        for (UIDlgItem item : mDrawableItems)
        {
            if (item instanceof UICheckBoxGroup)
            {
                // 更新每个房间全选按钮状态
                ((UICheckBoxGroup) FindBugs.cast(item)).updateHouseDeviceAllSelectStatus(isChecked);
            }
            if (item instanceof UICheckBox)
            {
                ((UICheckBox) item).setChecked(isChecked);
            }
        }
        for (UIDlg child : mChildren)
        {
            if (child instanceof UICheckDlg)
            {
                ((UICheckDlg) child).checkAllItems(isChecked);
            }
        }
    }

    /**
     * Returns false at the first unchecked box found in this dialog or in any child UICheckDlg. A
     * dialog with no boxes therefore counts as all checked.
     */
    public boolean isAllChecked()
    {
        for (UIDlgItem item : mDrawableItems)
        {
            if (item instanceof UICheckBox && !((UICheckBox) item).isChecked())
            {
                return false;
            }
        }

        for (UIDlg child : mChildren)
        {
            if (child instanceof UICheckDlg && !((UICheckDlg) child).isAllChecked())
            {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Always true, so a select-all control may be shown for any checkbox dialog.
     */
    @Override
    public boolean canShowAllSelectContainer()
    {
        return true;
    }

    /**
     * Callback that getChecked invokes once for each checked box it finds.
     */
    public interface CheckedCollector
    {
        void collect(UICheckBox item);
    }

    /**
     * Walks root's meta-info list depth-first and reports checked boxes in list order. Popup items
     * are entered through their sub-dialog, and any other item type is logged and skipped.
     */
    private void getChecked(UIDlg root, CheckedCollector checkedCollector)
    {
        for (UIListMetaInfo dlgItem : root.getUIMetaInfoList())
        {
            if (dlgItem instanceof UICheckBox)
            {
                UICheckBox radio = (UICheckBox) FindBugs.cast(dlgItem);
                if (radio.isChecked())
                {
                    checkedCollector.collect(radio);
                }
            }
            else if (dlgItem instanceof UIPopupItem)
            {
                getChecked(((UIPopupItem) FindBugs.cast(dlgItem)).getSubDlg(), checkedCollector);
            }
            else
            {
                LOG.error("dlgItem is neither UICheckBox nor UIPopupItem");
            }
        }
    }

    /**
     * Appends one box's display text followed by the localized comma resource.
     */
    private void appendBoxResult(StringBuilder result, UICheckBox radio)
    {
        result.append(radio.getUIResult());
        result.append(this.getString(R.string.hiscenario_comma));
    }

    @Override
    public String getUIResult()
    {
        StringBuilder result = new StringBuilder();
        getChecked(this, radio -> {
            appendBoxResult(result, radio);
        });

        // This only runs when at least one box was appended, so an empty selection gives an empty
        // string.
        if (result.length() > 0) {
            // 去掉末尾逗号
            result.deleteCharAt(result.length() - 1);
        }
        
        return result.toString();
    }

    @Override
    public Object getResult()
    {
        StringBuilder result = new StringBuilder();
        JsonArray arrayResult = new JsonArray();
        getChecked(this, radio -> {
            Object val = radio.getValue();
            if (val instanceof String)
            {
                result.append(val);
                result.append(',');
            }
            else if (val != null)
            {
                GsonUtils.put(arrayResult, val);
            }
            else
            {
                LOG.info("value is null");
            }
        });

        // Once any non-string value is present the array is returned, and the string parts
        // collected in the same walk are not included in it.
        if (arrayResult.size() > 0)
        {
            return GsonUtils.toJsonTree(arrayResult).getAsJsonArray();
        }
        else
        {
            if (result.length() > 0)
            {
                // 去掉末尾逗号
                result.deleteCharAt(result.length() - 1);
            }

            return result.toString();
        }
    }

    /**
     * Counts checked boxes in this dialog, adding the counts of sub-dialogs reached through
     * UICheckPopupItem rows. Each such sub-dialog must be a UICheckDlg for the cast to hold.
     */
    public int getCheckedCount()
    {
        int checkedCount = 0;
        for (UIDlgItem dlgItem : getDrawableItems())
        {
            if (dlgItem instanceof UICheckBox)
            {
                if (((UICheckBox) FindBugs.cast(dlgItem)).isChecked())
                {
                    checkedCount ++;
                }
            }
            else if (dlgItem instanceof UICheckPopupItem)
            {
                UICheckDlg subDlg =
                    (UICheckDlg) FindBugs.cast(((UICheckPopupItem)dlgItem).mSubDlg);
                checkedCount += subDlg.getCheckedCount();
            }
            else
            {
                LOG.info("dlgItem not instanceof ");
            }
        }

        return checkedCount;
    }

    /**
     * Counts boxes the same recursive way as getCheckedCount, whether or not they are checked.
     */
    public int getItemCount()
    {
        int itemCount = 0;
        for (UIDlgItem dlgItem : getDrawableItems())
        {
            if (dlgItem instanceof UICheckBox)
            {
                itemCount ++;
            }
            else if (dlgItem instanceof UICheckPopupItem)
            {
                UICheckDlg subDlg =
                    (UICheckDlg) FindBugs.cast(((UICheckPopupItem)dlgItem).mSubDlg);
                itemCount += subDlg.getItemCount();
            }
            else
            {
                LOG.info("dlgItem not instanceof ");
            }
        }

        return itemCount;
    }

    @Override
    public boolean canBeConfirmed()
    {
        // When mParent is itself a UICheckDlg, true is returned without counting. Otherwise
        // canBeConfirmedImpl decides.
        if (this.mParent instanceof UICheckDlg)
        {
            return true;
        }

        return canBeConfirmedImpl();
    }

    public boolean canBeConfirmedImpl()
    {
        // The count covers the whole subtree. For example, 16 checked gives false, while 15 is
        // still allowed.
        if (getCheckedCount() > MAX_DEVICE_SIZE)
        {
            return false;
        }

        // Returns true at the first checked box or confirmable popup row. With nothing checked the
        // loop ends and the result is false.
        for (UIDlgItem dlgItem : getDrawableItems())
        {
            if (dlgItem instanceof UICheckBox)
            {
                UICheckBox checkBox = (UICheckBox) FindBugs.cast(dlgItem);
                if (checkBox.isChecked())
                {
                    return true;
                }
            }
            else if (dlgItem instanceof UICheckPopupItem)
            {
                if (dlgItem.canDlgBeConfirmed())
                {
                    return true;
                }
            }
            else
            {
                LOG.info("dlgItem not instanceof ");
            }
        }

        return false;
    }

    @Override
    public void parseDlgItem(JsonObject json, UIParseCtx parseCtx) throws ScenarioException
    {
        // Lower-casing with Locale.ENGLISH lets "CheckBox" or "CHECKBOX" match the cases below
        // whatever the device locale is.
        String uiType = GsonUtils.getString(json, "uiType").toLowerCase(Locale.ENGLISH);
        switch (uiType)
        {
            case "more":
                // The popup item is added as a top-level item before its JSON is parsed, and
                // addDDX registers it after parsing.
                UIPopupItem uiPopupItem = new UICheckPopupItem(this);
                this.addTopLevelItem(uiPopupItem);
                uiPopupItem.parseJson(json, parseCtx);
                addDDX(uiPopupItem);
                break;
            case "checkbox":
            case "checkboxwithimg":
            case "checkboxgroup":
                super.parseDlgItem(json, parseCtx);
                break;
            default:
                // Unknown types are logged and skipped rather than thrown, so parsing goes on with
                // the remaining items.
                LOG.error("Invalid uiType in UICheckDlg, uiType = {}.", uiType);
        }
    }

    @Override
    public void loadData()
    {
        // Asks the window for the stored data of top-level item 0 and checks the matching boxes.
        // Boxes are only ever set checked here, never cleared.
        Object data = mDlgWnd.onLoadData(getTopLevelItem(0));
        checkItemsByValues(data);
    }

    public boolean checkItemsByValues(Object values)
    {
        if (values instanceof String)
        {
            // A string result from getResult, such as "1,2", is split back into single values.
            checkItemsByValues(values.toString().split(","));
            return true;
        }
        else if (values instanceof JsonArray)
        {
            // Copies the JSON elements into an Object array so that each element is matched by
            // valueEquals in turn.
            JsonArray jsonArray = GsonUtils.toJsonTree(values).getAsJsonArray();
            int arraySize = jsonArray.size();
            Object[] arrayInObjects = new Object[arraySize];
            for (int i = 0; i < arraySize; ++i)
            {
                arrayInObjects[i] = jsonArray.get(i);
            }

            checkItemsByValues(arrayInObjects);
            return true;
        }
        else
        {
            // Any other type, including null, changes nothing and reports false.
            return false;
        }
    }

    public void checkItemsByValues(Object[] values)
    {
        for (Object value : values)
        {
            checkItemByValue(value);
        }
    }

    /**
     * Checks the first box in this dialog whose value matches and stops there. Only if none
     * matches are child dialogs searched, in order, so one value checks at most one box.
     */
    public boolean checkItemByValue(Object value)
    {
        for (UIDlgItem item : mDrawableItems)
        {
            if (item instanceof UICheckBox)
            {
                UICheckBox box = (UICheckBox) item;
                if (box.valueEquals(value))
                {
                    box.setChecked(true);
                    return true;
                }
            }
        }

        for (UIDlg child : mChildren)
        {
            if (child instanceof UICheckDlg && ((UICheckDlg) child).checkItemByValue(value))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public void saveData()
    {
        // The stored value and the inner value are the same getResult object, and the display text
        // comes from getUIResult.
        UIWriteBack param = new UIWriteBack();
        param.dlgItem = this.getTopLevelItem(0);
        param.value = getResult();
        param.showValue = getUIResult();
        param.innerValue = param.value;

        mDlgWnd.onSaveData(param);
        // The window is told the display text only after onSaveData has received the full
        // write-back.
        mDlgWnd.onSaveDataDone(param.showValue);
    }

    @Override
    public Object getInnerResult()
    {
        return this.getResult();
    }

    @Override
    public boolean setValue(Object value)
    {
        return checkItemsByValues(value);
    }

    @Override
    public String getHint()
    {
        return this.getUIResult();
    }

    @Override
    public boolean maxCheckedNum()
    {
        // True once the limit is reached (15 or more). canBeConfirmedImpl only rejects counts
        // above 15.
        return getCheckedCount() >= MAX_DEVICE_SIZE;
    }

    @Override
    public void onCancel()
    {
        try
        {
            if (false)
            {
                throw (ScenarioException) null;
            }
            // loadState runs before the base class handles the cancel.
            loadState();
        }
        catch (ScenarioException e) // 这句try里面不可能抛异常
        {
            LOG.error("load state failed");
        }
        super.onCancel();
    }
}
