/*
 * Shows a flat list of scenario shortcuts as two sections. Entries whose scenario id is
 * "scenario_added" or "scenario_to_add" act as section markers. Marker entries become subheader
 * rows, and every other entry becomes a scenario card with an image, title, action button and
 * divider. updateScenarioPositions records the index of each marker, and the card binders compare
 * a row's position with those two indices to pick the button text, hide the divider under a header
 * and round the first and last card of each section. It must run again whenever the list changes
 * (the constructor runs it once), button taps go to a ScenarioButtonClickListener, and
 * SpaceDecoration pads below the last row.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.DeviceImageLoader;
import cafebabe.ScenarioButtonClickListener;

import com.huawei.hiscenario.ScenarioShortcut;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 场景列表适配器
 *
 */

public class OemScenarioManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_SECTION_ADD = 3;

    private static final int ITEM_SECTION_ADDED = 4;

    private static final int ITEM_SCENARIO = 5;

    /**
     * Only the starting capacity of the copied list; the list still grows past ten entries.
     */
    private static final int SCENARIO_SIZE = 10;

    public List<ScenarioShortcut> scenarios;

    public ScenarioListener listener;
    /**
     * Indices of the two marker entries inside scenarios, or -1 when a marker is absent; the
     * binders derive section bounds from them, so they go stale if scenarios changes without a
     * call to updateScenarioPositions.
     */
    public int positionAdded = -1;
    public int positionToAdd = -1;

    public Context context;

    public OemScenarioManageAdapter(@NonNull Context context, List<ScenarioShortcut> scenarios) {
        this.context = context;
        // The entries are copied into a list owned by the adapter, so later changes to the
        // caller's list do not reach it; a null argument makes addAll throw.
        this.scenarios = new ArrayList<>(SCENARIO_SIZE);
        this.scenarios.clear();
        this.scenarios.addAll(scenarios);
        updateScenarioPositions();
    }

    /**
     * Resets both indices and then rescans, skipping null entries; if a marker id appears twice,
     * the later index wins because the loop keeps overwriting.
     */
    public final void updateScenarioPositions() {
        positionAdded = -1;
        positionToAdd = -1;
        for (int i = 0; i < scenarios.size(); i++) {
            ScenarioShortcut scenarioShortcut = scenarios.get(i);
            if (scenarioShortcut == null) {
                continue;
            }
            String scenarioId = scenarioShortcut.getScenarioId();
            if (TextUtils.equals(scenarioId, "scenario_to_add")) {
                positionToAdd = i;
            }
            if (TextUtils.equals(scenarioId, "scenario_added")) {
                positionAdded = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return scenarios == null ? 0 : scenarios.size();
    }

    @Override
    public int getItemViewType(int position) {
        // check param
        if (position < 0 || scenarios == null || position >= scenarios.size()) {
            // Out-of-range positions and null entries fall back to the card type instead of
            // failing.
            Logger2.warn(false, "OemScenarioManageAdapter", "getItemViewType : position invalid or mDeviceList is null");
            return ITEM_SCENARIO;
        }

        ScenarioShortcut scenarioShortcut = scenarios.get(position);
        if (scenarioShortcut == null) {
            Logger2.warn(false, "OemScenarioManageAdapter", "getItemViewType : scenarioShortcut is null");
            return ITEM_SCENARIO;
        }

        // get ScenarioId
        String scenarioId = scenarioShortcut.getScenarioId();
        // Only the two marker ids map to header types; any other id, including null, is a card.
        if (TextUtils.equals(scenarioId, "scenario_to_add")) {
            return ITEM_SECTION_ADD;
        } else if (TextUtils.equals(scenarioId, "scenario_added")) {
            return ITEM_SECTION_ADDED;
        } else {
            return ITEM_SCENARIO;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        if (position < 0 || scenarios == null || position >= scenarios.size()) {
            Logger2.warn(false, "OemScenarioManageAdapter", "onBindViewHolder : position invalid or mDeviceList is null");
            return;
        }
        ScenarioShortcut scenarioShortcut = scenarios.get(position);
        if (scenarioShortcut == null) {
            Logger2.warn(false, "OemScenarioManageAdapter", "onBindViewHolder : scenarioShortcut is null");
            return;
        }

        // Card rows run five setters, and each one resets the state it touches because holders are
        // recycled across positions.
        if (viewHolder instanceof ScenarioViewHolder) {
            ScenarioViewHolder scenarioViewHolder = (ScenarioViewHolder) viewHolder;
            setScenarioTitle(scenarioShortcut, scenarioViewHolder);
            setScenarioImage(scenarioShortcut, scenarioViewHolder);
            setScenarioButton(position, scenarioViewHolder);
            setScenarioDivider(position, scenarioViewHolder);
            setScenarioManageRootLayout(position, scenarioViewHolder);
        }

        if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder deviceHolder = (TitleViewHolder) viewHolder;
            bindTitleViewHolder(deviceHolder, scenarioShortcut);
        }
    }

    private void setScenarioTitle(ScenarioShortcut scenarioShortcut, ScenarioViewHolder scenarioViewHolder) {
        if (scenarioViewHolder.titleView == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "setScenarioTitle textView null");
        } else {
            scenarioViewHolder.titleView.setText(scenarioShortcut.getTitle());
        }
    }

    private void setScenarioImage(ScenarioShortcut scenarioShortcut, ScenarioViewHolder scenarioViewHolder) {
        String url = scenarioShortcut.getFacetedIcon();
        if (context == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "setScenarioImage mContext null");
        } else if (scenarioViewHolder.imageView == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "setScenarioImage imageView null");
        } else if (TextUtils.isEmpty(url)) {
            // An empty or null URL shows the default drawable directly, without going through the
            // loader.
            scenarioViewHolder.imageView.setImageDrawable(
                    context.getDrawable(R.drawable.device_img_default));
        } else {
            // Otherwise the image is loaded from the URL, with the default drawable passed as both
            // fallback arguments.
            DeviceImageLoader.loadImageByUrl(scenarioViewHolder.imageView, url, R.drawable.device_img_default, R.drawable.device_img_default);
        }
    }

    private void setScenarioButton(int position, ScenarioViewHolder scenarioViewHolder) {
        HwButton scenarioButton = scenarioViewHolder.button;
        if (scenarioButton == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "setScenarioButton button null");
        } else {
            // Example: added marker at 0 and to-add marker at 3 make rows 1 and 2 read "remove"
            // and rows 4 onward read "add". The to-add test runs first, so rows after both markers
            // read "add". A row matching neither keeps the text from its holder's previous binding
            // and is only logged.
            if (positionToAdd != -1 && position > positionToAdd) {
                scenarioButton.setText(R.string.oem_add);
            } else if (positionAdded != -1 && position > positionAdded) {
                scenarioButton.setText(R.string.oem_remove);
            } else {
                Logger2.error(true, "OemScenarioManageAdapter", "setScenarioButton unknown position : ", position);
            }
            // A new listener replaces the previous one on every bind, so the position it holds is
            // the one from the latest bind.
            scenarioButton.setOnClickListener(new ScenarioButtonClickListener(this, scenarioButton, position));
        }
    }

    private void setScenarioDivider(int position, ScenarioViewHolder scenarioViewHolder) {
        View divider = scenarioViewHolder.divider;
        if (divider == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "setScenarioDivider divider null");
            return;
        }
        // Reset to visible first because a recycled holder may still be GONE; only the first card
        // right below either header hides its divider.
        divider.setVisibility(View.VISIBLE);
        if (position == positionAdded + 1 || position == positionToAdd + 1) {
            divider.setVisibility(View.GONE);
        }
    }

    private void setScenarioManageRootLayout(int position, ScenarioViewHolder scenarioViewHolder) {
        RelativeLayout rootLayout = scenarioViewHolder.rootLayout;
        if (rootLayout == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "setScenarioManageRootLayout rootLayout null");
        } else {
            // The square background goes on first so recycled holders do not keep rounded corners;
            // rows in the middle of a section keep it.
            rootLayout.setBackgroundResource(R.drawable.oem_scenario_card_no_round_background);
            // The added section is taken to end just before the to-add marker, so these bounds
            // assume the added marker comes first.
            int firstScenarioAddedPosition = positionAdded + 1;
            int lastScenarioAddedPosition = positionToAdd - 1;

            int firstScenarioToAddPosition = positionToAdd + 1;
            int lastScenarioPosition = scenarios.size() - 1;
            Logger2.info(true, "OemScenarioManageAdapter",
                "setScenarioManageRootLayout position : ", position,
                    ", firstScenarioAddedPosition : ", firstScenarioAddedPosition,
                    ", lastScenarioAddedPosition : ", lastScenarioAddedPosition,
                    ", firstScenarioToAddPosition : ", firstScenarioToAddPosition,
                    ", lastScenarioPosition : ", lastScenarioPosition);
            // Example: [added header, A, B, to-add header, C] gives positionAdded 0 and
            // positionToAdd 3, so the bounds are 1, 2, 4 and 4. A gets top corners, B gets bottom
            // corners, and C, alone in its section, gets all four rounded.
            if ((position == firstScenarioAddedPosition &&
                            firstScenarioAddedPosition == lastScenarioAddedPosition) ||
                    (position == firstScenarioToAddPosition &&
                            firstScenarioToAddPosition == lastScenarioPosition)) {
                rootLayout.setBackgroundResource(R.drawable.oem_scenario_card_round_background);
            } else if (position == firstScenarioAddedPosition && position == lastScenarioPosition) {
                rootLayout.setBackgroundResource(R.drawable.oem_scenario_card_round_background);
            } else if (position == firstScenarioAddedPosition
                    || position == firstScenarioToAddPosition) {
                rootLayout.setBackgroundResource(R.drawable.oem_scenario_card_round_top_left_right_background);
            } else if (position == lastScenarioAddedPosition || position == lastScenarioPosition) {
                rootLayout.setBackgroundResource(R.drawable.oem_scenario_card_round_bottom_left_right_background);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Both header types share the single-line subheader layout; every other type gets the card
        // layout.
        if (viewType == ITEM_SECTION_ADD || viewType == ITEM_SECTION_ADDED) {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_subheader_singleline, parent, false);
            // The click listener argument is passed as null; neither holder constructor uses it.
            return new TitleViewHolder(itemView, null);
        } else {
            itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_oem_scencario_manage, parent, false);
            return new ScenarioViewHolder(itemView, null);
        }
    }

    /**
     * A header row shows the marker entry's own title.
     */
    private void bindTitleViewHolder(@NonNull TitleViewHolder holder, ScenarioShortcut scenarioShortcut) {
        if (holder == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "bindTitleViewHolder param null");
            return;
        }
        if (holder.titleView == null) {
            Logger2.error(true, "OemScenarioManageAdapter", "bindTitleViewHolder textView null");
        } else {
            holder.titleView.setText(scenarioShortcut.getTitle());
        }
    }

    /**
     * Told when the scenario button of a row (position counts the headers) is tapped.
     */
    public interface ScenarioListener {
        void onScenarioButtonClick(int position);
    }

    /**
     * 场景子项的ViewHolder
     */

    public static class ScenarioViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;

        public ImageView imageView;

        public TextView titleView;

        public HwButton button;

        public View divider;

        public ScenarioViewHolder(View itemView, ScenarioButtonClickListener clickListener) {
            super(itemView);

            // Views the layout lacks come back null, which is why each setter checks for null and
            // logs instead of binding.
            rootLayout = itemView.findViewById(R.id.oem_scenario_manage_root);
            imageView = itemView.findViewById(R.id.scenario_image);
            titleView = itemView.findViewById(R.id.scenario_title);
            button = itemView.findViewById(R.id.scenario_btn);
            divider = itemView.findViewById(R.id.scenario_horizontal_divider);
        }
    }

    /**
     * Non-static because its constructor reads the adapter's context to set the transparent
     * background.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View itemView, ScenarioButtonClickListener clickListener) {
            super(itemView);
            itemView.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.transparent));
            titleView = itemView.findViewById(R.id.hwsubheader_title_left);
        }
    }

    /**
     * SpaceDecoration
     * <p>
     * 在最后一项底部添加空白
     */
    public static class SpaceDecoration extends RecyclerView.ItemDecoration {
        public int space = 0;

        /**
         * 构造函数
         * <p>
         *
         * @param spacerHeight 空格高度（单位是像素）
         */
        public SpaceDecoration(int spacerHeight) {
            space = spacerHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (outRect == null || view == null || state == null || parent == null) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                return;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (layoutParams == null) {
                return;
            }
            // Compares the adapter position with the State item count; e.g. with 6 items only
            // position 5 gets space pixels below it, and other rows keep the offsets set by super.
            if (layoutParams.getViewAdapterPosition() == state.getItemCount() - 1) {
                outRect.set(0, 0, 0, space);
            }
        }
    }
}
