/*
 * A radio group for conditions that adds no behavior of its own to UIRadioGroup and only passes
 * its parent dialog through.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

/**
 * UIConditionRadioGroup，条件的单选选项组
 *
 */
public class UIConditionRadioGroup extends UIRadioGroup
{
    public UIConditionRadioGroup(UIDlg parent)
    {
        super(parent);
    }
}
