/*
 * Handles the reply to a language-setting request for the greet activity. Failure only logs. On
 * success it stores the LanguageInfo and, on the UI thread, rebuilds the activity's name and
 * content lists from two resource arrays, records the current language, selects its row and
 * installs a new list adapter.
 */
package cafebabe;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.fiji.activity.IntellectGreetActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.LanguageInfo;
import com.huawei.perrier.ota.ui.utils.OtaLanguageListAdapter;

import java.util.ArrayList;

/**
 * 语言设置回调
 */
public class LanguageSettingCallback implements RequestCallback2 {
    /**
     * All results are written into this activity's fields.
     */
    public final IntellectGreetActivity activity;

    public LanguageSettingCallback(IntellectGreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode) {
        ShortNameLogger.info(activity.logTag, "getLanguageSetting failed");
    }

    @Override
    public void onSuccess(Object obj) {
        ShortNameLogger.info(activity.logTag, "getLanguageSetting success" + obj);
        // A null result leaves the activity unchanged.
        if (obj == null) {
            return;
        }
        activity.languageInfo = (LanguageInfo) obj;
        // The rebuild is posted to the UI thread because it replaces the list view's adapter.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Existing lists are cleared and reused, so repeated successes do not pile up
                // entries.
                if (activity.languageNames != null) {
                    activity.languageNames.clear();
                } else {
                    activity.languageNames = new ArrayList<String>();
                }

                if (activity.languageContents != null) {
                    activity.languageContents.clear();
                } else {
                    activity.languageContents = new ArrayList<String>();
                }

                // The two arrays pair by index: language code i is shown as content string i.
                String[] languages = activity.getResources().getStringArray(R.array.language_fiji);
                String[] languagesContents = activity.getResources().getStringArray(R.array.language_content_fiji);

                if (activity.languageInfo != null) {
                    String currentLanguage = activity.languageInfo.getCurrentLanguage();
                    ShortNameLogger.info(activity.logTag, "current language: " + activity.languageInfo.getCurrentLanguage());
                    ArrayList<String> languageList = activity.languageInfo.getLanguageList();
                    if (languageList != null) {
                        // Keeps resource order, not device order, and only codes the device
                        // reports. Example: resources [en, zh, fr] and device [fr, en] give names
                        // [en, fr]. A code listed twice by the device is added twice.
                        for (int i = 0; i < languages.length; i++) {
                            for (int j = 0; j < languageList.size(); j++) {
                                ShortNameLogger.debug(activity.logTag, languageList.get(j));
                                if (languages[i].equals(languageList.get(j))) {
                                    activity.addLanguageName(languages[i]);
                                    activity.addLanguageContent(languagesContents[i]);
                                }
                            }
                        }
                    } else {
                        // With no device list, every resource language is offered.
                        for (int i = 0; i < languages.length; i++) {
                            activity.addLanguageName(languages[i]);
                            activity.addLanguageContent(languagesContents[i]);
                        }
                    }

                    // The device's current language is kept for the connected glasses as the
                    // content string shown in the list, which the main page's greet button and
                    // this page read back (AppUtils.getCurrentLanguage).
                    for (int i = 0; i < languages.length && i < languagesContents.length; i++) {
                        // The loop stops at the shorter array, so a length mismatch cannot index
                        // past the content array.
                        if (languages[i].equals(currentLanguage)) {
                            AppUtils.setCurrentLanguage(SPPClientManager.getInstance().getConnectedAddress(),
                                languagesContents[i]);
                        }
                    }

                    // The position indexes the filtered list, not the resource array; the last
                    // match wins, and with no match both positions keep their earlier values.
                    for (int i = 0; i < activity.languageNames.size(); i++) {
                        if (activity.languageNames.get(i).equals(currentLanguage)) {
                            activity.selectedPosition = i;
                            activity.savedPosition = i;
                        }
                    }
                    // The adapter shows content strings, not codes, and a new one replaces the old
                    // on every success.
                    activity.languageAdapter = new OtaLanguageListAdapter(activity, activity.languageContents);
                    activity.languageListView.setAdapter(activity.languageAdapter);
                    activity.languageAdapter.selectedPosition = activity.selectedPosition;
                    activity.languageAdapter.notifyDataSetChanged();
                    activity.languageAdapter.onItemClickListener = new LanguageItemClickListener(activity);
                }
            }
        });
    }
}
