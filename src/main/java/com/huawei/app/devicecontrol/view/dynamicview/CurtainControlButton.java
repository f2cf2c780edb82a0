/*
 * Curtain control strip with open, pause and close buttons. The base constructor inflates the
 * layout through createContentView, and then updateLayoutParams stretches it to full width. Each
 * click is mapped to a fixed command number and forwarded to a CurtainCommandListener. Icons and
 * labels come from a CurtainStyle, which must be set with setCurtainStyle before setButtonImgText
 * applies it. Values pushed through updateValue are ignored.
 */
package com.huawei.app.devicecontrol.view.dynamicview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.Logger;

import com.huawei.app.devicecontrol.view.dynamicview.factory.CurtainButtonFactory;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.devicecontrol.R;

public class CurtainControlButton extends BaseControlButton implements View.OnClickListener {
    public static final String TAG = CurtainControlButton.class.getSimpleName();

    public CurtainCommandListener listener;

    public View rootView;

    public CurtainButtonFactory.CurtainStyle style;

    public ImageView pauseImage;
    public TextView pauseText;
    public ImageView openImage;
    public TextView openText;
    public ImageView closeImage;
    public TextView closeText;

    public CurtainControlButton(Context context, String serviceId, CharacteristicInfo info) {
        super(context, serviceId, info);
    }

    public interface CurtainCommandListener {
        void onCommand(View view, int command);
    }

    public void setListener(CurtainCommandListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateLayoutParams() {
        // Runs right after createContentView from the base class, so rootView is already set; the
        // new params replace the wrap-content, centred params from initLayout with full-width
        // ones.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        if (rootView != null) {
            rootView.setLayoutParams(params);
        }
    }

    @Override
    public View createContentView(Context context) {
        // Inflated with no parent, so the base class attaches it. Only the three clickable
        // containers get this as their listener; the image and text views are kept for
        // setButtonImgText.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_curtain_control, null);
        rootView.findViewById(R.id.curtain_control_full_open).setOnClickListener(this);
        rootView.findViewById(R.id.curtain_control_pause).setOnClickListener(this);
        rootView.findViewById(R.id.curtain_control_close).setOnClickListener(this);
        closeImage = rootView.findViewById(R.id.curtain_control_close_img);
        closeText = rootView.findViewById(R.id.curtain_control_close_text);
        openImage = rootView.findViewById(R.id.curtain_control_open_img);
        openText = rootView.findViewById(R.id.curtain_control_open_text);
        pauseImage = rootView.findViewById(R.id.curtain_control_pause_img);
        pauseText = rootView.findViewById(R.id.curtain_control_pause_text);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setListener are dropped silently.
        if (v == null || listener == null) {
            return;
        }
        // Open sends command 1, pause sends 2 and close sends 3. The view passed on is this
        // button, not the tapped child, so the listener tells the buttons apart by the number
        // alone.
        if (v.getId() == R.id.curtain_control_full_open) {
            listener.onCommand(this, 1);
        } else if (v.getId() == R.id.curtain_control_pause) {
            listener.onCommand(this, 2);
        } else if (v.getId() == R.id.curtain_control_close) {
            listener.onCommand(this, 3);
        } else {
            Logger.warn(false, TAG, new Object[] {"error id"});
        }
    }

    public void setCurtainStyle(CurtainButtonFactory.CurtainStyle style) {
        this.style = style;
    }

    public void setButtonImgText(Context context) {
        // With no style set, nothing changes, and the views keep whatever the inflated layout
        // holds.
        if (context == null || style == null) {
            return;
        }
        // styles are told apart by ordinal; all others use the default icons
        switch (style.ordinal()) {
            // Ordinals 1 and 2 each swap in their own icon set. The labels are the same three
            // strings in every branch, so only the icons differ.
            case 1:
                openImage.setImageResource(R.drawable.icon_tuichuangqi_open);
                openText.setText(context.getString(R.string.device_curtain_open));
                pauseImage.setImageResource(R.drawable.icon_tuichuangqi_bankai);
                pauseText.setText(context.getString(R.string.device_curtain_pause));
                closeImage.setImageResource(R.drawable.icon_tuichuangqi_close);
                closeText.setText(context.getString(R.string.device_curtain_close));
                break;
            case 2:
                openImage.setImageResource(R.drawable.icon_juanlian_open);
                openText.setText(context.getString(R.string.device_curtain_open));
                pauseImage.setImageResource(R.drawable.icon_juanlian_bankai);
                pauseText.setText(context.getString(R.string.device_curtain_pause));
                closeImage.setImageResource(R.drawable.icon_juanlian_close);
                closeText.setText(context.getString(R.string.device_curtain_close));
                break;
            default:
                // Ordinal 0 and any ordinal above 2 land here; setText with a resource id gives
                // the same text as getString does above.
                closeImage.setImageResource(R.drawable.device_curtain_to_right);
                closeText.setText(R.string.device_curtain_close);
                openImage.setImageResource(R.drawable.device_curtain_to_left_new);
                openText.setText(R.string.device_curtain_open);
                pauseImage.setImageResource(R.drawable.device_curtain_to_half_new);
                pauseText.setText(R.string.device_curtain_pause);
                break;
        }
    }

    @Override
    public void updateValue(Object value) {
    }
}
