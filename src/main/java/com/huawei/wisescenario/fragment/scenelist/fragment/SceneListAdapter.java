/*
 * Binds a list of scenario shortcuts to card rows, each showing a title, a logo loaded through
 * ImageLoader, an auto-execute switch and a divider. The adapter keeps its own copy of the list
 * and replaces it only through setShortcuts. Toggling a switch by hand calls enableScenario on the
 * callback, and tapping a row calls editScene. Both calls first cast the callback to
 * DeviceScenarioPresenter.
 */
package com.huawei.wisescenario.fragment.scenelist.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.DeviceScenarioPresenter;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.ScenarioCallbackMarker;
import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * adapter for scene list view
 */
public class SceneListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(SceneListAdapter.class);

    public static final String TAG = SceneListAdapter.class.getSimpleName();

    /**
     * The constructor and setShortcuts copy into this list rather than keeping the caller's list,
     * so later changes to that list show only after setShortcuts.
     */
    public List<ScenarioShortcut> shortcuts;

    public ScenarioCallbackMarker listener;

    /**
     * When true, row clicks through onItemClick are ignored; the switch and the
     * View.OnClickListener path through onClick are not affected.
     */
    public boolean clickBlocked = false;

    /**
     * list must be non-null, since addAll throws on null.
     */
    public SceneListAdapter(Context context, List<ScenarioShortcut> list, ScenarioCallbackMarker callback) {
        shortcuts = new ArrayList<ScenarioShortcut>();
        listener = callback;
        shortcuts.addAll(list);
    }

    public static class SceneViewHolder extends RecyclerView.ViewHolder {
        public TextView mTitle;

        public HwSwitch switchView;

        public ImageView tipsIcon;

        public View divider;

        public SceneViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.item_title);
            tipsIcon = itemView.findViewById(R.id.image_scene_tips);
            switchView = itemView.findViewById(R.id.switch_item_done);
            divider = itemView.findViewById(R.id.scene_divider);
        }

        public static HwSwitch getSwitchView(SceneViewHolder holder) {
            return holder.switchView;
        }

        public static View getDividerView(SceneViewHolder holder) {
            return holder.divider;
        }

        public static TextView getTitle(SceneViewHolder holder) {
            return holder.mTitle;
        }

        public static ImageView getTipsIcon(SceneViewHolder holder) {
            return holder.tipsIcon;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // A view whose tag is not an Integer opens the first item, because position stays 0.
        Object tag = view.getTag();
        int position = 0;
        if (tag instanceof Integer) {
            position = (Integer) tag;
        }

        openScenario(view, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.hiscenario_item_auto_list_card, parent, false);
        DensityUtils.updateViewPadding(itemView);
        SceneViewHolder instance = new SceneViewHolder(itemView);
        // The switch is forced visible on every holder created here, so the visibility check in
        // onBindViewHolder always passes for these holders.
        SceneViewHolder.getSwitchView(instance).setVisibility(View.VISIBLE);
        return instance;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SceneViewHolder) {
            SceneViewHolder instance = (SceneViewHolder) viewHolder;
            int size = shortcuts.size();
            // Out-of-range positions only log and leave the holder's previous contents in place.
            if (position < 0 || position >= size) {
                LOG.debug(TAG, "Array out of bounds, size: ", size, ", position: ", position);
                return;
            }

            ScenarioShortcut shortcut = shortcuts.get(position);
            if (shortcut == null) {
                return;
            }

            // Only the last row hides its divider: with 3 items, position 2 gets GONE while
            // positions 0 and 1 get VISIBLE.
            if (position == size - 1) {
                SceneViewHolder.getDividerView(instance).setVisibility(View.GONE);
            } else {
                SceneViewHolder.getDividerView(instance).setVisibility(View.VISIBLE);
            }

            SceneViewHolder.getTitle(instance).setText(shortcut.getTitle());
            if (SceneViewHolder.getSwitchView(instance).getVisibility() == View.VISIBLE) {
                // On a recycled holder the listener from the previous bind is still attached when
                // setChecked runs; onSwitchChanged ignores that call because the switch is not
                // pressed.
                SceneViewHolder.getSwitchView(instance).setChecked(shortcut.isAutoExecute());
            }

            bindListeners(instance, position);

            SceneViewHolder.getTitle(instance).setText(shortcut.getTitle());
            ImageLoader.loadImage(shortcut.getLogo(), SceneViewHolder.getTipsIcon(instance), Picasso.Priority.HIGH);
        } else {
            LOG.debug(TAG, "onBindViewHolder(),unknown view holder.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type.
        return 2;
    }

    @Override
    public int getItemCount() {
        return shortcuts.size();
    }

    /**
     * null is ignored; otherwise the contents are replaced and the whole list is redrawn.
     */
    public void setShortcuts(List<ScenarioShortcut> shortcuts) {
        if (shortcuts == null) {
            return;
        }

        this.shortcuts.clear();
        this.shortcuts.addAll(shortcuts);
        notifyDataSetChanged();
    }

    /**
     * Both listeners capture the position at bind time and replace those set by any earlier bind
     * of this holder.
     */
    public final void bindListeners(SceneViewHolder holder, int position) {
        SceneViewHolder.getSwitchView(holder).setOnCheckedChangeListener((buttonView, isChecked) ->
                onSwitchChanged(position, buttonView, isChecked));
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    private void onSwitchChanged(int position, CompoundButton buttonView, boolean isChecked) {
        LOG.debug(TAG, "setOnCheckedChangeListener(),isChecked = ", isChecked);
        // isPressed limits this to user touches, so setChecked calls made during binding do not
        // reach enableScenario; position is also checked against the current list size.
        if (buttonView != null && buttonView.isPressed() && position < shortcuts.size()) {
            ScenarioShortcut shortcut = shortcuts.get(position);
            if (shortcut == null) {
                return;
            }

            ScenarioCallbackMarker listener = this.listener;
            String scenarioId = shortcut.getScenarioId();
            String version = shortcut.getVersion();
            ((DeviceScenarioPresenter) listener).enableScenario(scenarioId, version, isChecked);
        }
    }

    private void onItemClick(int position, View view) {
        if (!clickBlocked) {
            openScenario(view, position);
        }
    }

    /**
     * Returns without action when position is past the end, the shortcut is null or there is no
     * listener.
     */
    public final void openScenario(View view, int position) {
        if (position >= shortcuts.size()) {
            return;
        }

        ScenarioShortcut shortcut = shortcuts.get(position);
        if (shortcut == null) {
            return;
        }

        if (listener == null) {
            return;
        }

        ((DeviceScenarioPresenter) listener).editScene(shortcut.getScenarioId());
    }
}
