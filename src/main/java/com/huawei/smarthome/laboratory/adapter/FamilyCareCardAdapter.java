/*
 * RecyclerView adapter that shows the family care home cards, one card per string type in its
 * list. getItemViewType maps each type string to a number from 0 to 4, and onCreateViewHolder
 * turns that number into a layout and one of the BaseViewHolder subclasses. On bind each holder
 * loads its own data and receives the adapter's currentMode.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.holder.BaseViewHolder;
import com.huawei.smarthome.laboratory.holder.HomeAlertViewHolder;
import com.huawei.smarthome.laboratory.holder.InDoorViewHolder;
import com.huawei.smarthome.laboratory.holder.MotionViewHolder;
import com.huawei.smarthome.laboratory.holder.NightWakeUpViewHolder;
import com.huawei.smarthome.laboratory.holder.OutDoorViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页卡片适配器
 */
public class FamilyCareCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A private copy, so later changes to the caller's list do not change the cards shown.
     */
    public List<String> cardTypeList = new ArrayList<>();
    public Context context;
    public int currentMode;
    /**
     * Only passed on to NightWakeUpViewHolder.
     */
    public View parentView;

    public FamilyCareCardAdapter(List<String> cardList, Context context, View parentView) {
        cardTypeList.addAll(cardList);
        this.context = context;
        this.parentView = parentView;
    }

    @Override
    public int getItemCount() {
        return cardTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end falls back to type 0, the home alert card.
        if (cardTypeList.size() <= position) {
            return 0;
        }
        // For example ["motion", "other"] gives types 1 and 0, since unknown strings also fall
        // back to the home alert card.
        String type = cardTypeList.get(position);
        if (TextUtils.equals("homeAlert", type)) {
            return 0;
        } else if (TextUtils.equals("motion", type)) {
            return 1;
        } else if (TextUtils.equals("nightWakeup", type)) {
            return 2;
        } else if (TextUtils.equals("inDoor", type)) {
            return 3;
        } else if (TextUtils.equals("outDoor", type)) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseViewHolder are left unbound.
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
            baseViewHolder.bindData();
            // currentMode is given to the holder after bindData has already run.
            baseViewHolder.currentMode = currentMode;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View homeAlertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_alert, parent, false);
            viewHolder = new HomeAlertViewHolder(homeAlertView, context);
        } else if (viewType == 1) {
            View motionView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_motion, parent, false);
            viewHolder = new MotionViewHolder(motionView, context);
        } else if (viewType == 2) {
            View nightWakeUpView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_night_wake_up, parent, false);
            viewHolder = new NightWakeUpViewHolder(nightWakeUpView, context, parentView);
        } else if (viewType == 3) {
            // Types 3 and 4 inflate the same layout and differ only in the holder class that wraps
            // it.
            View nightWakeUpView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_in_out_door, parent, false);
            viewHolder = new InDoorViewHolder(nightWakeUpView);
        } else if (viewType == 4) {
            View nightWakeUpView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_in_out_door, parent, false);
            viewHolder = new OutDoorViewHolder(nightWakeUpView);
        } else {
            View homeAlertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_home_alert, parent, false);
            viewHolder = new HomeAlertViewHolder(homeAlertView, context);
        }
        return viewHolder;
    }
}
