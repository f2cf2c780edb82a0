/*
 * Shows the languages the connected device reports, marks the active one, and sends the chosen
 * language to the device through the protocol layer. onCreate builds two index-aligned lists from
 * the intent: the language codes, and display names found by matching each code against a pair of
 * resource arrays. Tapping a row records the chosen code, name and position and posts event 16384.
 * onEvent handles that event by sending the setting; on success it posts 16385 to show a toast and
 * commits the position. Event 16386 moves the highlight back to the last committed row.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppUtils;
import cafebabe.DeviceIdUtils;
import cafebabe.OtaLogger;
import cafebabe.RequestCallback2;
import cafebabe.StringUtils2;
import cafebabe.MainThreadToast;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.utils.OtaLanguageListAdapter;
import com.huawei.perrier.ota.ui.views.ColumnLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingActivity extends BaseActivity {
    private static final String TAG = "LanguageSettingActivity";
    /**
     * Row last tapped by the user. It is copied into currentPosition only after the device accepts
     * the setting.
     */
    public int selectedPosition;
    public RecyclerView recyclerView;
    public OtaLanguageListAdapter adapter;
    public String selectedLanguageName;
    public String selectedLanguageCode;
    /**
     * Row of the language the device last accepted. Event 16386 writes it back into the adapter to
     * undo a tap that was not confirmed.
     */
    public int currentPosition;
    public ColumnLinearLayout columnLayout;

    /**
     * Parallel lists: the name at index i labels the code at index i. onItemClick relies on this
     * by reading both lists with the same position.
     */
    public List<String> languageCodes = new ArrayList<>();
    public List<String> languageNames = new ArrayList<>();
    public LinearLayout linearLayout;

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            // Posted by onItemClick after a tap. The follow-system entry is turned into a concrete
            // code before sending: zh_CN when the locale is Chinese, en_GB otherwise.
            case 16384:
                if (selectedLanguageCode != null && selectedLanguageCode.equals(getString(R.string.language_follow_system))) {
                    selectedLanguageCode = getString(DeviceIdUtils.isChineseLocale(this) ? R.string.zh_CN : R.string.en_GB);
                }
                // The preference is written before the request goes out, so it stays false even if
                // the request fails.
                AppUtils.putPreference("LANGUAGE_FOLLOW_SYSTEM", false);
                ProtocolAPI.getInstance().setLanguageSetting(selectedLanguageCode, new RequestCallback2() {
                    @Override
                    public void onSuccess(Object data) {
                        OtaLogger.info(TAG, "language setting succeed.");
                        AppUtils.sendEvent(new Event(16385, selectedLanguageName));
                        // The position is committed only in the success callback. Until then
                        // currentPosition keeps the previous row, so event 16386 can restore it.
                        adapter.selectedPosition = selectedPosition;
                        currentPosition = selectedPosition;
                    }

                    @Override
                    public void onFailure(int errorCode) {
                        OtaLogger.info(TAG, StringUtils2.concatWithInt("language setting failed. errorCoed: ", errorCode));
                    }
                });
                break;
            // Posted after a successful send. The toast text is formatted with the name of the
            // chosen language.
            case 16385:
                MainThreadToast.showToast(getResources().getString(R.string.language_settings, selectedLanguageName), Toast.LENGTH_SHORT);
                break;
            // Puts the highlight back on the last confirmed row and redraws the list.
            case 16386:
                adapter.selectedPosition = currentPosition;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);

        // The two arrays are read as parallel. A code found at index j of language_fiji takes its
        // label from index j of language_content_fiji.
        String[] earContent = getResources().getStringArray(R.array.language_content_fiji);
        String[] earLanguage = getResources().getStringArray(R.array.language_fiji);
        if (getIntent() != null) {
            // Without the "infoList" extra, languageCodes becomes null and languageNames stays
            // empty, so the list shows no rows.
            this.languageCodes = getIntent().getStringArrayListExtra("infoList");
            if (this.languageCodes != null && this.languageCodes.size() > 0) {
                for (int i = 0; i < this.languageCodes.size(); i++) {
                    int nameCount = this.languageNames.size();
                    // Linear search in which the first match wins. Example: for codes [a, b],
                    // where a is found at index 2 and b is not found, the names become
                    // [earContent[2], b].
                    for (int j = 0; j < earLanguage.length; j++) {
                        if (this.languageCodes.get(i).equals(earLanguage[j])) {
                            String placeesList = earContent[j];
                            this.languageNames.add(placeesList);
                            OtaLogger.debug(TAG, "earList " + i + this.languageCodes.get(i));
                            break;
                        }
                    }
                    // A code with no match is listed under the code itself, so the indexes of the
                    // two lists stay aligned.
                    if (this.languageNames.size() == nameCount) {
                        this.languageNames.add(this.languageCodes.get(i));
                    }
                }
            }
            // The "language" extra gives the starting row and defaults to 0.
            selectedPosition = getIntent().getIntExtra("language", 0);
            // Any position that does not hold a code is reset to 0.
            if (this.languageCodes != null && (selectedPosition < 0 || selectedPosition >= this.languageCodes.size())) {
                selectedPosition = 0;
            }
            currentPosition = selectedPosition;
        }
        this.recyclerView = findViewById(R.id.language_listview);
        LinearLayoutManager tleddLinearLayoutManager = new LinearLayoutManager(this);
        tleddLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(tleddLinearLayoutManager);

        this.linearLayout = (LinearLayout) findViewById(R.id.linearlayout);
        // The adapter shows languageNames. The positions it reports on a tap index languageCodes
        // as well.
        adapter = new OtaLanguageListAdapter(this, languageNames);
        recyclerView.setAdapter(adapter);
        adapter.selectedPosition = selectedPosition;
        OtaLogger.debug(TAG, StringUtils2.newBuilderFrom("mCurrentLanguagePosition: ").append(selectedPosition).toString());
        adapter.notifyDataSetChanged();

        /*
         *       listView 项目的点击事件
         */
        adapter.onItemClickListener = new OtaLanguageListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View v, int pos) {
                OtaLogger.debug(TAG, StringUtils2.concatWithInt("onItemClick  ", pos));
                // pos must index languageCodes. A tap does nothing when the list is null or empty,
                // or when pos is past its end.
                if (languageCodes != null && languageCodes.size() > 0 && pos <= languageCodes.size() - 1) {
                    selectedLanguageCode = languageCodes.get(pos);
                    OtaLogger.debug(TAG, StringUtils2.newBuilderFrom("LanguageData: ").append(selectedLanguageCode).toString());
                    adapter.selectedPosition = pos;
                    selectedLanguageName = languageNames.get(pos);
                    selectedPosition = pos;
                    // The highlight moves at once, before the device answers. The send itself
                    // happens when onEvent receives this event.
                    AppUtils.sendEvent(new Event(16384, true));
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // Tapping the outer layout closes the screen.
        this.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        columnLayout = findViewById(R.id.column_layout);
        // Column width is set from the window here and again on every configuration change.
        columnLayout.setColumnWidth(this, getWindow());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        columnLayout.setColumnWidth(this, getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
