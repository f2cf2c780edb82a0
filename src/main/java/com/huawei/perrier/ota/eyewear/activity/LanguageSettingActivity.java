/*
 * Lets the user pick the language the connected device should use from the codes passed in the
 * "infoList" intent extra. Each code is turned into a display name, and the row given by the
 * "language" extra is highlighted. A tap records the choice and posts event 16384. The 16384 case
 * in onEvent sends the code through ProtocolAPI. On success the pick is committed and event 16385
 * shows a toast. Event 16386 moves the highlight back to the last committed row. Tapping the root
 * layout closes the screen.
 */
package com.huawei.perrier.ota.eyewear.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppUtils;
import cafebabe.RequestCallback2;
import cafebabe.ShortNameLogger;
import cafebabe.NotificationUtils;
import cafebabe.ToastUtils;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.utils.OtaLanguageListAdapter;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingActivity extends BaseActivity {
    /**
     * Its selectedPosition field decides which row is drawn as chosen, and it is changed directly
     * before each notifyDataSetChanged call.
     */
    public OtaLanguageListAdapter adapter;

    private List<String> infoDetail = new ArrayList<>();

    /**
     * Index-aligned with languageNames, so a list position picks both the code to send and the
     * name to show; it becomes null when the intent has no "infoList" extra.
     */
    public List<String> languageCodes = new ArrayList<>();

    public List<String> languageNames = new ArrayList<>();

    public LinearLayout rootLayout;

    public RecyclerView languageListView;

    public String selectedLanguageName;

    /**
     * Last committed row: the starting row at first, then each row the device accepted; event
     * 16386 restores the highlight to it.
     */
    public int currentPosition;

    /**
     * Row picked by the latest tap, which may not be confirmed by the device yet.
     */
    public int selectedPosition;

    /**
     * Code from the latest tap; the 16384 case may overwrite it with a locale code before sending.
     */
    public String selectedLanguageCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        // The two resource arrays are parallel: entry j of "language" is a code and entry j of
        // "language_content" is its display name, so contents must be at least as long as
        // securities.
        String[] contents = getResources().getStringArray(R.array.language_content);
        String[] securities = getResources().getStringArray(R.array.language);
        if (getIntent() != null) {
            languageCodes = getIntent().getStringArrayListExtra("infoList");
            // Each code keeps only its first match in the "language" array; a code with no match
            // is listed under the code itself, so languageNames stays in line with languageCodes.
            if ((languageCodes != null) && (languageCodes.size() > 0)) {
                for (int i = 0; i < languageCodes.size(); i++) {
                    // Size before the inner search; if it is unchanged afterwards, no name was
                    // found for this code. For example, codes [a, x] where only a is in the array
                    // give names [name of a, x].
                    int nameCount = languageNames.size();
                    for (int j = 0; j < securities.length; j++) {
                        if (languageCodes.get(i).equals(securities[j])) {
                            String content = contents[j];
                            languageNames.add(content);
                            ShortNameLogger.d("LanguageSettingActivity", "earList " + i + languageCodes.get(i));
                            break;
                        }
                    }
                    if (languageNames.size() == nameCount) {
                        languageNames.add(languageCodes.get(i));
                    }
                }
            }
            // The check below resets any position that does not hold a code back to 0.
            selectedPosition = getIntent().getIntExtra("language", 0);
            // A null code list skips this check, so the raw extra is kept; with three codes, an
            // extra of 5 or -1 becomes 0.
            if ((languageCodes != null && (selectedPosition < 0 || selectedPosition >= languageCodes.size()))) {
                selectedPosition = 0;
            }
            // Committing the start row here means a 16386 before any success returns to the row
            // the screen opened with.
            currentPosition = selectedPosition;
        }
        languageListView = findViewById(R.id.language_listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        languageListView.setLayoutManager(layoutManager);
        rootLayout = findViewById(R.id.linearlayout);
        adapter = new OtaLanguageListAdapter(this, languageNames);
        languageListView.setAdapter(adapter);
        // Set before notifyDataSetChanged so the first drawing already shows the selection.
        adapter.selectedPosition = selectedPosition;
        ShortNameLogger.d("LanguageSettingActivity", "mCurrentLanguagePosition: " + selectedPosition);
        adapter.notifyDataSetChanged();
        adapter.onItemClickListener = new OtaLanguageListAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                ShortNameLogger.d("LanguageSettingActivity", "onItemClick  " + position);
                // Positions past the end of the code list, or an empty or null list, leave the
                // selection untouched.
                if ((languageCodes == null) || (languageCodes.size() <= 0) || (position > languageCodes.size() - 1)) {
                    return;
                }
                selectedLanguageCode = languageCodes.get(position);
                ShortNameLogger.d("LanguageSettingActivity", "LanguageData: " + selectedLanguageCode);
                // The highlight moves at once, before the device answers; currentPosition stays on
                // the old row until onSuccess.
                adapter.selectedPosition = position;
                selectedLanguageName = languageNames.get(position);
                selectedPosition = position;
                // The send itself happens in the 16384 case of onEvent, which reads the fields set
                // just above.
                AppUtils.sendEvent(new Event(16384, true));
                adapter.notifyDataSetChanged();
            }
        };
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getCode()) {
            // sends the chosen language to the device
            case 16384:
                // Choosing the follow-system entry sends zh_CN or en_GB according to the phone
                // locale and stores the follow flag. The preference is written before the device
                // answers, so it is kept even if the request fails.
                if (selectedLanguageCode != null && selectedLanguageCode.equals(getString(com.huawei.perrier.R.string.language_follow_system))) {
                    selectedLanguageCode = getString(NotificationUtils.isChineseLocale(this) ? com.huawei.perrier.R.string.zh_CN
                            : com.huawei.perrier.R.string.en_GB);
                    AppUtils.putPreference("LANGUAGE_FOLLOW_SYSTEM", true);
                } else {
                    AppUtils.putPreference("LANGUAGE_FOLLOW_SYSTEM", false);
                }
                ProtocolAPI.getInstance().setLanguageSetting(selectedLanguageCode,
                        new RequestCallback2() {
                            @Override
                            public void onSuccess(Object result) {
                                ShortNameLogger.i("LanguageSettingActivity", "language setting succeed.");
                                // The toast event is posted before the committed position is
                                // updated; the 16385 case reads selectedLanguageName, not the
                                // event payload.
                                AppUtils.sendEvent(new Event(16385, selectedLanguageName));
                                adapter.selectedPosition = selectedPosition;
                                currentPosition = selectedPosition;
                            }

                            @Override
                            public void onFailure(int error) {
                                // Failure only logs: the highlight stays on the unconfirmed row
                                // and currentPosition keeps the old one for a later 16386.
                                ShortNameLogger.i("LanguageSettingActivity", "language setting failed. errorCoed: " + error);
                            }
                        });
                break;
            // shows the toast for the applied language
            case 16385:
                ToastUtils.showToast(getResources().getString(com.huawei.perrier.R.string.language_settings, selectedLanguageName), Toast.LENGTH_SHORT);
                break;
            // restores the last applied selection
            case 16386:
                adapter.selectedPosition = currentPosition;
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
