/*
 * Feeds a RecyclerView with scene detail and scene creation rows. Each ShowData in mList is mapped
 * by its item type to one of the inner holders, and an optional header view can be placed at
 * adapter position 0. Holders that show trigger, action or condition text first rewrite the item's
 * stored description and bubble indices in place. refreshDeviceBubbles marks deleted or renamed
 * devices and shortens long device lists, and decorateBubbles applies light ring styling and
 * purchase hints. applyEcaStatus then puts the result on the view, or replaces it with a
 * not-supported notice. Bubble taps open a BubbleDialogController built from the host fragment,
 * the presenter and the upload bundle prepared in the constructor; other taps go to the
 * ItemClickListener.
 */
package com.huawei.wisescenario.fragment.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;

import com.huawei.hiscenario.BubbleDialogController;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.MoreButtonClickListener;
import com.huawei.hiscenario.DeviceInfo2;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.FragmentListener;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.MusicLightUtils;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.TouchAreaExpander;
import com.huawei.hiscenario.TriggerItemView;
import com.huawei.hiscenario.bean.scene.ScenarioCard;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.upload.UpLoadBundle;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ConditionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ECAStatus;
import com.huawei.hiscenario.ui.bean.recyclerview.EcaItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeleteDeviceInfo;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Two position spaces meet here: holders receive list indices into mList for binding, while click
 * callbacks report getAdapterPosition, which counts the header row when one is set. The context
 * field is reassigned from each inflated non-header view, so every string, color and drawable
 * lookup on the bind path relies on onCreateViewHolder having run for such a view first.
 */
public class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.BaseHolder> {
    public static final Logger LOG = LoggerFactory.getLogger(ActionAdapter.class);

    /**
     * Stored by reference, not copied: changes the owner makes to the list show after a notify
     * call, and the bind path writes rewritten descriptions back into the items of this same list.
     */
    public List<ShowData> mList;

    /**
     * Null until onCreateViewHolder creates a non-header view. After that it is reassigned from
     * every newly created non-header view.
     */
    public Context context;

    /**
     * Host fragment. The constructor fills uploadBundle according to its type, and several
     * creation holders cast it to SceneCreateFragment when they bind.
     */
    public Fragment fragment;

    /**
     * Handed unchanged to every BubbleDialogController that a bubble tap creates.
     */
    public FragmentListener presenter;

    /**
     * Built only when the host is a SceneCreateFragment or a DetailShowFragment; for any other
     * host it stays null.
     */
    public UpLoadBundle uploadBundle;

    // 是否是编辑制作页面的fragment
    public boolean createFragment = false;

    /**
     * Read when a bubble is tapped, not when a row is bound, so a change applies to the next tap
     * without a rebind.
     */
    public boolean editable;

    /**
     * Called with getAdapterPosition(). With a header set, the list index is one less than the
     * position it receives.
     */
    public ItemClickListener itemClickListener;

    /**
     * Read by AuthorHolder on bind; the author block is hidden when false.
     */
    public boolean showAuthor = true;

    /**
     * -1 by default. Value 0 strips the click handling and icon from the trigger head and hides
     * the trigger more button; value 2 does the same on the action side. Other values change
     * nothing in this adapter.
     */
    public int mode = -1;

    /**
     * Prepares the analytics bundle for the two known host types; the two type checks are
     * independent and at most one can match a given fragment. A creation host marks the bundle as
     * built from scratch and not from discovery. A detail host copies its theme, template and
     * discovery flags.
     */
    public ActionAdapter(List<ShowData> list, Fragment fragment, FragmentListener presenter) {
        this.mList = list;
        this.fragment = fragment;
        this.presenter = presenter;
        if (fragment instanceof SceneCreateFragment) {
            // 新建场景埋点数据
            uploadBundle = new UpLoadBundle();
            uploadBundle.setFromDiscoveryTheme(false);
            uploadBundle.setSceneCreateFromZero(true);
            uploadBundle.setFromDiscovery(false);
            SceneCreateFragment sceneCreateFragment = ((SceneCreateFragment) fragment);
            // Scenario id and title are copied only through the ScenarioOptional chain from the
            // fragment's detail and card; when that chain yields nothing, the bundle keeps its
            // unset values.
            ScenarioOptional.ofNullable(sceneCreateFragment.getScenarioDetail()).map(ScenarioDetail::getScenarioCard)
                .map(ScenarioCard::getScenarioCardId).ifPresent(uploadBundle::setScenarioId);
            ScenarioOptional.ofNullable(sceneCreateFragment.getScenarioDetail()).map(ScenarioDetail::getScenarioCard)
                .map(ScenarioCard::getTitle).ifPresent(uploadBundle::setScenarioName);
        }
        if (fragment instanceof DetailShowFragment) {
            uploadBundle = new UpLoadBundle();
            DetailShowFragment detailShowFragment = ((DetailShowFragment) fragment);
            uploadBundle.setFromDiscoveryTheme(detailShowFragment.isFromTheme());
            uploadBundle.setSceneCreateFromZero(false);
            uploadBundle.setThemeId(detailShowFragment.getThemeId());
            uploadBundle.setThemeName(detailShowFragment.getThemeName());
            uploadBundle.setTemplateId(detailShowFragment.getTemplateId());
            uploadBundle.setTemplateName(detailShowFragment.getTemplateName());
            // Any non-null author type on the detail fragment is treated as coming from discovery.
            uploadBundle.setFromDiscovery(detailShowFragment.getSceneAuthorType() != null);
            uploadBundle.setFromDiscoveryThemeListCard(detailShowFragment.isFromThemeListCard());
            ScenarioOptional.ofNullable(detailShowFragment.getScenarioDetail()).map(ScenarioDetail::getScenarioCard)
                .map(ScenarioCard::getScenarioCardId).ifPresent(uploadBundle::setScenarioId);
            ScenarioOptional.ofNullable(detailShowFragment.getScenarioDetail()).map(ScenarioDetail::getScenarioCard)
                .map(ScenarioCard::getTitle).ifPresent(uploadBundle::setScenarioName);
        }
    }

    /**
     * Holders read mode only while binding, so rows already on screen keep their state until they
     * are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Only affects AuthorHolder rows bound after the call.
     */
    public void setShowAuthor(boolean showAuthor) {
        this.showAuthor = showAuthor;
    }

    /**
     * Computed once when the class is loaded. AddTriggerHolder and AddActionHolder use the 28dp
     * size for the tall empty-state row and 24dp for the compact one.
     */
    public static final int smallIconSize = ScenarioUtils.dpToPx(24);

    public static final int largeIconSize = ScenarioUtils.dpToPx(28);

    /**
     * refresh delete device bubble info
     *
     * @param showData showData
     * @param bubbleList bubbleList
     */
    public void refreshDeviceBubbles(ShowData showData, List<BubbleBean> bubbleList) {
        // Rewrites device bubbles in the row's stored description so that deleted devices carry a
        // deleted marker and renamed devices show their current name. Lists of more than two
        // devices are collapsed by buildDeviceText. Each bubble's UI indices are shifted and
        // stored back on the bean, and the new text is written back into the trigger or action
        // item.
        FindBugs.unused(0);

        // Running sum of length changes made by earlier bubbles in this pass. Each bubble's stored
        // indices still refer to the text as it was before this pass, so the sum is added to them.
        // Example: if an earlier bubble grew by 9 characters, a bubble stored at 17..21 is moved
        // to 26..30.
        int offset = 0;
        for (int index = 0; index < bubbleList.size(); index++) {

            // Read again on every pass because setShowDescription stores each bubble's rewrite,
            // and the next bubble must be located in that rewritten text. When the item has
            // neither a trigger nor an action, the text stays empty.
            String text = "";
            if (showData.getTriggerItem() != null) {
                text = showData.getTriggerItem().getNameDescription();
            } else if (showData.getActionItem() != null) {
                text = showData.getActionItem().getNameDescription();
            } else {
                LOG.warn("the show data has no valid param");
            }

            // Empty text ends the whole method, so this bubble and all later ones keep their
            // indices unshifted.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // 设备气泡
            BubbleBean bubbleBean = bubbleList.get(index);
            int start = offset + bubbleBean.getUIStartIndex();
            int end = offset + bubbleBean.getUIEndIndex();
            bubbleBean.setUIStartIndex(start);
            bubbleBean.setUIEndIndex(end);

            // 取气泡当前的文本内容
            String oldBubbleDescription = cafebabe.StringUtils2.safeSubstring(text, bubbleBean.getUIStartIndex(), bubbleBean.getUIEndIndex());

            List<DeleteDeviceInfo> deleteDeviceInfos = bubbleBean.getDeleteDeviceInfos();

            String bubbleName = bubbleBean.getBubbleName().trim();
            // Only these three bubble names take part in rewriting. Any other bubble still has its
            // indices shifted above, but its text is left alone.
            if (bubbleName.equals("ui.huawei.selectIoTDevice")
                    || bubbleName.equals("ui.huawei.selectIoTDeviceList")
                    || bubbleName.equals("ui.twoLevel.linear.checkBoxAndMore-checkBox.iot-devices-list")) {

                // 判断设备是否存在被删除的情况
                if (isNoDeviceToDelete(bubbleBean, deleteDeviceInfos)) {
                    // Nothing to mark, so at most the long list is collapsed. The whole-text
                    // length change is added to the offset, which is 0 when the text comes back
                    // unchanged.
                    String newText = buildDeviceText(text, bubbleBean, oldBubbleDescription);
                    offset += newText.length() - text.length();
                    setShowDescription(showData, newText);
                    continue;
                }

                // The deleted marker is the localized deleted string wrapped in parentheses. Its
                // length is what a marked device adds to the text.
                String deleteStr = StringUtils2
                        .newStringBuilder("(")
                        .append(context.getString(R.string.hiscenario_device_delete))
                        .append(")")
                        .toString();
                int deleteStrLen = deleteStr.length();
                // 修改设备气泡的文本内容，拼接已删除的特殊字符(已删除)
                if (!bubbleBean.isHasDeleteDevice()) {
                    // 为了防止动态更新气泡，导致多次添加已删除字符
                    bubbleBean.setHasDeleteDevice(true);
                } else {
                    // The flag lives on the bean and survives rebinds, so a bubble handled once is
                    // skipped with its text and the offset left as they are. This keeps the marker
                    // from being added again on every bind.
                    continue;
                }
                // With no localized comma in the label it is one device, and only the first
                // DeleteDeviceInfo is consulted, however many the list holds.
                if (!oldBubbleDescription.contains(context.getString(R.string.hiscenario_comma))) {
                    // 单设备
                    if (deleteDeviceInfos.get(0).isDelete()) {
                        // 已删除的内容
                        oldBubbleDescription = StringUtils2.appendSuffix(oldBubbleDescription, deleteStr);
                        // Example: "Turn on Lamp now" with the bubble at 8..12 and a 9-character
                        // marker gives the label "Lamp" plus the marker, and the offset grows by
                        // 9.
                        offset += deleteStrLen;
                    } else {
                        // 单设备，重命名设备处理
                        String deviceName = deleteDeviceInfos.get(0).getDeviceName();
                        // Ability bubbles keep their label. For other bubbles the label becomes
                        // the device's current name: "Lamp" renamed to "Desk Lamp" adds 5 to the
                        // offset.
                        if (!StringUtils2.isAbilityBubble(bubbleBean, "ui.huawei.selectIoTAbilities")) {
                            offset += deviceName.length() - oldBubbleDescription.length();
                            oldBubbleDescription = deviceName;
                        }
                    }
                } else {
                    // 多设备
                    String[] strings = oldBubbleDescription.split(context.getString(R.string.hiscenario_comma));
                    StringBuilder builder = new StringBuilder();
                    // A count mismatch abandons this bubble and every later one, with no text
                    // written for them.
                    if (strings.length != deleteDeviceInfos.size()) {
                        // 气泡设备个数与删除的个数不符
                        return;
                    }
                    // Pieces and infos are paired by index. Deleted entries keep their old text
                    // plus the marker; the others take the info's current device name. Each change
                    // adds its length difference to the offset.
                    for (int i = 0; i < deleteDeviceInfos.size(); i++) {
                        // 添加已删除气泡，拼接已删除字符内容
                        if (deleteDeviceInfos.get(i).isDelete()) {
                            builder.append(strings[i]);
                            builder.append(deleteStr);
                            offset += deleteStrLen;
                        } else {
                            String deviceName = deleteDeviceInfos.get(i).getDeviceName();
                            builder.append(deviceName);
                            offset += deviceName.length() - strings[i].length();
                        }
                        // The comma goes only between entries, never after the last one.
                        if (i < strings.length - 1) {
                            builder.append(context.getString(R.string.hiscenario_comma));
                        }
                    }
                    oldBubbleDescription = builder.toString();
                }

                // buildDeviceText may shorten the list again and moves UIEndIndex to the end of
                // the final label, so the substring below reads that final label.
                String newText = buildDeviceText(text, bubbleBean, oldBubbleDescription);
                // 更新添加已删除的文本内容
                String newBubbleDescription = cafebabe.StringUtils2.safeSubstring(newText, bubbleBean.getUIStartIndex(), bubbleBean.getUIEndIndex());
                // 计算偏移量
                offset += newBubbleDescription.length() - oldBubbleDescription.length();
                setShowDescription(showData, newText);
            }
        }
    }

    /**
     * Replaces the bubble's span in text with oldBubbleDescription and returns the new full text.
     * As a side effect it sets UIEndIndex to UIStartIndex plus the replacement's length, leaving
     * UIStartIndex as it was. With more than two devices, only the first two names are kept,
     * joined by the localized comma and a space, then followed through appendSeparated by the
     * plural device-count string.
     */
    public final String buildDeviceText(String text, BubbleBean bubbleBean, String oldBubbleDescription) {
        String[] devices = oldBubbleDescription.split(context.getString(R.string.hiscenario_comma));
        // 超过2台设备时，显示xxx、xxx等N台设备
        if (devices.length > 2) {
            // Formats with Locale.ROOT, so the count is not localized by the device's locale. The
            // plural form is picked from the full device count, for example 4.
            String devicesNum = String.format(Locale.ROOT,
                    context.getResources().getQuantityString(R.plurals.hiscenario_devices_with_number,
                            devices.length), devices.length);
            StringBuilder builder = new StringBuilder();
            // Only indices 0 and 1 are read, which the length check above guarantees exist.
            for (int i = 0; i < 2; i++) {
                builder.append(devices[i]);
                if (i == 0) {
                    builder.append(context.getString(R.string.hiscenario_comma));
                    builder.append(" ");
                }
            }
            oldBubbleDescription = StringUtils2.appendSeparated(builder, " ", devicesNum);
        }

        int start = bubbleBean.getUIStartIndex();
        int end = bubbleBean.getUIEndIndex();
        String preText = cafebabe.StringUtils2.safeSubstring(text, 0, start);
        String endText = cafebabe.StringUtils2.substringFrom(text, end);
        String newText = preText + oldBubbleDescription + endText;

        // The end index is moved to the new label's end so that callers and later bubbles measure
        // from the rewritten text.
        bubbleBean.setUIEndIndex(start + oldBubbleDescription.length());
        return newText;
    }

    /**
     * A bubble whose color equals the blue that applyEcaStatus gives its not-supported bubble
     * counts as having nothing to mark, whatever its delete infos say. Otherwise a null or empty
     * info list also means nothing to mark.
     */
    public boolean isNoDeviceToDelete(BubbleBean bubbleBean, List<DeleteDeviceInfo> deleteDeviceInfos) {
        if (SceneWindowStyleUtils.parseColor("#007DFF") == bubbleBean.getBubbleColorInt()) {
            return true;
        }
        return deleteDeviceInfos == null || deleteDeviceInfos.size() == 0;
    }

    /**
     * A trigger item takes priority over an action item. A ShowData with neither only logs a
     * warning, and the text is dropped.
     */
    public void setShowDescription(ShowData showData, String newText) {
        if (showData.getTriggerItem() != null) {
            showData.getTriggerItem().setNameDescription(newText);
        } else if (showData.getActionItem() != null) {
            showData.getActionItem().setNameDescription(newText);
        } else {
            LOG.warn("the show data has no valid param");
        }
    }

    /**
     * The RecyclerView calls this overload. It turns the adapter position into a list index and
     * binds the same way whether or not payloads are present.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position, @NonNull List<Object> payloads) {
        // The layout position is used instead of the position argument, and one is subtracted when
        // a header sits at position 0.
        int dataIndex = holder.getLayoutPosition();
        if (headerView != null) {
            dataIndex--;
        }
        // The header row maps to -1 and is skipped; HeaderHolder has nothing to bind.
        if (dataIndex > -1) {
            if (payloads.isEmpty()) {
                // Passes the list index, not the adapter position, so the two-argument overload
                // receives an index into mList.
                onBindViewHolder(holder, dataIndex);
            } else {
                holder.bindData(mList.get(dataIndex), dataIndex);
            }
        }
    }

    /**
     * When reached from the overload above, position is already a list index, so it indexes mList
     * directly and is passed to the holder as is.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        ShowData item = mList.get(position);
        holder.bindData(item, position);
    }

    /**
     * When set, it takes adapter position 0, shifting every list row down by one in getItemCount,
     * getItemViewType and binding.
     */
    public View headerView;

    public View getHeaderView() {
        return headerView;
    }

    /**
     * OnItemClickListener
     *
     * <p>Classes implementing this interface could be used to set <code>ItemClickListener</code></p>
     */
    public interface ItemClickListener {
        /**
         * OnItemClick
         *
         * @param view itemView
         * @param position item position
         */
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows at all, even when a header is set.
        if (mList == null) {
            return 0;
        }
        // Example: three list items and a header give 4 rows.
        return headerView == null ? mList.size() : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's type is the ShowData item type, which onCreateViewHolder maps to a holder
        // class.
        if (headerView == null) {
            return mList.get(position).getItemType();
        } else {
            if (position == 0) {
                // 0 is reserved for the header, so a list item of type 0 would get the header
                // holder.
                return 0; // headerView 类型
            } else {
                return mList.get(position - 1).getItemType();
            }
        }
    }

    public List<ShowData> getList() {
        return mList;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view;

        switch (viewType) {
            case 0:
                // 添加自定义的Header View
                holder = new HeaderHolder(headerView);
                // The header reuses the view given to setHeaderView, so no view is inflated and
                // context is not updated from it.
                view = null;
                break;
            case 1:
                // 触发方式
                TriggerItemView triggerItemView = new TriggerItemView(parent.getContext());
                // The trigger row view is built in code rather than inflated, which is what lets
                // TriggerHolder reach it typed as TriggerItemView.
                holder = new TriggerHolder(triggerItemView);
                view = triggerItemView;
                break;
            case 2:
                // 执行方式
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hiscenario_item_scenedetail_action,
                    parent, false);
                holder = new ActionHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(AppSignatureUtils.isLargeFontScale() ? R.layout.hiscenario_item_scenedetail_author_big_font
                        : R.layout.hiscenario_item_scenedetail_author, parent, false);
                holder = new AuthorHolder(view);
                break;
            case 4:
                // 执行逻辑
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenedetail_process, parent, false);
                holder = new ProcessHolder(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenedetail_show, parent, false);
                holder = new ShowHolder(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext())
                    .inflate(AppSignatureUtils.isLargeFontScale() ? R.layout.hiscenario_item_scenedetail_addscene_big
                        : R.layout.hiscenario_item_scenedetail_addscene, parent, false);
                holder = new AddSceneHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenedetail_expand, parent, false);
                holder = new ExpandHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenedetail_card, parent, false);
                holder = new CardHolder(view);
                break;
            case 9:
                // 制作类型的fragment添加触发方式
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_addtrigger, parent, false);
                holder = new AddTriggerHolder(view);
                break;
            case 10:
                // 制作类型的fragment添加执行方式
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_addaction, parent, false);
                holder = new AddActionHolder(view);
                break;
            case 11:
                // 触发
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_add_trigger, parent, false);
                holder = new CreateSceneTriggerHolder(view);
                break;
            case 12:
                // 执行
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_add_action, parent, false);
                holder = new CreateSceneActionHolder(view);
                break;
            case 13:
                // 场景制作完毕
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_done, parent, false);
                holder = new CreateSceneDoneHolder(view);
                break;
            case 14:
                // 触发方式头部
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_addtrigger_head, parent, false);
                holder = new AddTriggerHeadHolder(view);
                break;
            case 15:
                // 执行方式头部
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_addaction_head, parent, false);
                holder = new AddActionHeadHolder(view);
                break;
            case 16:
                // 制作类型的fragment，全局条件
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenecreate_add_global_condition, parent, false);
                holder = new CreateSceneConditionHolder(view);
                break;
            case 17:
                // 详情类型的fragment，全局条件
                view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.hiscenario_item_scenedetail_global_condition, parent, false);
                holder = new DetailSceneConditionHolder(view);
                break;
            default:
                // Any other view type creates no view and leaves holder null, and that null is
                // what gets returned.
                view = null;
                break;
        }

        if (view != null) {
            // Refreshes the shared context from the newest inflated view; all later resource
            // lookups use it.
            context = view.getContext();
        }

        return holder;
    }

    /**
     * Passed to the trigger text view in CreateSceneTriggerHolder on its next bind.
     */
    public void setCreateFragment(boolean isCreate) {
        this.createFragment = isCreate;
    }

    /**
     * Requests a rebind only at position 0, where the header now sits; rows it pushes down are not
     * notified here.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemChanged(0);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Writes into uploadBundle, which exists only for the two host types the constructor handles.
     */
    public void setScenarioName(String scenarioName) {
        uploadBundle.setScenarioName(scenarioName);
    }

    /**
     * Base of all row holders. VIEW types the item view, so subclasses can reach view-specific
     * methods through getTypedView.
     */
    public abstract class BaseHolder<VIEW extends View> extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull VIEW itemView) {
            super(itemView);
        }

        /**
         * position is the list index into mList, as passed in by onBindViewHolder.
         */
        public abstract void bindData(ShowData showData, int position);

        @SuppressWarnings("unchecked")
        public VIEW getTypedView() {
            // The cast is not checked at runtime; only TriggerHolder uses it, and its item view is
            // always a TriggerItemView.
            return (VIEW) FindBugs.cast(itemView);
        }

        /**
         * 刷新气泡颜色，并按需替换灯带标题或追加购买提示
         *
         * @param showData showData
         * @param bubbles bubbles
         */
        public void decorateBubbles(ShowData showData, List<BubbleBean> bubbles) {
            // Restyles bubbles in place and rewrites the row's description. Light ring bubbles
            // without a purchase guide get a white background and dark text. Bubbles that need a
            // purchase guide are greyed, and their text is either replaced by the light title or
            // followed by a purchase hint. The same offset scheme as refreshDeviceBubbles shifts
            // later bubbles.
            String description = "";
            if (showData.getTriggerItem() != null) {
                description = showData.getTriggerItem().getNameDescription();
            } else if (showData.getActionItem() != null) {
                description = showData.getActionItem().getNameDescription();
            } else {
                LOG.warn("the show data has no valid param");
            }
            // All edits go into this builder and are written back to the item once at the end. A
            // row with neither a trigger nor an action item starts from empty text.
            StringBuilder builder = new StringBuilder(description);

            int offset = 0;
            for (int index = 0; index < bubbles.size(); index++) {
                // 气泡
                BubbleBean bubbleBean = bubbles.get(index);
                // Example: if an earlier bubble gained a 6-character hint, a bubble stored at
                // 20..25 is read at 26..31.
                int start = offset + bubbleBean.getUIStartIndex();
                int end = offset + bubbleBean.getUIEndIndex();
                bubbleBean.setUIStartIndex(start);
                bubbleBean.setUIEndIndex(end);

                // Both styling branches set needKeepWhenClick, which is passed on with the bean to
                // the text view and the bubble dialog.
                if (BubbleDialogController.isLightRingBubble(bubbleBean)
                        && !bubbleBean.isNeedPurchaseGuide()) {
                    bubbleBean.setBubbleBackgroundColor("#FFFFFF");
                    bubbleBean.setBubbleColorInt(ContextCompat.getColor(context, R.color.hiscenario_black90));
                    bubbleBean.setNeedKeepWhenClick(true);
                } else if (BubbleDialogController.needPurchaseGuide(bubbleBean, showData)) {
                    if (bubbleBean.getBubbleName().equals("ui.onelevel.multipleChoice.lightstrip")) {
                        // The text before the bubble, and the bubble's current label, are taken
                        // from the builder at the already shifted indices.
                        String preText = builder.substring(0, bubbleBean.getUIStartIndex());
                        String endText = builder.substring(bubbleBean.getUIStartIndex(), bubbleBean.getUIEndIndex());

                        String lightTitle = MusicLightUtils.getSpecificLightTitle();

                        // Example: a 5-character label replaced by a 12-character title adds 7 to
                        // the offset and moves this bubble's end 7 further.
                        offset += lightTitle.length() - endText.length();
                        // The builder is rebuilt from the text before the bubble and the light
                        // title through SharedHelpers.newBuilderFromPair.
                        builder = SharedHelpers.newBuilderFromPair(preText, lightTitle);
                        bubbleBean.setUIEndIndex(bubbleBean.getUIEndIndex() + lightTitle.length() - endText.length());
                    } else if (!DeviceInfo2.isHonor()) {
                        String purchaseTips = StringUtils2
                                .newStringBuilder("(")
                                .append(context.getString(R.string.hiscenario_purchase_tips))
                                .append(")")
                                .toString();
                        String bubbleText = builder.substring(bubbleBean.getUIStartIndex(), bubbleBean.getUIEndIndex());
                        // A label that already ends with the hint was decorated on an earlier
                        // bind. It is skipped before the insert and before the greying below, so
                        // the hint is never added twice.
                        if (bubbleText.endsWith(purchaseTips)) {
                            continue;
                        }
                        // The hint goes right after the label, inside the bubble's span: the end
                        // index and the offset both grow by its length.
                        builder.insert(bubbleBean.getUIEndIndex(), purchaseTips);
                        int i = purchaseTips.length();
                        bubbleBean.setUIEndIndex(bubbleBean.getUIEndIndex() + i);
                        offset += i;
                    } else {
                        FindBugs.nop();
                    }
                    // Common style for every purchase-guide bubble that reaches here: no
                    // background, 38% black text, kept when clicked.
                    bubbleBean.setNeedKeepWhenClick(true);
                    bubbleBean.setBubbleBackgroundColor(null);
                    bubbleBean.setBubbleColorInt(ContextCompat.getColor(context, R.color.hiscenario_black38));
                }
            }
            // A trigger item takes priority over an action item, as in setShowDescription.
            if (showData.getTriggerItem() != null) {
                showData.getTriggerItem().setNameDescription(builder.toString());
            } else if (showData.getActionItem() != null) {
                showData.getActionItem().setNameDescription(builder.toString());
            } else {
                LOG.warn("the show data has no valid param");
            }
        }
    }

    /**
     * Wraps the adapter's shared header view. onBindViewHolder never calls bindData for it,
     * because the header maps to list index -1.
     */
    public class HeaderHolder extends BaseHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(ShowData showData, int position) {
        }
    }

    /**
     * Action row in detail pages: bubble text with a selection checkbox and an optional hint icon.
     */
    public class ActionHolder extends BaseHolder implements View.OnClickListener {

        public BubbleTextView textView;

        public HwCheckBox checkBox;

        public HwImageView hint;

        public ActionHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.selected);
            textView = itemView.findViewById(R.id.action);
            hint = itemView.findViewById(R.id.iv_action_hint);
            // The checkbox and the hint report to the same ItemClickListener, so the receiver
            // tells them apart by the view it is given.
            checkBox.setOnClickListener(this);
            hint.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            // The order matters: device rewriting must come before decoration, and applyEcaStatus
            // must come last because it reads the description both have rewritten.
            refreshDeviceBubbles(showData, showData.getActionItem().getBubbleBeans());
            decorateBubbles(showData, showData.getActionItem().getBubbleBeans());
            textView.setClickListener(false, (bubbleBean, dataIndex) -> {
                onBubbleClick(showData, position, bubbleBean, dataIndex);
            });
            textView.setAction(true);

            checkBox.setChecked(showData.getActionItem().isChecked());
            // 设置checkBox样式
            Drawable drawable = context.getResources().getDrawable(R.drawable.hiscenario_checkbox_dialog, null);
            int drawableSize = ScenarioUtils.dpToPx(24);
            drawable.setBounds(0, 0, drawableSize, drawableSize);
            checkBox.setCompoundDrawables(drawable, null, null, null);
            checkBox.setButtonDrawable(null);

            // 未更改、未置灰且当前支持时，才可以勾选
            boolean assigned = applyEcaStatus(showData.getActionItem(), textView);
            // Selectable only when the action is unchanged, not greyed, and applyEcaStatus
            // reported support. An unsupported action therefore always gets a disabled checkbox.
            checkBox.setEnabled(!showData.getActionItem().isChanged() && !showData.getActionItem().isGrayAndSink() && assigned);
            // The hint icon is shown only when the ShowData carries a non-empty hint.
            hint.setVisibility(TextUtils.isEmpty(showData.getHint()) ? View.GONE : View.VISIBLE);
        }

        /**
         * A new controller is built on each tap, anchored to this row's text. It takes editable as
         * it is at tap time, plus the list index captured at bind.
         */
        private void onBubbleClick(ShowData showData, int position, BubbleBean bubbleBean, int dataIndex) {
            BubbleDialogController bubbleDialogController = new BubbleDialogController(fragment, showData, presenter,
                uploadBundle, context);
            bubbleDialogController.anchorView = textView;
            bubbleDialogController.onBubbleClicked(bubbleBean, dataIndex, position, editable);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Card rows only show their inflated layout; nothing depends on the ShowData.
     */
    public class CardHolder extends BaseHolder {

        public CardHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(ShowData showData, int position) {
        }
    }

    public class ShowHolder extends BaseHolder {

        public HwTextView textView;

        public ShowHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.ttv_action_show);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            // Shows the action description as plain text, without bubbles or ECA status handling.
            textView.setText(showData.getActionItem().getNameDescription());
        }
    }

    /**
     * Detail-page button row; the only behaviour is forwarding the tap to the ItemClickListener.
     */
    public class AddSceneHolder extends BaseHolder implements View.OnClickListener {

        public HwButton marketPageAddScene;

        public AddSceneHolder(View view) {
            super(view);
            marketPageAddScene = view.findViewById(R.id.marketPageAddScene);
            marketPageAddScene.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {}

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Author row. Taps on the avatar, label, follow button and the whole layout all go to the same
     * ItemClickListener.
     */
    public class AuthorHolder extends BaseHolder implements View.OnClickListener {

        public FrameLayout authorContent;

        public RelativeLayout authorLayout;

        public RoundCornerImageView headImage;

        public HwTextView authorName;

        public HwTextView titleText;

        public ImageButton labelButton;

        public HwButton attentionButton;

        public LinearLayout titleLayout;

        public AuthorHolder(View view) {
            super(view);
            authorContent = view.findViewById(R.id.content_author);
            authorLayout = view.findViewById(R.id.scenario_detail_author_layout);
            headImage = view.findViewById(R.id.detail_authorHeadImage);
            authorName = view.findViewById(R.id.detail_authorName);
            titleText = view.findViewById(R.id.detail_authorTitle);
            labelButton = view.findViewById(R.id.detail_authorLabel);
            attentionButton = view.findViewById(R.id.detail_authorAttention);
            titleLayout = view.findViewById(R.id.ll_detail_authorTitle);

            headImage.setOnClickListener(this);
            labelButton.setOnClickListener(this);
            attentionButton.setOnClickListener(this);
            authorLayout.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            // Activity.runOnUiThread runs the load at once when already on the UI thread, and
            // posts it otherwise.
            fragment.getActivity().runOnUiThread(() -> loadHeadImage(showData));
            authorName.setText(showData.getAuthorItem().getAuthorName());
            titleText.setText(showData.getAuthorItem().getTitle());
            // The title line is shown only when the author item has a non-empty tag.
            titleLayout.setVisibility(
                TextUtils.isEmpty(showData.getAuthorItem().getTag()) ? View.GONE : View.VISIBLE);
            // Hides the author block while keeping the row itself.
            authorContent.setVisibility(showAuthor ? View.VISIBLE : View.GONE);
        }

        private void loadHeadImage(ShowData showData) {
            // The placeholder depends on the tag: the default person image when the tag is empty,
            // the author image otherwise.
            ImageLoader.loadImage(showData.getAuthorItem().getAuthorLogo(), headImage,
                TextUtils.isEmpty(showData.getAuthorItem().getTag()) ? R.drawable.hiscenario_default_person_image
                    : R.drawable.hiscenario_detail_buttom_author_new_image);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * 场景制作完毕按钮
     */
    public class CreateSceneDoneHolder extends BaseHolder implements View.OnClickListener {

        /**
         * Finish button of the creation page; its tap is forwarded to the ItemClickListener with
         * the adapter position.
         */
        public HwButton button;

        public CreateSceneDoneHolder(@NonNull View view) {
            super(view);
            button = view.findViewById(R.id.btn_create_scene_done);
            button.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {}

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Global condition row in the creation page, with a more button handled by
     * MoreButtonClickListener.
     */
    public class CreateSceneConditionHolder extends BaseHolder {
        public BubbleTextView textView;

        public RelativeLayout moreButton;

        public CreateSceneConditionHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.tv_create_add_text);
            moreButton = view.findViewById(R.id.rl_create_add_condition_more);
            // The listener receives both this holder and the adapter, so it can act on this row's
            // data and the adapter state.
            moreButton.setOnClickListener(new MoreButtonClickListener(this, ActionAdapter.this));
        }

        @Override
        public void bindData(ShowData showData, int position) {
            ConditionItem item = showData.getConditionItem();
            List<BubbleBean> bubbleBeans = item.getBubbleBeans();

            // Same order as the other bubble rows: rewrite devices, decorate, then show.
            refreshDeviceBubbles(showData, bubbleBeans);
            decorateBubbles(showData, bubbleBeans);

            textView.setText(item.getNameDescription());
            textView.setBubbles(bubbleBeans);

            // applyEcaStatus sets text and bubbles again, so an unsupported condition replaces
            // what was just set.
            applyEcaStatus(showData.getConditionItem(), textView);
            textView.setAction(true);
            textView.setClickListener(false, (bubbleBean, dataIndex) -> {
                onBubbleClick(showData, position, bubbleBean, dataIndex);
            });
        }

        private void onBubbleClick(ShowData showData, int position, BubbleBean bubbleBean, int dataIndex) {
            BubbleDialogController bubbleDialogController = new BubbleDialogController(fragment, showData, presenter,
                uploadBundle, context);
            bubbleDialogController.anchorView = textView;
            bubbleDialogController.onBubbleClicked(bubbleBean, dataIndex, position, editable);
        }
    }

    /**
     * Read-only global condition row for detail pages. Unlike the creation variant it has no more
     * button and does not call setAction.
     */
    public class DetailSceneConditionHolder extends BaseHolder {
        public BubbleTextView textView;

        public DetailSceneConditionHolder(@NonNull View view) {
            super(view);
            textView = view.findViewById(R.id.tv_create_add_text);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            ConditionItem item = showData.getConditionItem();
            List<BubbleBean> bubbleBeans = item.getBubbleBeans();

            refreshDeviceBubbles(showData, bubbleBeans);
            decorateBubbles(showData, bubbleBeans);

            textView.setText(item.getNameDescription());
            textView.setBubbles(bubbleBeans);

            applyEcaStatus(showData.getConditionItem(), textView);

            textView.setClickListener(false, (bubbleBean, dataIndex) -> {
                onBubbleClick(showData, position, bubbleBean, dataIndex);
            });
        }

        private void onBubbleClick(ShowData showData, int position, BubbleBean bubbleBean, int dataIndex) {
            BubbleDialogController bubbleDialogController = new BubbleDialogController(fragment, showData, presenter,
                uploadBundle, context);
            bubbleDialogController.anchorView = textView;
            bubbleDialogController.onBubbleClicked(bubbleBean, dataIndex, position, editable);
        }
    }

    /**
     * Section head row of the creation page. It is enabled, and shows its icon, only when its
     * section already holds items, as counted by the subclass from the fragment's ActionPostion
     * list.
     */
    public abstract class AddEventOrActionHeadHolder extends BaseHolder implements View.OnClickListener {

        public ConstraintLayout itemLayout;

        public HwImageView imageView;

        /**
         * The subclass supplies the ids of the clickable layout and of the icon, so one bind
         * routine serves both sections.
         */
        public AddEventOrActionHeadHolder(View view, int layoutId, int deleteIconId) {
            super(view);
            itemLayout = view.findViewById(layoutId);
            imageView = view.findViewById(deleteIconId);
            itemLayout.setOnClickListener(this);
        }

        /**
         * Number of entries that make this section non-empty.
         */
        public abstract int countItems(ActionPostion actionPostion);

        @Override
        public void bindData(ShowData showData, int position) {
            // The cast assumes a SceneCreateFragment host, which the creation view types that use
            // this holder come with.
            SceneCreateFragment sceneCreateFragment = ((SceneCreateFragment) fragment);
            List<ActionPostion> actionPositionList = sceneCreateFragment.getActionPositionList();
            boolean enable = false;
            // position is the list index. When it falls outside the ActionPostion list, the row is
            // disabled and the icon keeps whatever visibility it had before.
            if (!ScenarioUtils.isEmpty(actionPositionList) && position >= 0
                && actionPositionList.size() > position) {
                ActionPostion actionPostion = actionPositionList.get(position);
                if (countItems(actionPostion) > 0) {
                    enable = true;
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The layout is disabled unless countItems returned a positive value.
            itemLayout.setEnabled(enable);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public class AddTriggerHeadHolder extends AddEventOrActionHeadHolder {

        public AddTriggerHeadHolder(View view) {
            super(view, R.id.rl_create_trigger_item, R.id.iv_create_trigger_icon);
        }

        @Override
        public int countItems(ActionPostion actionPostion) {
            // The trigger section counts both events and global conditions.
            return actionPostion.getEventCount() + actionPostion.getGlobalConditionCount();
        }

        @Override
        public void bindData(ShowData showData, int position) {
            super.bindData(showData, position);
            // In mode 0 the click listener set in the constructor is removed and the icon hidden,
            // after the base class has enabled the layout.
            if (mode == 0) {
                ((ConstraintLayout) itemView.findViewById(R.id.rl_create_trigger_item)).setOnClickListener(null);
                ((HwImageView) itemView.findViewById(R.id.iv_create_trigger_icon))
                        .setVisibility(View.INVISIBLE);
            }
        }
    }

    public class AddActionHeadHolder extends AddEventOrActionHeadHolder {

        public AddActionHeadHolder(View view) {
            super(view, R.id.rl_create_action_item, R.id.iv_create_action_icon);
        }

        @Override
        public int countItems(ActionPostion actionPostion) {
            // The action section counts only actions.
            return actionPostion.getActionCount();
        }

        @Override
        public void bindData(ShowData showData, int position) {
            super.bindData(showData, position);
            // Mode 2 strips the action head the same way mode 0 strips the trigger head.
            if (mode == 2) {
                ((ConstraintLayout) itemView.findViewById(R.id.rl_create_action_item)).setOnClickListener(null);
                ((HwImageView) itemView.findViewById(R.id.iv_create_action_icon))
                        .setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 制作时可添加条件
     */
    public class CreateSceneTriggerHolder extends BaseHolder {
        /**
         * Trigger row of the creation page with a more button; it is indented when the list has a
         * global condition row.
         */
        public BubbleTextView textView;

        public RelativeLayout moreButton;

        public CreateSceneTriggerHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_create_add_text);
            moreButton = view.findViewById(R.id.rl_create_add_tigger_more);
            moreButton.setOnClickListener(new MoreButtonClickListener(this, ActionAdapter.this));
        }

        @Override
        public void bindData(ShowData showData, int position) {
            // In mode 0 the more button is hidden and its listener cleared.
            if (mode == 0) {
                moreButton.setVisibility(View.INVISIBLE);
                moreButton.setOnClickListener(null);
            }
            boolean hasGlobalCondition = false;
            // The whole list is scanned on every bind of this row; any item of type 16, the
            // creation-page global condition, triggers the indent.
            for (ShowData data : mList) {
                // 16：全局条件
                if (data.getItemType() == 16) {
                    hasGlobalCondition = true;
                    break;
                }
            }
            // The item's layout parameters must be MarginLayoutParams; the start margin is 16dp
            // with a global condition and 0 otherwise.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) FindBugs.cast(itemView.getLayoutParams());
            params.setMarginStart(hasGlobalCondition ? DensityUtils.dipToPx(context, 16.0F) : 0);

            refreshDeviceBubbles(showData, showData.getTriggerItem().getBubbleBeans());
            decorateBubbles(showData, showData.getTriggerItem().getBubbleBeans());

            applyEcaStatus(showData.getTriggerItem(), textView);
            // 制作编辑页面可点击更改
            textView.setCreateFragment(createFragment);
            // The bubble click keeps the list index captured at this bind.
            textView.setClickListener(false, (bubbleBean, dataIndex) -> {
                onBubbleClick(showData, position, bubbleBean, dataIndex);
            });
        }

        private void onBubbleClick(ShowData showData, int position, BubbleBean bubbleBean, int dataIndex) {
            BubbleDialogController bubbleDialogController = new BubbleDialogController(fragment, showData, presenter,
                uploadBundle, context);
            bubbleDialogController.anchorView = textView;
            bubbleDialogController.onBubbleClicked(bubbleBean, dataIndex, position, editable);
        }
    }

    /**
     * 执行类型
     * 场景制作时可添加执行方式
     */
    public class CreateSceneActionHolder extends BaseHolder {
        /**
         * Action row of the creation page with a more button, hidden together with its listener in
         * mode 2.
         */
        public BubbleTextView textView;

        public RelativeLayout moreButton;

        public CreateSceneActionHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_create_add_text);
            moreButton = view.findViewById(R.id.rl_create_add_action_more);
            moreButton.setOnClickListener(new MoreButtonClickListener(this, ActionAdapter.this));
        }

        @Override
        public void bindData(ShowData showData, int position) {
            if (mode == 2) {
                moreButton.setVisibility(View.INVISIBLE);
                moreButton.setOnClickListener(null);
            }

            refreshDeviceBubbles(showData, showData.getActionItem().getBubbleBeans());
            decorateBubbles(showData, showData.getActionItem().getBubbleBeans());

            // setAction(true) is called before applyEcaStatus, so the text view already knows it
            // shows an action when the text arrives.
            textView.setAction(true);
            ActionItem actionItem = showData.getActionItem();
            applyEcaStatus(actionItem, textView);
            textView.setClickListener(false, (bubbleBean, dataIndex) -> {
                onBubbleClick(showData, position, bubbleBean, dataIndex);
            });
        }

        private void onBubbleClick(ShowData showData, int position, BubbleBean bubbleBean, int dataIndex) {
            BubbleDialogController bubbleDialogController = new BubbleDialogController(fragment, showData, presenter,
                uploadBundle, context);
            bubbleDialogController.anchorView = textView;
            bubbleDialogController.onBubbleClicked(bubbleBean, dataIndex, position, editable);
        }
    }

    /**
     * Add-trigger prompt of the creation page, shown only while the section has no events and no
     * global conditions.
     */
    public class AddTriggerHolder extends BaseHolder implements View.OnClickListener {

        public LinearLayout triggerItemLayout;

        public ImageView imageView;

        public AddTriggerHolder(View view) {
            super(view);
            triggerItemLayout = view.findViewById(R.id.ll_create_add_trigger_item);
            imageView = view.findViewById(R.id.iv_create_add_trigger_icon);
            triggerItemLayout.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            SceneCreateFragment sceneCreateFragment = ((SceneCreateFragment) fragment);
            List<ActionPostion> actionPositionList = sceneCreateFragment.getActionPositionList();
            // When position is outside the ActionPostion list, layout and visibility stay as a
            // previous bind left them.
            if (!ScenarioUtils.isEmpty(actionPositionList) && position >= 0
                && actionPositionList.size() > position) {
                // An event or global condition hides the prompt and lets the row wrap its content.
                if (sceneCreateFragment.getActionPositionList().get(position).getEventCount() <= 0
                    && sceneCreateFragment.getActionPositionList().get(position).getGlobalConditionCount() <= 0) {
                    triggerItemLayout.setVisibility(View.VISIBLE);
                    // Inside this branch the event count is already 0, so noPreInput only tells
                    // whether any action exists.
                    boolean noPreInput = true;
                    if (sceneCreateFragment.getActionPositionList().get(position).getActionCount() > 0
                        || sceneCreateFragment.getActionPositionList().get(position).getEventCount() > 0) {
                        noPreInput = false;
                    }
                    // Example: with no actions the row is 106dp tall, or 112dp at a large font
                    // scale, with a 28dp icon; with actions it is 72dp with a 24dp icon.
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ScenarioUtils.dpToPx(noPreInput ? (AppSignatureUtils.isLargeFontScale() ? 112 : 106) : 72)));
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = noPreInput ? largeIconSize : smallIconSize;
                    layoutParams.width = noPreInput ? largeIconSize : smallIconSize;
                } else {
                    triggerItemLayout.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Add-action prompt of the creation page, shown only while the section has no actions.
     */
    public class AddActionHolder extends BaseHolder implements View.OnClickListener {

        public LinearLayout actionItemLayout;

        public HwImageView imageView;

        public HwTextView textView;

        public AddActionHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_create_add_action_icon);
            textView = view.findViewById(R.id.tv_create_add_action_text);
            actionItemLayout = view.findViewById(R.id.ll_create_add_action_item);
            actionItemLayout.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            // Outside a creation host this row binds nothing.
            if (!(fragment instanceof SceneCreateFragment)) {
                return;
            }
            SceneCreateFragment sceneCreateFragment = (SceneCreateFragment) fragment;
            List<ActionPostion> actionPositionList = sceneCreateFragment.getActionPositionList();
            if (!ScenarioUtils.isEmpty(actionPositionList) && position >= 0
                && actionPositionList.size() > position) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.hiscenario_ic_create_add, null);
                int color = ContextCompat.getColor(context, R.color.hiscenario_blue);
                // Any existing action hides the prompt and lets the row wrap its content.
                if (sceneCreateFragment.getActionPositionList().get(position).getActionCount() > 0) {
                    actionItemLayout.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                } else {
                    actionItemLayout.setVisibility(View.VISIBLE);
                    // Inside this branch the action count is 0, so noPreInput depends only on
                    // whether events exist.
                    boolean noPreInput = true;
                    if (sceneCreateFragment.getActionPositionList().get(position).getActionCount() > 0
                        || sceneCreateFragment.getActionPositionList().get(position).getEventCount() > 0) {
                        noPreInput = false;
                    }
                    // 106dp with a 28dp icon when nothing was entered yet, 72dp with a 24dp icon
                    // otherwise; there is no large-font height here.
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        ScenarioUtils.dpToPx(noPreInput ? 106 : 72)));
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    layoutParams.height = noPreInput ? largeIconSize : smallIconSize;
                    layoutParams.width = noPreInput ? largeIconSize : smallIconSize;
                }
                // The add icon gets 32dp bounds and is set as the image view's background, in the
                // blue used for the label.
                int start = ScenarioUtils.dpToPx(32);
                drawable.setBounds(0, 0, start, start);
                imageView.setBackgroundDrawable(drawable);
                textView.setTextColor(color);
                actionItemLayout.setEnabled(true);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Detail-page trigger row. Its view is a TriggerItemView built in code, which binds its own
     * parts after the bubble text is ready.
     */
    public class TriggerHolder extends BaseHolder<TriggerItemView> {
        public BubbleTextView textView;

        public TriggerHolder(TriggerItemView view) {
            super(view);
            textView = view.findViewById(R.id.ttv_condition_item);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            // Each bind adds a listener that widens the text's touch area by 12dp on every side,
            // measured against its parent, whenever layout changes.
            if (textView != null) {
                View parentView = (View) FindBugs.cast(textView.getParent());
                textView.addOnLayoutChangeListener(
                        new TouchAreaExpander(textView, parentView, ScenarioUtils.dpToPx(12),
                                ScenarioUtils.dpToPx(12), ScenarioUtils.dpToPx(12),
                                ScenarioUtils.dpToPx(12)));
            }

            refreshDeviceBubbles(showData, showData.getTriggerItem().getBubbleBeans());
            decorateBubbles(showData, showData.getTriggerItem().getBubbleBeans());

            applyEcaStatus(showData.getTriggerItem(), textView);

            textView.setClickListener(false, (bubbleBean, dataIndex) -> {
                onBubbleClick(showData, position, bubbleBean, dataIndex);
            });
            // The typed view receives the ShowData only after its description has been rewritten.
            getTypedView().bindData(showData);
        }

        private void onBubbleClick(ShowData showData, int position, BubbleBean bubbleBean, int dataIndex) {
            BubbleDialogController bubbleDialogController = new BubbleDialogController( fragment, showData, presenter,
                uploadBundle, context);
            bubbleDialogController.anchorView = textView;
            bubbleDialogController.onBubbleClicked(bubbleBean, dataIndex, position, editable);
        }
    }

    /**
     * Expand/collapse row; taps on the layout and on the icon both go to the ItemClickListener.
     */
    public class ExpandHolder extends BaseHolder implements View.OnClickListener {

        public HwTextView expandText;

        public HwImageView expandIcon;

        public RelativeLayout itemLayout;

        public ExpandHolder(View view) {
            super(view);
            expandText = view.findViewById(R.id.ttv_item_expand_text);
            expandIcon = view.findViewById(R.id.iv_item_expand_icon);
            itemLayout = view.findViewById(R.id.item_scenedetail_layout);

            itemLayout.setOnClickListener(this);
            expandIcon.setOnClickListener(this);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            expandText.setText(showData.getExpandItem().getExpandDescription());
            // The icon shows the open or the closed image according to the item's expand state.
            expandIcon.setBackgroundResource(showData.getExpandItem().isExpand() ? R.drawable.hiscenario_ic_item_expand_open
                : R.drawable.hiscenario_ic_item_expand_close);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Plain-text row showing the action description, with no bubbles or status handling.
     */
    public class ProcessHolder extends BaseHolder {

        public HwTextView textView;

        public ProcessHolder(View view) {
            super(view);

            textView = view.findViewById(R.id.detail_process_action_text);
        }

        @Override
        public void bindData(ShowData showData, int position) {
            textView.setText(showData.getActionItem().getNameDescription());
        }
    }


    /**
     * Shows an ECA item on a bubble text view and returns whether it is supported. A null item or
     * view returns false and changes nothing. The item itself is never modified; only the view is
     * given the not-supported text.
     */
    public final boolean applyEcaStatus(EcaItem ecaItem, BubbleTextView textView) {
        if (ecaItem == null || textView == null) {
            return false;
        }
        String description = ecaItem.getNameDescription();
        List<BubbleBean> bubbleBeanList = new ArrayList<>();
        ECAStatus ecaStatus = ecaItem.getEcaStatus();
        // A missing status counts as supported: the item's own text and bubbles are shown and true
        // is returned.
        if (ecaStatus == null || ecaStatus.isSupport()) {
            textView.setText(ecaItem.getNameDescription());
            textView.setBubbles(ecaItem.getBubbleBeans());
            return true;
        }
        // The status description is appended to the item's text, and the item's own bubbles are
        // not shown.
        description = StringUtils2.newStringBuilder(description).append(ecaStatus.getDescription()).toString();

        // One bubble covers exactly the appended part. Example: a 13-character description plus a
        // 13-character status gives UIStartIndex 13 and UIEndIndex 26. Its blue color is the one
        // isNoDeviceToDelete checks for.
        BubbleBean bubbleBean = new BubbleBean.BubbleBeanBuilder().bubbleDescription(ecaStatus.getDescription())
            .bubbleName("ui.huawei.eca_not_support")
            .needKeepWhenClick(true)
            .bubbleBackgroundColor("#0D000000")
            .bubbleColorInt(SceneWindowStyleUtils.parseColor("#007DFF"))
            .descEndIndex(0)
            .descStartIndex(0)
            .paramsKey("actions[capabilityId|onOff].input.commandParams.on")
            .UIEndIndex(ecaItem.getNameDescription().length() + ecaStatus.getDescription().length())
            .UIStartIndex(ecaItem.getNameDescription().length())
            .typeCategoryAndParams("")
            .build();
        bubbleBeanList.add(bubbleBean);
        textView.setBubbles(bubbleBeanList);
        textView.setText(description);
        textView.applyLightTheme();
        // false tells ActionHolder to disable the checkbox; the other callers ignore the result.
        return false;
    }
}
