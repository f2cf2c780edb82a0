/*
 * Supplies the room cards of a grid. Each BannerItem gives a room name and counts of lights,
 * curtains and offline devices. Each card shows those counts and picks one of eight icons from the
 * light/curtain combination. A negative count hides that part of the card, zero shows the closed
 * state, and a positive count shows the open state, with a plural count for lights. The owning
 * view assigns banner and items directly and calls notifyDataSetChanged; the adapter never changes
 * the list itself.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.light;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BannerInfo;
import cafebabe.BannerItem;
import cafebabe.ItemClickListener;
import cafebabe.StringUtils2;
import cafebabe.TextSizeRunnable;
import cafebabe.TitleRunnable;

import com.huawei.smarthome.R;

import java.util.List;

/**
 * 灯banner的适配器
 */
public class LightBannerAdapter extends RecyclerView.Adapter {
    /**
     * Banner数据
     */
    public BannerInfo banner;
    /**
     * Rows to show; null or empty means no cards. The owner may set a subList view of its own list
     * here.
     */
    public List<BannerItem> items;

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means onBindViewHolder is never asked for a position while
        // there is no data.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent == null) {
            return null;
        }

        View view = StringUtils2.inflateView(parent, R.layout.house_light_banner_card_item, parent, false);
        final LightBannerCardView viewHolder = new LightBannerCardView(view);
        // One listener is made per holder and keeps both the adapter and the holder, so a recycled
        // holder reuses it for whatever item it shows later.
        view.setOnClickListener(new ItemClickListener(this, viewHolder));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        LightBannerCardView lightViewHolder = (LightBannerCardView)viewHolder;
        // Guards against a null list and against a position outside the list currently assigned.
        if (lightViewHolder == null || items == null
            || position < 0 || position >= items.size()) {
            return;
        }

        BannerItem item = items.get(position);
        if (item == null) {
            return;
        }

        String name = item.name;
        int lightData = item.lightCount;
        int curtainData = item.curtainCount;
        int offlineData = item.offlineCount;

        // Comparing with the trimmed current text skips the resize and the posted TitleRunnable
        // when a holder is rebound to the same room. Size unit 1 is TypedValue.COMPLEX_UNIT_DIP,
        // so this is 14 dp.
        if (!TextUtils.equals(name, lightViewHolder.roomName.getText().toString().trim())) {
            lightViewHolder.roomName.setText(name);
            lightViewHolder.roomName.setTextSize(1, 14);
            lightViewHolder.roomName.post(new TitleRunnable(lightViewHolder));
        }
        // A negative light count hides both light views; zero shows the off and closed texts.
        if (lightData < 0) {
            lightViewHolder.lightCount.setVisibility(View.GONE);
            lightViewHolder.lightStatus.setVisibility(View.GONE);
        } else {
            lightViewHolder.lightCount.setVisibility(View.VISIBLE);
            lightViewHolder.lightStatus.setVisibility(View.VISIBLE);
            if (lightData == 0) {
                lightViewHolder.lightCount.setText(R.string.house_light_status_off);
                lightViewHolder.lightStatus.setText(R.string.house_status_close);
            } else {
                // The plural form is chosen by lightData and the same number is formatted in; with
                // 3 lights, the form for 3 is used with 3 filled in.
                lightViewHolder.lightCount.setText(lightViewHolder.context.getResources()
                    .getQuantityString(R.plurals.house_light_status_on,
                        lightData, lightData));
                lightViewHolder.lightStatus.setText(R.string.house_status_open);
            }
        }
        // The curtain label is shown for any count of zero or more; only its status text depends
        // on whether the count is zero.
        if (curtainData < 0) {
            lightViewHolder.curtainName.setVisibility(View.GONE);
            lightViewHolder.curtainStatus.setVisibility(View.GONE);
        } else {
            lightViewHolder.curtainName.setVisibility(View.VISIBLE);
            lightViewHolder.curtainStatus.setVisibility(View.VISIBLE);
            if (curtainData == 0) {
                lightViewHolder.curtainStatus.setText(R.string.house_status_close);
            } else {
                lightViewHolder.curtainStatus.setText(R.string.house_status_open);
            }
        }
        // A zero offline count still shows the line, formatted with the plural form for 0.
        if (offlineData < 0) {
            lightViewHolder.offlineStatus.setVisibility(View.GONE);
        } else {
            lightViewHolder.offlineStatus.setVisibility(View.VISIBLE);
            lightViewHolder.offlineStatus.setText(lightViewHolder.context.getResources()
                .getQuantityString(R.plurals.house_offline_device_status,
                    offlineData, offlineData));
        }
        // Icon from both counts. For example, light -1 and curtain 2 gives ic_house_curtain_on,
        // and light 0 and curtain 5 gives ic_house_light_curtain_off_on, where the first word is
        // the light state. With both counts negative, curtainData is not 0, so the curtain-on icon
        // is chosen.
        int resId;
        if (lightData < 0) {
            if (curtainData == 0) {
                resId = R.drawable.ic_house_curtain_off;
            } else {
                resId = R.drawable.ic_house_curtain_on;
            }
        } else {
            if (curtainData < 0) {
                if (lightData == 0) {
                    resId = R.drawable.ic_house_light_off;
                } else {
                    resId = R.drawable.ic_house_light_on;
                }
            } else {
                if (lightData == 0) {
                    if (curtainData == 0) {
                        resId = R.drawable.ic_house_light_curtain_off;
                    } else {
                        resId = R.drawable.ic_house_light_curtain_off_on;
                    }
                } else {
                    if (curtainData == 0) {
                        resId = R.drawable.ic_house_light_curtain_on_off;
                    } else {
                        resId = R.drawable.ic_house_light_curtain_on;
                    }
                }
            }
        }
        lightViewHolder.image.setBackground(ContextCompat.getDrawable(
            lightViewHolder.context, resId));
        // Both sizes go back to 12 dp on every bind, so each bind starts from the same size before
        // the posted TextSizeRunnable runs after layout.
        lightViewHolder.lightCount.setTextSize(1, 12);
        lightViewHolder.curtainName.setTextSize(1, 12);
        lightViewHolder.lightCount.post(new TextSizeRunnable(lightViewHolder, lightViewHolder.lightCount));
        lightViewHolder.curtainName.post(new TextSizeRunnable(lightViewHolder, lightViewHolder.curtainName));
    }
}
