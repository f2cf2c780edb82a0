/*
 * Holds the data for one bubble in a recycler view: its name, type, colours, description, related
 * deleted-device records, and the start and end indexes of its UI text and description. Lombok
 * generates accessors, equality and toString. The builder passes every field through the explicit
 * all-args constructor. getOnlyTypeCategory derives the category prefix from the combined
 * category-and-params string.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import com.huawei.hiscenario.ui.bean.recyclerview.create.DeleteDeviceInfo;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Arrays;
import java.util.List;

/**
 * The type Bubble bean.
 */
@Data
@NoArgsConstructor
@Builder(builderClassName = "BubbleBeanBuilder")
public class BubbleBean {
    public String bubbleName;
    public String bubbleType;
    public int bubbleColorInt;
    public String bubbleBackgroundColor;
    public String paramsKey;
    public String bubbleDescription;
    public List<DeleteDeviceInfo> deleteDeviceInfos;
    public String typeCategoryAndParams;
    public int UIStartIndex;
    public int UIEndIndex;
    public boolean hasDeleteDevice;
    public int descStartIndex;
    public int descEndIndex;
    public boolean needKeepWhenClick;
    public boolean needPurchaseGuide;
    public String dialogTitle;
    public int conditionIndex;
    public boolean conditionFlag;

    /**
     * Lombok's builder calls this constructor with arguments in field declaration order, so adding
     * or reordering a field needs the same change here.
     */
    public BubbleBean(String bubbleName, String bubbleType, int bubbleColorInt, String bubbleBackgroundColor,
        String paramsKey, String bubbleDescription, List<DeleteDeviceInfo> deleteDeviceInfos,
        String typeCategoryAndParams, int UIStartIndex, int UIEndIndex, boolean hasDeleteDevice, int descStartIndex,
        int descEndIndex, boolean needKeepWhenClick, boolean needPurchaseGuide, String dialogTitle, int conditionIndex,
        boolean conditionFlag) {
        this.bubbleName = bubbleName;
        this.bubbleType = bubbleType;
        this.bubbleColorInt = bubbleColorInt;
        this.bubbleBackgroundColor = bubbleBackgroundColor;
        this.paramsKey = paramsKey;
        this.bubbleDescription = bubbleDescription;
        this.deleteDeviceInfos = deleteDeviceInfos;
        this.typeCategoryAndParams = typeCategoryAndParams;
        this.UIStartIndex = UIStartIndex;
        this.UIEndIndex = UIEndIndex;
        this.hasDeleteDevice = hasDeleteDevice;
        this.descStartIndex = descStartIndex;
        this.descEndIndex = descEndIndex;
        this.needKeepWhenClick = needKeepWhenClick;
        this.needPurchaseGuide = needPurchaseGuide;
        this.dialogTitle = dialogTitle;
        this.conditionIndex = conditionIndex;
        this.conditionFlag = conditionFlag;
    }

    /**
     * Get the type category without its params
     *
     * @return the part of typeCategoryAndParams before the first "&&"
     */
    public String getOnlyTypeCategory() {
        // Starts from the whole string, so a value with no "&&" is returned unchanged; a null
        // value throws NullPointerException at the contains check.
        String categoryAndParams = typeCategoryAndParams;
        if (typeCategoryAndParams.contains("&&")) {
            // Only the text before the first separator is kept: "light&&on&&50" splits to
            // ["light", "on", "50"] and yields "light"; a value made only of separators splits to
            // an empty array, so get(0) throws.
            categoryAndParams = Arrays.asList(typeCategoryAndParams.split("&&")).get(0);
        }
        return categoryAndParams;
    }

    public static class BubbleBeanBuilder {
        public BubbleBeanBuilder() {
        }
    }
}
