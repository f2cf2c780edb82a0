/*
 * Shows one device-firmware row and switches it between a few states: current version only,
 * upgrade offered with an enabled button, reset with a disabled button, upgrade progress, and a
 * success or failure result. Each show method sets the visibility of the version text, upgrade
 * button, progress block and result block together, so the row ends each call in one consistent
 * state. showUpgradeAvailable and setNewVersion fall back to showCurrentVersion when the new
 * version is empty. setProgress changes only the progress text and bar, not any visibility.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.Logger;

import com.huawei.smarthome.devicecontrol.R;

import java.text.NumberFormat;
import java.util.Locale;

public class PhoenixSolidVersionItemView extends RelativeLayout {
    public static final String tag = PhoenixSolidVersionItemView.class.getSimpleName();
    public Context context;
    public TextView versionText;
    public TextView upgradeButton;
    public View progressLayout;
    public ProgressBar progressBar;
    public TextView progressText;
    public View doneLayout;
    public TextView doneText;
    public PhoenixSolidVersionItemView(Context context) {
        // Chains to the three-argument constructor with a default style of 0, so all construction
        // goes through one inflate-and-lookup path.
        this(context, null);
    }
    public PhoenixSolidVersionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public PhoenixSolidVersionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing this as the root attaches the layout's children to this view and returns this
        // view, so the lookups below search this row's own subtree.
        View view = LayoutInflater.from(context).inflate(
                R.layout.layout_phoenix_solid_version_item, this);

        versionText = view.findViewById(R.id.phoenix_solid_version_item_version);
        upgradeButton = view.findViewById(R.id.phoenix_solid_version_item_upgrade_btn);

        progressLayout = view.findViewById(R.id.phoenix_update_progress_ll);
        progressBar = view.findViewById(R.id.phoenix_update_progress_bar);
        progressText = view.findViewById(R.id.phoenix_update_tv_progress);

        doneLayout = view.findViewById(R.id.phoenix_update_done_ll);
        doneText = view.findViewById(R.id.phoenix_update_tv_done_text);
    }
    /**
     * Also the fallback state for the other methods: null or empty text hides the version line,
     * and the button, progress and result blocks are always hidden.
     */
    public void showCurrentVersion(String currentVersion) {
        if (!TextUtils.isEmpty(currentVersion)) {
            versionText.setText(getResources().getString(R.string.update_current_version_message, currentVersion));
            versionText.setVisibility(VISIBLE);
        } else {
            versionText.setVisibility(GONE);
        }
        upgradeButton.setVisibility(GONE);
        progressLayout.setVisibility(GONE);
        doneLayout.setVisibility(GONE);
    }
    public void showUpgradeAvailable(String currentVersion, String newVersion) {
        // With no new version there is nothing to offer, so the row drops back to showing only the
        // current version, which also hides the button.
        if (TextUtils.isEmpty(newVersion)) {
            Logger.warn(true, tag, new Object[]{"onNewVersionTextUi, newVersion is Empty."});
            showCurrentVersion(currentVersion);
            return;
        }
        // Writes the "current to new" text; the block below then shows the button and hides
        // progress and result.
        setNewVersion(currentVersion, newVersion);
        upgradeButton.setVisibility(VISIBLE);
        progressLayout.setVisibility(GONE);
        doneLayout.setVisibility(GONE);
        upgradeButton.setEnabled(true);
        // Locale.ENGLISH makes the upper-casing independent of the device locale, whose case rules
        // can map letters differently.
        upgradeButton.setText(getResources().getString(R.string.update)
                .toUpperCase(Locale.ENGLISH));
    }
    /**
     * Repeats the empty check so it can be called on its own; when the new version is present it
     * changes only the version text and leaves other visibility alone.
     */
    public void setNewVersion(String currentVersion, String newVersion) {
        if (TextUtils.isEmpty(newVersion)) {
            Logger.warn(true, tag, new Object[]{"setNewVersion, newVersion is Empty."});
            showCurrentVersion(currentVersion);
            return;
        }
        versionText.setVisibility(VISIBLE);
        versionText.setText(getResources().getString(R.string.update_current_to_new_version_message, currentVersion, newVersion));
    }
    /**
     * The button stays visible but disabled, and the version text is left as it was.
     */
    public void showUpgradeReset() {
        progressLayout.setVisibility(GONE);
        upgradeButton.setVisibility(VISIBLE);
        doneLayout.setVisibility(GONE);
        upgradeButton.setText(getResources().getString(R.string.update_device_upgrade_reset));
        upgradeButton.setEnabled(false);
    }
    /**
     * Clamps to 0..100 before use, so 150 shows 100 and -5 shows 0; with 42 the formatter gets
     * 0.42 and gives the locale's whole-number percent, such as "42%".
     */
    public void setProgress(int progress) {
        int value = progress;
        if (value < 0) {
            value = 0;
        }
        if (value > 100) {
            value = 100;
        }
        // Used only if the formatter throws ArithmeticException; for 42 it would read "42.0%".
        String resultText = (double) value + "%";
        try {
            NumberFormat numberFormat = NumberFormat.getPercentInstance();
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setMinimumFractionDigits(0);
            resultText = numberFormat.format(value / 100d);
        } catch (ArithmeticException e) {
            Logger.error(false, tag, new Object[]{"format percent Error."});
        }
        progressText.setText(resultText);

        progressBar.setProgress(value);
    }
    /**
     * Hides the button and progress and shows the result block; the branches differ only in the
     * result message and its color, and both write newVersion into the version line.
     */
    public void showUpgradeResult(boolean success, String newVersion) {
        progressLayout.setVisibility(GONE);
        upgradeButton.setVisibility(GONE);
        doneLayout.setVisibility(VISIBLE);
        versionText.setVisibility(VISIBLE);
        if (success) {
            doneText.setText(getResources().getString(R.string.IDS_plugin_examine_inspection_fireware_isnew));
            doneText.setTextColor(ContextCompat.getColor(context, R.color.emui_edittext_empty));
            versionText.setText(getResources().getString(R.string.update_current_version_message, newVersion));
        } else {
            doneText.setText(getResources().getString(R.string.speaker_upgrade_failure));
            doneText.setTextColor(ContextCompat.getColor(context, R.color.upgrade_fail_text));
            versionText.setText(getResources().getString(R.string.update_current_version_message, newVersion));
        }
    }
    /**
     * A null listener is ignored, so any listener already set cannot be cleared through this
     * method.
     */
    public void setUpgradeClickListener(View.OnClickListener clickListener) {
        if (clickListener != null) {
            upgradeButton.setOnClickListener(clickListener);
        }
    }
}
