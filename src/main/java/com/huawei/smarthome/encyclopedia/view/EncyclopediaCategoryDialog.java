package com.huawei.smarthome.encyclopedia.view;

/**
 * The category picker of the encyclopedia. Its callers use only the listener type: the adapter
 * keeps one, and the item click hands the picked position on through it.
 */
public class EncyclopediaCategoryDialog {
    /**
     * Receiver of a picked category.
     */
    public interface OnCategorySelectListener {
    }
}
