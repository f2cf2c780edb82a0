/*
 * Binds ScenarioBrief items to cards in a staggered grid, with one layout for each item type:
 * divider, dummy header, auto, manual and view board. A full bind sizes each card from the
 * AutoScreenColumn width and column metrics, then sets its title, logo, menu icon and switch. A
 * bind with payloads updates only the switch, the menu icon and the description line, based on the
 * payload's type. Switch and execution updates show a temporary description and post delayed
 * Handler tasks to reset it. Tags on the item view record which item a holder shows and which
 * status update is newest, so delayed tasks that no longer apply do nothing.
 */
package com.huawei.hiscenario.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cafebabe.AdapterModule;
import cafebabe.SharedHelpers;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.CardRadio;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.scene.execute.ExecuteStatus;
import com.huawei.hiscenario.ui.bean.SwitchStatus;
import com.huawei.hiscenario.ui.view.CardRecyclerView;
import com.huawei.hiscenario.ui.view.RecyclerSwitch;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import java.util.HashMap;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CardAdapter extends BaseMultiItemQuickAdapter<ScenarioBrief, BaseViewHolder> implements AdapterModule {
    private static final Logger LOG = LoggerFactory.getLogger(CardAdapter.class);
    public final Context mContext;
    /**
     * Screen metrics that give the card widths, margins and column counts.
     */
    public final AutoScreenColumn mAutoScreenColumn;

    /**
     * Card width x and height y, in the same units as the AutoScreenColumn widths they are derived
     * from.
     */
    @Data
    @AllArgsConstructor
    public static class CardSize {
        public int x;
        public int y;
    }

    /**
     * Width is the usable modal width minus both side margins, divided evenly among the columns.
     * Example: usable 1000, basic margin 24, edge offset 8, two columns gives (1000 - 2 * 16) / 2
     * = 484 wide and 968 / 3 = 322 high with integer division. Large font scale makes the card
     * square (484), and type 2 doubles the height.
     */
    public CardSize getModalCardSize(Integer type, int columnNum) {
        int usableWidth = mAutoScreenColumn.getUsableWidthForModal();
        // Padded landscape layouts lose 24 dp of width before the columns are split.
        if (DensityUtils.isPadLandscapeMagic(getContext())) {
            usableWidth -= ScenarioUtils.dpToPx(24.0F);
        }
        int basicMargin = CardRecyclerView.getEdgeOffset(mAutoScreenColumn);
        int itemWidth = (usableWidth - ((mAutoScreenColumn.getBasicLRMargin() - basicMargin) * 2)) / columnNum;
        int itemHeight = (2 * itemWidth) / 3;
        if (AppSignatureUtils.isLargeFontScale()) {
            itemHeight = itemWidth;
        }
        if (type == 2) {
            itemHeight = itemHeight * 2;
        }
        return new CardSize(itemWidth, itemHeight);
    }
    /**
     * Same arithmetic as getModalCardSize, but it starts from the full width and the card side
     * margin instead of the modal values.
     */
    public CardSize getCardSize(Integer type, int columnNum) {
        int usableWidth = mAutoScreenColumn.getFullWidth();
        if (DensityUtils.isPadLandscapeMagic(getContext())) {
            usableWidth -= ScenarioUtils.dpToPx(24.0F);
        }
        int basicMargin = CardRecyclerView.getEdgeOffset(mAutoScreenColumn);
        int i = (usableWidth - ((mAutoScreenColumn.getCardLRMargin() - basicMargin) * 2)) / columnNum;
        int height = (2 * i) / 3;
        if (AppSignatureUtils.isLargeFontScale()) {
            height = i;
        }
        if (type == 2) {
            height = height * 2;
        }
        return new CardSize(i, height);
    }

    /**
     * Registers one layout per item type: 4 divider, -1 dummy header, 0 and 3 both auto, 1 manual,
     * 2 view board; item types outside this set have no layout.
     */
    public CardAdapter(List<ScenarioBrief> scenarioBriefs, Context context, CardRecyclerView cardRecyclerView) {
        super(scenarioBriefs);
        new HashMap<>();
        mContext = context;
        SceneWindowStyleUtils.initContext(context);

        mAutoScreenColumn = new AutoScreenColumn(context);
        addItemType(4, R.layout.hiscenario_card_divider);
        addItemType(-1, R.layout.hiscenario_card_dummy_header);
        addItemType(0, R.layout.hiscenario_card_auto);
        addItemType(1, R.layout.hiscenario_card_manual);
        addItemType(2, R.layout.hiscenario_card_view_board);
        addItemType(3, R.layout.hiscenario_card_auto);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Marks which card the holder shows, so delayed description updates skip a rebound holder.
        holder.itemView.setTag(R.id.tv_sp_desc, getItem(position));
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScenarioBrief item) {
        switch (helper.getItemViewType()) {
            case 0:
            case 3:
                // Sizes the card and sets its title, then returns the logo view so that the logo
                // loads into it, with the default icon as placeholder.
                HwImageView iconView = bindCardView(helper, item);
                ImageLoader.load(item.getLogo(), iconView, R.drawable.hiscenario_scene_create_name_default_icon);
                HwImageView ibMenu = helper.getView(R.id.ib_menu);
                ibMenu.setBackgroundResource(R.drawable.hiscenario_more_small_gray);
                // Auto cards (types 0 and 3) show the switch. A card with alpha set gets its
                // switch disabled, and any other card gets it enabled again.
                if (helper.getItemViewType() == 0 || helper.getItemViewType() == 3) {
                    setSwitchChecked(helper, item.isStatus());
                }
                if (helper.getItemViewType() == 0) {
                    RecyclerSwitch recyclerSwitch = helper.getView(R.id.recycler_switch);
                    recyclerSwitch.setEnabled(!item.isHasAlpha());
                }
                if (helper.getItemViewType() == 3) {
                    RecyclerSwitch recyclerSwitch = helper.getView(R.id.recycler_switch);
                    recyclerSwitch.setEnabled(!item.isHasAlpha());
                }
                break;
            // Manual cards are bound like auto cards but have no switch.
            case 1:
                HwImageView logoView = bindCardView(helper, item);
                ImageLoader.load(item.getLogo(), logoView, R.drawable.hiscenario_scene_create_name_default_icon);
                HwImageView imageView = helper.getView(R.id.ib_menu);
                imageView.setBackgroundResource(R.drawable.hiscenario_more_small_gray);
                break;
            case 4:
                applyContainerMargins(helper);
                LinearLayout divider = helper.getView(R.id.divider);
                // The divider spans every column at full width (-1 is MATCH_PARENT) and is 48 dp
                // tall.
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) FindBugs.cast(helper.itemView.getLayoutParams());
                params.setFullSpan(true);
                divider.getLayoutParams().width = -1;
                divider.getLayoutParams().height = ScenarioUtils.dpToPx(48.0F);
                break;
            case -1:
                LinearLayout cardLayout = helper.getView(R.id.cardview);
                // The dummy header also spans every column, at full width but only 1 pixel high.
                StaggeredGridLayoutManager.LayoutParams params1 = (StaggeredGridLayoutManager.LayoutParams) FindBugs.cast(helper.itemView.getLayoutParams());
                params1.setFullSpan(true);
                cardLayout.getLayoutParams().width = -1;
                cardLayout.getLayoutParams().height = 1;
                break;
        }
    }

    /**
     * Runs 3 s after each switch change. The counter counts messages still pending, so only the
     * last one restores the text. Example: two toggles within 3 s raise it to 2; the first task
     * lowers it to 1 and leaves the text, the second lowers it to 0 and shows descriptionInfo, or
     * an empty string when that is null. The tag check skips holders that have since been rebound
     * to another item.
     */
    private void updateDescription(ScenarioBrief item, BaseViewHolder helper) {
        item.setDescriptionCount(item.getDescriptionCount() - 1);
        getContext();
        if (item.getDescriptionCount() == 0 && helper.itemView.getTag(R.id.tv_sp_desc) == item) {
            String descriptionInfo = item.getDescriptionInfo();
            if (descriptionInfo != null) {
                helper.setText(R.id.tv_sp_desc, descriptionInfo);
            } else {
                helper.setText(R.id.tv_sp_desc, "");
            }
        }
    }
    /**
     * Applies the container margins, sizes the card from the column count for CardRadio 0 and the
     * item's type, sets the title, and returns the logo view for the caller to load.
     */
    public HwImageView bindCardView(@NonNull BaseViewHolder helper, ScenarioBrief item) {
        LinearLayout cardview = helper.getView(R.id.cardview);
        applyContainerMargins(helper);
        CardRadio cardRadio = CardRadio.getCardRadio(0);
        int columnNum = mAutoScreenColumn.getColumnNum(cardRadio);
        CardSize cardSize = getCardSize(item.getType(), columnNum);
        HwImageView iconView = helper.findView(R.id.iv_logo);
        cardview.getLayoutParams().width = cardSize.x;
        cardview.getLayoutParams().height = cardSize.y;
        helper.setText(R.id.tv_title, item.getTitle());
        return iconView;
    }

    /**
     * Shows the switch and sets its on state; used by full binds and by switch payloads that did
     * not come from a touch.
     */
    public void setSwitchChecked(BaseViewHolder viewHolder, boolean isChecked) {
        RecyclerSwitch recyclerSwitch = viewHolder.getView(R.id.recycler_switch);
        recyclerSwitch.setVisibility(View.VISIBLE);
        recyclerSwitch.setOn(isChecked);
    }

    /**
     * Animates the switch and shows the start or close message. It raises the pending-message
     * counter, and the updateDescription task posted for 3 s later lowers it again, so the two
     * must stay paired.
     */
    public final void updateSwitchState(BaseViewHolder viewHolder, boolean isChecked, ScenarioBrief item) {
        RecyclerSwitch recyclerSwitch = viewHolder.getView(R.id.recycler_switch);
        recyclerSwitch.setCheckedAnimated(isChecked);
        item.setDescriptionCount(item.getDescriptionCount() + 1);
        String autoExecutionState = isChecked ? mContext.getString(R.string.hiscenario_auto_execution_start)
            : mContext.getString(R.string.hiscenario_auto_execution_close);
        viewHolder.setText(R.id.tv_sp_desc, autoExecutionState);
        new Handler().postDelayed(() -> updateDescription(item, viewHolder), 3000L);
    }

    /**
     * Margins change only when the container sits in a LinearLayout; then both sides get the same
     * base margin, the top none and the bottom the base bottom margin.
     */
    public void applyContainerMargins(@NonNull BaseViewHolder viewHolder) {
        FrameLayout container = viewHolder.getView(R.id.container);
        if (container.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            int leftRightMargin = mAutoScreenColumn.getBaseItemLeftRightMargin();
            int leftRightMargin2 = leftRightMargin;
            int bottomMargin = mAutoScreenColumn.getBaseItemBottomMargin();
            LinearLayout.LayoutParams containParams = (LinearLayout.LayoutParams) container.getLayoutParams();
            containParams.setMargins(leftRightMargin, 0, leftRightMargin2, bottomMargin);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ScenarioBrief item, List<?> payloads) {
        Object lastPayload = SharedHelpers.getFromListReverse(payloads, 1);
        if (helper.getItemViewType() != -1) {
            if (lastPayload instanceof SwitchStatus) {
                SwitchStatus switchStatus = (SwitchStatus) lastPayload;
                // A non-null isByTouch marks a touch toggle, which gets the animated switch and
                // the temporary message; any other change just sets the state.
                if (switchStatus.getIsByTouch() != null) {
                    updateSwitchState(helper, switchStatus.getIsChecked(), item);
                } else {
                    setSwitchChecked(helper, switchStatus.getIsChecked());
                }
            } else if (lastPayload instanceof ExecuteStatusHolder) {
                ExecuteStatusHolder holder = FindBugs.nonNullCast(lastPayload);
                ExecuteStatus o = holder.executeStatus;
                HwImageView imageView = helper.getView(R.id.ib_menu);
                HwImageView imgView = imageView;
                // The menu icon turns into the stop icon while the scenario is RUNNING and shows
                // the more icon otherwise.
                imgView.setBackgroundResource(o == ExecuteStatus.RUNNING ? R.drawable.hiscenario_ic_stop_new
                    : R.drawable.hiscenario_more_small_gray);
                if (item.getItemType() == 0 || item.getItemType() == 3) {
                    RecyclerSwitch recyclerSwitch = helper.getView(R.id.recycler_switch);
                    // On auto cards the switch is locked while a run is RUNNING or STOPPING.
                    if (o != ExecuteStatus.RUNNING && o != ExecuteStatus.STOPPING) {
                        recyclerSwitch.setEnabled(true);
                    } else {
                        recyclerSwitch.setEnabled(false);
                    }
                }
                HwImageView imageView1 = helper.getView(R.id.ib_menu);
                HwImageView imgView1 = imageView1;
                String descText = "";
                // the status position selects the description text shown on the card
                switch (o.ordinal()) {
                    case 0:
                        descText = mContext.getString(R.string.hiscenario_execute_ing);
                        helper.setText(R.id.tv_sp_desc, descText);
                        break;
                    case 1:
                        imgView1.setBackgroundResource(R.drawable.hiscenario_more_small_gray);
                        break;
                    default:
                        descText = mContext.getString(R.string.hiscenario_execute_fail);
                        helper.setText(R.id.tv_sp_desc, descText);
                        break;
                    case 6:
                        descText = mContext.getString(R.string.hiscenario_execute_canceled);
                        helper.setText(R.id.tv_sp_desc, descText);
                        break;
                    case 7:
                        descText = mContext.getString(R.string.hiscenario_no_network);
                        helper.setText(R.id.tv_sp_desc, descText);
                        break;
                    case 3:
                        descText = mContext.getString(R.string.hiscenario_execute_scenario_log_success);
                        helper.setText(R.id.tv_sp_desc, descText);
                        break;
                    case 4:
                        descText = mContext.getString(R.string.hiscenario_scene_execute_partially_successful);
                        helper.setText(R.id.tv_sp_desc, descText);
                        break;
                }
                HwImageView imageView2 = helper.getView(R.id.ib_menu);
                HwImageView imgView2 = imageView2;
                // Sets the icon again after the switch, because ordinal 1 resets it to the more
                // icon; this keeps the final icon matched to the RUNNING check.
                imgView2.setBackgroundResource(o == ExecuteStatus.RUNNING ? R.drawable.hiscenario_ic_stop_new
                    : R.drawable.hiscenario_more_small_gray);
                // The description is cleared after 5 s unless a newer status has been shown or the
                // holder now shows another card; this isn't coordinated with the 3 s switch message
                // counter.
                final Object clearToken = new Object();
                helper.itemView.setTag(R.id.ib_menu, clearToken);
                new Handler().postDelayed(() -> {
                    // Task executed after 5 seconds
                    if (helper.itemView.getTag(R.id.ib_menu) == clearToken
                        && helper.itemView.getTag(R.id.tv_sp_desc) == item) {
                        helper.setText(R.id.tv_sp_desc, "");
                    }
                }, 5000L);
            } else if (lastPayload instanceof StatusBundle) {
                StatusBundle statusBundle = (StatusBundle) lastPayload;
                HwImageView imageView3 = helper.getView(R.id.ib_menu);
                imageView3.setBackgroundResource(statusBundle.isExecuting ? R.drawable.hiscenario_ic_stop_new
                        : R.drawable.hiscenario_more_small_gray);
                // Like the execution-status case, but driven by a plain executing flag: stop icon
                // and locked auto-card switch while executing.
                if (item.getItemType() == 0 || item.getItemType() == 3) {
                    RecyclerSwitch recyclerSwitch = helper.getView(R.id.recycler_switch);
                    recyclerSwitch.setEnabled(!statusBundle.isExecuting);
                }
            } else {
                FindBugs.nop(); ;
            }
        }
    }

    /**
     * Payload that carries an execution status into the partial bind.
     */
    public static class ExecuteStatusHolder {
        public ExecuteStatus executeStatus;
    }

    /**
     * Payload for an execution change; the partial bind reads only isExecuting.
     */
    @Data
    public static class StatusBundle {
        public String scenarioId;
        public boolean isExecuting;
    }
}
