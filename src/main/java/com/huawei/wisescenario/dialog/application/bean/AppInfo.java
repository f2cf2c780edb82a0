/*
 * Model for one row in an app choice list, built with Lombok, with type defaulting to multiple
 * choice and index to -1. Its type doubles as the list item type, and only the two choice types
 * count as app rows; the more-app type does not.
 */
package com.huawei.wisescenario.dialog.application.bean;

import android.graphics.drawable.Drawable;

import cafebabe.ListItem;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * App Info
 *
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AppInfo implements ListItem {
    public static final int MULTIPLE_CHOICE = 0;

    public static final int MORE_APP = 1;

    public static final int SINGLE_CHOICE = 2;

    public static final int DEFAULT_INDEX = -1;

    public Drawable image;

    public String packageName;

    public String appName;

    public String flag;

    public boolean isSelected;

    public String hint;

    @Builder.Default
    public int type = MULTIPLE_CHOICE;

    @Builder.Default
    public int index = DEFAULT_INDEX;

    /**
     * True for MULTIPLE_CHOICE and SINGLE_CHOICE rows, false for MORE_APP or any other value.
     */
    public boolean isAppItem() {
        return type == MULTIPLE_CHOICE || type == SINGLE_CHOICE;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
