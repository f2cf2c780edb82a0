/*
 * Describes one bubble background: its rectangle edges, fill color, tag, start and end index
 * range, bubble position and the BubbleBean shared by the whole bubble. Instances are made only
 * through the nested Builder, whose chained setters collect values before build copies them into
 * the private constructor. After building, color is the only value with a setter; the rest are
 * read through getters or the public fields.
 */
package com.huawei.hiscenario.ui.bean;

import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;

public class BubbleBgBean {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public int color;
    public int bubbleTag;
    public int startIndex;
    public int endIndex;

    // 每个气泡的index
    public int bubbleIndex;
    // 整个气泡固定不变的一些属性信息
    public BubbleBean bubbleBean;

    /**
     * Copies each of the ten builder fields; any the builder never set arrive as 0, 0f or null.
     */
    private BubbleBgBean(final Builder builder) {
        left = builder.left;
        top = builder.top;
        right = builder.right;
        bottom = builder.bottom;
        color = builder.color;
        bubbleTag = builder.bubbleTag;
        startIndex = builder.startIndex;
        endIndex = builder.endIndex;
        bubbleBean = builder.bubbleBean;
        bubbleIndex = builder.bubbleIndex;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    public int getColor() {
        return color;
    }

    /**
     * The only mutator after building; the edges and indexes keep the values given to the builder.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public int getBubbleTag() {
        return bubbleTag;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public BubbleBean getBubbleBean() {
        return bubbleBean;
    }

    public int getBubbleIndex() {
        return bubbleIndex;
    }

    /**
     * Fields start at Java defaults, and each setter returns this, so a bean can be made in one
     * chain such as new Builder().setLeft(0f).setRight(20f).setColor(c).build().
     */
    public static class Builder {
        public float left;
        public float top;
        public float right;
        public float bottom;
        public int color;
        public int bubbleTag;
        public int startIndex;
        public int endIndex;
        public int bubbleIndex;
        public BubbleBean bubbleBean;

        public Builder setLeft(final float left) {
            this.left = left;
            return this;
        }

        public Builder setTop(final float top) {
            this.top = top;
            return this;
        }

        public Builder setRight(final float right) {
            this.right = right;
            return this;
        }

        public Builder setBottom(final float bottom) {
            this.bottom = bottom;
            return this;
        }

        public Builder setColor(final int color) {
            this.color = color;
            return this;
        }

        public Builder setBubbleTag(final int bubbleTag) {
            this.bubbleTag = bubbleTag;
            return this;
        }

        public Builder setStartIndex(final int startIndex) {
            this.startIndex = startIndex;
            return this;
        }

        public Builder setEndIndex(final int endIndex) {
            this.endIndex = endIndex;
            return this;
        }

        public Builder setBubbleBean(final BubbleBean bubbleBean) {
            this.bubbleBean = bubbleBean;
            return this;
        }

        public Builder setBubbleIndex(final int bubbleIndex) {
            this.bubbleIndex = bubbleIndex;
            return this;
        }

        /**
         * Each call makes a new bean from the current values, so one builder can produce several
         * beans; later setter calls do not change beans already built, though those beans share
         * the same BubbleBean reference.
         */
        public BubbleBgBean build() {
            return new BubbleBgBean(this);
        }
    }
}
