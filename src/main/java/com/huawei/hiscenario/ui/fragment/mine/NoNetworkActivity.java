/*
 * Shows the no-network screen with the action bar hidden and a white window background. The two
 * tip texts are filled with the step numbers 1 and 2. onClick handles two actions: the
 * check-network button opens the system Settings screen and closes this activity, and the cancel
 * id goes back.
 */
package com.huawei.hiscenario.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.NoActionBarActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NoNetworkActivity extends NoActionBarActivity implements View.OnClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(NoNetworkActivity.class);

    public HwButton checkNetworkButton;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayShowCustomEnabled(true);
            mActionBar.hide();
        }

        setContentView(R.layout.hiscenario_network_no_connect);
        SceneWindowStyleUtils.getInstance().applyWindowColor(ContextCompat.getColor(this, R.color.hiscenario_white), this);

        TextView noNetworkTip4 = findViewById(R.id.no_network_tip4);
        // Formatting with Locale.ROOT keeps the step numbers as ASCII digits whatever the device
        // locale is.
        noNetworkTip4.setText(String.format(Locale.ROOT,
                getString(R.string.hiscenario_no_network_tip_4_new), 1));

        TextView noNetworkTip5 = findViewById(R.id.no_network_tip5);
        noNetworkTip5.setText(String.format(Locale.ROOT,
                getString(R.string.hiscenario_no_network_tip_5_new), 2));

        checkNetworkButton = findViewById(R.id.hbtn_check_network);
        checkNetworkButton.setOnClickListener(this);

        GeneralTitleView generalTitleView = findViewById(R.id.glv_title_view);
        generalTitleView.getLeftImageButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.hbtn_check_network) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // FLAG_ACTIVITY_NO_HISTORY keeps the Settings screen out of the back stack. The call
            // to finish() right after means returning does not land back on this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            startActivity(intent);
            finish();
        } else if (viewId == R.id.hiscenario_ib_cancel) {
            onBackPressed();
        } else {
            LOG.info("don't handle the click event");
        }
    }
}
