/*
 * Binds a list of LightInfo entries to square grid tiles in a RecyclerView, each showing an icon,
 * a name label and a background that reflects the light's selection state. Each tile's size is
 * derived from the screen width, side margins and the column count for the current screen type. A
 * tap forwards the light to the MusicLightView's addLight only while the shared AtomicBoolean is
 * true. A long press animates the tile, hides its label, records that label in a static weak
 * reference and passes the tile's background layout to onLightItemClick.
 */
package com.huawei.wisescenario.musiclight.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * adapter of light device list
 */
public class LightListAdapter extends RecyclerView.Adapter<LightListAdapter.LightViewHolder> {
    /**
     * Label hidden by the latest long press, shared by every adapter instance; being weak, it does
     * not keep the view alive.
     */
    public static WeakReference<HwTextView> textView;
    public List<LightInfo> lightList;
    public MusicLightView listener;
    /**
     * Owned by the caller and read on every tap, so taps can be switched on or off without
     * rebinding.
     */
    public AtomicBoolean clickEnabled;
    public Context mContext;
    public ScreenType screenType;
    public AutoScreenColumn mAutoScreenColumn;

    public LightListAdapter(Context context, AtomicBoolean clickEnabled, List<LightInfo> lightList, MusicLightView listener) {
        this.mContext = context;
        this.clickEnabled = clickEnabled;
        this.lightList = lightList;
        this.listener = listener;
        // The screen type is read once from its own AutoScreenColumn, while mAutoScreenColumn
        // supplies margins and the tablet check in adjustItemSize.
        screenType = new AutoScreenColumn(context).getScreenType();
        mAutoScreenColumn = new AutoScreenColumn(context);
    }

    @NonNull
    @Override
    public LightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LightViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.hiscenario_musiclight_item_light_new, parent, false)); //加载布局
    }

    /**
     * The position is the one captured when the holder was bound, not a freshly queried adapter
     * position.
     */
    private void onLightClick(int position, View view) {
        if (clickEnabled.get()) {
            listener.addLight(lightList.get(position));
        }
    }

    /**
     * Returns false, so Android does not treat the long press as consumed.
     */
    private boolean onLightLongClick(LightViewHolder holder, int position, View view) {
        textView = new WeakReference<>(LightViewHolder.getNameText(holder));
        holder.itemView.startAnimation(
                AnimationUtils.loadAnimation(AppContext.getContext(), R.anim.hiscenario_device_click_start));
        if (textView != null) {
            HwTextView hwTextView = textView.get();
            // get() yields null once the label view has been garbage collected.
            if (hwTextView != null) {
                hwTextView.setVisibility(View.GONE);
            }
        }
        listener.onLightItemClick(LightViewHolder.getBackgroundLayout(holder), lightList.get(position), position);
        return false;
    }

    /**
     * Width is (screenWidth - 2 * cardMargin - 4dp - 12dp * columns) / columns with integer
     * division; for example a 1080 px screen, 48 px margin, density 3 and 4 columns gives (1080 -
     * 96 - 12 - 144) / 4 = 207 px.
     */
    public void adjustItemSize(LightViewHolder holder) {
        int columns = screenType.getMusicLightGridColumnCount();
        int width = (SceneWindowStyleUtils.getScreenWidth(holder.itemView.getContext()) - mAutoScreenColumn.getCardLRMargin() * 2
                - ScenarioUtils.dpToPx(4.0F) - ScenarioUtils.dpToPx(12.0F) * columns) / columns;

        // This check uses mAutoScreenColumn's screen type, not the screenType field; tablet and
        // Mate X layouts use the toolbar content margin in place of the card margin.
        if (mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_PAD
                || mAutoScreenColumn.getScreenType() == ScreenType.SCREEN_MATE_X) {
            width = (SceneWindowStyleUtils.getScreenWidth(holder.itemView.getContext())
                    - mAutoScreenColumn.getLrMarginForToolbarContent() * 2 - ScenarioUtils.dpToPx(4.0F)
                    - ScenarioUtils.dpToPx(12.0F) * columns) / columns;
        }
        ViewGroup.LayoutParams layoutParams =
                LightViewHolder.getBackgroundLayout(holder).getLayoutParams();
        // Equal width and height keep the tile square.
        layoutParams.width = width;
        layoutParams.height = width;
        // Giving the label the tile's width lets the horizontal centering place the name under the
        // middle of the tile.
        LightViewHolder.getNameText(holder).getLayoutParams().width = width;
        LightViewHolder.getNameText(holder).setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public void onBindViewHolder(@NonNull final LightViewHolder holder, final int position) {
        // State and icon are only applied when the list has entries, and a null icon skips the
        // image load.
        if (lightList.size() > 0) {
            updateButtonState(holder, lightList.get(position));
            if (lightList.get(position).getIcon() != null) {
                ImageLoader.loadImage(lightList.get(position).getIcon(),
                        LightViewHolder.getLightButton(holder), Picasso.Priority.HIGH);
            }
        }
        adjustItemSize(holder);
        LightViewHolder.getNameText(holder).setText(lightList.get(position).getDevName());
        // Listeners are replaced on every bind so they capture the current position.
        LightViewHolder.getBackgroundLayout(holder).setOnLongClickListener(view -> onLightLongClick(holder, position, view));
        LightViewHolder.getBackgroundLayout(holder).setOnClickListener(view -> onLightClick(position, view));
    }

    /**
     * INITIAL and UNSELECTED share the plain background and clear the label's selected flag;
     * unknown states change nothing.
     */
    public void updateButtonState(LightViewHolder holder, LightInfo lightInfo) {
        // INITIAL and UNSELECTED give the same look; only SELECTED switches to the highlighted
        // background and marks the label as selected.
        switch (lightInfo.getLightState()) {
            case INITIAL:
                LightViewHolder.getBackgroundLayout(holder).setBackground(mContext.getResources()
                        .getDrawable(R.drawable.hiscenario_detail_music_light_background));
                LightViewHolder.getNameText(holder).setSelected(false);
                break;
            case UNSELECTED:
                LightViewHolder.getBackgroundLayout(holder).setBackground(mContext.getResources()
                        .getDrawable(R.drawable.hiscenario_detail_music_light_background));
                LightViewHolder.getNameText(holder).setSelected(false);
                break;
            case SELECTED:
                LightViewHolder.getBackgroundLayout(holder).setBackground(mContext.getResources()
                        .getDrawable(R.drawable.hiscenario_detail_musiclight_lightselected));
                LightViewHolder.getNameText(holder).setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return lightList != null ? lightList.size() : 0;
    }

    /**
     * Looks up the tile's background, icon and label once per inflated view so binding does not
     * search the view tree again.
     */
    public static class LightViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout backgroundLayout;
        public HwImageView lightButton;
        public HwTextView nameText;

        public LightViewHolder(View itemView) {
            super(itemView);
            // Haptic feedback is turned off on the whole item view.
            itemView.setHapticFeedbackEnabled(false);
            backgroundLayout = itemView.findViewById(R.id.light_button_back);
            lightButton = itemView.findViewById(R.id.light_button); //找到组件
            nameText = itemView.findViewById(R.id.light_name_text);
        }

        public static HwImageView getLightButton(LightViewHolder lightViewHolder) {
            return lightViewHolder.lightButton;
        }

        public static HwTextView getNameText(LightViewHolder lightViewHolder) {
            return lightViewHolder.nameText;
        }

        public static RelativeLayout getBackgroundLayout(LightViewHolder holder) {
            return holder.backgroundLayout;
        }
    }
}
