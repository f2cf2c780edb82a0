/*
 * Pairs a title and summary string with the click listener to run for them. All three come only
 * from the constructor, as there are no setters.
 */
package com.huawei.smarthome.laboratory.entity;

import android.view.View;

/**
 * Function实体
 */
public class FunctionEntity {
    public View.OnClickListener mListener;

    public String mSummary;

    public String mTitle;

    public FunctionEntity(String title, String summary, View.OnClickListener listener) {
        mTitle = title;
        mSummary = summary;
        mListener = listener;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getTitle() {
        return mTitle;
    }
}
