/*
 * Holds drawing data for one character of text: its string, position, width and color, plus
 * whether it sits in a bubble and that bubble's type, background, index ranges and shared
 * BubbleBean. Identity depends only on index: equals and hashCode ignore every other field, so two
 * beans with the same index match in sets and maps whatever their text or position. Most fields
 * are filled after construction, through setters or directly, since they are public.
 */
package com.huawei.hiscenario.ui.bean;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;

import java.util.Objects;

public class BubbleTextBean {
    public int index;
    public String text;
    public float textX;
    public float textY;
    public int color;
    public boolean isBubble = false;
    public String bubbleType;
    public int backgroundColor;
    public int bubStartIndex;
    public int bubEndIndex;
    public int startIndex;
    public int endIndex;
    // 判断对应字符在第几个气泡内
    public int bubbleIndex;
    // 存放整个气泡所需要的固定值
    public BubbleBean bubbleBean;
    public float charWidth;

    public boolean isColorCircle = false;

    public boolean isChangeLine = false;

    /**
     * Only the index is set here; text and bubbleType start null, numbers 0 and all three flags
     * false.
     */
    public BubbleTextBean(final int index) {
        this.index = index;
    }

    /**
     * The same instance is equal at once; otherwise the other object must be exactly this class,
     * not a subclass, and is equal when its index matches.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other != null && BubbleTextBean.class == other.getClass()) {
            final BubbleTextBean bean = (BubbleTextBean) FindBugs.cast(other);
            return this.index != bean.index ? false : true;
        } else {
            return false;
        }
    }

    /**
     * Hashes the index alone to match equals; Objects.hash wraps it in a one-element array, so
     * index 5 gives 31 + 5 = 36.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.index);
    }

    public int getIndex() {
        return index;
    }

    /**
     * Since index drives equals and hashCode, changing it while the bean is a HashSet member or
     * HashMap key leaves it in the wrong bucket.
     */
    public void setIndex(final int index) {
        this.index = index;
    }

    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public int getColor() {
        return color;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public float getTextX() {
        return textX;
    }

    public void setTextX(final float textX) {
        this.textX = textX;
    }

    public float getTextY() {
        return textY;
    }

    public void setTextY(final float textY) {
        this.textY = textY;
    }

    public boolean isBubble() {
        return isBubble;
    }

    public void setBubble(final boolean bubble) {
        isBubble = bubble;
    }

    public String getBubbleType() {
        return bubbleType;
    }

    public void setBubbleType(final String bubbleType) {
        this.bubbleType = bubbleType;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Writes startIndex, not bubStartIndex, despite the parameter name; the two ranges are kept in
     * separate fields.
     */
    public void setStartIndex(final int bubCurrentIndex) {
        this.startIndex = bubCurrentIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    /**
     * Likewise writes endIndex; the bubEndIndex field is set only by setBubEndIndex or directly.
     */
    public void setEndIndex(final int bubEndIndex) {
        this.endIndex = bubEndIndex;
    }

    public int getBubbleIndex() {
        return bubbleIndex;
    }

    public void setBubbleIndex(final int bubbleIndex) {
        this.bubbleIndex = bubbleIndex;
    }

    public BubbleBean getBubbleBean() {
        return bubbleBean;
    }

    public void setBubbleBean(final BubbleBean bubbleBean) {
        this.bubbleBean = bubbleBean;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(final int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBubStartIndex() {
        return bubStartIndex;
    }

    public void setBubStartIndex(final int bubStartIndex) {
        this.bubStartIndex = bubStartIndex;
    }

    public int getBubEndIndex() {
        return bubEndIndex;
    }

    public void setBubEndIndex(final int bubEndIndex) {
        this.bubEndIndex = bubEndIndex;
    }

    public float getCharWidth() {
        return charWidth;
    }

    public void setCharWidth(final float charWidth) {
        this.charWidth = charWidth;
    }

    public boolean isChangeLine() {
        return isChangeLine;
    }

    public void setChangeLine(final boolean isChangeLine) {
        this.isChangeLine = isChangeLine;
    }

    public boolean isColorCircle() {
        return isColorCircle;
    }

    public void setColorCircle(final boolean colorCircle) {
        isColorCircle = colorCircle;
    }
}
