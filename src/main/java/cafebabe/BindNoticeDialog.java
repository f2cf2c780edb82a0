/*
 * Builds a confirmation dialog that shows the binding terms for a third-party device and routes
 * its two buttons to listeners the caller supplies. The constructor inflates the layout and fills
 * in the title and six notice paragraphs from the ThirdPartyInfo. It then posts a
 * NoticeLayoutRunnable to the notice layout, wraps the view in a HarmonyStyleDialog and registers
 * itself as the click listener for both buttons. onClick dispatches by view id to cancelListener
 * or bindListener. Callers assign these fields after construction and may leave them null.
 */
package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;

/**
 * 第三方设备绑定须知确认弹窗
 *
 */
public class BindNoticeDialog implements View.OnClickListener {
    public Context context;

    public HarmonyStyleDialog dialog;

    public Button agreeButton;

    public Button cancelButton;

    public LinearLayout noticeContainer;

    public LinearLayout noticeLayout;

    public ThirdPartyInfo thirdPartyInfo;

    /**
     * Called for the agree button. While null, agree clicks do nothing.
     */
    public View.OnClickListener bindListener;

    /**
     * Called for the cancel button. While null, cancel clicks do nothing.
     */
    public View.OnClickListener cancelListener;

    /**
     * Posts layout work for the notice to the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 构造
     *
     * @param context      上下文
     * @param thirdPartyInfo thirdPartyInfo
     */
    public BindNoticeDialog(Context context, ThirdPartyInfo thirdPartyInfo) {
        this.context = context;
        this.thirdPartyInfo = thirdPartyInfo;
        LayoutInflater inflater = LayoutInflater.from(context);
        View wrapperView = inflater.inflate(R.layout.jd_bind_alert_dialog_layout, null);
        // 弹窗内容填充
        TextView title = wrapperView.findViewById(R.id.tv_ua_title);
        // thirdPartyInfo must be non-null here, because the title reads getName() before
        // fillNoticeContent performs its own null check.
        title.setText(context.getString(
                R.string.smarthome_third_device_bind_notice_title_new,
                thirdPartyInfo.getName()));
        fillNoticeContent(context, wrapperView, thirdPartyInfo);
        noticeContainer = wrapperView.findViewById(R.id.include_jd_bind_notice);
        noticeLayout = wrapperView.findViewById(R.id.notice_layout);

        cancelButton = wrapperView.findViewById(R.id.cancel);
        agreeButton = wrapperView.findViewById(R.id.useragreement_start);

        // The runnable runs later on the main thread through the view's queue, once the view is
        // attached, not during construction.
        noticeLayout.post(new NoticeLayoutRunnable(this));

        HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
        builder.contentView = wrapperView;

        dialog = builder.create();
        cancelButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
    }

    /**
     * Fill notice content.
     *
     * @param context
     *         context.
     * @param wrapperView
     *         wrapperView.
     * @param thirdPartyInfo
     *         thirdPartyInfo.
     */
    public static void fillNoticeContent(
            Context context, View wrapperView, ThirdPartyInfo thirdPartyInfo) {
        // If any argument is null, the paragraphs keep the text from the inflated layout.
        if (context == null || wrapperView == null || thirdPartyInfo == null) {
            return;
        }
        // The device name goes into the title-like parts 1 and 6, and the company name into parts
        // 1, 2, 3 and 5. Part 1 receives name, company and company in that order, so the string's
        // placeholders must follow that order.
        String sn = thirdPartyInfo.getName();
        String company = thirdPartyInfo.getCompanyName();
        TextView tv = wrapperView.findViewById(R.id.useragreement_content_part1);
        // Each paragraph is skipped when its TextView is absent, so a layout may leave out any of
        // the six parts.
        if (tv != null) {
            String text = context.getString(
                    R.string.smarthome_third_device_bind_notice_new_content1,
                    sn, company, company);
            tv.setText(text);
        }
        tv = wrapperView.findViewById(R.id.useragreement_content_part2);
        if (tv != null) {
            String text = context.getString(
                    R.string.smarthome_third_device_bind_notice_content2, company);
            tv.setText(text);
        }
        tv = wrapperView.findViewById(R.id.useragreement_content_part3);
        if (tv != null) {
            String text = context.getString(
                    R.string.smarthome_third_device_bind_notice_content3, company);
            tv.setText(text);
        }
        tv = wrapperView.findViewById(R.id.useragreement_content_part4);
        if (tv != null) {
            // Part 4 has no format arguments, so the string resource is set directly.
            tv.setText(R.string.smarthome_third_device_bind_notice_content4);
        }
        tv = wrapperView.findViewById(R.id.useragreement_content_part5);
        if (tv != null) {
            String text = context.getString(
                    R.string.smarthome_third_device_bind_notice_content5, company);
            tv.setText(text);
        }
        tv = wrapperView.findViewById(R.id.useragreement_content_part6);
        if (tv != null) {
            // Part 6 combines the separate connected_third string with the device name.
            String hilinkService = context.getString(R.string.connected_third);
            String text = context.getString(
                    R.string.smarthome_third_device_bind_notice_new_content6, hilinkService, sn);
            tv.setText(text);
        }
    }

    @Override
    public void onClick(View view) {
        // A null view is ignored. Views whose ids match neither button fall through without any
        // action.
        if (view == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.cancel) {
            if (cancelListener != null) {
                cancelListener.onClick(view);
            }
        } else if (id == R.id.useragreement_start) {
            if (bindListener != null) {
                bindListener.onClick(view);
            }
        }
    }

}
