/*
 * Fills a vertical layout with one TextView for each change-log line. initView inflates the layout
 * once, reads the title through a localized context, and hides the settings icon. It then splits
 * the text from buildChangeLogText on the platform line separator.
 */
package com.huawei.app.devicecontrol.activity.devices.phoenixspeaker;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;

/**
 * Shows the speaker's firmware change log, built from the "introduction" JSON that the version
 * page passes, one line per note.
 */
public class PhoenixChangeLogActivity extends PhoenixBaseActivity {
    public static final String TAG = PhoenixChangeLogActivity.class.getSimpleName();

    public View contentView;

    @Override
    public View createContentView() {
        // The view is inflated lazily and cached, so the call from initView and any call from the
        // base class share one view.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.activity_phoenix_change_log, null);
        }
        return contentView;
    }

    @Override
    public void initView() {
        // Called first because contentView may still be null here, and findViewById below depends
        // on it.
        createContentView();
        // The title string is read from this localized context rather than from the activity's own
        // resources.
        context = createLocalizedContext(this, null);
        titleView.setTitleName(context.getString(R.string.update));
        titleView.setSettingIconVisible(View.GONE);

        LinearLayout contentLayout = contentView.findViewById(R.id.speaker_changeLog_content_ll);
        String introduction = new SafeIntent(getIntent()).getStringExtra("introduction");
        // Splits on System.lineSeparator(), which is "\n" on Android; an empty text still produces
        // one empty row, because String.split returns a single empty element.
        for (String line : buildChangeLogText(introduction).split(System.lineSeparator())) {
            TextView lineView = new TextView(this);
            lineView.setText(line);
            contentLayout.addView(lineView);
        }
    }
}
