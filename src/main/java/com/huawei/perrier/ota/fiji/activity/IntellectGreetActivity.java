/*
 * Screen for the greeting switch and a greeting language list. The switch starts from the value
 * AppUtils stores for the connected SPP address. The list is built from two parallel resource
 * arrays, and the row whose content equals the stored current language is preselected. The
 * language card and title start hidden. The last steps of onCreate ask the device for the greet
 * and language settings through callbacks holding this activity. Row taps go to
 * LanguageItemClickListener, and onEvent only logs event 16385.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppUtils;
import cafebabe.BackClickListener;
import cafebabe.RespectCheckedListener;
import cafebabe.LanguageItemClickListener;
import cafebabe.NpsManager;
import cafebabe.ShortNameLogger;
import cafebabe.LanguageSettingCallback;
import cafebabe.GreetSettingCallback;
import cafebabe.NotificationUtils;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.base.ui.BaseActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;
import com.huawei.perrier.ota.spp.entity.LanguageInfo;
import com.huawei.perrier.ota.spp.protocol.ProtocolAPI;
import com.huawei.perrier.ota.ui.utils.DividerDecoration;
import com.huawei.perrier.ota.ui.utils.OtaLanguageListAdapter;
import com.huawei.perrier.ota.ui.views.ColumnLinearLayout;
import com.huawei.uikit.phone.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.phone.hwswitch.widget.HwSwitch;

import java.util.ArrayList;

public class IntellectGreetActivity extends BaseActivity {
    public String logTag = "IntellectGreetActivity";

    /**
     * Filled from the language_fiji array, in the same order as languageContents.
     */
    public ArrayList<String> languageNames = new ArrayList<>();

    /**
     * Filled from language_content_fiji; these strings are shown in the list and compared with the
     * stored current language.
     */
    public ArrayList<String> languageContents = new ArrayList<>();

    public HwSwitch respectSwitch;

    public boolean respectEnabled;

    public OtaLanguageListAdapter languageAdapter;

    public RecyclerView languageListView;

    public RelativeLayout languageTitle;

    public HwAdvancedCardView languageCard;

    /**
     * Row highlighted in the adapter; 0 when no entry matches the current language.
     */
    public int selectedPosition = 0;

    /**
     * Set together with selectedPosition from the stored language.
     */
    public int savedPosition = 0;

    public LanguageInfo languageInfo = null;

    public ColumnLinearLayout columnLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NpsManager.setStatusBar(this, getResources().getColor(com.huawei.perrier.R.color.fiji_color_subbg), false);
        setContentView(com.huawei.perrier.R.layout.activity_intellect_greet);
        findViewById(com.huawei.perrier.R.id.reback_layout).setOnClickListener(new BackClickListener(this));
        respectSwitch = findViewById(com.huawei.perrier.R.id.respect_button);
        respectSwitch.setOnCheckedChangeListener(new RespectCheckedListener(this));

        languageCard = (HwAdvancedCardView) findViewById(com.huawei.perrier.R.id.rl_language_setting);
        // The card and its title start GONE and stay hidden unless other code shows them.
        languageCard.setVisibility(View.GONE);
        languageTitle = findViewById(com.huawei.perrier.R.id.title_language);
        languageTitle.setVisibility(View.GONE);
        languageListView = findViewById(com.huawei.perrier.R.id.language_listview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        languageListView.setLayoutManager(manager);
        DividerDecoration itemDecoration = new DividerDecoration(this, 1);
        Drawable divider = ContextCompat.getDrawable(this,
                com.huawei.perrier.R.drawable.fiji_divider_no_padding);
        // A missing divider drawable throws out of onCreate instead of drawing the list without
        // dividers.
        if (divider == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        itemDecoration.divider = divider;
        languageListView.addItemDecoration(itemDecoration);
        columnLayout = findViewById(com.huawei.perrier.R.id.column_layout);
        columnLayout.setColumnWidth(this, getWindow());

        // With no valid connected address the switch keeps its layout default, but
        // getCurrentLanguage below is still called with that address.
        String address = SPPClientManager.getInstance().getConnectedAddress();
        if (address != null && NotificationUtils.isValidMacAddress(address)) {
            boolean enabled = AppUtils.isGreetEnabled(address);
            respectSwitch.setChecked(enabled);
        }
        String[] securities = getResources().getStringArray(com.huawei.perrier.R.array.language_fiji);
        String[] contents = getResources().getStringArray(com.huawei.perrier.R.array.language_content_fiji);
        // Indexes run over the language_fiji length, so language_content_fiji must have at least
        // as many entries.
        for (int i = 0; i < securities.length; i++) {
            addLanguageName(securities[i]);
            addLanguageContent(contents[i]);
        }
        String currentLanguageCode = AppUtils.getCurrentLanguage(address);
        // There is no break, so the last match wins: contents [A, B, A] with current A select row
        // 2.
        for (int i = 0; i < languageContents.size(); i++) {
            if (languageContents.get(i).equals(currentLanguageCode)) {
                selectedPosition = i;
                savedPosition = i;
            }
        }
        // The adapter shows languageContents, not languageNames.
        languageAdapter = new OtaLanguageListAdapter(this, languageContents);
        languageListView.setAdapter(languageAdapter);
        languageAdapter.selectedPosition = selectedPosition;
        languageAdapter.notifyDataSetChanged();
        languageAdapter.onItemClickListener = new LanguageItemClickListener(this);
        // Both requests are sent one after another, after the adapter exists, so their callbacks
        // can update it.
        ProtocolAPI.getInstance().getGreetSetting(new GreetSettingCallback(this));
        ProtocolAPI.getInstance().getLanguageSetting(new LanguageSettingCallback(this));
    }

    @Override
    public void onEvent(Event event) {
        if (event.getCode() == 16385) {
            ShortNameLogger.i(logTag, "event ShowToastLanguageInfo");
        }
    }

    /**
     * Null is skipped, and the same list is returned so calls can be chained.
     */
    public final ArrayList<String> addLanguageName(String language) {
        if (language != null) {
            languageNames.add(language);
        }
        return languageNames;
    }

    public final ArrayList<String> addLanguageContent(String languageContent) {
        if (languageContent != null) {
            languageContents.add(languageContent);
        }
        return languageContents;
    }

    @Override
    public boolean shouldRegisterReceiver() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        columnLayout.setColumnWidth(this, getWindow());
    }
}
