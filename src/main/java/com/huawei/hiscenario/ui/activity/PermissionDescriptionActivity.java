/*
 * Screen explaining which permissions scene creation uses, filled from a server query. On create
 * it binds the views and sends a request whose slots carry the UI language and the service
 * version. PermissionDescriptionCallback later hands the reply to showPermissionInfo. The first
 * response item is bound on the UI thread. Each permission text gets one clickable span that opens
 * an app's system details settings.
 */
package com.huawei.hiscenario.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cafebabe.NetworkServiceProvider;
import cafebabe.SharedHelpers;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.FGCUtils;
import com.huawei.hiscenario.PermissionDescriptionCallback;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.permission.PermissionAdvertorInfo;
import com.huawei.hiscenario.ui.bean.permission.PermissionAdvertorRespInfoItem;
import com.huawei.hiscenario.ui.bean.permission.PermissionDescriptionInfo;
import com.huawei.hiscenario.ui.bean.permission.PermissionRequest;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 权限说明页面
 */
public class PermissionDescriptionActivity extends AutoResizeToolbarActivity {

    public static final Logger LOG = LoggerFactory.getLogger(PermissionDescriptionActivity.class);

    /**
     * The item layouts and texts hold at most two permission entries; bindItem fills them from the
     * first two list elements.
     */
    public LinearLayout item1Layout;
    public LinearLayout item2Layout;
    public HwTextView item1Text;
    public HwTextView item2Text;
    public ImageButton back;
    public HwTextView descriptionTv;
    public HwTextView subTitleTv;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);

        setContentView(R.layout.hiscenario_activity_permission_description);
        int defaultColor = ContextCompat.getColor(this, R.color.hiscenario_color_sub_background);
        SceneWindowStyleUtils.getInstance().applyColor(defaultColor, this);
        back = mTitleView.getLeftImageButton();
        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);
        mTitleView.setRightDrawable(-1);
        mTitleView.setTitle(R.string.hiscenario_create_permission_description);
        subTitleTv = findViewById(R.id.sub_title_tv);
        descriptionTv = findViewById(R.id.permission_description_tv);
        item1Layout = findViewById(R.id.view_item1);
        item2Layout = findViewById(R.id.view_item2);
        item1Text = findViewById(R.id.permission_item_1_tv);
        item2Text = findViewById(R.id.permission_item_2_tv);

        bindBackButton();

        // The request intent and slot order (language, then version) form the query the server
        // answers with permission text.
        PermissionRequest request = new PermissionRequest();
        request.setIntent("permission-advertorial");
        ArrayList<PermissionRequest.CloudInquirySlot> slots = new ArrayList<>();

        PermissionRequest.CloudInquirySlot version = new PermissionRequest.CloudInquirySlot();
        // A service version of -1 is sent as an empty string rather than "-1".
        version.setValue(FGCUtils.INSTANCE.getServiceVersion() == -1
                ? ""
                : String.valueOf(FGCUtils.INSTANCE.getServiceVersion()));

        PermissionRequest.CloudInquirySlot language = new PermissionRequest.CloudInquirySlot();
        Locale locale = null;
        Resources resources = AppContext.getContext().getResources();
        // From API 24 the first entry of the locale list is the primary locale; older releases
        // expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = resources.getConfiguration().getLocales().get(0);
        } else {
            locale = resources.getConfiguration().locale;
        }

        String languageStr = "";
        // Maps the locale to a language code: en_US gives "EN_ALL", zh_CN gives "ZH_ALL", zh_TW
        // gives "ZH_TW", and fr_FR gives "FR_FR". A locale with no country, such as "de", gives
        // "DE_". A null locale leaves the value empty.
        if (null != locale) {
            String languageString = locale.getLanguage().toUpperCase(Locale.ROOT);
            if(languageString.equals("EN")) {
                languageStr = "EN_ALL";
            } else if (languageString.equals("BO")) {
                languageStr = "BO_ALL";
            } else if (languageString.equals("UG")) {
                languageStr = "UG_ALL";
            } else if (languageString.equals("ZH")) {
                if (locale.getCountry().equals("HK") || locale.getCountry().equals("TW")) {
                    languageStr = (locale.getLanguage() + "_" + locale.getCountry()).toUpperCase(Locale.ROOT);
                } else {
                    languageStr = "ZH_ALL";
                }
            } else {
                languageStr = (locale.getLanguage() + "_" + locale.getCountry()).toUpperCase(Locale.ROOT);
            }
        }
        language.setValue(languageStr);
        slots.add(language);
        slots.add(version);
        request.setSlots(slots);
        // The callback gets this activity and the shared DataStore so it can route the reply back
        // through showPermissionInfo.
        DataStore dataStore = DataStore.getInstance();
        NetworkServiceProvider.createNetworkService().queryPermissionDescription(request)
                .enqueue(new PermissionDescriptionCallback(this, dataStore));
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Static entry point for the network callback; it forwards to the instance method.
     */
    public static void showPermissionInfo(PermissionDescriptionActivity permissionDescriptionActivity, PermissionDescriptionInfo permissionDescription) {
        permissionDescriptionActivity.showPermissionInfoOnUi(permissionDescription);
    }

    /**
     * An empty or null list hides both rows. One entry shows only the first row. Two or more
     * entries fill both rows, and entries beyond the second are not shown.
     */
    private void bindItem(PermissionAdvertorRespInfoItem resData) {
        subTitleTv.setText(resData.getTitle());
        descriptionTv.setText(resData.getPermissionDesc());

        List<PermissionAdvertorInfo> permissionList = resData.getPermissionList();
        if (null != permissionList && permissionList.size() > 0) {
            item1Layout.setVisibility(View.VISIBLE);
            if (permissionList.size() == 1) {
                item2Layout.setVisibility(View.GONE);
                setClickableLinkText(permissionList.get(0).getPermissionDesc(), permissionList.get(0).getLinkAttr(), permissionList.get(0).getLinkValue(), permissionList.get(0).getOrderKey(),
                        item1Text);
            } else {
                item2Layout.setVisibility(View.VISIBLE);
                setClickableLinkText(permissionList.get(0).getPermissionDesc(), permissionList.get(0).getLinkAttr(), permissionList.get(0).getLinkValue(), permissionList.get(0).getOrderKey(),
                        item1Text);
                setClickableLinkText(permissionList.get(1).getPermissionDesc(), permissionList.get(1).getLinkAttr(), permissionList.get(1).getLinkValue(), permissionList.get(1).getOrderKey(),
                        item2Text);
            }
        } else {
            item1Layout.setVisibility(View.GONE);
            item2Layout.setVisibility(View.GONE);
        }
    }

    public final void bindBackButton() {
        back.setOnClickListener(this::onBackButtonClicked);
    }

    /**
     * Only the first element of the response data is used, so the list must be non-empty. View
     * changes are posted with runOnUiThread, so this can be called from a non-UI thread.
     */
    public final void showPermissionInfoOnUi(PermissionDescriptionInfo permissionDescriptionInfo) {
        PermissionAdvertorRespInfoItem resData = permissionDescriptionInfo.getResData().get(0);
        runOnUiThread(() -> bindItem(resData));
    }

    /**
     * Replaces the placeholder linkAttr in permissionDesc with linkValue, then makes the first
     * occurrence of linkValue clickable. For "Go to %s" with "%s" replaced by "Settings", the text
     * is "Go to Settings" and the span covers 6 to 14. After replacement the text must contain
     * linkValue, or indexOf returns -1 and setSpan fails.
     */
    public final void setClickableLinkText(String permissionDesc, String linkAttr, String linkValue, String orderKey,
                                      HwTextView item) {
        String textToClick = permissionDesc.replace(linkAttr, linkValue);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(textToClick);
        PermissionLinkSpan clickSpan = new PermissionLinkSpan(orderKey);
        spanStr.setSpan(clickSpan, textToClick.indexOf(linkValue)
                , textToClick.indexOf(linkValue) + linkValue.length()
                , Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        item.setText(spanStr);
        // LinkMovementMethod is required for taps on a ClickableSpan to reach onClick.
        item.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Span that opens the system app details page for one package, chosen by orderKey.
     */
    public class PermissionLinkSpan extends ClickableSpan implements View.OnClickListener {
        public String orderKey;

        public PermissionLinkSpan(String orderKey) {
            this.orderKey = orderKey;
        }

        @Override
        public void onClick(View view) {
            String packageName = null;
            // orderKey "2" targets the other framework package; any other key targets this app.
            if (orderKey.equals("2")) {
                packageName = "com.huawei.hilink.framework";
            } else {
                packageName = getPackageName();
            }
            // NEW_TASK is set because the intent is started from the application context, not from
            // an activity.
            Intent intent = SharedHelpers.flaggedIntent(
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android O_MR1 the public settings action is used. On O and below, the settings
            // app's details activity is addressed by class name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        packageName);
            } else {
                LOG.error("version not support");
                return;
            }

            Context context = AppContext.getContext();
            ActivityLauncher.safeStartActivity(context, intent);
        }


        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the theme's link color but removes the default underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
