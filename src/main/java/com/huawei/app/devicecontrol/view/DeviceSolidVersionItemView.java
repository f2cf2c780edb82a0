/*
 * Renders one row of a device firmware version list and switches it between four display states:
 * an upgrade offer, the current version, an upgrade in progress and an upgrade result. Each state
 * method makes one of the upgrade button, arrow, progress group or done group visible and hides
 * the rest, so callers move a row between states by calling these methods in turn, for example
 * showUpgradeAvailable, then setUpgradeState(true, ...) with setProgress updates, then
 * showUpgradeResult. setProductId must run before showUpgradeAvailable for the arrow-only product
 * rule to apply.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.huawei.smarthome.devicecontrolh5.R;

import java.util.Arrays;
import java.util.List;

public class DeviceSolidVersionItemView extends RelativeLayout {
    /**
     * Product IDs whose available upgrade is shown with the arrow instead of the upgrade button;
     * matching is exact and case-sensitive.
     */
    public static final List<String> ARROW_ONLY_PRODUCT_IDS = Arrays.asList("163Q", "164A", "164B");

    /**
     * Starts empty, so showUpgradeAvailable shows the button until setProductId supplies a listed
     * ID.
     */
    public String productId = "";

    public Context context;
    public TextView nameView;
    public TextView versionView;
    public TextView upgradeButton;
    public View progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public View doneLayout;
    public ImageView doneImage;
    public TextView doneText;
    public ImageView arrowView;
    public TextView stateText;
    public ImageView offlineIcon;
    public View redDotView;

    public DeviceSolidVersionItemView(Context context) {
        this(context, null);
    }

    public DeviceSolidVersionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceSolidVersionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated layout to this view, so the child
        // lookups below search this row's own hierarchy.
        View root = inflater.inflate(R.layout.layout_device_solid_version_item, this);

        nameView = root.findViewById(R.id.device_solid_version_item_name);
        versionView = root.findViewById(R.id.device_solid_version_item_version);
        upgradeButton = root.findViewById(R.id.device_solid_version_item_upgrade_btn);
        arrowView = root.findViewById(R.id.device_solid_version_arrow);

        progressLayout = root.findViewById(R.id.item_device_update_progress_ll);
        progressBar = root.findViewById(R.id.item_device_update_progress_bar);
        progressText = root.findViewById(R.id.item_device_update_tv_progress);

        doneLayout = root.findViewById(R.id.item_device_update_done_ll);
        doneImage = root.findViewById(R.id.item_device_update_tv_done_image);
        doneText = root.findViewById(R.id.item_device_update_tv_done_text);

        stateText = root.findViewById(R.id.device_solid_version_item_state);
        offlineIcon = root.findViewById(R.id.device_solid_version_offline_icon);
        redDotView = root.findViewById(R.id.device_solid_version_red_dot);
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setName(String value) {
        this.nameView.setText(value);
    }

    public void setName(int resId) {
        this.nameView.setText(resId);
    }

    /**
     * Changes only the version line; the visibility of the button, arrow and progress or done
     * groups is left to the calling state method.
     */
    public void setNewVersion(String currentVersion, String newVersion) {
        versionView.setVisibility(VISIBLE);
        versionView.setText(getResources().getString(R.string.update_current_to_new_version_message, currentVersion, newVersion));
    }

    /**
     * Clamps the value to 0..100 before updating both the label and the bar, so -5 shows "0%" and
     * 130 shows "100%".
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 100) {
            progress = 100;
        }
        progressText.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    public void showUpgradeAvailable(String currentVersion, String newVersion) {
        setNewVersion(currentVersion, newVersion);
        // A null or empty productId is rejected before the lookup, so a row without an ID always
        // falls back to the button.
        boolean isShowArrowView = !TextUtils.isEmpty(productId) && ARROW_ONLY_PRODUCT_IDS.contains(productId);
        if (isShowArrowView) { // 如果设备在显示新版本号的时候需要箭头提示
            upgradeButton.setVisibility(GONE);
            arrowView.setVisibility(VISIBLE);
        } else { // 显示升级按钮
            upgradeButton.setVisibility(VISIBLE);
            arrowView.setVisibility(GONE);
        }
        // 将 progressLayout 和 doneLayout 全部隐藏
        progressLayout.setVisibility(GONE);
        doneLayout.setVisibility(GONE);
        // The button is re-enabled and relabelled on every call, so a reused row starts clickable
        // with the standard label whatever an earlier state set.
        upgradeButton.setEnabled(true);
        upgradeButton.setText(getResources().getString(R.string.update));
    }

    /**
     * A null or empty version hides the version line. The arrow is shown here for every product,
     * unlike showUpgradeAvailable.
     */
    public void showCurrentVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            versionView.setText(getResources().getString(R.string.update_current_version_message, version));
            versionView.setVisibility(VISIBLE);
        } else {
            versionView.setVisibility(GONE);
        }

        upgradeButton.setVisibility(GONE);
        progressLayout.setVisibility(GONE);
        doneLayout.setVisibility(GONE);
        arrowView.setVisibility(VISIBLE);
    }

    public void showUpgradeResult(boolean success, String version) {
        progressLayout.setVisibility(GONE);
        arrowView.setVisibility(GONE);
        upgradeButton.setVisibility(GONE);
        doneLayout.setVisibility(VISIBLE);
        versionView.setVisibility(VISIBLE);

        // The selected state carries success to the image, so its drawable can pick the success or
        // failure icon from the selected state.
        doneImage.setSelected(success);
        // On success the version line is rewritten with the given version. On failure it only
        // becomes visible and keeps its earlier text, and the failure message is formatted with an
        // empty argument.
        if (success) {
            // 升级成功
            doneText.setText(getResources().getString(R.string.update_upgrade_success));
            doneText.setTextColor(ContextCompat.getColor(context, R.color.upgrade_success_text));
            versionView.setText(getResources().getString(R.string.update_current_version_message, version));
        } else {
            // 升级失败
            doneText.setText(getResources().getString(R.string.update_upgrade_failed, ""));
            doneText.setTextColor(ContextCompat.getColor(context, R.color.upgrade_fail_text));
        }
    }

    /**
     * Shows the progress row while upgrading; otherwise the row falls back to the given version.
     */
    public void setUpgradeState(boolean upgrading, String version) {
        if (upgrading) {
            upgradeButton.setVisibility(GONE);
            arrowView.setVisibility(GONE);
            doneLayout.setVisibility(GONE);
            // The bar and label keep their last values, so call setProgress to set the starting
            // percentage.
            progressLayout.setVisibility(VISIBLE);
        } else {
            showCurrentVersion(version);
        }
    }

    /**
     * A null listener is ignored, which leaves any listener set earlier in place.
     */
    public void setUpgradeClickListener(OnClickListener listener) {
        if (listener != null) {
            upgradeButton.setOnClickListener(listener);
        }
    }
}
