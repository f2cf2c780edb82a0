/*
 * Shows message-center detail cards in a RecyclerView and reacts to taps and long presses on them.
 * Each bind parses the message body as JSON into fields on the view holder. Whether there is a
 * picture URL, an action string and a button text then decides which card parts show and which
 * view gets the click handlers. Taps are dispatched by action string to a plugin service, a
 * confirm flow (share, award, coupon, exchange code, wallpaper) or a generic router. Long presses
 * turn on editMode, which every later bind reads together with selectedPositions to show and tick
 * the checkboxes.
 */
package com.huawei.smarthome.message.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.GroupJoinManager;
import cafebabe.LiveActivityStack;
import cafebabe.LaunchParamsBuilder;
import cafebabe.SharedHelpers;
import cafebabe.BiReporter;
import cafebabe.HomeMemberManager;
import cafebabe.MessageEditListener;
import cafebabe.JsonUtil3;
import cafebabe.DeviceListFilter;
import cafebabe.MessageSelectionListener;
import cafebabe.Logger;
import cafebabe.DeviceImageLoader;
import cafebabe.ItemLongClickListener;
import cafebabe.ItemCheckedChangeListener;
import cafebabe.ListUtils;
import cafebabe.CouponWallpaperCallback;
import cafebabe.DateFormatter;
import cafebabe.ImageLoader;
import cafebabe.AppContextHelper;
import cafebabe.CouponManager;
import cafebabe.ActionRouter;
import cafebabe.TaskScope;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.event.MemberInviteMqttEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HomeInfoTable;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil;
import com.huawei.smarthome.lottery.activity.MyAwardListActivity;
import com.huawei.smarthome.message.activity.MessageCenterDetailActivity;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBean;
import com.huawei.smarthome.message.bean.MessageCenterDetailInfoBiEntity;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心详情页面的消息中心详情信息的适配器
 */
public class MessageCenterDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MessageCenterDetailAdapter";
    /**
     * Internal-storage key under which a JSON list of WallpaperItem entries is read when a
     * wallpaper key starting with "award" is looked up locally.
     */
    private static final String KEY_NOTICE_COUPON_WALLPAPER = "my_wallpaper_item_list_key";
    /**
     * Class names of screens in this app's own package; they are launched with setClassName on the
     * activity's package name, so an absent class surfaces as ActivityNotFoundException and is
     * caught at each launch.
     */
    private static final String HUAWEI_JUMP_ACTIVITY_ACTION_SHARE_CONFIRM =
            "com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity";
    private static final String HUAWEI_JUMP_ACTIVITY_ACTION_POINTS_CONFIRM =
            "com.huawei.smarthome.score.activity.ExchangeCodeDetailActivity";
    private static final String HUAWEI_JUMP_ACTIVITY_ACTION_USE_CONFIRM =
            "com.huawei.smarthome.homepage.activity.WallpaperManagerActivity";
    private static final String HUAWEI_JUMP_ACTIVITY_ACTION_WALLPAPER_CONFIRM =
            "com.huawei.smarthome.homepage.activity.HomeBackgroundViewActivity";

    /**
     * Initial capacity of the two selection lists; the lists grow past ten if more rows are
     * picked.
     */
    private static final int COUNT_10 = 10;
    /**
     * Corner radius passed to setCornerRadius for both the loaded picture and the default picture,
     * so both shapes match.
     */
    private static final int RADIUS_32 = 32;
    /**
     * One week in milliseconds: 1000 * 60 * 60 * 24 * 7 = 604,800,000, which still fits in an int
     * (max about 2.147 billion).
     */
    private static final int DAYS_DIVISION = 1000 * 60 * 60 * 24 * 7;
    /**
     * Result code handed to DeviceListFilter.handleResult when a reject is tapped but the user has
     * already joined.
     */
    private static final int ERROR_CODE_ALREADY_JOINED = 100310070;

    /**
     * Host screen used to post image results back to the UI thread and to start every target
     * screen; taps other than the plugin jump return early while it is null.
     */
    public Activity activity = null;
    /**
     * Read on every bind to decide whether the row checkbox shows; set to true only by
     * enterEditMode.
     */
    public boolean editMode = false;
    /**
     * Fallback picture decoded once in the constructor and reused each time an icon load fails.
     */
    public Bitmap defaultBitmap;
    /**
     * Stored by reference from the constructor, so changes the caller makes to the list are what
     * getItemCount and onBindViewHolder see.
     */
    public List<MessageCenterDetailInfoBean> messageList;
    /**
     * enterEditMode casts this to MessageEditListener, so any other implementation would throw
     * ClassCastException there.
     */
    public EditModeListener editModeListener;
    /**
     * enterEditMode casts this to MessageSelectionListener before reading its activity.
     */
    public SelectionListener selectionListener;
    /**
     * Ids of picked messages as decimal strings, e.g. msgId 42 is stored as "42".
     */
    public List<String> selectedMsgIds = new ArrayList<>(COUNT_10);
    /**
     * Picked adapter positions as decimal strings; onBindTimeTextHolder compares them with
     * Integer.toString of the row's position.
     */
    public List<String> selectedPositions = new ArrayList<>(COUNT_10);

    /**
     * 消息中心详情页面适配器构造方法
     *
     * @param parentActivity 消息中心详情界面上下文
     * @param messageList    消息中心详情的内容
     */
    public MessageCenterDetailAdapter(final Activity parentActivity,
        final List<MessageCenterDetailInfoBean> messageList) {
        // The default bitmap is decoded here, once, rather than on each failed image load.
        Logger.info(true, TAG, "MessageCenterDetailAdapter is executed");
        this.activity = parentActivity;
        this.messageList = messageList;
        defaultBitmap = BitmapFactory.decodeResource(AppContextHelper.getAppContext().getResources(),
            R.drawable.devices_img_default);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // With no parent there is no context to inflate from, so null is returned.
        if (parent == null) {
            return null;
        }
        Logger.info(true, TAG, "onCreateViewHolder is executed");
        // attachToRoot is false because RecyclerView adds the item view itself; attaching here
        // would add it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_message_center_detail,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Logger.info(true, TAG, "onBindViewHolder is executed");
        if (holder == null) {
            Logger.info(true, TAG, "holder is null");
            return;
        }
        // Only ItemViewHolder rows carry the views this method fills, so other holder types are
        // left untouched.
        if (!(holder instanceof ItemViewHolder)) {
            return;
        }

        // An empty or absent list means nothing to bind; the row keeps whatever it showed last.
        if (messageList == null || messageList.isEmpty()) {
            Logger.info(true, TAG, "mMsgCenterDetailList is empty");
            return;
        }

        // Guards against a position outside the list, e.g. position 5 with a list of size 5.
        if (position < 0 || position >= messageList.size()) {
            Logger.info(true, TAG, "position is error");
            return;
        }

        final MessageCenterDetailInfoBean msgCenterDetailEntity = messageList.get(position);
        if (msgCenterDetailEntity == null) {
            Logger.info(true, TAG, "msgCenterDetailEntity is null");
            return;
        }

        // item长按进入编辑模式
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The long-press listener captures the holder's adapter position at this moment, not the
        // position argument.
        int pos = itemViewHolder.getAdapterPosition();
        itemViewHolder.a.setOnLongClickListener(new ItemLongClickListener(this, pos, msgCenterDetailEntity));

        // The old listener is detached before the checked state is set, so a recycled row's old
        // listener does not receive this change.
        itemViewHolder.m.setOnCheckedChangeListener(null);
        // Fills the time text and sets checkbox visibility and checked state from editMode and
        // selectedPositions before the new listener is attached.
        onBindTimeTextHolder(itemViewHolder, msgCenterDetailEntity, editMode, selectedPositions);

        final int adapterPosition = itemViewHolder.getAdapterPosition();

        // 设置复选框选中状态变化的监听事件
        itemViewHolder.m.setOnCheckedChangeListener(new ItemCheckedChangeListener(this,
                msgCenterDetailEntity, adapterPosition));
        // Holders are reused across messages, so these parsed fields are cleared first; otherwise
        // a previous message's picture, action or button would steer this bind's branches.
        itemViewHolder.q = null;
        itemViewHolder.p = null;
        itemViewHolder.r = null;
        itemViewHolder.s = null;
        itemViewHolder.t = null;
        itemViewHolder.u = null;
        itemViewHolder.v = null;
        itemViewHolder.k.setVisibility(View.GONE);

        JSONObject formatObj = null;
        JSONObject richTextObj = null;
        JSONObject buttonObj = null;
        // The body is JSON of the form
        // {"format":{"picUrl":..,"richText":{"title":..,"description":..,"action":..,"button":{..}},"inviteCode":[..],"shareCode":[..],"keys":[..]}}.
        String contentJson = msgCenterDetailEntity.getBody();
        try {
            // If the body does not parse, parseJsonObject may return null, and formatObj then
            // stays null.
            JSONObject contentObj = JsonUtil3.parseJsonObject(contentJson);
            formatObj = contentObj == null ? null : contentObj.getJSONObject("format");
        } catch (JSONException exception) {
            // A parse failure leaves formatObj null, and the card falls through to the
            // title/description-only layout at the end.
            Logger.error(false, TAG, true, "parser format json exception");
        }

        if (formatObj != null) {
            // A missing picUrl yields null through getJsonStringSafe, which counts as "no picture"
            // in the branches below.
            itemViewHolder.p = getJsonStringSafe(formatObj, "picUrl");

            try {
                richTextObj = formatObj.getJSONObject("richText");
            } catch (JSONException exception) {
                Logger.error(false, TAG, true, "parser richText json exception");
            }

            // These three arrays feed the accept/reject handlers and the coupon, exchange-code and
            // wallpaper jumps; only their first entries (two for exchange codes) are read.
            itemViewHolder.n = getJsonArraySafe(formatObj, "inviteCode");
            itemViewHolder.o = getJsonArraySafe(formatObj, "shareCode");
            itemViewHolder.v = getJsonArraySafe(formatObj, "keys");
        }

        // Without richText, title, description and action stay null and the card shows neither
        // text nor bottom row.
        if (richTextObj != null) {
            itemViewHolder.q = getJsonStringSafe(richTextObj, "title");
            itemViewHolder.r = getJsonStringSafe(richTextObj, "description");
            itemViewHolder.s = getJsonStringSafe(richTextObj, "action");
            try {
                buttonObj = richTextObj.getJSONObject("button");
            } catch (JSONException ex) {
                Logger.error(false, TAG, true, "parser button json exception");
            }
        }

        // When a button object exists its action replaces the richText action in s, even when the
        // button has no action key and the lookup returns null.
        if (buttonObj != null) {
            itemViewHolder.t = getJsonStringSafe(buttonObj, "description");
            itemViewHolder.u = getJsonStringSafe(buttonObj, "background");
            itemViewHolder.s = getJsonStringSafe(buttonObj, "action");
        }

        // A weekly-report message older than one week loses its icon and bottom row; e.g. a
        // timestamp 8 days old gives 691,200,000 > 604,800,000. A newer one falls through to the
        // normal branches.
        if (!TextUtils.isEmpty(itemViewHolder.s)
                && itemViewHolder.s.startsWith("Intent://com.huawei.mw.plugin.settings.activity.WeeklyActivity")) {
            long timestamp = msgCenterDetailEntity.getTimestamp();
            boolean isTimeClose = System.currentTimeMillis() - timestamp > DAYS_DIVISION;
            if (isTimeClose) {
                bindTitleDescription(itemViewHolder);
                itemViewHolder.e.setVisibility(View.GONE);
                itemViewHolder.i.setVisibility(View.GONE);
                return;
            }
        }

        // Questionnaire messages always show the fixed questionnaire icon and the button,
        // regardless of picUrl, and return before the generic branches run.
        if (!TextUtils.isEmpty(itemViewHolder.s)
                && itemViewHolder.s.startsWith("Intent://com.huawei.mw.plugin.settings.activity.QuestionnarieActivity")) {
            bindTitleDescription(itemViewHolder);
            itemViewHolder.e.setBackgroundResource(R.drawable.ic_questionnaire);
            itemViewHolder.e.setVisibility(View.VISIBLE);
            itemViewHolder.i.setVisibility(View.VISIBLE);
            itemViewHolder.f.setVisibility(View.VISIBLE);
            itemViewHolder.f.setText(itemViewHolder.t);
            // The button background is taken from the JSON background value; -1 is passed as the
            // third argument in every call here.
            DeviceImageLoader.setButtonBackground(itemViewHolder.f, itemViewHolder.u, -1);
            itemViewHolder.j.setVisibility(View.GONE);
            bindActionClick(itemViewHolder.f, itemViewHolder, msgCenterDetailEntity);
            return;
        }
        // The layout is chosen from three values: picture p, action s and button text t. Picture,
        // action and text show icon plus button; picture and action without text show icon plus
        // jump row; picture alone shows only the icon.
        if (!TextUtils.isEmpty(itemViewHolder.p)) {
            if (!TextUtils.isEmpty(itemViewHolder.s)) {
                if (!TextUtils.isEmpty(itemViewHolder.t)) {
                    bindTitleDescription(itemViewHolder);
                    itemViewHolder.e.setVisibility(View.VISIBLE);
                    // loadAvatar loads asynchronously, so the icon is filled later on the UI
                    // thread.
                    loadAvatar(itemViewHolder);
                    itemViewHolder.i.setVisibility(View.VISIBLE);
                    itemViewHolder.f.setVisibility(View.VISIBLE);
                    itemViewHolder.f.setText(itemViewHolder.t);
                    DeviceImageLoader.setButtonBackground(itemViewHolder.f, itemViewHolder.u, -1);
                    itemViewHolder.j.setVisibility(View.GONE);
                    bindActionClick(itemViewHolder.f, itemViewHolder, msgCenterDetailEntity);
                } else {
                    bindTitleDescription(itemViewHolder);
                    itemViewHolder.e.setVisibility(View.VISIBLE);
                    loadAvatar(itemViewHolder);
                    itemViewHolder.i.setVisibility(View.VISIBLE);
                    itemViewHolder.f.setVisibility(View.GONE);
                    itemViewHolder.j.setVisibility(View.VISIBLE);
                    // With no button text the whole jump row j, not the button, carries the click
                    // and long-press handlers.
                    bindActionClick(itemViewHolder.j, itemViewHolder, msgCenterDetailEntity);
                }
            } else {
                bindTitleDescription(itemViewHolder);
                itemViewHolder.e.setVisibility(View.VISIBLE);
                loadAvatar(itemViewHolder);
                // A picture with no action gets no bottom row, so the card has no tap handler from
                // bindActionClick.
                itemViewHolder.i.setVisibility(View.GONE);
            }
        } else if (!TextUtils.isEmpty(itemViewHolder.s)) {
            if (!TextUtils.isEmpty(itemViewHolder.t)) {
                bindTitleDescription(itemViewHolder);
                itemViewHolder.e.setVisibility(View.GONE);
                itemViewHolder.i.setVisibility(View.VISIBLE);
                itemViewHolder.f.setVisibility(View.VISIBLE);
                itemViewHolder.f.setText(itemViewHolder.t);
                DeviceImageLoader.setButtonBackground(itemViewHolder.f, itemViewHolder.u, -1);
                itemViewHolder.j.setVisibility(View.GONE);
                // Button f is the tap target here because the button text is present.
                bindActionClick(itemViewHolder.f, itemViewHolder, msgCenterDetailEntity);
            } else {
                bindTitleDescription(itemViewHolder);
                itemViewHolder.e.setVisibility(View.GONE);
                itemViewHolder.i.setVisibility(View.VISIBLE);
                itemViewHolder.f.setVisibility(View.GONE);
                itemViewHolder.j.setVisibility(View.VISIBLE);
                // The action string selects a label only when there is no picture and no button
                // text. The four confirm* invite and apply actions swap the jump row for the
                // accept/reject pair k. Row k is hidden at the start of every binding, so the
                // other branches do not show it.
                switch (itemViewHolder.s) {
                    // Share invites keep the jump row j and only change its label; the tap goes
                    // through dealClickActionJump, which opens the share-confirm screen.
                    case "confirmShare":
                        itemViewHolder.l.setText(com.huawei.smarthome.operation.R.string.message_center_detail_confirm_invite);
                        break;
                    case "confirmJoin":
                        itemViewHolder.j.setVisibility(View.GONE);
                        itemViewHolder.k.setVisibility(View.VISIBLE);
                        itemViewHolder.g.setText(
                                com.huawei.smarthome.operation.R.string.homecommon_sdk_share_device_accept);
                        // Reject and accept buttons send the first invite code from inviteCode;
                        // the result callback hides the pair again.
                        itemViewHolder.h.setOnClickListener(view -> dealRejectJoinGroup(itemViewHolder));
                        itemViewHolder.g.setOnClickListener(view -> dealAgreeJoinGroup(itemViewHolder));
                        break;
                    case "confirmApply":
                        // 用户权限共享申请，需要允许或拒绝
                        itemViewHolder.j.setVisibility(View.GONE);
                        itemViewHolder.k.setVisibility(View.VISIBLE);
                        itemViewHolder.g.setText(com.huawei.smarthome.operation.R.string.user_permission_ok);
                        itemViewHolder.h.setOnClickListener(view -> dealDisallowJoinGroup(itemViewHolder));
                        itemViewHolder.g.setOnClickListener(view -> dealAllowJoinGroup(itemViewHolder));
                        break;
                    case "confirmHomeInvite":
                        // 家庭邀请，需要接受或拒绝
                        itemViewHolder.j.setVisibility(View.GONE);
                        itemViewHolder.k.setVisibility(View.VISIBLE);
                        itemViewHolder.g.setText(
                                com.huawei.smarthome.operation.R.string.homecommon_sdk_share_device_accept);
                        itemViewHolder.h.setOnClickListener(view -> dealRejectJoinHome(itemViewHolder));
                        itemViewHolder.g.setOnClickListener(view -> dealAgreeJoinHome(itemViewHolder));
                        break;
                    case "confirmHomeJoinApply":
                        // 家庭协同共享申请，需要允许或拒绝
                        itemViewHolder.j.setVisibility(View.GONE);
                        itemViewHolder.k.setVisibility(View.VISIBLE);
                        itemViewHolder.g.setText(com.huawei.smarthome.operation.R.string.user_permission_ok);
                        itemViewHolder.h.setOnClickListener(view -> dealDisallowJoinHome(itemViewHolder));
                        itemViewHolder.g.setOnClickListener(view -> dealAllowJoinHome(itemViewHolder));
                        break;
                    // These four actions keep the jump row; a tap reaches dealClickActionJump,
                    // which sends each one to its own screen or handler.
                    case "confirmExchangeCode":
                    case "confirmReceive":
                    case "confirmUse":
                    case "confirmWallPaper":
                        // 点击跳转
                        itemViewHolder.j.setVisibility(View.VISIBLE);
                        itemViewHolder.k.setVisibility(View.GONE);
                        itemViewHolder.l.setText(com.huawei.smarthome.operation.R.string.message_center_check_now);
                        break;
                    // Any other action gets the generic "click to check" label and is routed
                    // through ActionRouter when tapped.
                    default:
                        itemViewHolder.l.setText(
                                com.huawei.smarthome.operation.R.string.message_center_detail_click_check);
                        break;
                }
                // The handlers go on j even for the confirm pairs, where j has just been hidden,
                // so only visible rows react to taps.
                bindActionClick(itemViewHolder.j, itemViewHolder, msgCenterDetailEntity);
            }
        } else {
            // Neither picture nor action: only text shows, and no tap handler is set for the card
            // body.
            bindTitleDescription(itemViewHolder);
            itemViewHolder.e.setVisibility(View.GONE);
            itemViewHolder.i.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定标题和描述数据
     *
     * @param itemViewHolder 视图持有者
     */
    public final void bindTitleDescription(ItemViewHolder itemViewHolder) {
        // Only the description shows when the title is empty, and both show when both are present.
        // With no description, only the title shows. If both are empty, both c and d are hidden.
        if (TextUtils.isEmpty(itemViewHolder.q) && !TextUtils.isEmpty(itemViewHolder.r)) {
            itemViewHolder.c.setVisibility(View.GONE);
            itemViewHolder.d.setVisibility(View.VISIBLE);
            itemViewHolder.d.setText(itemViewHolder.r);
        } else if (!TextUtils.isEmpty(itemViewHolder.q) && !TextUtils.isEmpty(itemViewHolder.r)) {
            itemViewHolder.c.setVisibility(View.VISIBLE);
            itemViewHolder.c.setText(itemViewHolder.q);
            itemViewHolder.d.setVisibility(View.VISIBLE);
            itemViewHolder.d.setText(itemViewHolder.r);
        } else {
            if (!TextUtils.isEmpty(itemViewHolder.q)) {
                itemViewHolder.d.setVisibility(View.GONE);
                itemViewHolder.c.setText(itemViewHolder.q);
                itemViewHolder.c.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.c.setVisibility(View.GONE);
                itemViewHolder.d.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the picture at holder.p through ImageLoader and sets a rounded drawable on the icon,
     * falling back to defaultBitmap if the load fails. The URL is captured before the load so the
     * result can be compared with the holder's current URL when it arrives.
     */
    public final void loadAvatar(final ItemViewHolder holder) {
        final String url = holder.p;
        ImageLoader.ImageLoadCallback callback = new ImageLoader.ImageLoadCallback() {
            @Override
            public void onLoadSuccess(String deviceId, Bitmap bitmap) {
                // A null bitmap on success leaves the icon as it is; the default picture is
                // applied only in onLoadFailed.
                if (bitmap == null) {
                    return;
                }

                RoundedBitmapDrawable drawable =
                        RoundedBitmapDrawableFactory.create(AppContextHelper.getAppContext().getResources(), bitmap);
                drawable.setCornerRadius(RADIUS_32);

                // The holder may have been rebound to another message by the time the load
                // finishes. The drawable is set only if the holder still shows the same picture URL.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(url, holder.p)) {
                            holder.e.setImageDrawable(drawable);
                        }
                    }
                });
            }

            @Override
            public void onLoadFailed(String deviceId) {
                // When the default bitmap could not be decoded, a failed load changes nothing.
                if (defaultBitmap != null) {
                    RoundedBitmapDrawable defaultDrawable = RoundedBitmapDrawableFactory.create(
                            AppContextHelper.getAppContext().getResources(), defaultBitmap);
                    defaultDrawable.setCornerRadius(RADIUS_32);

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals(url, holder.p)) {
                                holder.e.setImageDrawable(defaultDrawable);
                            }
                        }
                    });
                }
            }
        };

        ImageLoader.loadImage(holder.p, callback);
    }

    /**
     * Attaches long-press (enter edit mode) and tap (action jump) handlers to the given view,
     * which is either the button f or the jump row j.
     */
    public final void bindActionClick(final View view, final ItemViewHolder holder,
        final MessageCenterDetailInfoBean msgCenterDetailEntity) {
        // item长按进入编辑模式
        int position = holder.getAdapterPosition();
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View view) {
                enterEditMode(MessageCenterDetailAdapter.this, position, msgCenterDetailEntity);
                // Returning true consumes the long press, so the click listener does not run as
                // well.
                return true;
            }
        });
        
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                dealClickActionJump(MessageCenterDetailAdapter.this, holder, msgCenterDetailEntity);
            }
        });
    }

    /**
     * Accepts a group invite with the first invite code; an empty code list sends nothing and
     * leaves the accept/reject pair visible.
     */
    private void dealAgreeJoinGroup(ItemViewHolder holder) {
        if (holder == null || holder.n == null) {
            Logger.info(true, TAG, "dealAgreeJoinGroup holder or mInviteCodes is null");
            return;
        }
        // The JSONArray is serialized and parsed back into a List<String>, so non-string entries
        // are converted to their string form.
        List<String> inviteCodeList = JSON.parseArray(holder.n.toJSONString(), String.class);
        if (inviteCodeList != null && inviteCodeList.size() > 0) {
            String inviteCode = ListUtils.getItem(inviteCodeList, 0);
            // The callback reports the outcome through DeviceListFilter.handleResult and hides the
            // pair whatever the result code is.
            GroupJoinManager.getInstance().agreeJoinGroup(inviteCode, (resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "agree to join group", true);
                holder.k.setVisibility(View.GONE);
            });
        }
    }

    private void dealRejectJoinGroup(ItemViewHolder holder) {
        if (holder == null || holder.n == null) {
            Logger.info(true, TAG, "dealRejectJoinGroup holder or mInviteCodes is null");
            return;
        }
        // When the user has already joined, the reject call is skipped: the already-joined code is
        // reported and the pair is hidden at once.
        if (DeviceListFilter.isAlreadyJoined()) {
            Logger.info(true, TAG, "reject ERROR_CODE_ALREADY_JOINED");
            DeviceListFilter.handleResult(ERROR_CODE_ALREADY_JOINED, "agree to join group", true);
            holder.k.setVisibility(View.GONE);
            return;
        }
        List<String> inviteCodeList = JSON.parseArray(holder.n.toJSONString(), String.class);
        if (inviteCodeList != null && inviteCodeList.size() > 0) {
            String inviteCode = ListUtils.getItem(inviteCodeList, 0);
            GroupJoinManager.getInstance().rejectJoinGroup(inviteCode, (resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "reject to join group", false);
                holder.k.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Approves a permission-share request using the first share code and, once the request
     * returns, refreshes the home member list.
     */
    private void dealAllowJoinGroup(ItemViewHolder holder) {
        if (holder == null || holder.o == null) {
            Logger.info(true, TAG, "dealAllowJoinGroup holder or mShareCodes is null");
            return;
        }
        List<String> shareCodes = JSON.parseArray(holder.o.toJSONString(), String.class);
        if (shareCodes != null && shareCodes.size() > 0) {
            String shareCode = ListUtils.getItem(shareCodes, 0);
            GroupJoinManager.getInstance().allowJoinGroup(shareCode, (resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "allow to join group", true);
                holder.k.setVisibility(View.GONE);
                HomeMemberManager.getInstance().refreshMembers();
            });
        }
    }


    /**
     * Denies a permission-share request with the first share code; no member refresh follows.
     */
    private void dealDisallowJoinGroup(ItemViewHolder holder) {
        if (holder == null || holder.o == null) {
            Logger.info(true, TAG, "dealDisallowJoinGroup holder or mShareCodes is null");
            return;
        }
        List<String> shareCodes = JSON.parseArray(holder.o.toJSONString(), String.class);
        if (shareCodes != null && shareCodes.size() > 0) {
            String shareCode = ListUtils.getItem(shareCodes, 0);
            GroupJoinManager.getInstance().disallowJoinGroup(shareCode, (resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "disallow to join group", false);
                holder.k.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Accepts a home invite through TaskScope.handleInvite with true as the decision flag and null
     * as the last argument.
     */
    private void dealAgreeJoinHome(ItemViewHolder holder) {
        if (holder == null || holder.n == null) {
            Logger.info(true, TAG, "dealAgreeJoinHome holder or mInviteCodes is null");
            return;
        }
        List<String> inviteCodeList = JSON.parseArray(holder.n.toJSONString(), String.class);
        if (inviteCodeList != null && inviteCodeList.size() > 0) {
            String inviteCode = ListUtils.getItem(inviteCodeList, 0);
            TaskScope.getInstance().handleInvite((resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "agree to join group", true);
                holder.k.setVisibility(View.GONE);
            }, inviteCode, true, null);
        }
    }

    /**
     * Rejects a home invite through the same handleInvite call, with false as the decision flag.
     */
    private void dealRejectJoinHome(ItemViewHolder holder) {
        if (holder == null || holder.n == null) {
            Logger.info(true, TAG, "dealRejectJoinHome holder or mInviteCodes is null");
            return;
        }
        List<String> inviteCodeList = JSON.parseArray(holder.n.toJSONString(), String.class);
        if (inviteCodeList != null && inviteCodeList.size() > 0) {
            String inviteCode = ListUtils.getItem(inviteCodeList, 0);
            TaskScope.getInstance().handleInvite((resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "reject to join home", false);
                holder.k.setVisibility(View.GONE);
            }, inviteCode, false, null);
        }
    }

    /**
     * Approves a home join request; unlike the deny path it also needs the keys array, because the
     * first key is passed with the share code.
     */
    private void dealAllowJoinHome(ItemViewHolder holder) {
        if (holder == null || holder.o == null || holder.v == null) {
            Logger.info(true, TAG, "dealAllowJoinHome holder or mShareCodes is null");
            return;
        }
        List<String> shareCodeList = JSON.parseArray(holder.o.toJSONString(), String.class);
        List<String> keyList = JSON.parseArray(holder.v.toJSONString(), String.class);
        if (shareCodeList != null && shareCodeList.size() > 0) {
            String shareCode = ListUtils.getItem(shareCodeList, 0);
            // The key comes from keyList, which is separate from the share-code list whose size
            // was just checked.
            String key = ListUtils.getItem(keyList, 0);
            TaskScope.getInstance().handleApply((resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "allow to join group", true);
                holder.k.setVisibility(View.GONE);
                HomeMemberManager.getInstance().refreshMembers();
            }, shareCode, true, key);
        }
    }

    /**
     * Denies a home join request with the first share code and null for the key.
     */
    private void dealDisallowJoinHome(ItemViewHolder holder) {
        if (holder == null || holder.o == null) {
            Logger.info(true, TAG, "dealDisallowJoinHome holder or mShareCodes is null");
            return;
        }
        List<String> shareCodeList = JSON.parseArray(holder.o.toJSONString(), String.class);
        if (shareCodeList != null && shareCodeList.size() > 0) {
            String shareCode = ListUtils.getItem(shareCodeList, 0);
            TaskScope.getInstance().handleApply((resultCode, msg, extra) -> {
                DeviceListFilter.handleResult(resultCode, "disallow to join home", false);
                holder.k.setVisibility(View.GONE);
            }, shareCode, false, null);
        }
    }

    /**
     * Runs on a tap. It re-reads the body JSON, finds the action string and sends the user to the
     * matching target; anything that matches no known action goes to ActionRouter and is reported
     * for statistics.
     */
    private void dealClickActionJump(final MessageCenterDetailAdapter adapter, final ItemViewHolder holder,
        final MessageCenterDetailInfoBean msgCenterDetailEntity) {
        if (msgCenterDetailEntity == null) {
            return;
        }
        // The body is parsed again here instead of reusing the holder's fields, so the action is
        // taken from the JSON itself.
        JSONObject contentObj = JsonUtil3.parseJsonObject(msgCenterDetailEntity.getBody());
        if (contentObj == null) {
            return;
        }
        JSONObject formatObj = contentObj.getJSONObject("format");
        if (formatObj == null) {
            return;
        }
        // The "data" string holds the payload that the confirmShare branch parses into a
        // MemberInviteMqttEntity.
        String msgCenterMsg = contentObj.getString("data");
        JSONObject richTextObj = formatObj.getJSONObject("richText");
        // The richText action, or its button's action, is tried first; if that is empty the action
        // under format.text is used instead.
        String routerIdentifier = adapter.getActionFromObject(richTextObj);
        if (TextUtils.isEmpty(routerIdentifier)) {
            routerIdentifier = adapter.getActionFromObject(formatObj.getJSONObject("text"));
        }

        // 特殊地址跳转插件
        if (routerIdentifier != null && routerIdentifier.contains(
                "com.huawei.smarthome.plugin.communicate.HostRemoteControlService")) {
            Logger.debug(true, TAG, "dealMessageCenterJumpPlugin()");
            // The parameters are the text between the first '?' and the first ','; e.g.
            // "svc?path=a,x" gives start 4 and end 10, so "path=a". Without a ',' the end is -1,
            // start exceeds it and the jump is dropped.
            int startIndex = routerIdentifier.indexOf("?") + 1;
            int endIndex = routerIdentifier.indexOf(",");

            if (startIndex > endIndex || endIndex > routerIdentifier.length()) {
                Logger.info(true, TAG, "actionString error");
                return;
            }

            String realAction = routerIdentifier.substring(startIndex, endIndex);
            // The extracted text is turned into a Bundle by LaunchParamsBuilder, from which path,
            // pathValue and deviceId are read; absent keys become "".
            Bundle actionBundle = LaunchParamsBuilder.parseBundle(realAction);

            JSONObject controlInfo = SharedHelpers.createJsonObject("functionName", "messageCenterJumpPlugin");
            String messageType = adapter.getBundleString(actionBundle, "path");
            String messageTypeValue = adapter.getBundleString(actionBundle, "pathValue");
            String deviceIdValue = adapter.getBundleString(actionBundle, "deviceId");
            controlInfo.put("messageType", messageType);
            controlInfo.put("messageTypeValue", messageTypeValue);
            controlInfo.put("deviceId", deviceIdValue);
            // The service is started by explicit component name with the parameters as one JSON
            // string extra; an IllegalStateException from startService is only logged.
            Intent commIntent = new Intent();
            commIntent.setComponent(new ComponentName(AppContextHelper.getAppContext(),
                    "com.huawei.smarthome.plugin.communicate.HostRemoteControlService"));
            commIntent.putExtra("paramsJsonString", controlInfo.toString());
            try {
                AppContextHelper.getAppContext().startService(commIntent);
            } catch (IllegalStateException exception) {
                Logger.error(true, TAG, "exception");
            }
            return;
        }

        // Every branch below launches from the activity, so none can run without it.
        if (adapter.activity == null) {
            Logger.error(true, TAG, "activity is null");
            return;
        }
        // Set by each branch below that matches, so that only unmatched actions fall through to
        // ActionRouter and the click report.
        boolean isConsume = false;

        // The branches test distinct strings, so at most one of them matches a given action.
        if (TextUtils.equals(routerIdentifier, "confirmShare")) {
            isConsume = true;
            // 家庭共享
            MemberInviteMqttEntity memberInviteMqttEntity =
                    JsonUtil3.parseObject(msgCenterMsg, MemberInviteMqttEntity.class);
            if (memberInviteMqttEntity == null) {
                Logger.error(true, TAG, "memberInviteMqttEntity is null");
                return;
            }
            final Intent intentShareDevice = new Intent();
            intentShareDevice.setClassName(adapter.activity.getPackageName(),
                    HUAWEI_JUMP_ACTIVITY_ACTION_SHARE_CONFIRM);
            intentShareDevice.putExtra("flag_from", "InviteConfirm");
            intentShareDevice.putExtra("datas", memberInviteMqttEntity);
            try {
                // Request code 1000 is how the host activity can tell this screen's result apart
                // in onActivityResult.
                adapter.activity.startActivityForResult(intentShareDevice, 1000);
            } catch (ActivityNotFoundException exception) {
                Logger.error(true, TAG, "dealActionIdentifier ActivityNotFoundException");
            }
        }
        if (TextUtils.equals(routerIdentifier, "confirmReceive")) {
            isConsume = true;
            Bundle bundle = new Bundle();
            bundle.putString("enter_my_award_name", adapter.activity.getString(R.string.settings_my_message));
            // The award list opens through LiveActivityStack using the app context, with the "my
            // message" string passed as its title extra.
            LiveActivityStack.getInstance().jumpActivity(AppContextHelper.getAppContext(),
                    MyAwardListActivity.class.getName(), bundle);
        }

        if (TextUtils.equals(routerIdentifier, "confirmUse")) {
            isConsume = true;
            dealCouponUse(adapter, holder);
        }

        if (TextUtils.equals(routerIdentifier, "confirmExchangeCode")) {
            isConsume = true;
            dealExchangeCodeUse(adapter, holder);
        }

        if (TextUtils.equals(routerIdentifier, "confirmWallPaper")) {
            isConsume = true;
            dealWallpaperUse(adapter, holder, HUAWEI_JUMP_ACTIVITY_ACTION_USE_CONFIRM);
        }

        // Unmatched actions, including empty or null ones, are routed with the message's subId,
        // and a click record with time, title and description is sent to BiReporter.
        if (!isConsume) {
            // 路由器统一跳转
            ActionRouter.getInstance().route(adapter.activity, routerIdentifier, msgCenterDetailEntity.getSubId());
            MessageCenterDetailInfoBiEntity msgCenterDetailInfoBiEntity =
                    new MessageCenterDetailInfoBiEntity();
            msgCenterDetailInfoBiEntity.setCreateTime(
                    Long.toString(msgCenterDetailEntity.getTimestamp()));
            msgCenterDetailInfoBiEntity.setTitle(msgCenterDetailEntity.getTitle());
            // Falls back to an empty description when the body had no richText.
            msgCenterDetailInfoBiEntity.setDescription(
                    richTextObj != null ? adapter.getJsonStringSafe(richTextObj, "description") : "");
            BiReporter.reportMsgInfoClick(JSON.toJSONString(msgCenterDetailInfoBiEntity));
        }
    }

    /**
     * 执行壁纸使用逻辑
     */
    private void dealWallpaperUse(final MessageCenterDetailAdapter adapter, final ItemViewHolder holder,
        final String homeWallpaperActivity) {
        // Opens a wallpaper from the first key: "award…" keys open its detail screen, other keys
        // open the given wallpaper screen for the current home, and an empty key only logs.
        if (holder.v == null) {
            Logger.info(true, TAG, "dealCouponUse holder.mkeys is null");
            return;
        }
        List<String> keys = JSON.parseArray(holder.v.toJSONString(), String.class);
        if (keys == null || keys.size() == 0) {
            Logger.info(true, TAG, "dealExchangeCodeUse keys is null or keys.size is 0");
            return;
        }
        String coupon = keys.get(0);
        if (TextUtils.isEmpty(coupon)) {
            Logger.info(true, TAG, "dealWallpaperUse valid param");
        } else if (coupon.startsWith("award")) {
            // The wallpaper list cached in internal storage is scanned for an item whose id equals
            // the key; the first match is enough.
            List<WallpaperItem> wallpaperItemList = JsonUtil3
                    .parseArray(DataBaseApi.getInternalStorage(KEY_NOTICE_COUPON_WALLPAPER), WallpaperItem.class);
            WallpaperItem targetCouponWallpaperItem = null;
            if (wallpaperItemList != null) {
                for (WallpaperItem item : wallpaperItemList) {
                    if (item != null && TextUtils.equals(coupon, item.getWallpaperId())) {
                        targetCouponWallpaperItem = item;
                        break;
                    }
                }
            }
            // A cached match opens the detail screen directly; otherwise the wallpapers are
            // requested and CouponWallpaperCallback receives the adapter and the key.
            if (targetCouponWallpaperItem != null) {
                adapter.openWallpaperDetail(coupon);
            } else {
                CouponManager.getInstance().requestWallpapers(1,
                        new CouponWallpaperCallback(adapter, coupon));
            }
        } else {
            // Keys that do not start with "award" open the wallpaper screen passed in by the
            // caller.
            Intent nativeWallpaperIntent = new Intent();
            nativeWallpaperIntent.setClassName(adapter.activity.getPackageName(), homeWallpaperActivity);
            // The home id is added only when a home record exists for the current user and home;
            // the screen is launched without it otherwise.
            final HomeInfoTable homeInfo = HomeDataBaseApi.getHomeInfoWithCurrentUserId(DataBaseApi.getCurrentHomeId());
            if (homeInfo != null) {
                nativeWallpaperIntent.putExtra("home_id", homeInfo.getHomeId());
            }
            try {
                adapter.activity.startActivity(nativeWallpaperIntent);
            } catch (ActivityNotFoundException exception) {
                Logger.info(true, TAG, "activity not found");
            }
        }
    }

    /**
     * 执行积分兑换码功能
     */
    private void dealExchangeCodeUse(final MessageCenterDetailAdapter adapter, final ItemViewHolder holder) {
        // Opens the exchange-code detail screen; keys must hold at least two non-empty strings,
        // the item id first and the exchange code second.
        JSONArray jsonArray = holder.v;
        if (jsonArray == null) {
            Logger.info(true, TAG, "dealCouponUse holder.mkeys is null");
            return;
        }
        List<String> keys = JSON.parseArray(jsonArray.toJSONString(), String.class);
        if (keys == null || keys.size() == 0) {
            Logger.info(true, TAG, "dealExchangeCodeUse keys is null or keys.size is 0");
            return;
        }
        // e.g. keys ["item1"] has size 1 < 2, so nothing opens.
        final int equalsTwo = 2;
        if (keys.size() < equalsTwo) {
            Logger.info(true, TAG,  "dealExchangeCodeUse keys.size is less than 2");
            return;
        }
        String itemId = keys.get(0);
        String mExchangeCode = keys.get(1);
        if (TextUtils.isEmpty(itemId) || TextUtils.isEmpty(mExchangeCode)) {
            Logger.info(true, TAG,  "dealExchangeCodeUse valid param");
            return;
        }
        try {
            Intent intent = new Intent();
            // The extras identify the item, carry the exchange code and mark the message center as
            // the origin.
            intent.setClassName(adapter.activity.getPackageName(), HUAWEI_JUMP_ACTIVITY_ACTION_POINTS_CONFIRM);
            intent.putExtra("award_item_id", itemId);
            intent.putExtra("award_coupon_rights_exchange_code", mExchangeCode);
            intent.putExtra("exchange_code_detail_from", "from_message_center");
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Logger.info(true, TAG, "ExchangeCodeUse activity not found");
        }
    }

    /**
     * 执行卡券使用功能
     */
    private void dealCouponUse(final MessageCenterDetailAdapter adapter, final ItemViewHolder holder) {
        // Passes the first key to JumpVmallDetailUtil along with the activity; there is no check
        // that the key is non-empty.
        if (holder == null || holder.v == null) {
            Logger.info(true, TAG, "dealCouponUse holder or holder.mkeys is null");
            return;
        }
        List<String> keys = JSON.parseArray(holder.v.toJSONString(), String.class);
        if (keys == null || keys.size() == 0) {
            Logger.info(true, TAG, "dealCouponUse keys is null or keys.size is 0");
            return;
        }
        String key = keys.get(0);
        JumpVmallDetailUtil.getInstance().jumpToVmallDetailActivity(adapter.activity, key);
    }

    /**
     * Switches the adapter into edit mode on the first long press and selects the pressed row;
     * once editMode is true, later long presses do nothing here.
     */
    public static void enterEditMode(final MessageCenterDetailAdapter adapter,
            final int position, final MessageCenterDetailInfoBean msgCenterDetailEntity) {
        if (!adapter.editMode) {
            EditModeListener editModeListener = adapter.editModeListener;
            if (editModeListener != null) {
                MessageEditListener messageEditListener = (MessageEditListener) editModeListener;
                // The selection bar is updated only if the multi-delete layout is not already
                // visible.
                if (messageEditListener.activity.mDeleteMulityLayout.getVisibility() != View.VISIBLE) {
                    MessageCenterDetailActivity.updateSelectionBar(messageEditListener.activity);
                }
            }
            // The position list is started over before the pressed row is added.
            adapter.selectedPositions = new ArrayList<>(COUNT_10);
            adapter.editMode = true;
            // The rebind requested here runs on a later layout pass, after the pressed position
            // has been added below, so that row's checkbox shows as ticked.
            adapter.notifyDataSetChanged();

            // The message id and the position are stored as strings, matching the form
            // onBindTimeTextHolder looks for.
            adapter.selectedMsgIds.add(Long.toString(msgCenterDetailEntity.getMsgId()));
            adapter.selectedPositions.add(Integer.toString(position));
            // The selection bar is refreshed again after the first item is added, through the
            // listener's activity.
            SelectionListener selectionListener = adapter.selectionListener;
            if (selectionListener != null) {
                adapter.selectedMsgIds.size();
                MessageCenterDetailActivity.updateSelectionBar(((MessageSelectionListener) selectionListener).activity);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to bind one.
        if (messageList == null) {
            return 0;
        }
        return messageList.size();
    }

    /**
     * Sets the time text and the checkbox state for one row; the checkbox shows only in edit mode
     * and is ticked when the row's position is in selectedPositions.
     */
    private void onBindTimeTextHolder(ItemViewHolder itemViewHolder,
                                      MessageCenterDetailInfoBean msgCenterDetailEntity,
                                      boolean isEditMode, List<String> selectedPositions) {
        Logger.info(true, TAG, "onBindTimeTextHolder is executed");

        itemViewHolder.b.setVisibility(View.VISIBLE);
        // The timestamp is formatted by DateFormatter with the app context.
        String timeText =
                DateFormatter.formatDate(msgCenterDetailEntity.getTimestamp(), AppContextHelper.getAppContext());

        itemViewHolder.b.setText(timeText);
        if (!isEditMode) {
            itemViewHolder.m.setVisibility(View.GONE);
        } else {
            // e.g. a row at adapter position 3 is ticked when the list contains "3"; a null list
            // leaves every box unticked.
            if (selectedPositions != null && selectedPositions
                    .contains(Integer.toString(itemViewHolder.getAdapterPosition()))) {
                // The checked state is set while no listener is attached; onBindViewHolder clears
                // the listener before calling here.
                itemViewHolder.m.setChecked(true);
            } else {
                itemViewHolder.m.setChecked(false);
            }
            itemViewHolder.m.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the card views, looked up once when the row is inflated, plus the values parsed from
     * the body on each bind that later click handlers read back.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout a;
        public TextView b;
        public TextView c;
        public TextView d;
        public ImageView e;
        public TextView f;
        public TextView g;
        public TextView h;
        public RelativeLayout i;
        public RelativeLayout j;
        public RelativeLayout k;
        public TextView l;
        public CheckBox m;
        /**
         * Arrays from the body's inviteCode and shareCode keys, read by the join and apply
         * handlers.
         */
        public JSONArray n;
        public JSONArray o;
        /**
         * Parsed on each bind from the body: picture URL, title, description, action, button text
         * and button background, in that order.
         */
        public String p;
        public String q;
        public String r;
        public String s;
        public String t;
        public String u;
        /**
         * The body's "keys" array, used by the coupon, exchange-code, wallpaper and home-apply
         * handlers.
         */
        public JSONArray v;

        public ItemViewHolder(View view) {
            super(view);
            Logger.debug(true, TAG, "MessageCenterDetailItemViewHolder execute");
            a = view.findViewById(R.id.msg_card);
            b = view.findViewById(R.id.msg_time_text);
            c = view.findViewById(R.id.msg_title);
            d = view.findViewById(R.id.msg_description);
            e = view.findViewById(R.id.msg_icon);
            f = view.findViewById(R.id.msg_btn);
            g = view.findViewById(R.id.msg_agree_group_text);
            h = view.findViewById(R.id.msg_reject_group_text);
            i = view.findViewById(R.id.msg_card_bottom);
            j = view.findViewById(R.id.msg_card_bottom_text_jump_layout);
            k = view.findViewById(R.id.msg_card_bottom_text_group_layout);
            l = view.findViewById(R.id.msg_jump_text);
            m = view.findViewById(R.id.msg_checkbox);
        }
    }

    /**
     * Returns null when the key is missing or fastjson cannot read the value as an array; the
     * exception is logged.
     */
    public final JSONArray getJsonArraySafe(final JSONObject object, final String key) {
        JSONArray result = null;
        try {
            result = object.getJSONArray(key);
        } catch (JSONException s) {
            Logger.error(false, TAG, true, "getJsonArray: parser key exception");
        }
        return result;
    }

    /**
     * Returns null for a missing key or when fastjson throws; non-string values come back in their
     * string form.
     */
    public final String getJsonStringSafe(final JSONObject object, final String key) {
        String result = null;
        try {
            result = object.getString(key);
        } catch (JSONException s) {
            Logger.error(false, TAG, true, "getJsonObjectString: parser key exception");
        }
        return result;
    }

    /**
     * 打开壁纸详情页
     */
    public final void openWallpaperDetail(final String wallpaperId) {
        // Opens the wallpaper detail screen for the given id and marks the message center as its
        // origin; a missing screen is only logged.
        try {
            Intent intent = new Intent();
            intent.setClassName(activity.getPackageName(), HUAWEI_JUMP_ACTIVITY_ACTION_WALLPAPER_CONFIRM);
            intent.putExtra("extra_wallpaper_from", "wallpaper_from_message_center");
            intent.putExtra("score_award_wallpaper_id", wallpaperId);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Logger.info(true, TAG, " wallpaper activity not found");
        }
    }

    public final String getBundleString(final Bundle actionBundle, final String key) {
        // A key that is absent yields "" instead of null, so the JSON built for the plugin service
        // always carries all three fields.
        return actionBundle.containsKey(key) ? actionBundle.getString(key) : "";
    }

    /**
     * Returns "" for a null object, the object's own action when that is non-empty, otherwise the
     * action of its button, or the empty or null action when there is no button.
     */
    public final String getActionFromObject(final JSONObject richTextObj) {
        if (richTextObj == null) {
            return "";
        }
        String result = richTextObj.getString("action");
        if (!TextUtils.isEmpty(result)) {
            return result;
        }
        JSONObject buttonObj = richTextObj.getJSONObject("button");
        return buttonObj == null ? result : buttonObj.getString("action");
    }

    /**
     * enterEditMode casts any implementation to MessageSelectionListener to reach its activity.
     */
    public interface SelectionListener {
    }

    /**
     * 数据编辑侦听器
     */
    public interface EditModeListener {
    }
}
