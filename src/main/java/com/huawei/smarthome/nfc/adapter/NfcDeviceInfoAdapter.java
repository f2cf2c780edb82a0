/*
 * Binds a single card describing the NFC entity given at construction; the adapter reports one
 * item when the entity is set and none otherwise. On bind it reads the entity's "business" service
 * data, looks up the target device in the local device table for its icon and name, and picks a
 * label from the service-data type. Taps on the icon, arrow or content area either start a
 * HiScenario scene deep link (type "5") or open NfcDeviceOpenActivity. The change-address text
 * opens NfcSmartPlayActivity, and the recommend icon opens a web-page activity. The scene path
 * hands the entity and a refresh callback to ScenarioInfoBuilder through its static fields.
 */
package com.huawei.smarthome.nfc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SafeActivityStarter;
import cafebabe.AppContext2;
import cafebabe.DeviceConverter;
import cafebabe.DeviceHelper;
import cafebabe.Logger2;
import cafebabe.NetworkStateHelper;
import cafebabe.BaseResultCallback;
import cafebabe.ScenarioInfoBuilder;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.hiscenario.HiScenario;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.nfc.activity.NfcDeviceOpenActivity;
import com.huawei.smarthome.nfc.activity.NfcH5recommendActivity;
import com.huawei.smarthome.nfc.activity.NfcSmartPlayActivity;

import java.util.HashMap;

/**
 * nfc card info of device adapter
 *
 */
public class NfcDeviceInfoAdapter extends RecyclerView.Adapter
{
    /**
     * The NFC entity the card shows. The click handlers read this field when tapped, not when
     * bound, so replacing it changes what later clicks send.
     */
    public AiLifeDeviceEntity cloudEntity;

    public NfcDeviceInfoAdapter(AiLifeDeviceEntity cloudEntity)
    {
        this.cloudEntity = cloudEntity;
    }

    /**
     * get size of table device info
     *
     * @return size of table device info
     */
    @Override
    public int getItemCount()
    {
        // There is at most one card, so an absent entity gives an empty list rather than an empty
        // card.
        return cloudEntity == null ? 0 : 1;
    }

    /**
     * create view holder for item of recycler view
     *
     * @param parent view group
     * @param viewType view type
     * @return back view holder type
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = StringUtils2.inflateView(parent, R.layout.item_nfc_device_info, parent, false);
        ContentViewHolder holder = new ContentViewHolder(view);
        // Padding of the item root is cleared once, when the holder is created, rather than on
        // every bind.
        holder.infoItem.setPadding(0, 0, 0, 0);
        return holder;
    }

    /**
     * bind item view to view holder
     *
     * @param viewHolder view holder item
     * @param position position of device list
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        if (contentViewHolder instanceof ContentViewHolder)
        {
            // Without an entity nothing is bound, and the holder's views keep whatever they last
            // showed.
            if (cloudEntity == null)
            {
                return;
            }

            // 卡片自适应
            WindowUtils.setAdaptiveMargins(contentViewHolder.itemView, 12, 2);

            // The "business" service data is treated as a string map. This bind reads its
            // deviceId, type and name keys, and the scene click later reads sceneId.
            HashMap<String, String> serviceDataMap =
                    (HashMap<String, String>) DeviceHelper.getServiceDataMap(cloudEntity, "business");
            String deviceId = serviceDataMap.get("deviceId");
            // The device is resolved from the local device table by id. If it is not stored there,
            // the method returns before the icon, texts and click listeners are set.
            DeviceInfoTable device = DeviceInfoManager.getDevice(deviceId);
            if (device == null)
            {
                return;
            }
            String productId = device.getProductId();
            DeviceConverter.loadDeviceIcon(contentViewHolder.icon, deviceId, productId);

            String smartDesc = device.getDeviceName();
            // The type string chooses both the label below and what a tap on the card does. It is
            // captured here for the click listener.
            final String type = serviceDataMap.get("type");

            Context itemViewContext = contentViewHolder.context;
            // This listener is shared by the arrow, content area and icon. It returns at once
            // whenever isFastClick(1000L) reports true.
            View.OnClickListener onClickListener = view -> {
                if (NetworkStateHelper.isFastClick(1000L))
                {
                    return;
                }

                if (TextUtils.equals(type, "5"))
                {
                    // 场景
                    if (cloudEntity == null)
                    {
                        return;
                    }
                    // The scene id is read from the field's current entity at click time, not from
                    // the map captured at bind.
                    String sceneId = ((HashMap<String, String>) DeviceHelper.getServiceDataMap(cloudEntity,
                            "business")).get("sceneId");
                    Bundle bundle = StringUtils2.bundleTwoStrings("type", "scenario", "subType", "sceneDetail");
                    bundle.putString("scenarioId", sceneId);
                    bundle.putString("from", "SmartHome-NFC");
                    // When HiScenario reports back, the whole list is rebound so the card shows
                    // the result. The result code, message and object are not inspected.
                    BaseResultCallback callback =
                            (resultCode, message, obj) -> notifyDataSetChanged();

                    HiScenario hiScenario = HiScenario.INSTANCE;
                    // These static fields are set before the notify holder is registered and the
                    // deep link started, so they carry this card's entity and callback. A later
                    // tap on any card overwrites them.
                    ScenarioInfoBuilder.nfcEntity = cloudEntity;
                    ScenarioInfoBuilder.resultCallback = callback;
                    hiScenario.setScenarioInfoNotify(ScenarioInfoBuilder.Holder.INSTANCE);
                    HiScenario.INSTANCE.startDeepLinkActivity(itemViewContext, bundle);
                }
                else
                {
                    // The application context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK for this start.
                    Intent openIntent = new Intent(AppContext2.getAppContext(), NfcDeviceOpenActivity.class);
                    openIntent.putExtra("cloudEntity", cloudEntity);
                    openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The raw type string, which may be null, is passed on as "scenetype" to the
                    // opened screen.
                    openIntent.putExtra("scenetype", type);
                    SafeActivityStarter.INSTANCE
                            .startActivityDirect(AppContext2.getAppContext(), openIntent);
                }
            };

            final String name = serviceDataMap.get("name");
            // Maps type to label: "1" gives smartType 2 (one-key detail), "2" gives 0 (one-key
            // open), "4" gives 3 (one-key print) and "5" gives 1 (scene). Any other value gives
            // -1.
            int smartType = 0;
            // A null type is switched on as an empty string because a switch on a String dereferences it.
            switch (type == null ? "" : type)
            {
                case "1":
                    smartType = 2;
                    break;
                case "2":
                    smartType = 0;
                    break;
                case "4":
                    smartType = 3;
                    break;
                case "5":
                    smartType = 1;
                    break;
                default:
                    smartType = -1;
                    break;
            }

            // The label stays empty for an unrecognised type, so the label text is cleared rather
            // than left over from a previous bind.
            String actionName = "";
            switch (smartType)
            {
                case 0:
                    actionName = AppContext2.getStringById(R.string.smartplay_onekeyopen);
                    break;
                case 1:
                    actionName = AppContext2.getStringById(R.string.smartplay_scene);
                    // For a scene, the detail line shows the service-data name instead of the
                    // device name.
                    smartDesc = name;
                    break;
                case 2:
                    actionName = AppContext2.getStringById(R.string.smartplay_onekeydetail);
                    break;
                case 3:
                    actionName = AppContext2.getStringById(R.string.smartplay_onekeyprint);
                    break;
                default:
                    // An unknown type also blanks the detail line, which leaves the card with
                    // neither label nor description.
                    smartDesc = "";
                    break;
            }
            contentViewHolder.sceneNameText.setText(actionName);
            contentViewHolder.detailText.setText(smartDesc);

            // Opens NfcSmartPlayActivity for the same entity, behind the same isFastClick(1000L)
            // check as the card listener.
            View.OnClickListener onClickListener2 = new View.OnClickListener()
            {
                /**
                 * on click listener
                 *
                 * @param view view
                 */
                @Override
                public void onClick(View view)
                {
                    if (NetworkStateHelper.isFastClick(1000L))
                    {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(AppContext2.getAppContext(), NfcSmartPlayActivity.class);
                    intent.putExtra("cloudEntity", cloudEntity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    SafeActivityStarter.INSTANCE
                            .startActivityDirect(AppContext2.getAppContext(), intent);
                }
            };
            // Only the change-address text leads to the smart-play screen. The other three views
            // share the type-dependent listener.
            contentViewHolder.changeUrlText.setOnClickListener(onClickListener2);
            contentViewHolder.arrowRight.setOnClickListener(onClickListener);
            contentViewHolder.contentLayout.setOnClickListener(onClickListener);
            contentViewHolder.icon.setOnClickListener(onClickListener);

            contentViewHolder.recommendIcon.setOnClickListener(view -> {
                // The page URL is built from the "domain_ailife_base_url_http" base plus a fixed
                // content-detail path. This listener has no fast-click check and starts the
                // activity directly on the application context.
                String url = StringUtils2.buildUrl("domain_ailife_base_url_http", new StringBuilder(),
                        "/thirdparty/hilink/content/detail?id=5864");

                Intent intent = new Intent(AppContext2.getAppContext(), NfcH5recommendActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                AppContext2.getAppContext().startActivity(intent);
            });
        }
        else
        {
            // Other holder types are only logged, and their views are left unbound.
            Logger2.log(true, "NfcDeviceInfoAdapter",
                    "onBindViewHolder:Other RecyclerView.ViewHolder Types.");
        }
    }

    /**
     * view holder about nfc device info
     *
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder
    {
        // mContext
        public Context context;

        // item layout
        public RelativeLayout infoItem;

        public TextView smartPlayText;

        public RelativeLayout contentLayout;

        public ImageView icon;

        public TextView detailText;

        public ImageView arrowRight;

        // 修改地址
        public TextView changeUrlText;

        public TextView sceneNameText;

        // 推荐中的icon
        public ImageView recommendIcon;

        /**
         * Looks up the card's child views once per holder. The ids come from item_nfc_device_info,
         * and findViewById returns null for any id the layout lacks.
         */
        public ContentViewHolder(View view)
        {
            super(view);
            // The inflated view's context, used as the launch context for the scene deep link.
            context = view.getContext();

            smartPlayText = (TextView) view.findViewById(R.id.item_nfc_device_smartplay_text);

            changeUrlText = (TextView) view.findViewById(R.id.item_nfc_device_change_url);

            infoItem = (RelativeLayout) view.findViewById(R.id.nfc_device_info_item);

            icon = (ImageView) view.findViewById(R.id.item_nfc_device_icon);

            detailText = (TextView) view.findViewById(R.id.item_nfc_device_detail);

            sceneNameText = (TextView) view.findViewById(R.id.item_nfc_device_scenename);

            arrowRight = (ImageView) view.findViewById(R.id.item_nfc_device_arrow_right);

            contentLayout = (RelativeLayout) view.findViewById(R.id.item_nfc_device_content);

            recommendIcon = (ImageView) view.findViewById(R.id.item_nfc_device_recommond);
        }
    }
}
