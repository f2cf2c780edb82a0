/*
 * Adapter for the whole-house AI scene card that builds every cell in code and fills it from its
 * own copy of the scene list. onCreateViewHolder makes a padded vertical cell holding a one-line
 * title and a description of at most two lines. The holder keeps both text views, so
 * onBindViewHolder only sets their text.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.aiscene;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AiSceneInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI scenes of the whole-house AI scene card: one cell per scene with its title and
 * description.
 */
public class AiSceneBannerAdapter extends RecyclerView.Adapter<AiSceneBannerAdapter.SceneHolder> {
    private static final float PADDING_DP = 12.0f;

    public List<AiSceneInfo> scenes = new ArrayList<>();

    /**
     * Shows the given scenes.
     *
     * @param list the scenes
     */
    public void setScenes(List<AiSceneInfo> list) {
        // A null list becomes empty, so getItemCount and onBindViewHolder never see null. The copy
        // means later changes to the caller's list do not change what the adapter shows.
        scenes = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    @Override
    public SceneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Converts 12 dp to pixels with the screen density; for example, a density of 3 gives 36
        // px on each side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
            context.getResources().getDisplayMetrics());
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setPadding(padding, padding, padding, padding);
        // The cell is a direct child of the RecyclerView, so it gets RecyclerView.LayoutParams:
        // full width and as tall as its two texts.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView titleView = new TextView(context);
        titleView.setMaxLines(1);
        cell.addView(titleView);
        TextView descriptionView = new TextView(context);
        descriptionView.setMaxLines(2);
        cell.addView(descriptionView);
        return new SceneHolder(cell, titleView, descriptionView);
    }

    @Override
    public void onBindViewHolder(SceneHolder holder, int position) {
        // A null entry in the list gives a cell with empty title and description.
        AiSceneInfo scene = scenes.get(position);
        holder.titleView.setText(scene == null ? "" : scene.title);
        holder.descriptionView.setText(scene == null ? "" : scene.description);
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    /**
     * Cell of one scene.
     */
    public static class SceneHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public final TextView descriptionView;

        public SceneHolder(LinearLayout cell, TextView titleView, TextView descriptionView) {
            super(cell);
            this.titleView = titleView;
            this.descriptionView = descriptionView;
        }
    }
}
