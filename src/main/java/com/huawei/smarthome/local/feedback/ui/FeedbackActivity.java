/*
 * Hosts the problem-report form and sends it. onCreate reads the intent extras into issue-type
 * flags and device lists, sorts the devices into the shared FeedbackDeviceUtils singleton, builds
 * the optional router, fault-type and device-tag sections, and restores any saved draft from
 * FaqFeedbackManager. Text watchers, tag clicks and image callbacks call validateAndUpdateSend,
 * which reruns canSubmit so the send button follows the form. Pictures flow from
 * LocalImageHelper.selectedFiles through refreshPictureViews into per-category containers, and
 * each container keeps its add button as the last child. Sending builds a JSON payload, may
 * trigger router, device, speaker or vision log uploads, starts the upload service with a Bundle,
 * reports to BiReporter and finishes; leaving without sending saves a draft through saveLastData.
 */
package com.huawei.smarthome.local.feedback.ui;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cafebabe.ActivityCleaner;
import cafebabe.LiveActivityStack;
import cafebabe.AppContext2;
import cafebabe.AppFileUtils;
import cafebabe.BackgroundTaskRunner;
import cafebabe.BetaFeedbackCallback;
import cafebabe.BiReporter;
import cafebabe.DateFormatter;
import cafebabe.DeleteCancelListener;
import cafebabe.DeleteConfirmListener;
import cafebabe.DeviceCacheManager2;
import cafebabe.DeviceController;
import cafebabe.DeviceFilter;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceLogUploadTask;
import cafebabe.DeviceUtils2;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.DialogShowUtil;
import cafebabe.FaqFeedbackManager;
import cafebabe.FaqStatistics;
import cafebabe.FaultTypeClickListener;
import cafebabe.FeedbackAppBarListener;
import cafebabe.FeedbackDeviceUtils;
import cafebabe.FeedbackGlobals;
import cafebabe.FeedbackImageManager;
import cafebabe.FeedbackResultCallback;
import cafebabe.FileUtils2;
import cafebabe.FlowTagLayoutListener;
import cafebabe.HalfScreenHelper;
import cafebabe.HiLinkClient;
import cafebabe.HomeAppUtils;
import cafebabe.HomeVisionLogCallback;
import cafebabe.ImageClickListener;
import cafebabe.ImageDeleteClickListener;
import cafebabe.LogFiles;
import cafebabe.LogPathHelper;
import cafebabe.AppLogger;
import cafebabe.MaxLengthFilter;
import cafebabe.NetworkOperatorAdapter;
import cafebabe.NetworkStateHelper;
import cafebabe.NetworkUtils;
import cafebabe.PermissionRequestListener;
import cafebabe.PreferenceUtil;
import cafebabe.RemoteLogManager;
import cafebabe.RequestManager;
import cafebabe.TextResultCallback;
import cafebabe.RouterEditLayoutListener;
import cafebabe.RouterInfoCallback;
import cafebabe.RouterLogUploadCallback;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.SpeakerLogCallback;
import cafebabe.ThumbnailLoader;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.utils.VersionDiffUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.feedback.FeedbackLastEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.DateEntity;
import com.huawei.smarthome.common.entity.entity.model.rule.TimeBean;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.hilink.entity.entity.builder.json.hilink.TriggerRouterUploadLogBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.TriggerRouterUploadLogInputEntityModel;
import com.huawei.smarthome.homecommon.ui.view.HarmonyStyleDialog;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;
import com.huawei.smarthome.local.faq.model.FaqApi;
import com.huawei.smarthome.local.feedback.bean.FeedbackBaseInfo;
import com.huawei.smarthome.local.feedback.component.ProgressService;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.widget.AlbumViewPager;
import com.huawei.smarthome.local.feedback.ui.filechoose.widget.FilterImageView;
import com.huawei.smarthome.local.feedback.ui.filechoose.widget.MatrixImageView;
import com.huawei.smarthome.local.feedback.ui.view.FlowTagGroup;
import com.huawei.smarthome.local.feedback.ui.view.FlowTextView;
import com.huawei.smarthome.local.feedback.ui.view.FrequencyRadioGroup;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.phone.hwedittext.widget.HwEditText;
import com.huawei.uikit.phone.hwradiobutton.widget.HwRadioButton;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cafebabe.AppStateUtils;

/**
 * 问题反馈Activity
 *
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener,
    MatrixImageView.OnSingleTapListener, FeedbackImageManager.ImageCallback,
    NetworkOperatorAdapter.OnOperatorSelectListener
{
    /**
     * Request code for the storage permission asked before picking pictures;
     * onRequestPermissionsResult opens the picker directly when this request is granted.
     */
    private static final int PERMISSION_REQUEST_ADD_IMAGE = 4096;

    /**
     * Request code used when storage access is asked again after an earlier permanent denial; a
     * new denial with no rationale shown opens the permission settings dialog.
     */
    private static final int PERMISSION_REQUEST_SAVE_LOGCAT = 4098;

    /**
     * API level compared with Build.VERSION.SDK_INT in onCreate: at or above it the status bar
     * gets the theme color, below it the window is made translucent instead.
     */
    private static final int SDK_VERSION_N = 24;

    /**
     * Duration in milliseconds shared by the scale and fade parts of both the preview open and
     * close animations.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Picture limit per container. A container holds its pictures plus a trailing add button, so
     * addImageView accepts a new view only while the child count is below 10.
     */
    private static final int MAX_IMAGE_SIZE = 9;

    /**
     * Content limit enforced twice: by the MaxLengthFilter on contentEdit and again in canSubmit;
     * it is also the denominator of the "n/300" counter.
     */
    private static final int MAX_CONTENT_LEN = 300;

    /**
     * Contact limit applied through a MaxLengthFilter whose toast text is the contact-length
     * message.
     */
    private static final int MAX_CONTACT_LEN = 50;

    /**
     * Request code given to the picture picker; onActivityResult rebuilds thumbnails only for
     * results carrying this code.
     */
    private static final int REQUEST_SELECT_PICTURE = 2;

    public static final String TAG = FeedbackActivity.class.getSimpleName();

    /**
     * Hidden in onCreate and shown again only when two or more candidate devices remain after
     * filtering, so a single device never asks for a choice.
     */
    public RelativeLayout deviceSelectLayout;

    /**
     * Set true by the first tag tap and never set back to false here, even after the tag is
     * deselected; handleExitRequest reads it to decide whether to confirm leaving.
     */
    public boolean deviceSelected = false;

    public EditText contentEdit;

    /**
     * Model text for the router or air-conditioner section; canSubmit accepts 2 to 20 characters
     * of CJK ideographs, letters, digits, underscore, slash or hyphen.
     */
    public EditText routerEdit;

    // 反馈内容输入框旁边的'更多字数'提示
    public HwTextView countText;

    /**
     * Read-only display of the chosen date and time: onCreate removes focus, cursor and input
     * type, so only DateTouchListener and its pickers change it.
     */
    public HwEditText dateEdit;

    /**
     * Enabled and clickable together through setSendButtonState; its text color is forced to white
     * in both states.
     */
    public HwButton sendButton;

    public HwEditText contactEdit;

    public TextView logDetailText;

    // 清空联系信息的'取消'按钮
    public ImageView nameCancelButton;

    /**
     * Children are FlowTextView tags added in list order, and the index of a tag is the position
     * held by its DeviceClickListener and stored in selectedIndex.
     */
    public FlowTagGroup deviceTagGroup;

    // 展开设备选择按钮
    public ImageView flowControlButton;

    /**
     * Mirrors baseInfo.isLogcat. It starts checked, so an unchecked box counts as user input when
     * handleExitRequest decides whether to confirm.
     */
    public HwCheckBox logCheckBox;

    // 日志下面内容的布局（包含了checkbox和传日志描述文案）
    public LinearLayout systemLogLayout;

    // 添加图片的图标
    public ImageView addPicButton;

    // 图片添加的区域
    public LinearLayout picContainer;

    // 图片列表
    public HorizontalScrollView picScrollView;

    // 图片预览
    public AlbumViewPager albumPager;

    // 标题前的'关闭'按钮
    public ImageView photoBackButton;

    /**
     * Shows the preview position as "current/total", with a one-based current page.
     */
    public TextView photoCountText;

    // 标题上方的'删除'图标按钮
    public ImageView photoDeleteButton;

    // FeedbackActivity主要内容（包含输入框）
    public ScrollView editScrollView;

    // 预览区域父布局
    public FrameLayout pagerContainer;

    public HwAppBar appBar;

    /**
     * Four frequency options; FrequencyCheckedListener maps them to the strings "0" to "3" stored
     * in frequency.
     */
    public FrequencyRadioGroup frequencyGroup;

    public RadioButton frequencyButton1;

    public RadioButton frequencyButton2;

    public RadioButton frequencyButton3;

    public RadioButton frequencyButton4;

    /**
     * Holds pictures tagged "1" followed by its add button. addImageView inserts while the count
     * is at most 4, which allows four pictures, and canSubmit needs at least two children, meaning
     * at least one picture.
     */
    public LinearLayout routerPicContainer;

    public ImageView addRouterPicButton;

    /**
     * Holds pictures tagged "2" before its add button; for vision feedback a send attempt needs at
     * least one of them.
     */
    public LinearLayout boxPicContainer;

    public ImageView addBoxPicButton;

    /**
     * Holds items tagged "3" before its add button; for vision feedback a send attempt needs at
     * least one of them.
     */
    public LinearLayout channelVideoContainer;

    public ImageView addChannelPicButton;

    /**
     * Made visible in onCreate when either isShowRouterView or isAirConditioner is set; otherwise
     * it keeps its layout visibility.
     */
    public LinearLayout routerRootLayout;

    /**
     * Operator choice is offered only for the router view, not for the air-conditioner variant.
     */
    public LinearLayout networkOperatorRoot;

    /**
     * Its column count and height are adjusted in onCreate from the measured width of the longest
     * operator label.
     */
    public GridView networkOperatorGrid;

    public HorizontalScrollView routerScrollView;

    public HwTextView routerModelTip;

    public HwTextView devicePicTip;

    /**
     * Created lazily in onCreate when the router or air-conditioner section is used; it reports
     * the chosen operator back through setNetworkOperator.
     */
    public NetworkOperatorAdapter networkOperatorAdapter;

    // 联系方式输入框需清空的标志
    public boolean clearContactPending = false;

    // 设备一级分类标题
    public TextView categoryTitle;

    public LinearLayout thirdCategoryLayout;

    /**
     * Created in onCreate only for vision or speaker feedback and null otherwise, which is why
     * handleExitRequest null-checks it while canSubmit reads it only under those flags.
     */
    public FrequencyRadioGroup faultTypeGroup;

    public LinearLayout homeVisionLayout;

    /**
     * Registered in onCreate on the application-context LocalBroadcastManager for the two
     * log-print actions; it unregisters itself after handling a broadcast and onDestroy
     * unregisters it too.
     */
    public LogPrintReceiver logPrintReceiver;

    public View editLayout;

    /**
     * Created on the first onImagesSelected call and reused afterwards; onImageSelectionChanged
     * expects it to exist already.
     */
    public AlbumViewPager.LocalViewPagerAdapter albumAdapter;

    /**
     * While true, onBackPressed closes the preview instead of starting the exit flow.
     */
    public boolean photoViewVisible = false;

    /**
     * 反馈基本信息
     */
    public FeedbackBaseInfo baseInfo = new FeedbackBaseInfo(
        new FeedbackBaseInfo.Builder(0), null);

    // 反馈图片管理
    public FeedbackImageManager imageManager;

    /**
     * Filled inside submitFeedback from myFeedbackDevice or the selected local device, then used
     * as the target of the speaker and vision log commands.
     */
    public AiLifeDeviceEntity selectedDevice;

    /**
     * Replaced by the list passed to onImagesSelected; submitFeedback turns each item's uri into
     * an attachment File.
     */
    public List<LocalImageHelper.LocalImageItem> pictures = new ArrayList<>
        (MAX_IMAGE_SIZE);

    /**
     * Index of the picked device tag, or -1 for none. onCreate sets it to 0 when exactly one
     * candidate remains, and canSubmit blocks sending while it is -1 and two or more devices
     * exist.
     */
    public int selectedIndex = -1;

    /**
     * Taken from the "logfilePath" extra, or computed in onResume when empty; sending stops with a
     * failure toast if it is still empty.
     */
    public String logFilePath; // logcat日志路径

    public String logWritePath;  // LogWriteDir路径

    /**
     * Taken from an intent extra and, when empty, computed in onResume from packageVersion; passed
     * to the upload service unchanged.
     */
    public String dataZipFilePath = ""; // 前置采集日志路径

    /**
     * Set to "1" or "0" from baseInfo.isLogcat at send time and checked with TextUtils.equals
     * before every log-related upload.
     */
    public String agreeUploadLog; // 是否同意上传日志

    public String networkOperator; // 选择的网络运营商

    /**
     * Built from logFilePath at send time; its name becomes zipLogFileName and its string form
     * goes into the upload bundle.
     */
    public File uploadZipFile; // 日志上传路径

    public String questionType; // 问题类型

    /**
     * Defaults to 31 when the intent lacks the "appId" extra, and is copied into baseInfo after
     * the intent is read.
     */
    public int appId; // app id

    /**
     * Read from "1stIssueType"; substring matches on it set the feedback-kind flags in onCreate,
     * and an empty value aborts sending.
     */
    public String issueType1;

    public String issueType2;

    /**
     * Sent as Lv3IssueType in the payload and as the fault type of the vision log command.
     */
    public String issueType3;

    public String contact;

    public String selectDate;

    public String frequency;

    public String knowledgeId;

    public String packageVersion; // 版本号

    public String zipLogFileName; // 打包后的日志名称

    /**
     * A fresh UUID with its hyphens removed, 32 characters, created on each send; it links the
     * payload with the router, beta, speaker and vision log requests.
     */
    public String diagnoseTag; // 远程诊断标识

    /**
     * Built at send time for device feedback and NFKC-normalized; LogPrintReceiver moves the
     * temporary log to this path plus ".log", and onLogUploadResult passes it to
     * DeviceLogUploadTask.
     */
    public String devLogFilePath = "";

    /**
     * Same list object that onCreate assigns to FeedbackDeviceUtils.devices, so router and gateway
     * entries removed there also disappear from this list.
     */
    public List<AiLifeDeviceEntity> localDevices;

    /**
     * Single device from the "myFeedbackDevice" extra; it is the fallback whenever no index into
     * localDevices is valid.
     */
    public AiLifeDeviceEntity myFeedbackDevice;

    // 退出确认对话框
    public HarmonyStyleDialog dialog = null;

    /**
     * Read from the "isShowFeedRouterView" extra; it turns on the router model, picture and
     * operator section and its checks in canSubmit.
     */
    public boolean isShowRouterView = false;

    /**
     * Set when issueType1 contains "app"; sending then reads the current gateway id from storage.
     */
    public boolean isAppFeedback = false;

    public boolean isRouterFeedback = false;

    public boolean isSpeakerFeedback = false;

    public boolean isHomeVisionFeedback = false;

    /**
     * True for issueType1 containing "thirdDevice", "speaker" or "wearable", and also whenever
     * isHomeVisionFeedback is true.
     */
    public boolean isDeviceFeedback = false;

    /**
     * True when any device in the shared list, or the single selected device, has product id
     * "115J"; it reuses the router section with air-conditioner texts.
     */
    public boolean isAirConditioner = false;

    // 设备标签是否展开
    public boolean flowExpanded;

    /**
     * Static forwarders that let helper listener classes reach the instance methods of an activity
     * they hold.
     */
    public static void requestExit(FeedbackActivity activity) {
        activity.handleExitRequest();
    }

    public static void setSendButtonEnabled(FeedbackActivity activity, boolean isEnabled) {
        activity.setSendButtonState(isEnabled);
    }

    public static void storeLastData(FeedbackActivity activity) {
        activity.saveLastData();
    }

    public static void refreshSendButton(FeedbackActivity activity) {
        activity.validateAndUpdateSend();
    }

    // 选择图片
    @Override
    public void addImageView(View view) {
        // The content description carries the item's imageType as set by refreshPictureViews: "1"
        // router pictures, "0" general, "2" box, "3" channel. Views whose container is full or
        // whose tag matches none are dropped with a warning.
        if (view == null) {
            return;
        }

        // Inserting at childCount - 1 keeps the add button last. Only router pictures re-validate
        // here because they are a submit requirement; for example with three children two pictures
        // exist and a third is accepted.
        if (String.valueOf(1)
            .equals(view.getContentDescription()) && routerPicContainer.getChildCount() <= 4) {
            routerPicContainer.addView(view, routerPicContainer.getChildCount() - 1);
            validateAndUpdateSend();
        }
        else if (String.valueOf(0).equals(view.getContentDescription())
            && picContainer.getChildCount() < MAX_IMAGE_SIZE + 1) {
            picContainer.addView(view, picContainer.getChildCount() - 1);
        }
        else if (String.valueOf(2).equals(view.getContentDescription())
            && boxPicContainer.getChildCount() < MAX_IMAGE_SIZE + 1) {
            boxPicContainer.addView(view, boxPicContainer.getChildCount() - 1);
        }
        else if (String.valueOf(3).equals(view.getContentDescription())
            && channelVideoContainer.getChildCount() < MAX_IMAGE_SIZE + 1) {
            channelVideoContainer.addView(view, channelVideoContainer.getChildCount() - 1);
        } else {
            AppLogger.warn(true, TAG, "add image view exception");
        }
    }

    // 预览页码显示
    @Override
    public void updatePageCounter(int size) {
        // ViewPager positions are zero-based, so the third of five pages shows "3/5"; the adapter
        // is then notified so its pages refresh.
        int selectedPosition = albumPager.getCurrentItem() + 1;
        String pageCount = selectedPosition + "/" + size;
        photoCountText.setText(pageCount);
        albumPager.getAdapter().notifyDataSetChanged();
    }

    // 判断是否可以提交
    public final boolean canSubmit(boolean isShowToast) {
        // Checks run in order and the first failing one returns false. Toasts appear only when
        // isShowToast is true, which is the send click; validateAndUpdateSend calls with false so
        // the button updates quietly.
        String content = contentEdit.getText().toString();
        if (content.length() > MAX_CONTENT_LEN) {
            return false;
        }
        // When the contact is required, both the contact and the content must be non-empty.
        if (DeviceUtils2.isContactRequired()
            && (TextUtils.isEmpty(contactEdit.getText()) || TextUtils.isEmpty(content))) {
            return false;
        }
        if (DeviceUtils2.isContactRequired()) {
            // The format check uses HomeAppUtils.isValidContact, and its toast-and-reject path
            // runs only together with isShowToast.
            if (!HomeAppUtils.isValidContact(contactEdit.getText().toString()) && isShowToast) {
                ToastUtil.showToast(this, getResources().getString(R.string.format_error_toast));
                return false;
            }
            // Stores the contact text in contact, which fillFeedbackJson later writes as
            // ContactEmail.
            contact = contactEdit.getText().toString();
        }
        // No connection means no send; the toast explains this only on a send attempt.
        if (!NetworkUtils.isNetworkConnected(AppContext2.getContext())) {
            if (isShowToast) {
                ToastUtil.showToast(this, getResources().getString(R.string.feedback_no_network_connection_prompt));
            }
            return false;
        }
        // With two or more devices passed in, a tag must be chosen before the form counts as
        // complete.
        if (localDevices != null && localDevices.size() >= 2 && selectedIndex == -1) {
            AppLogger.warn(true, TAG, "not select duplicate device");
            return false;
        }
        if (isRouterFeedback) {
            List<AiLifeDeviceEntity> routers = FeedbackDeviceUtils.getInstance().routers;
            // Router feedback applies the same rule to the shared routers list built in onCreate.
            if (routers != null && routers.size() >= 2 && selectedIndex == -1) {
                AppLogger.warn(true, TAG, "not select duplicate router");
                return false;
            }
        }
        // Without the router or air-conditioner section, the form is complete at this point except
        // that speaker or vision feedback also needs a fault type picked.
        if (!isShowRouterView && !isAirConditioner) {
            if (isHomeVisionFeedback || isSpeakerFeedback) {
                // faultTypeGroup starts with nothing checked, which RadioGroup reports as -1.
                if (faultTypeGroup.getCheckedRadioButtonId() == -1) {
                    return false;
                }
                // The picture and video requirements are checked only on a send attempt, so the
                // live button state does not wait for them.
                if (homeVisionLayout.getVisibility() == View.VISIBLE && isShowToast) {
                    // A count of one means only the add button remains, so no item has been added
                    // yet.
                    if (boxPicContainer.getChildCount() <= 1) {
                        ToastUtil.showToast(this,
                            getResources().getText(R.string.feedback_submit_homevision_need_picture));
                        return false;
                    }
                    if (channelVideoContainer.getChildCount() <= 1) {
                        ToastUtil.showToast(this,
                            getResources().getText(R.string.feedback_submit_homevision_need_video));
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        // Router and air-conditioner forms need at least one router picture plus a valid model.
        boolean hasRouterPicture = routerPicContainer.getChildCount() >= 2;
        String routerModel = routerEdit.getText().toString();
        // Example: "AX3-Pro" passes with seven allowed characters, while "A" is too short and "AX
        // 3" fails on the space.
        return hasRouterPicture && SharedHelpers.matches("^[\\u4E00-\\u9FA5A-Za-z0-9_/-]{2,20}$", routerModel);
    }

    @Override
    public void finish() {
        // Runs the ActivityCleaner hook after every finish() call; paths that call super.finish()
        // directly invoke the same hook themselves.
        super.finish();
        ActivityCleaner.onActivityFinish(this);
    }

    public final void setSendButtonState(boolean isEnabled) {
        // Clickability follows the enabled state so a disabled button ignores taps even if it is
        // styled otherwise.
        sendButton.setEnabled(isEnabled);
        sendButton.setClickable(isEnabled);
        sendButton.setTextColor(Color.WHITE);
    }

    @Override
    public void showPhotoPreview(int index) {
        // The flag makes back press close the preview; the editor becomes INVISIBLE rather than
        // GONE, so it keeps its layout underneath.
        photoViewVisible = true;
        pagerContainer.setVisibility(View.VISIBLE);
        editScrollView.setVisibility(View.INVISIBLE);
        albumPager.setCurrentItem(index);
        if (pictures != null) {
            // The index is zero-based, so opening item 0 of 3 shows "1/3".
            photoCountText.setText(index + 1 + "/" + pictures.size());
        }

        // Opens by scaling from 90% to full size around the container's center while fading from
        // 0.1 to full opacity over 200 ms.
        AnimationSet scaleAnimation = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(0.9F, 1.0F,
            0.9F,
            1.0F, pagerContainer.getWidth() / 2.0F,
            pagerContainer.getHeight() / 2.0F);
        animation.setDuration(ANIMATION_DURATION);
        scaleAnimation.addAnimation(animation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1F, 1.0F);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.addAnimation(alphaAnimation);

        pagerContainer.startAnimation(scaleAnimation);
    }

    @Override
    public void onImageListChanged() {
        // Called by refreshPictureViews before it adds new thumbnails, so old ones are removed
        // first; removeAddedViews keeps each add button. Router and vision containers are touched
        // only when their sections are in use.
        if (isShowRouterView || isAirConditioner) {
            removeAddedViews(routerPicContainer);
        }
        if (isHomeVisionFeedback) {
            removeAddedViews(boxPicContainer);
            removeAddedViews(channelVideoContainer);
        }
        removeAddedViews(picContainer);
    }

    @Override
    public void onPhotoBackPressed() {
        hidePhotoPreview();
    }

    @Override
    public boolean isContactOptional() {
        // Inverse of DeviceUtils2.isContactRequired, exposed through the image callback interface.
        return !DeviceUtils2.isContactRequired();
    }

    public final void refreshPictureViews() {
        // Rebuilds all thumbnails from LocalImageHelper.selectedFiles, which is the whole current
        // selection, not only the latest additions.
        LocalImageHelper imageHelper = LocalImageHelper.getInstance(this);
        List<LocalImageHelper.LocalImageItem> newPictures = imageHelper.selectedFiles;
        // A null selection leaves the existing thumbnails untouched.
        if (newPictures == null) {
            return;
        }

        int newCount = newPictures.size();
        FeedbackImageManager imageManager = this.imageManager;
        // The manager is created in onCreate before the first call; until then, and while it has
        // no context, nothing is rebuilt.
        if (imageManager == null) {
            AppLogger.warn(true, TAG, "onActivityResult mFeedImageManager is Null");
            return;
        }
        if (imageManager.context == null) {
            AppLogger.warn(true, "FeedbackImageManager", "input files is exception");
            return;
        }
        // An empty selection first asks the manager to remove each entry by index, but only when
        // its view and image lists are both non-empty and the same size.
        if (newPictures.isEmpty()) {
            AppLogger.warn(true, "FeedbackImageManager", "clear all image");
            List<View> list = imageManager.imageViews;
            boolean flag = list == null || list.isEmpty();
            List<LocalImageHelper.LocalImageItem> list1 = imageManager.images;
            boolean flag2 = list1 == null || list1.isEmpty();
            if (!flag && !flag2 && imageManager.imageViews.size() == imageManager.images.size()) {
                for (int i = 0; i < imageManager.images.size(); i++) {
                    imageManager.removeItem(i);
                }
            }
        }

        // The view list is created with room for nine, or emptied, so it ends up holding only the
        // views built below.
        if (imageManager.imageViews == null) {
            imageManager.imageViews = new ArrayList<>(9);
        } else if (!imageManager.imageViews.isEmpty()) {
            imageManager.imageViews.clear();
        }
        // The callback is this activity, whose onImageListChanged strips old thumbnails from the
        // containers before the new ones arrive.
        FeedbackImageManager.ImageCallback callback = imageManager.callback;
        if (callback != null) {
            callback.onImageListChanged();
        }
        // images is refilled in selection order, so its indices match the order in which
        // thumbnails are added.
        imageManager.images.clear();
        // 填充了小图
        for (int i = 0; i < newCount; i++) {
            // Null entries are skipped, leaving no thumbnail for that position.
            LocalImageHelper.LocalImageItem localFile = newPictures.get(i);
            if (localFile == null) {
                AppLogger.warn(true, "FeedbackImageManager", "localFile is null");
            } else {
                // Each item is a wrapper FrameLayout with a 4 px right margin and wrap-content
                // size, holding a background frame, the picture, a delete badge and, for videos, a
                // play icon.
                imageManager.itemLayout = new FrameLayout(imageManager.context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.rightMargin = 4;
                imageManager.itemLayout.setLayoutParams(layoutParams);

                // The background frame is 40 dp square with a 10 dp end margin, placed on the left
                // for RTL layouts and on the right otherwise.
                FrameLayout backGroundFrameLayout = new FrameLayout(imageManager.context);
                backGroundFrameLayout.setBackgroundResource(R.drawable.feedback_add_pic_icon);
                int measureWidth = DeviceLayoutUtils.dipToPx(imageManager.context, 40.0f);
                imageManager.layoutParams = new FrameLayout.LayoutParams(measureWidth, measureWidth);
                int measureHeight = DeviceLayoutUtils.dipToPx(imageManager.context, 10.0f);
                int measureHeight2 = DeviceLayoutUtils.dipToPx(imageManager.context, 40.0f);

                if (LanguageUtil.isRtl()) {
                    imageManager.layoutParams.setMargins(measureHeight, 0, 0, 0);
                } else {
                    imageManager.layoutParams.setMargins(0, 0, measureHeight, 0);
                }
                imageManager.layoutParams.height = measureHeight2;
                imageManager.layoutParams.gravity = 80;
                imageManager.itemLayout.addView(backGroundFrameLayout, imageManager.layoutParams);

                FilterImageView image = new FilterImageView(imageManager.context);
                // The picture is 22 dp wide (measureHeight3) by 40 dp tall (measureHeight2); both
                // sizes drive the sampling below.
                int measureHeight3 = DeviceLayoutUtils.dipToPx(imageManager.context, 22.0f);
                Bitmap bits2;
                // Images first try the thumbnail from ThumbnailLoader by media id; only a null
                // result falls back to decoding the file.
                if (localFile.fileType == LocalImageHelper.FileType.FILE_TYPE_IMAGE) {
                    bits2 = ThumbnailLoader.loadImageThumbnail(imageManager.context, localFile.id);
                    if (bits2 == null) {
                        String filePath = localFile.path;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // The first decode reads only the bounds; a second decode then applies
                        // inSampleSize to load a smaller bitmap.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filePath, options);
                        options.inJustDecodeBounds = false;
                        int outHeight = options.outHeight;
                        int outWidth = options.outWidth;
                        // The zero checks keep the divisions below from dividing by zero.
                        if (measureHeight3 != 0 && measureHeight2 != 0) {
                            int widthRatio = outWidth / measureHeight3;
                            int heightRatio = outHeight / measureHeight2;
                            if (widthRatio >= heightRatio) {
                                widthRatio = heightRatio;
                            }
                            // The smaller ratio is used and 0 becomes 1. At density 3, a 4000x3000
                            // photo against 66x120 px gives ratios 60 and 25, so 25 is requested;
                            // BitmapFactory rounds it down to 16, about 250x187.
                            options.inSampleSize = widthRatio > 0 ? widthRatio : 1;
                        }
                        // extractThumbnail then center-crops the sampled bitmap to exactly the 22
                        // by 40 dp frame.
                        Bitmap backImage = BitmapFactory.decodeFile(filePath, options);
                        bits2 = ThumbnailUtils.extractThumbnail(backImage,
                            measureHeight3, measureHeight2, 2);
                    }
                    image.setImageBitmap(bits2);
                }
                else {
                    // Videos get their thumbnail from ThumbnailLoader, and the bitmap is also
                    // stored on the item through setThumbnail.
                    bits2 = ThumbnailLoader.loadVideoThumbnail(localFile.id, localFile.path,
                        imageManager.context);
                    localFile.setThumbnail(bits2);
                    image.setImageBitmap(bits2);
                }

                // Tapping the picture goes to ImageClickListener with the manager, and the picture
                // is centered in its frame.
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setOnClickListener(new ImageClickListener(imageManager));
                imageManager.layoutParams = new FrameLayout.LayoutParams(measureHeight3, measureHeight2);
                imageManager.layoutParams.gravity = 17;
                backGroundFrameLayout.addView(image, imageManager.layoutParams);

                // A 16 dp delete badge is placed 33 dp from the left and 31 dp above the bottom of
                // the wrapper; ImageDeleteClickListener handles its taps.
                ImageView deletePicImage = new ImageView(AppContext2.getContext());
                deletePicImage.setBackgroundResource(R.drawable.feedback_delete_pic);
                deletePicImage.setOnClickListener(new ImageDeleteClickListener(imageManager));
                int measureWidth2 = DeviceLayoutUtils.dipToPx(imageManager.context, 16.0f);
                imageManager.layoutParams = new FrameLayout.LayoutParams(measureWidth2, measureWidth2);
                imageManager.layoutParams.setMargins(DeviceLayoutUtils.dipToPx(imageManager.context, 33.0f), 0, 0,
                    DeviceLayoutUtils.dipToPx(imageManager.context, 31.0f));
                imageManager.itemLayout.addView(deletePicImage, imageManager.layoutParams);

                // Videos add a 9.6 dp play icon inset 5 dp from the top and from the end edge,
                // which is the left for RTL and the right otherwise.
                if (localFile.fileType == LocalImageHelper.FileType.FILE_TYPE_VIDEO) {
                    ImageView playIcon = new FilterImageView(imageManager.context);
                    playIcon.setImageResource(R.drawable.ic_play_icon);
                    playIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    int measureWidth3 = DeviceLayoutUtils.dipToPx(imageManager.context, 9.6f);
                    imageManager.layoutParams = new FrameLayout.LayoutParams(measureWidth3, measureWidth3);

                    if (LanguageUtil.isRtl()) {
                        imageManager.layoutParams.setMargins(DeviceLayoutUtils.dipToPx(imageManager.context, 5.0f),
                            DeviceLayoutUtils.dipToPx(imageManager.context, 5.0f), 0, 0);
                    }
                    else {
                        imageManager.layoutParams.setMargins(0, DeviceLayoutUtils.dipToPx(imageManager.context, 5.0f),
                            DeviceLayoutUtils.dipToPx(imageManager.context, 5.0f), 0);
                    }
                    imageManager.layoutParams.gravity = 17;
                    playIcon.setLayoutParams(imageManager.layoutParams);
                    imageManager.itemLayout.addView(playIcon);
                }

                // Tagging the wrapper with imageType lets addImageView route it to the matching
                // container, and onImageSelectionChanged later reads the same tag.
                if (imageManager.imageViews != null) {
                    imageManager.itemLayout.setContentDescription(String.valueOf(localFile.imageType));
                    imageManager.imageViews.add(imageManager.itemLayout);
                    FeedbackImageManager.ImageCallback itemCallback = imageManager.callback;
                    if (itemCallback != null) {
                        itemCallback.addImageView(imageManager.itemLayout);
                    }
                }
                imageManager.images.add(localFile);
            }
        }
        // The final callback reaches onImagesSelected, which stores the list in pictures and
        // reattaches the preview adapter.
        FeedbackImageManager.ImageCallback finishCallback = imageManager.callback;
        if (finishCallback != null) {
            finishCallback.onImagesSelected(imageManager.images);
        }
    }

    /**
     * 关闭页面，如果有输入过则弹框提示
     */
    public final void handleExitRequest() {
        // The null check skips the prompt if the views were never bound, and the activity simply
        // saves and finishes.
        if (sendButton != null) {
            // Confirmation is needed when content, a general picture, an unchecked log box, a
            // frequency, a contact, a past device pick or a fault type exists; the picture test
            // uses > 1 because the add button is always present.
            boolean needConfirm = contentEdit.getText().length() > 0
                || picContainer.getChildCount() > 1
                || !logCheckBox.isChecked()
                || frequencyGroup.getCheckedRadioButtonId() != -1
                || contactEdit.getText().length() > 0
                || deviceSelected
                || (faultTypeGroup != null && faultTypeGroup.getCheckedRadioButtonId() != -1);
            if (needConfirm) {
                HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(this);
                builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                builder.setTitle(R.string.feedback_exit_dialog_title);
                builder.setMessage(R.string.feedback_exit_dialog_message);
                // Cancel only closes the dialog and clears the field so a later exit builds a
                // fresh one.
                builder.setNegativeButton(R.string.feedback_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });

                builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Confirming saves the draft before finishing, so the next opening of the
                        // form can restore it.
                        storeLastData(FeedbackActivity.this);
                        finish();
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }
                    }
                });
                dialog = builder.create();
                dialog.show();
                return;
            }
        }
        // With nothing entered the draft is still saved, holding the issue type and defaults, and
        // the page closes at once.
        saveLastData();
        super.finish();
        ActivityCleaner.onActivityFinish(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is only logged; the rebuild below does not read the Intent.
        if (data == null) {
            AppLogger.warn(false, TAG, "come to onActivityResult,", "data is null");
        }
        if (requestCode == REQUEST_SELECT_PICTURE) {
            AppLogger.info(false, TAG, "get image back");
            // The helper's flag is cleared before rebuilding, so a later result without a new
            // selection does not rebuild again.
            if (LocalImageHelper.getInstance(this).isResultUpdated) {
                LocalImageHelper.getInstance(this).isResultUpdated = false;
                refreshPictureViews();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open preview takes back presses first; otherwise the exit flow may ask for
        // confirmation.
        if (photoViewVisible) {
            hidePhotoPreview();
        } else {
            handleExitRequest();
        }
    }

    // 点击提交按钮，上传日志
    @Override
    public void onClick(View clickView) {
        // A null view is ignored with a warning, since no id can be matched.
        if (clickView == null) {
            AppLogger.warn(true, TAG, "clickView is null");
            return;
        }
        if (clickView.getId() == R.id.feedback_edit_activity_send_btn) {
            // Repeated taps on send within the HomeAppUtils fast-click window are ignored, which
            // prevents duplicate submissions.
            if (HomeAppUtils.isFastClick()) {
                return;
            }

            // Hides the soft keyboard of the focused view before validation, so validation toasts
            // are not hidden behind it.
            WeakReference<Activity> weakReference = new WeakReference<>(this);
            Activity activity = weakReference.get();
            if (activity != null) {
                // 隐藏软键盘
                InputMethodManager imm = null;
                if (activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    instanceof InputMethodManager) {
                    imm = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                View currentFocusView = activity.getCurrentFocus();
                if (imm != null && currentFocusView != null) {
                    imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            // 判断提交的必填项是否满足条件
            if (!canSubmit(true)) {
                // canSubmit(true) has already shown a toast where one applies, so this simply
                // returns and keeps the form open.
                return;
            }

            // 日志路径为空时提示提交失败
            if (TextUtils.isEmpty(logFilePath)) {
                // An empty log path means no zip can be named for the upload, so sending stops
                // with a failure toast.
                ToastUtil.showMessage(this, getString(R.string.feedback_submit_failed_toast));
                return;
            }
            // The loading toast appears before the payload is built; the activity finishes once
            // submission has been handed off.
            ToastUtil.showToast(this, getResources().getText(R.string.IDS_plugin_feedback_submit_loading));
            File feedbackFile = null;
            // A leftover cached file named by FeedbackGlobals.cacheFilePath is deleted before a
            // new submission starts.
            if (!TextUtils.isEmpty(FeedbackGlobals.cacheFilePath)) {
                feedbackFile = new File(FeedbackGlobals.cacheFilePath);
            }

            // 删除缓存文件
            if (feedbackFile != null && feedbackFile.exists()) {
                FileUtils2.deleteFile(feedbackFile);
            }

            // baseInfo is serialized into the upload bundle, so its content, contact and frequency
            // must be current before submitFeedback runs.
            baseInfo.setContent(contentEdit.getText().toString());
            baseInfo.setContact(contactEdit.getText().toString());
            baseInfo.setFrequency(frequency);

            // The consent flag is fixed here from the checkbox state; every upload decision below
            // compares it with "1".
            agreeUploadLog = baseInfo.isLogcat() ? "1" : "0";
            // A 36-character UUID minus its four hyphens gives the 32-character tag that links
            // this report with its log uploads.
            diagnoseTag = UUID.randomUUID().toString().replace("-", "");
            AppLogger.info(true, TAG, "FeedbackActivity diagnoseTag is ", diagnoseTag);

            uploadZipFile = new File(logFilePath);
            zipLogFileName = uploadZipFile.getName();

            // An empty issue type aborts after the loading toast without finishing, leaving the
            // form open.
            if (TextUtils.isEmpty(issueType1)) {
                AppLogger.warn(true, TAG, "feedbackType is empty");
                return;
            }

            // The draft and the picker selection are cleared before sending, so the next form
            // opens empty; this happens before the payload is built and holds even if building it
            // fails.
            FaqFeedbackManager.getInstance().lastFeedback = null;
            LocalImageHelper.getInstance(this).selectedFiles.clear();

            JSONObject feedbackInfoJson = new JSONObject();
            try {
                // Writes the base fields plus "--" placeholders for device fields, which
                // submitFeedback overwrites when a device is known.
                fillFeedbackJson(feedbackInfoJson);
                AiLifeDeviceEntity currentDeviceEntity = null;
                String selectDeviceMac = "";
                AiLifeDeviceEntity speakerDevice = null;
                String deviceId = "";
                // App feedback has no device chosen; it uses the stored current gateway id as the
                // device id.
                if (isAppFeedback) {
                    deviceId = DataBaseApi.getInternalStorage("current_gateway_id");
                } else if (isRouterFeedback) {
                    // A router is taken only if onCreate found one: the tag at selectedIndex when
                    // that index is valid, otherwise the single selected device.
                    if (FeedbackDeviceUtils.getInstance().hasRouter) {
                        FeedbackDeviceUtils utils = FeedbackDeviceUtils.getInstance();
                        int selectDeviceTag = selectedIndex;
                        List<AiLifeDeviceEntity> routers = utils.routers;
                        if (routers != null && routers.size() > selectDeviceTag && selectDeviceTag >= 0) {
                            speakerDevice = utils.routers.get(selectDeviceTag);
                        } else {
                            speakerDevice = utils.selectedDevice;
                        }
                    }
                } else if (isDeviceFeedback) {
                    // Device feedback uses the shared devices list, from which onCreate removed
                    // routers and also gateways unless only gateways were present.
                    String sn = "";
                    String deviceType = "";
                    if (FeedbackDeviceUtils.getInstance().hasDevice) {
                        FeedbackDeviceUtils utils = FeedbackDeviceUtils.getInstance();
                        int selectDeviceTag = selectedIndex;
                        List<AiLifeDeviceEntity> devices = utils.devices;
                        if (devices != null && devices.size() > selectDeviceTag && selectDeviceTag >= 0) {
                            currentDeviceEntity = utils.devices.get(selectDeviceTag);
                        } else {
                            currentDeviceEntity = utils.selectedDevice;
                        }
                        if (currentDeviceEntity != null) {
                            sn = currentDeviceEntity.getDeviceId();
                            if (currentDeviceEntity.getDeviceInfo() != null) {
                                deviceType = currentDeviceEntity.getDeviceInfo().getProductId();
                            }
                            // The chosen device's type is saved in preferences under
                            // "selectDeviceType".
                            PreferenceUtil.putString(this, "selectDeviceType", currentDeviceEntity.getDeviceType());
                        }
                    }

                    // A beta feedback property is sent only with log consent and only for devices
                    // of type "A0A"; diagnoseTag is already set, which uploadBetaFeedback
                    // requires.
                    if (TextUtils.equals(agreeUploadLog, "1")
                        && currentDeviceEntity != null
                        && TextUtils.equals(currentDeviceEntity.getDeviceType(), "A0A")) {
                        uploadBetaFeedback(sn);
                    }

                    // resolveDevice chooses the device that submitFeedback will describe; it may
                    // differ from the entry picked above.
                    speakerDevice = FeedbackDeviceUtils.getInstance().resolveDevice(currentDeviceEntity);
                    if (FeedbackDeviceUtils.getInstance().hasDevice && currentDeviceEntity != null) {
                        // The device log path depends on the product id and device id; NFKC
                        // normalization folds compatibility characters before the path is used.
                        devLogFilePath = FeedbackDeviceUtils.getInstance().getDevLogPath(deviceType, sn);
                        devLogFilePath = Normalizer.normalize(devLogFilePath, Normalizer.Form.NFKC);

                        // startDeviceLog is called with the chosen device, and its MAC is kept for
                        // the router log upload in submitFeedback.
                        FeedbackDeviceUtils.getInstance().startDeviceLog(currentDeviceEntity);
                        DeviceInfoEntity deviceInfoEntity = currentDeviceEntity.getDeviceInfo();
                        if (deviceInfoEntity != null) {
                            selectDeviceMac = deviceInfoEntity.getMac();
                        }
                    }
                } else {
                    AppLogger.warn(true, TAG, "uploadFeedback feedbackType:", issueType1);
                }
                // Speaker and vision feedback always describe the chosen device itself, replacing
                // whatever resolveDevice returned.
                if (isSpeakerFeedback || isHomeVisionFeedback) {
                    speakerDevice = currentDeviceEntity;
                }
                // Speaker feedback needs a cloud-side id first, so submission moves into the
                // asynchronous callback; copies into final locals let the lambda capture them.
                if (isSpeakerFeedback && currentDeviceEntity != null) {
                    final AiLifeDeviceEntity currentDevice = speakerDevice;
                    final String paramDeviceId = deviceId;
                    final AiLifeDeviceEntity currentEntity = currentDeviceEntity;
                    final String mac = selectDeviceMac;
                    String cloudDeviceId = currentDeviceEntity.getDeviceId();
                    SpeakerCloudHttp.getSpeakerDeviceId(cloudDeviceId, cloudId -> {
                        try {
                            com.alibaba.fastjson.JSONObject extraJSONData = new com.alibaba.fastjson.JSONObject();
                            extraJSONData.put("deviceId", SecurityHelper.fuzzy(currentEntity.getDeviceId()));
                            // The extra JSON holds the masked device id and the cloud id masked
                            // over range 0 to 7, both merged into the detail info by
                            // buildDetailInfo.
                            extraJSONData.put("xinDeviceId", SecurityHelper.fuzzyRange(cloudId, 0, 7));
                            String deviceIds = FeedbackDeviceUtils.getInstance()
                                .buildDetailInfo(currentDevice, currentEntity, extraJSONData);
                            submitFeedback(feedbackInfoJson, deviceIds, currentDevice, paramDeviceId,
                            mac);
                        } catch (JSONException exception) {
                            AppLogger.error(false, TAG, "createEventLog JSONException!");
                        } finally {
                            // The finally block finishes the activity even when building the
                            // detail JSON fails, so the form never stays open waiting on this
                            // callback.
                            super.finish();
                            ActivityCleaner.onActivityFinish(this);
                        }
                    });
                } else {
                    // Other kinds submit synchronously and finish straight away; speakerDevice
                    // here is the device resolved above for router or device feedback.
                    String deviceIds = FeedbackDeviceUtils.getInstance()
                        .buildDetailInfo(speakerDevice, currentDeviceEntity, null);
                    submitFeedback(feedbackInfoJson, deviceIds, speakerDevice, deviceId, selectDeviceMac);
                    super.finish();
                    ActivityCleaner.onActivityFinish(this);
                }
            } catch (JSONException exception) {
                // A JSON error while building the payload still closes the page, and no upload is
                // started.
                AppLogger.error(false, TAG, "createEventLog JSONException!");
                super.finish();
                ActivityCleaner.onActivityFinish(this);
            }
        }
        else if (clickView.getId() == R.id.name_cancel) {
            // Clearing the text makes ContactTextWatcher hide this cancel button again.
            contactEdit.setText("");
        }
        else if (clickView.getId() == R.id.feedback_flow_control) {
            // Flips between showing all tags and the collapsed two-row view laid out by
            // updateFlowTagLayout.
            if (flowExpanded) {
                flowExpanded = false;
                updateFlowTagLayout();
            } else {
                flowExpanded = true;
                updateFlowTagLayout();
            }
        }
        else if (clickView.getId() == R.id.post_add_pic) {
            // General pictures use picker category 0 and image type 0; the limit passed is the
            // full nine, not the number of slots left.
            LocalImageHelper.currentCategory = 0;
            // 用户选择照片
            addPictures(MAX_IMAGE_SIZE, 0);
        }
        else if (clickView.getId() == R.id.post_add_box_pic) {
            // Box pictures use picker category 1 and are tagged with image type 2, which routes
            // them into boxPicContainer.
            LocalImageHelper.currentCategory = 1;
            // 用户选择照片
            addPictures(MAX_IMAGE_SIZE, 2);
        }
        else if (clickView.getId() == R.id.post_add_channel_pic) {
            // Channel items use picker category 2 and are tagged with image type 3, which routes
            // them into channelVideoContainer.
            LocalImageHelper.currentCategory = 2;
            // 用户选择照片
            addPictures(MAX_IMAGE_SIZE, 3);
        }
        else if (clickView.getId() == R.id.header_bar_photo_back) {
            hidePhotoPreview();
        }
        else if (clickView.getId() == R.id.header_bar_photo_delete) {
            // The pager's current item is the picture that DeleteConfirmListener will remove once
            // the user confirms.
            int currentIndex = albumPager.getCurrentItem();
            // 删除时弹框提示是否确认删除
            FeedbackImageManager manager = imageManager;
            // A dialog is built only when the manager has none pending, so rapid taps cannot stack
            // confirmations.
            if (manager != null && manager.deleteDialog == null) {
                Context context = manager.context;
                if (context != null) {
                    HarmonyStyleDialog.Builder builder = new HarmonyStyleDialog.Builder(context);
                    builder.contentStyle = HarmonyStyleDialog.ContentStyle.MESSAGE;
                    builder.setTitle(R.string.feedback_dialog_title);
                    builder.setMessage(R.string.homecommon_sdk_feedback_delete_pic_message);
                    builder.setNegativeButton(R.string.feedback_cancel, new DeleteCancelListener(manager));
                    builder.setPositiveButton(R.string.feedback_ok, new DeleteConfirmListener(manager, currentIndex));
                    manager.deleteDialog = builder.create();
                    if (!manager.deleteDialog.isShowing()) {
                        manager.deleteDialog.show();
                    }
                }
            }
        } else if (clickView
            .getId() == R.id.systemlog_layout
            || clickView.getId() == R.id.feedback_edit_activity_log_checkbox) {
            // Both the box and baseInfo end up inverted from the old baseInfo value. When the box
            // itself was tapped the platform has already toggled it, and setChecked forces it back
            // in line; for example true becomes false in both.
            boolean checked = !baseInfo.isLogcat();
            logCheckBox.setChecked(checked);
            checked = !baseInfo.isLogcat();
            baseInfo.setLogcat(checked);
        } else if (clickView.getId() == R.id.filter_add_router_pic) {
            // Router pictures are capped at four per pick and tagged with image type 1, matching
            // the limit in addImageView.
            addPictures(4, 1);
        }
    }

    // 设置网络运营商
    @Override
    public void setNetworkOperator(String operator) {
        networkOperator = operator;
    }

    // 获取问题类型的后缀
    public final String getIssueTypeSuffix() {
        // 例如issueType1=speaker_replypoor，suffix=replypoor
        if (TextUtils.isEmpty(issueType1)) {
            // Null or empty issue types are returned unchanged.
            return issueType1;
        }

        // Only the second segment is used, so "a_b_c" gives "b", and a value without an underscore
        // such as "app" is returned whole.
        String[] subs = issueType1.split("_");
        if (subs.length > 1) {
            return subs[1];
        } else {
            return issueType1;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Screen-size dependent margins and the send-button width are recomputed after rotation or
        // a window resize.
        super.onConfigurationChanged(newConfig);
        updateLayoutForScreen();
        if (routerEdit != null) {
            // A new RouterEditLayoutListener is attached after each configuration change.
            routerEdit.getViewTreeObserver().addOnGlobalLayoutListener(new RouterEditLayoutListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removes the saved fragment state before the base onCreate runs, so no fragments are
        // restored into the rebuilt layout.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable(
                    "android:support:fragments", null);
        }

        // The half-screen style or the app theme must be applied before super.onCreate and
        // setContentView for it to affect the inflated views.
        HalfScreenHelper halfScreenHelper = new HalfScreenHelper();
        if (FaqApi.getInstance().isNeedHalfScreen()
            && DeviceLayoutUtils.isSupportHalfScreen(this)) {
            halfScreenHelper.apply(this);
        } else {
            setTheme(getApplicationInfo().theme);
        }

        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, "initView enter");
        setContentView(R.layout.feedback_local);
        int themeColor = ContextCompat.getColor(this,
            R.color.emui_color_subbg);
        // From API 24 the status bar is drawn by the window and colored with the sub-background
        // color; older versions get a translucent status bar.
        int sdkInt = Build.VERSION.SDK_INT;
        Window window = getWindow();
        if (window == null) {
            AppLogger.warn(true, BaseActivity.TAG, "getWindow is null.");
        } else if (sdkInt >= SDK_VERSION_N) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(themeColor);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager
                .LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        contentEdit = findViewById(R.id.feedback_edit_activity_content_edittext);
        editLayout = findViewById(R.id.feedback_edit_layout);
        deviceSelectLayout = (RelativeLayout) findViewById(R.id.feedback_edit_activity_issuedevice_view);
        deviceSelectLayout.setVisibility(View.GONE);

        appBar = (HwAppBar) findViewById(R.id.feedback_title_bar);
        appBar.setTitle(R.string.problems_and_suggestions);

        // The filter's tip text is the formatted "more characters" message with the 300 limit
        // filled in.
        String lessTips = AppContext2.getString(R.string.feedback_more_characters,
                new Object[]{MAX_CONTENT_LEN});
        contentEdit.setFilters(new InputFilter[]{new MaxLengthFilter(this,
                MAX_CONTENT_LEN, lessTips)});
        countText = findViewById(R.id.feedback_edit_count);
        sendButton = findViewById(R.id.feedback_edit_activity_send_btn);
        // The button starts disabled; validateAndUpdateSend enables it later once canSubmit
        // passes.
        setSendButtonState(false);
        logDetailText = findViewById(R.id.log_detail);
        contactEdit = findViewById(R.id.feedback_edit_activity_contact_edittext);
        String mCannotFilterEntryTips = getString(R.string.feedback_contact_cannot_more_than_50_characters);
        contactEdit.setFilters(new InputFilter[]{new MaxLengthFilter(this,
                MAX_CONTACT_LEN, mCannotFilterEntryTips)});
        nameCancelButton = findViewById(R.id.name_cancel);

        // The red star marking the contact as required is hidden when the contact is optional.
        if (!DeviceUtils2.isContactRequired()) {
            View starFlag = findViewById(R.id.red_star_left_phonenumber);
            starFlag.setVisibility(View.GONE);
        }

        deviceTagGroup = findViewById(R.id.gird_issue_sort);
        flowControlButton = findViewById(R.id.feedback_flow_control);
        logCheckBox = findViewById(R.id.feedback_edit_activity_log_checkbox);
        systemLogLayout = findViewById(R.id.systemlog_layout);
        // TYPE_NULL keeps the keyboard from opening, so the field works only as a tap target for
        // the date picker.
        dateEdit = (HwEditText) findViewById(R.id.feedback_edit_activity_showdate);
        dateEdit.clearFocus();
        dateEdit.setCursorVisible(false);
        dateEdit.setInputType(InputType.TYPE_NULL);

        // Shows the current time as the default date; a restored draft may replace it later in
        // onCreate.
        initSelectedDate();

        addPicButton = (ImageView) findViewById(R.id.post_add_pic);
        picContainer = (LinearLayout) findViewById(R.id.post_pic_container);
        picScrollView = (HorizontalScrollView) findViewById(R.id.post_scrollview);
        albumPager = (AlbumViewPager) findViewById(R.id.albumviewpager);
        photoBackButton = (ImageView) findViewById(R.id.header_bar_photo_back);
        photoCountText = (TextView) findViewById(R.id.header_bar_photo_count);
        photoDeleteButton = (ImageView) findViewById(R.id.header_bar_photo_delete);
        // The delete icon in the preview header is always shown.
        photoDeleteButton.setVisibility(View.VISIBLE);
        editScrollView = (ScrollView) findViewById(R.id.post_edit_container);
        pagerContainer = (FrameLayout) findViewById(R.id.pagerview);
        frequencyGroup = findViewById(R.id.feedback_frequency_appear);
        frequencyButton1 = findViewById(R.id.feedback_frequency_appear_1);
        frequencyButton2 = findViewById(R.id.feedback_frequency_appear_2);
        frequencyButton3 = findViewById(R.id.feedback_frequency_appear_3);
        frequencyButton4 = findViewById(R.id.feedback_frequency_appear_4);
        routerEdit = findViewById(R.id.feedback_edit_router);
        // The 20-character filter matches the regular expression's upper bound used in canSubmit.
        routerEdit.setFilters(new InputFilter[]{new MaxLengthFilter(this, 20,
                getString(R.string.feedback_max_characters, 20))});
        routerPicContainer = findViewById(R.id.lin_router_pic_container);
        addRouterPicButton = findViewById(R.id.filter_add_router_pic);
        routerRootLayout = findViewById(R.id.lin_router_root);
        networkOperatorRoot = findViewById(R.id.lin_network_operator_root);
        networkOperatorGrid = findViewById(R.id.gv_network_operators);
        routerScrollView = findViewById(R.id.horizontal_scroll_router);
        routerModelTip = findViewById(R.id.tv_router_model_tip);
        devicePicTip = findViewById(R.id.tv_add_device_pic_tip);

        LayoutInflater inflater = LayoutInflater.from(this);
        View operatorItem = inflater.inflate(R.layout.feed_adapter_network_operator, null);
        TextView operatorName = operatorItem.findViewById(R.id.tv_network_operator);
        // The width of the China Mobile label, measured with the item's own paint, sets the column
        // width of the operator grid.
        float maxWidth = operatorName.getPaint().measureText(getString(R.string.feedback_china_mobile));
        int networkItemWidth = Math.round(maxWidth);
        int gridItemPadding = DeviceLayoutUtils.dipToPx(16.0F);

        // Each column needs the label width plus 16 dp of padding.
        int columnItemWidth = gridItemPadding + networkItemWidth;

        // The grid width is fixed at 328 dp and starts from four columns.
        int screenWidth = 328;
        int columns = 4;
        // 列宽放不下时逐步减少网络运营商的列数
        while (true) {
            // The row width is computed with the current column count before it is decremented, so
            // each check tests a count that the previous pass has already applied.
            int lineItemWidth = columnItemWidth * columns;
            columns--;
            int gridMargin = 8;
            int usableWidth = screenWidth - (gridMargin * columns);
            // Stops when the row fits the usable width, which is 328 dp minus 8 dp for each gap,
            // or when the count reaches 0.
            if (lineItemWidth <= DeviceLayoutUtils.dipToPx((float) usableWidth) || columns == 0) {
                break;
            }
            networkOperatorGrid.setNumColumns(columns);

            // Example at density 3 with 300 px columns: four columns need 1200 px against 912 px,
            // so three columns and 2*36+28=100 dp height are set; three then need 900 px against
            // 936 px, which stops the loop.
            int rowCount = 7 / columns;
            int defaultHeight = 28;
            int gridItemHeight = rowCount * 36 + defaultHeight;
            ViewGroup.LayoutParams lp = networkOperatorGrid.getLayoutParams();
            lp.height = DeviceLayoutUtils.dipToPx((float) gridItemHeight);
            networkOperatorGrid.setLayoutParams(lp);
        }
        categoryTitle = findViewById(R.id.feedback_category_title);
        thirdCategoryLayout = findViewById(R.id.feedback_edit_activity_third_category);
        homeVisionLayout = findViewById(R.id.feedback_edit_activity_home_vision_add);
        addBoxPicButton = findViewById(R.id.post_add_box_pic);
        addChannelPicButton = findViewById(R.id.post_add_channel_pic);
        boxPicContainer = findViewById(R.id.post_box_pic_container);
        channelVideoContainer = findViewById(R.id.post_channel_video_container);
        updateLayoutForScreen();
        // Logged-in users see the app-and-router log detail text instead of the layout default.
        if (DataBaseApi.getHilinkLoginState()) {
            logDetailText.setText(R.string.feedback_app_route_log_detail_upload);
        }
        // These run before the intent is read below. The app id and question type are set again
        // once the extras have been read.
        baseInfo.setAppId(appId);
        baseInfo.setQuestionType(questionType);
        // Defaults are set before the intent is read: type 0 and log sharing on, which a restored
        // draft may override.
        baseInfo.setType(0);
        baseInfo.setLogcat(true);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            // SafeIntent wraps extra access; app id 31 is the default when the extra is missing.
            appId = safeIntent.getIntExtra("appId", 31);
            questionType = safeIntent.getStringExtra(
                "questionType");
            baseInfo.setAppId(appId);
            baseInfo.setQuestionType(questionType);
            // Log paths and the version may be absent here; onResume fills the missing log paths.
            logFilePath = safeIntent.getStringExtra("logfilePath");
            logWritePath = safeIntent.getStringExtra("logwritePath");
            dataZipFilePath = safeIntent.getStringExtra("FeedbackUIDataFilePathZIP");
            packageVersion = safeIntent.getStringExtra("packageVersion");
            issueType1 = safeIntent.getStringExtra("1stIssueType");
            issueType2 = safeIntent.getStringExtra("2stIssueType");
            // A value such as "speaker_replypoor" sets both isSpeakerFeedback and
            // isDeviceFeedback. A null issueType1 leaves every flag false, and sending later
            // aborts on it.
            if (issueType1 != null) {
                isAppFeedback = issueType1.contains("app");
                isRouterFeedback = issueType1.contains("router");
                isSpeakerFeedback = issueType1.contains("speaker");
                isHomeVisionFeedback = issueType1.contains("homevision");
                isDeviceFeedback = issueType1.contains("thirdDevice")
                    || issueType1.contains("speaker")
                    || issueType1.contains("wearable") || isHomeVisionFeedback;
            }
            knowledgeId = safeIntent.getStringExtra("knowledgeId");
            // The instanceof checks guard the top-level types only; the list cast is unchecked, so
            // its elements are assumed to be AiLifeDeviceEntity.
            try {
                Serializable localDevicesSerialize = safeIntent.getSerializableExtra("localDevices");
                if (localDevicesSerialize instanceof List) {
                    localDevices = (List<AiLifeDeviceEntity>) localDevicesSerialize;
                }
                Serializable myFeedbackDeviceSerialize = safeIntent.getSerializableExtra("myFeedbackDevice");
                if (myFeedbackDeviceSerialize instanceof AiLifeDeviceEntity) {
                    myFeedbackDevice = (AiLifeDeviceEntity) myFeedbackDeviceSerialize;
                }
            } catch (ClassCastException exception) {
                AppLogger.error(true, TAG, "ClassCastException");
            }

            // The singleton now shares the localDevices list and the selected device, so the
            // removals below also change localDevices.
            FeedbackDeviceUtils.getInstance().devices = localDevices;
            FeedbackDeviceUtils.getInstance().selectedDevice = myFeedbackDevice;
            // 按设备类型区分路由器、网关和其他设备
            FeedbackDeviceUtils deviceUtils = FeedbackDeviceUtils.getInstance();
            // The routers and gateways lists are reused across openings of the form and are
            // emptied first so no stale entries remain.
            if (deviceUtils.routers == null) {
                deviceUtils.routers = new ArrayList<>(2);
            } else {
                deviceUtils.routers.clear();
            }
            if (deviceUtils.gateways == null) {
                deviceUtils.gateways = new ArrayList<>(2);
            } else {
                deviceUtils.gateways.clear();
            }
            deviceUtils.hasRouter = false;
            deviceUtils.hasDevice = false;
            // Null entries are skipped. Types "001" and "061" go to routers and set hasRouter,
            // "020" goes to gateways, and any other type sets hasDevice.
            if (deviceUtils.devices != null && !deviceUtils.devices.isEmpty()) {
                Iterator<AiLifeDeviceEntity> deviceIterator = deviceUtils.devices.iterator();
                while (deviceIterator.hasNext()) {
                    AiLifeDeviceEntity entity = deviceIterator.next();
                    if (entity == null) {
                        continue;
                    }
                    String deviceType = entity.getDeviceType();
                    if (!TextUtils.equals(deviceType, "001") && !TextUtils.equals(deviceType, "061")) {
                        if ("020".equals(deviceType)) {
                            deviceUtils.gateways.add(entity);
                            continue;
                        }
                        deviceUtils.hasDevice = true;
                        AppLogger.warn(true, "FeedbackDeviceUtils", "deviceType:", deviceType);
                        continue;
                    }
                    deviceUtils.hasRouter = true;
                    deviceUtils.routers.add(entity);
                }
                if (deviceUtils.devices != null) {
                    List<AiLifeDeviceEntity> routers = deviceUtils.routers;
                    if (routers != null && !routers.isEmpty()) {
                        Iterator<AiLifeDeviceEntity> routerIterator = deviceUtils.routers.iterator();
                        while (routerIterator.hasNext()) {
                            AiLifeDeviceEntity router = routerIterator.next();
                            // Routers are then removed from the device list by matching device id,
                            // so the device list only keeps entries that are not routers.
                            Iterator<AiLifeDeviceEntity> removeIterator = deviceUtils.devices.iterator();
                            if (router == null) {
                                continue;
                            }
                            while (removeIterator.hasNext()) {
                                AiLifeDeviceEntity device = removeIterator.next();
                                if (device == null || !TextUtils.equals(device.getDeviceId(), router.getDeviceId())) {
                                    continue;
                                }
                                removeIterator.remove();
                            }
                        }
                    }
                }
                // Gateways are removed by id only when some router or other device exists; a list
                // of nothing but gateways is kept intact.
                boolean isOnlyGateway = !deviceUtils.hasRouter && !deviceUtils.hasDevice;
                if (deviceUtils.devices != null) {
                    List<AiLifeDeviceEntity> gateways = deviceUtils.gateways;
                    if (gateways != null && !gateways.isEmpty()) {
                        Iterator<AiLifeDeviceEntity> gatewayIterator = deviceUtils.gateways.iterator();
                        while (gatewayIterator.hasNext()) {
                            AiLifeDeviceEntity gateway = gatewayIterator.next();
                            if (isOnlyGateway) {
                                break;
                            }
                            if (gateway == null) {
                                continue;
                            }
                            Iterator<AiLifeDeviceEntity> removeIterator = deviceUtils.devices.iterator();
                            while (removeIterator.hasNext()) {
                                AiLifeDeviceEntity device = removeIterator.next();
                                if (device == null || !TextUtils.equals(device.getDeviceId(), gateway.getDeviceId())) {
                                    continue;
                                }
                                removeIterator.remove();
                            }
                        }
                    }
                }
            } else {
                // Without a list, the single selected device is sorted by the same type rules.
                AiLifeDeviceEntity singleDevice = deviceUtils.selectedDevice;
                if (singleDevice != null) {
                    String deviceType = singleDevice.getDeviceType();
                    if (!TextUtils.equals(deviceType, "001") && !TextUtils.equals(deviceType, "061")) {
                        if ("020".equals(deviceUtils.selectedDevice.getDeviceType())) {
                            deviceUtils.gateways.add(deviceUtils.selectedDevice);
                        } else {
                            deviceUtils.hasDevice = true;
                        }
                    } else {
                        deviceUtils.hasRouter = true;
                        deviceUtils.routers.add(deviceUtils.selectedDevice);
                    }
                }
            }

            // This extra controls the operator grid and the router checks in canSubmit.
            isShowRouterView = safeIntent.getBooleanExtra("isShowFeedRouterView", false);
            // An offline-fault entry reports one statistics event with source 2 and then resets
            // the shared statistics object.
            boolean mIsOfflineFault = safeIntent.getBooleanExtra("offlineFeedback", false);
            if (mIsOfflineFault) {
                FaqStatistics statistics = FaqStatistics.getInstance();
                statistics.source = 2;
                statistics.eventId = "f_devOff_0001";
                DeviceCacheManager2.reportEvent(statistics.buildEvent());
                statistics.reset();
            }
            // isAir is set from the first device with product id "115J" in the shared list, or
            // from the single selected device when the list is empty.
            FeedbackDeviceUtils mgr = FeedbackDeviceUtils.getInstance();
            boolean isAir = false;
            if (mgr.devices != null && !mgr.devices.isEmpty()) {
                Iterator<AiLifeDeviceEntity> listSet = mgr.devices.iterator();
                while (listSet.hasNext()) {
                    AiLifeDeviceEntity entity = listSet.next();
                    if (entity == null || !"115J".equals(entity.getProdId())) {
                        continue;
                    }

                    isAir = true;
                    break;
                }
            }
            else {
                AiLifeDeviceEntity singleEntity = mgr.selectedDevice;
                if (singleEntity != null) {
                    if ("115J".equals(singleEntity.getProdId())) {
                        isAir = true;
                    }
                }
            }
            isAirConditioner = isAir;
        }

        // The same section serves both cases; only the router view shows the operator grid.
        if (isShowRouterView || isAirConditioner) {
            routerRootLayout.setVisibility(View.VISIBLE);
            if (isShowRouterView) {
                networkOperatorRoot.setVisibility(View.VISIBLE);
            } else {
                networkOperatorRoot.setVisibility(View.GONE);
            }
            // The adapter is created only once and attached to the grid each time this runs.
            if (networkOperatorAdapter == null) {
                networkOperatorAdapter = new NetworkOperatorAdapter(this);
            }
            networkOperatorGrid.setAdapter(networkOperatorAdapter);
            // The model tip and picture tip texts are swapped for air conditioners, and both tips
            // carry the limit of four pictures.
            if (isAirConditioner) {
                routerModelTip.setText(R.string.feedback_air_conditioner_model);
                devicePicTip.setText(getString(R.string.feedback_add_air_pic_max_4, 4));
            } else {
                routerModelTip.setText(R.string.feedback_router_model);
                devicePicTip.setText(getString(R.string.feedback_add_router_pic_max_4, 4));
            }
            // The layout listener is attached only when this section is in use.
            if (routerEdit != null) {
                routerEdit.getViewTreeObserver().addOnGlobalLayoutListener(new RouterEditLayoutListener(this));
            }
        }

        // Speaker and vision feedback get a runtime-built fault-type radio group placed in
        // thirdCategoryLayout.
        if (isHomeVisionFeedback || isSpeakerFeedback) {
            faultTypeGroup = new FrequencyRadioGroup(this);
            String[] faultCodeArray = new String[0];
            String[] faultTypeArray = new String[0];
            if (isHomeVisionFeedback) {
                categoryTitle.setText(R.string.feedback_home_vision_category_title);
                faultCodeArray = getResources().getStringArray(R.array.feedback_homevision_fault_code);
                faultTypeArray = getResources().getStringArray(R.array.feedback_homevision_fault_type);
                // 海外使用海外版的故障类型
                if (CustCommUtil.isOverseaVersion()) {
                    faultTypeArray = getResources().getStringArray(R.array.feedback_homevision_fault_type_oversea);
                }
            } else if (isSpeakerFeedback) {
                categoryTitle.setText(R.string.feedback_speak_category_title);
                faultCodeArray = getResources().getStringArray(R.array.feedback_speaker_fault_code);
                faultTypeArray = getResources().getStringArray(R.array.feedback_speaker_fault_code);
            }
            // Labels and codes must pair up by index; a length mismatch only logs and adds no
            // buttons.
            if (faultTypeArray.length != faultCodeArray.length) {
                AppLogger.info(true, TAG, "invalid fault type or code");
            } else {
                RadioGroup group = faultTypeGroup;
                int faultId = 0;
                // One FaultTypeClickListener instance serves every button and holds the code
                // array.
                FaultTypeClickListener childClickListener = new FaultTypeClickListener(this, faultCodeArray);
                LayoutInflater childInflater = LayoutInflater.from(this);
                int secondaryChildCount = faultTypeArray.length;
                // Button ids run from 0 to n-1, so a checked id equals its index in faultCodeArray
                // and -1 still means nothing is picked.
                for (int secondIndex = 0; secondIndex < secondaryChildCount; secondIndex++) {
                    String secondCategory = faultTypeArray[secondIndex];
                    View viewChild = childInflater.inflate(R.layout.feedback_radio_button, group,
                            false);
                    // If the inflated layout is not an HwRadioButton, no more buttons are added.
                    if (!(viewChild instanceof HwRadioButton)) {
                        break;
                    }
                    RadioButton secondRadioButton = (HwRadioButton) viewChild;
                    secondRadioButton.setText(secondCategory);
                    secondRadioButton.setId(faultId);
                    secondRadioButton.setOnClickListener(childClickListener);
                    group.addView(secondRadioButton);
                    faultId++;
                }
                // The group is added and the section shown only after all buttons exist.
                thirdCategoryLayout.addView(faultTypeGroup);
                thirdCategoryLayout.setVisibility(View.VISIBLE);
            }
        } else {
            thirdCategoryLayout.setVisibility(View.GONE);
        }
        // Listens for the log-print end and fail actions on the application-context
        // LocalBroadcastManager.
        logPrintReceiver = new LogPrintReceiver();
        IntentFilter intentFilter = new IntentFilter("action_log_print_profile_end");
        intentFilter.addAction("action_log_print_profile_fail");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AppContext2.getContext());
        localBroadcastManager.registerReceiver(logPrintReceiver, intentFilter);

        // A draft saved by saveLastData refills the content, the counter, log sharing, the date
        // and the frequency.
        FeedbackLastEntity lastEntity = FaqFeedbackManager.getInstance().lastFeedback;
        if (lastEntity != null) {
            if (!TextUtils.isEmpty(lastEntity.getFeedbackContent())) {
                contentEdit.setText(lastEntity.getFeedbackContent());
                // The counter is set directly because the content watcher is not attached yet.
                countText.setText(lastEntity.getFeedbackContent().length() + "/" + MAX_CONTENT_LEN);
            }
            // 设置是否分享日志
            baseInfo.setLogcat(lastEntity.getIsShareLog());
            logCheckBox.setChecked(lastEntity.getIsShareLog());
            if (!TextUtils.isEmpty(lastEntity.getSelectDate())) {
                selectDate = lastEntity.getSelectDate();
                dateEdit.setText(selectDate);
            }
            // 设置问题出现频率
            if (TextUtils.equals(lastEntity.getFrequencyAppear(), "0")) {
                frequencyButton1.setChecked(true);
            } else if (TextUtils.equals(lastEntity.getFrequencyAppear(), "1")) {
                frequencyButton2.setChecked(true);
            } else if (TextUtils.equals(lastEntity.getFrequencyAppear(), "2")) {
                frequencyButton3.setChecked(true);
            } else if (TextUtils.equals(lastEntity.getFrequencyAppear(), "3")) {
                frequencyButton4.setChecked(true);
            } else {
                AppLogger.warn(true, TAG, "not select frequency");
            }
            // FrequencyCheckedListener is attached only later in onCreate, so checking a button
            // above does not set frequency and it is copied here instead.
            frequency = lastEntity.getFrequencyAppear();
        }
        // 缩略图的初始化
        imageManager = new FeedbackImageManager();
        // The manager calls back into this activity for thumbnails, preview and list changes, so
        // context and callback must be set before refreshPictureViews.
        imageManager.context = this;
        imageManager.callback = this;
        // Rebuilds thumbnails from any selection still held by LocalImageHelper, then computes the
        // first button state.
        refreshPictureViews();
        validateAndUpdateSend();
        // 初始化设备选择标签
        FlowTagGroup tagGroup = this.deviceTagGroup;
        // The tag group is reset and emptied so tags are built only from the list below.
        tagGroup.reset();
        tagGroup.removeAllViews();
        // Router feedback lists routers; every other kind lists the passed-in devices, which by
        // now lack routers and possibly gateways.
        List<AiLifeDeviceEntity> deviceList = FeedbackDeviceUtils.getInstance().routers;
        if (!isRouterFeedback) {
            deviceList = localDevices;
        }
        // With two or more entries, devices filtered by DeviceFilter and null entries are dropped.
        if (deviceList != null && deviceList.size() >= 2) {
            List<AiLifeDeviceEntity> filteredList = new ArrayList<>(5);
            Iterator<AiLifeDeviceEntity> deviceIterator = deviceList.iterator();
            while (deviceIterator.hasNext()) {
                AiLifeDeviceEntity entity = deviceIterator.next();
                if (entity != null && !DeviceFilter.isFiltered(entity.getDeviceId())) {
                    filteredList.add(entity);
                }
            }
            deviceList = filteredList;
        }

        // Fewer than two candidates hide the selector; exactly one is selected automatically so
        // canSubmit's duplicate check never blocks it.
        if (deviceList == null || deviceList.size() < 2) {
            if (deviceList != null && deviceList.size() == 1) {
                selectedIndex = 0;
            }
            deviceSelectLayout.setVisibility(View.GONE);
        } else {
            deviceSelectLayout.setVisibility(View.VISIBLE);
            if (deviceList.isEmpty()) {
                AppLogger.warn(true, TAG, "addDeviceView devices is null");
            } else {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                // Tags get an 8 dp right margin and an 8 px bottom margin.
                params.rightMargin = HomeAppUtils.dpToPx(this, 8);
                params.bottomMargin = 8;
                for (int i = 0; i < deviceList.size(); i++) {
                    // The first inflation only checks the view type; the tag actually added comes
                    // from a second inflation.
                    View textViewField = LayoutInflater.from(this).inflate(R.layout.feedback_flow_text, null);
                    if (!(textViewField instanceof FlowTextView)) {
                        continue;
                    }
                    FlowTextView textView = (FlowTextView) LayoutInflater.from(this).inflate(R.layout.feedback_flow_text, null);
                    // Unnamed or null entries get no tag; a named device shows "name(room)" when a
                    // room name exists.
                    if (deviceList.get(i) != null && !TextUtils.isEmpty(deviceList.get(i).getDeviceName())) {
                        String textViewStr = TextUtils.isEmpty(deviceList.get(i).getRoomName())
                                ? deviceList.get(i).getDeviceName() : deviceList.get(i).getDeviceName() + "(" + deviceList.get(i).getRoomName() + ")";
                        textView.setText(textViewStr);
                        deviceTagGroup.addView(textView, params);
                        // Each listener keeps the loop index i as its position.
                        textView.setOnClickListener(new DeviceClickListener(i));
                    }
                }
                // 第一次非展开与展开切换
                this.deviceTagGroup.getViewTreeObserver().addOnGlobalLayoutListener(new FlowTagLayoutListener(this));
            }
        }
        // Most controls route to onClick, which dispatches by view id.
        photoDeleteButton.setOnClickListener(this);
        photoBackButton.setOnClickListener(this);
        addPicButton.setOnClickListener(this);
        addBoxPicButton.setOnClickListener(this);
        addChannelPicButton.setOnClickListener(this);
        flowControlButton.setOnClickListener(this);
        nameCancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Text watchers revalidate the send button while the user types.
        contentEdit.addTextChangedListener(new ContentTextWatcher());
        dateEdit.setOnTouchListener(new DateTouchListener());
        contactEdit.addTextChangedListener(new ContactTextWatcher());

        // Page changes update the counter, and a single tap on a picture closes the preview.
        albumPager.addOnPageChangeListener(new PhotoPageChangeListener());
        albumPager.setOnSingleTapListener(this);
        photoBackButton.setOnClickListener(this);
        photoCountText.setOnClickListener(this);
        systemLogLayout.setOnClickListener(this);
        logCheckBox.setOnClickListener(this);
        appBar.setAppBarListener(new FeedbackAppBarListener(this));
        addRouterPicButton.setOnClickListener(this);
        // The operator adapter exists only when the router or air-conditioner section was built.
        if (networkOperatorAdapter != null) {
            networkOperatorAdapter.selectListener = this;
        }
        routerEdit.addTextChangedListener(new RouterTextWatcher());
        frequencyGroup.setOnCheckedChangeListener(new FrequencyCheckedListener());
        updateLayoutForScreen();
        // On API 23 and later, storage permissions are requested at startup with request code 1
        // when write access is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perStrings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            int permissionResult = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                // A result for request code 1 matches neither branch in onRequestPermissionsResult
                // and only reaches super.
                requestPermissions(perStrings, 1);
            } else {
                AppLogger.info(true, TAG, "already get Permissions external storage");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The half-screen flag is reset so the next screen opened through FaqApi starts full
        // screen.
        FaqApi.getInstance().setIsNeedHalfScreen(false);
        // The receiver may already have unregistered itself after a broadcast.
        if (logPrintReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(logPrintReceiver);
        }
        // Dismissing the exit dialog here keeps it from outliving the window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 用户同意或拒绝权限申请后的回调
     *
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; grantResults holds 0 for a granted permission.
        boolean isGranted = grantResults != null && grantResults.length >= 1 && grantResults[0] == 0;
        if (requestCode != PERMISSION_REQUEST_ADD_IMAGE) {
            // A denied re-request whose rationale would no longer be shown opens the permission
            // settings dialog.
            if (requestCode == PERMISSION_REQUEST_SAVE_LOGCAT && !isGranted) {
                AppLogger.info(true, TAG, "PERMISSION_REQUEST_SAVE_LOGCAT--Invalid");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    FileUtils2.showPermissionSettingDialog(this);
                }
            }
        } else if (isGranted) {
            AppLogger.info(true, TAG, "PERMISSION_REQUEST_ADD_IMAGE--is OK");
            // After a grant the picker always opens for nine general pictures, whichever add
            // button started the request.
            FileUtils2.startPickImage(this, REQUEST_SELECT_PICTURE, MAX_IMAGE_SIZE, 0);
        } else {
            AppLogger.info(true, TAG, "PERMISSION_REQUEST_ADD_IMAGE--Invalid");
            // A permanent denial sets the tip switch to "true"; addPictures reads it to choose the
            // settings-or-direct-request path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AppLogger.info(true, TAG, "set Switch true");
                DataBaseApi.setInternalStorage("storage_permission_tip_switch", "true");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Missing paths are computed with app id 31 and the package version; this runs on every
        // resume.
        if (TextUtils.isEmpty(logFilePath)) {
            logFilePath = LogPathHelper.getLogZipPath(AppContext2.getApplicationContext(), packageVersion, 31);
        }
        if (TextUtils.isEmpty(dataZipFilePath)) {
            dataZipFilePath = LogPathHelper.getDataZipPath(AppContext2.getApplicationContext(), packageVersion);
        }
        try {
            // Without an intent the entry counts as internal.
            if (getIntent() == null) {
                FeedbackGlobals.isExternalEntry = false;
                return;
            }
            SafeIntent safeIntent = new SafeIntent(getIntent());
            // The appId check is overwritten by the questionType check that follows, so the final
            // value depends only on whether questionType is non-empty.
            if (safeIntent.getIntExtra("appId", 1) != 1) {
                FeedbackGlobals.isExternalEntry = true;
            } else {
                FeedbackGlobals.isExternalEntry = false;
            }
            if (safeIntent.getStringExtra("questionType") != null
                && !TextUtils.isEmpty(getIntent().getStringExtra("questionType"))) {
                FeedbackGlobals.isExternalEntry = true;
            } else {
                FeedbackGlobals.isExternalEntry = false;
            }
        } catch (Resources.NotFoundException exception) {
            FeedbackGlobals.isExternalEntry = false;
            AppLogger.error(false, TAG, "FeedbackActivity onResume NotFoundException");
        }
    }

    public final void hidePhotoPreview() {
        // The container is set GONE before the animation starts.
        photoViewVisible = false;
        pagerContainer.setVisibility(View.GONE);
        editScrollView.setVisibility(View.VISIBLE);

        // Closes by shrinking from full size to 90% around the center while fading to fully
        // transparent over 200 ms.
        AnimationSet scaleAnimation = new AnimationSet(true);
        ScaleAnimation animation = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F,
            pagerContainer.getWidth() / 2.0F, pagerContainer.getHeight() / 2.0F);
        animation.setDuration(ANIMATION_DURATION);
        scaleAnimation.addAnimation(animation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        alphaAnimation.setDuration(ANIMATION_DURATION);
        scaleAnimation.addAnimation(alphaAnimation);

        pagerContainer.startAnimation(scaleAnimation);
    }

    // 展开时显示全部设备，收起时最多显示两行
    public final void updateFlowTagLayout() {
        // Expanded tags take their full height and the toggle shows the collapse icon.
        if (flowExpanded) {
            flowControlButton.setImageResource(R.drawable.right_expend);
            ViewGroup.LayoutParams layoutParams = deviceTagGroup.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            deviceTagGroup.setLayoutParams(layoutParams);
        } else {
            flowControlButton.setImageResource(R.drawable.right_expend_top);
            int maxRowCount = deviceTagGroup.getMaxRowCount();
            int oneRowHeight = deviceTagGroup.getOneRowHeight();
            ViewGroup.LayoutParams layoutParams = deviceTagGroup.getLayoutParams();
            // Two rows or fewer need no toggle, so it is hidden.
            if (maxRowCount <= 2) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                flowControlButton.setVisibility(View.GONE);
            } else {
                // More rows are cut to two row heights; for example with 120 px rows and four rows
                // the group becomes 240 px tall and the toggle is shown.
                layoutParams.height = oneRowHeight * 2;
                flowControlButton.setVisibility(View.VISIBLE);
            }
            deviceTagGroup.setLayoutParams(layoutParams);
        }
    }

    public final void validateAndUpdateSend() {
        // Runs canSubmit without toasts, so typing never pops a message.
        if (canSubmit(false)) {
            setSendButtonState(true);
        } else {
            setSendButtonState(false);
        }
    }

    // 保存本次填写的内容，下次进入时恢复
    public final void saveLastData() {
        // Builds a fresh draft each time and stores it in FaqFeedbackManager, to be restored by
        // the next onCreate.
        FeedbackLastEntity lastEntity = new FeedbackLastEntity();
        lastEntity.setFeedbackContent(contentEdit.getText().toString());
        // The saved log-sharing value comes from baseInfo rather than from the checkbox view.
        lastEntity.setIsShareLog(baseInfo.isLogcat());
        lastEntity.setLevelOneIssueType(issueType1);
        // Which extra field is saved depends on the feedback kind: the second issue type for app
        // feedback, a device id for router or device feedback.
        if (isAppFeedback) {
            lastEntity.setLevelTwoIssueType(issueType2);
        } else if (isRouterFeedback) {
            // A router index is saved only when it is inside the routers list.
            List<AiLifeDeviceEntity> routers = FeedbackDeviceUtils.getInstance().routers;
            if (routers != null && selectedIndex < routers.size() && selectedIndex > -1) {
                lastEntity.setSelectDeviceId(routers.get(selectedIndex).getDeviceId());
            }
        } else if (isDeviceFeedback) {
            // The device index is read from localDevices, which lacks routers and gateways after
            // onCreate; myFeedbackDevice is the fallback.
            if (localDevices != null && selectedIndex < localDevices.size() && selectedIndex > -1) {
                lastEntity.setSelectDeviceId(localDevices.get(selectedIndex).getDeviceId());
            } else if (myFeedbackDevice != null) {
                lastEntity.setSelectDeviceId(myFeedbackDevice.getDeviceId());
            } else {
                AppLogger.warn(true, TAG, "mDevices or selectedDevice is null");
            }
        } else {
            AppLogger.warn(true, TAG, "saveLastData() feedbackType:", issueType1);
        }
        // An empty knowledge id is not written to the draft.
        if (!TextUtils.isEmpty(knowledgeId)) {
            lastEntity.setKnowledgeId(knowledgeId);
        }
        lastEntity.setFrequencyAppear(frequency);
        lastEntity.setSelectDate(dateEdit.getText().toString());
        // Storing the draft replaces any earlier one; onClick clears it on send.
        FaqFeedbackManager.getInstance().lastFeedback = lastEntity;
    }

    // 未选择日期时默认显示当前时间
    public final void initSelectedDate() {
        // Only a null selectDate gets the current time; otherwise the stored value is shown again
        // unchanged.
        if (selectDate == null) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Format is "year-MM-dd H:mm": month, day and minute are zero-padded but the hour is
            // not, so month index 2, day 5, 9:07 gives "YYYY-03-05 9:07".
            StringBuilder builder = new StringBuilder(2).append(year).append("-");
            int realMonth = month + 1;
            selectDate = builder.append(realMonth < 10 ? SharedHelpers.concat("0", realMonth)
                    : Integer.toString(realMonth)).append("-")
                .append(day < 10 ? SharedHelpers.concat("0", day) : Integer.toString(day)).append(" ")
                .append(hour).append(":")
                .append(minute < 10 ? SharedHelpers.concat("0", minute) : Integer.toString(minute)).toString();
        }
        // The field shows either the newly built or the existing selectDate.
        dateEdit.setText(selectDate);
    }

    public final void updateLayoutForScreen() {
        // The 12 and 2 margin values are applied to the edit layout only outside half-screen mode.
        if (!FaqApi.getInstance().isNeedHalfScreen()) {
            DeviceLayoutUtils.updateViewMargin(editLayout, 12, 2);
        }
        // The send button width depends on screen width classes, so it is recomputed on each
        // layout update.
        View sendView = findViewById(R.id.feedback_edit_activity_send_btn);
        if (sendView != null) {
            ViewGroup.LayoutParams layoutParams = sendView.getLayoutParams();
            if (layoutParams != null) {
                int screenWidthDp = DeviceLayoutUtils.getScreenWidthDp(this);
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    // Below 600 dp, weight 1 with a 0 width fills the row; at 600 dp and above
                    // weight 0 lets the column width apply.
                    if (screenWidthDp >= 600) {
                        ((LinearLayout.LayoutParams) layoutParams).weight = 0.0F;
                    } else {
                        ((LinearLayout.LayoutParams) layoutParams).weight = 1.0F;
                    }
                }
                // At 840 dp and above the width covers four grid columns, from 600 dp three,
                // otherwise 0 px for the weighted layout.
                layoutParams.width = screenWidthDp >= 840
                    ? DeviceLayoutUtils.dipToPx(DeviceLayoutUtils.getColumnWidth(this, 4, 2))
                    : screenWidthDp >= 600
                        ? DeviceLayoutUtils.dipToPx(DeviceLayoutUtils.getColumnWidth(this, 3, 2))
                        : DeviceLayoutUtils.dipToPx(0.0F);
                sendView.setLayoutParams(layoutParams);
            }
        }
        // The app bar and root margins are updated together with the button.
        DeviceLayoutUtils.updateAppBar(appBar);
        updateRootViewMargin(findViewById(R.id.feedback_root), 0, 0);
    }

    @Override
    public void onSingleTap() {
        hidePhotoPreview();
    }

    public static void highlightFrequencyButton
        (FeedbackActivity feedbackActivity, RadioButton clickedButton, RadioButton[] otherButtons) {
        // Sets the clicked button and each non-null other button to the primary text color.
        if (clickedButton != null) {
            clickedButton.setTextColor(ContextCompat.getColor(feedbackActivity,
                R.color.emui_color_text_primary));
        }

        // A null or empty array leaves only the clicked button recolored.
        if (otherButtons == null || otherButtons.length <= 0) {
            return;
        }
        for (RadioButton otherButton : otherButtons) {
            if (otherButton == null) {
                continue;
            }
            otherButton.setTextColor(ContextCompat.getColor(feedbackActivity,
                R.color.emui_color_text_primary));
        }
    }

    @Override
    public void onImagesSelected(List<LocalImageHelper.LocalImageItem> payload) {
        // A null payload keeps the current pictures and adapter but still schedules the scroll.
        if (payload != null) {
            pictures = payload;
            // The adapter is built once from the first payload; later calls only attach it to the
            // pager again.
            if (albumAdapter == null) {
                albumAdapter = new AlbumViewPager.LocalViewPagerAdapter(payload);
            }
            albumAdapter.pager = albumPager;
            albumPager.setAdapter(albumAdapter);
        }
        // The scroll waits 50 ms so the new thumbnails are laid out; scrolling right then shows
        // the newest ones.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRouterFeedback) {
                    routerScrollView.fullScroll(View.FOCUS_RIGHT);
                }
                picScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 50);
    }

    public final void addPictures(final int restCount, final int routerOrSpeaker) {
        // NetworkStateHelper.isClickTooFast drops repeated taps on the add buttons.
        if (NetworkStateHelper.isClickTooFast()) {
            return;
        }
        // 判断写存储卡权限
        AppLogger.info(false, TAG, "clickAddImg check permission");
        // Both read and write storage are checked before the picker may open.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // A true result means permission is missing, and the picker is not opened from here.
        if (FileUtils2.needRequestPermissions(this, permissions, PERMISSION_REQUEST_ADD_IMAGE)) {
            // 没有写存储卡权限
            AppLogger.info(true, TAG, "clickAddImg--PERMISSION_REQUEST_ADD_IMAGE");
            String ignoreTip = DataBaseApi.getInternalStorage("storage_permission_tip_switch");
            // The switch is "true" only after a permanent denial recorded in
            // onRequestPermissionsResult; without it this call goes no further than the check.
            if (TextUtils.equals(ignoreTip, "true")) {
                // Some environments request again directly with the re-request code; others first
                // show an explanation dialog.
                if (AppContext2.shouldRequestPermissionDirectly()) {
                    FileUtils2.requestPermissions(this, permissions, PERMISSION_REQUEST_SAVE_LOGCAT);
                } else {
                    // 弹出自定义dialog提示用户去设置界面开启权限
                    LayoutInflater inflater = LayoutInflater.from(this);
                    // The explanation dialog hides its message and shows the storage-reason title
                    // with allow and refuse buttons.
                    if (inflater != null) {
                        View contentView = inflater.inflate(R.layout.permission_goto_setting, null);
                        ((HwTextView) contentView.findViewById(R.id.title)).setText(R.string.app_permission_storage_reason_title);
                        ((HwTextView) contentView.findViewById(R.id.message)).setVisibility(View.GONE);
                        PromptDialogParams params = new PromptDialogParams();
                        params.contentView = contentView;
                        params.okText = this.getResources().getString(R.string.app_allow);
                        params.setNegativeText(this.getResources().getString(R.string.app_refuse));
                        // Allow requests storage again through PermissionRequestListener with the
                        // re-request code, while refuse has no listener.
                        params.confirmListener = new PermissionRequestListener(this, permissions, PERMISSION_REQUEST_SAVE_LOGCAT);
                        params.cancelListener = null;
                        DialogHelper2.showDialog(this, params);
                    }
                }
                AppLogger.info(true, TAG, "clickAddImg--PERMISSION_REQUEST_SAVE_LOGCAT");
            }
        } else {
            // 有写存储卡权限
            FileUtils2.startPickImage(this, REQUEST_SELECT_PICTURE, restCount, routerOrSpeaker);
        }
    }

    public final void removeAddedViews(LinearLayout root) {
        if (root != null) {
            // Removes children from the front until one is left, keeping the trailing add button;
            // with four children three are removed.
            int count = root.getChildCount() - 1;
            for (int num = 0; num < count; num++) {
                root.removeViewAt(0);
            }
        }
    }

    // 删除图片后更新对应的图片区域
    @Override
    public void onImageSelectionChanged(int index, CharSequence selectedTag) {
        // The preview adapter is refreshed first, and a negative index stops after that.
        albumAdapter.notifyDataSetChanged();
        if (index < 0) {
            return;
        }
        // The tag decides the container: "1" router (only when that section exists), "2" box and
        // "3" channel (vision only), and anything else the general container.
        if ((isShowRouterView || isAirConditioner) && !TextUtils.isEmpty(selectedTag)
            && String.valueOf(1).equals(selectedTag.toString())) {
            removeImageAt(routerPicContainer, index);
        }
        else if (isHomeVisionFeedback && !TextUtils.isEmpty(selectedTag)
            && String.valueOf(2).equals(selectedTag.toString())) {
            removeImageAt(boxPicContainer, index);
        }
        else if (isHomeVisionFeedback && !TextUtils.isEmpty(selectedTag)
            && String.valueOf(3).equals(selectedTag.toString())) {
            removeImageAt(channelVideoContainer, index);
        }
        else {
            removeImageAt(picContainer, index);
        }
    }

    public final void uploadBetaFeedback(String deviceId) {
        // Sent only when VersionDiffUtils.isFeedback is true and both the tag and device id are
        // non-empty.
        if (VersionDiffUtils.isFeedback()) {
            RemoteLogManager logManager = RemoteLogManager.getInstance();
            String tag = this.diagnoseTag;
            // The property call passes a one-entry map holding the diagnose tag, with
            // BetaFeedbackCallback receiving RemoteLogManager.
            if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(deviceId)) {
                HashMap map = SharedHelpers.newHashMap(1, "diagnoseTag", tag);
                DeviceControlManager.getInstance().modifyDeviceProperty(deviceId, "setBetaFeedBack", null, map,
                    new BetaFeedbackCallback(logManager));
            }
        }
    }

    public final void removeImageAt(LinearLayout root, int index) {
        if (root == null) {
            AppLogger.warn(true, TAG, "root is null");
            return;
        }
        // Removes the child at index at most once when it is in range; an out-of-range index
        // changes nothing before revalidating.
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (index >= 0 && index < root.getChildCount()) {
                root.removeViewAt(index);
                break;
            }
        }
        // Revalidates because removing a router picture can make the form incomplete again.
        validateAndUpdateSend();
    }

    public static void onLogUploadResult(FeedbackActivity activity, boolean isSuccess) {
        // The serial comes from the selected local device when its index and device info are
        // valid, else from myFeedbackDevice, else it is empty.
        List<AiLifeDeviceEntity> devices = activity.localDevices;
        String sn;
        if (devices != null && devices.size() > activity.selectedIndex && activity.selectedIndex >= 0
            && activity.localDevices.get(activity.selectedIndex).getDeviceInfo() != null) {
            sn = activity.localDevices.get(activity.selectedIndex).getDeviceInfo().getSn();
        } else if (activity.myFeedbackDevice != null && activity.myFeedbackDevice.getDeviceInfo() != null) {
            sn = activity.myFeedbackDevice.getDeviceInfo().getSn();
        } else {
            AppLogger.warn(true, TAG, "mDevices or selectedDevice is null");
            sn = "";
        }
        // Only device feedback with a serial posts the upload task, which carries the log path and
        // the success flag.
        if (!TextUtils.isEmpty(sn) && activity.isDeviceFeedback) {
            SecurityHelper.fuzzy(sn);
            // BackgroundTaskRunner runs DeviceLogUploadTask off the calling thread.
            BackgroundTaskRunner.getInstance().post(
                new DeviceLogUploadTask(activity.devLogFilePath, sn, isSuccess));
        }
    }

    public final void submitFeedback(JSONObject feedbackInfoJson, String detailInfo,
        AiLifeDeviceEntity currentDevice, String deviceId, String deviceMac) throws JSONException {
        // DetailInfo must parse as a JSON array; other text throws JSONException, which the caller
        // handles by finishing.
        if (!TextUtils.isEmpty(detailInfo)) {
            feedbackInfoJson.putOpt("DetailInfo", new JSONArray(detailInfo));
        }
        // A known device overwrites the "--" placeholders with its name, masked id and, when
        // device info exists, product id, model and version.
        if (currentDevice != null) {
            feedbackInfoJson.putOpt("currentDevName", currentDevice.getDeviceName());
            feedbackInfoJson.putOpt("currentDevId", SecurityHelper.fuzzy(currentDevice.getDeviceId()));
            if (currentDevice.getDeviceInfo() != null) {
                feedbackInfoJson.putOpt("currentProdId", currentDevice.getDeviceInfo().getProductId());
                feedbackInfoJson.putOpt("devModel", currentDevice.getDeviceInfo().getModel());
                feedbackInfoJson.putOpt("devVersion", currentDevice.getDeviceInfo().getSoftwareVersion());
            }
        }
        // The current device's id replaces the passed id for the log requests below.
        if (currentDevice != null) {
            deviceId = currentDevice.getDeviceId();
        }
        boolean isAgree = TextUtils.equals(agreeUploadLog, "1");
        String reportDate = "";
        File deviceLogFile = null;
        // Remote log collection runs only with user consent, on feedback-enabled versions and when
        // the "feedback" feature is supported.
        if (isAgree && VersionDiffUtils.isFeedback()) {
            RemoteLogManager logManager = RemoteLogManager.getInstance();
            String tag = this.diagnoseTag;
            if (!CustCommUtil.isFeatureSupported("feedback")) {
                AppLogger.info(true, "k74", "current feature not support and return.");
            } else {
                // The MAC and id are staged on the shared RemoteLogManager for the request and
                // cleared after a direct post.
                logManager.mac = deviceMac;
                logManager.deviceId = deviceId;
                SecurityHelper.fuzzy(deviceId);
                SecurityHelper.fuzzy(logManager.mac);
                // With a device id, a router log upload keyed by the diagnose tag and MAC is
                // posted to that id through HiLinkClient.
                if (!TextUtils.isEmpty(logManager.deviceId)) {
                    String routerId = logManager.deviceId;
                    String routerMac = logManager.mac;
                    TriggerRouterUploadLogInputEntityModel model =
                        new TriggerRouterUploadLogInputEntityModel(tag, routerMac);
                    RouterLogUploadCallback uploadCallback = new RouterLogUploadCallback(logManager);
                    RequestManager requestManager = RequestManager.instance;
                    TriggerRouterUploadLogBuilder builder = new TriggerRouterUploadLogBuilder(model);
                    HiLinkClient.instance.hilinkPost(builder, uploadCallback, routerId);
                    logManager.mac = "";
                    logManager.deviceId = "";
                } else {
                    // Without a device id, gateway info is requested first and RouterInfoCallback
                    // continues with the tag.
                    DeviceController.getInstance().requestGatewayInfo(false, new RouterInfoCallback(logManager, tag));
                }
            }
        }
        // ProgressService is started only when it is not already running.
        if (!AppStateUtils.isServiceRunning(this, "com.huawei.smarthome.local.feedback.component.ProgressService")) {
            AppContext2.startService(new Intent(this, ProgressService.class),
                "com.huawei.smarthome.local.feedback.component.ProgressService");
        }
        // Device log paths for the upload service are collected here, filled only for device
        // feedback with log sharing.
        ArrayList<String> devLogFileList = new ArrayList<>(2);
        if (baseInfo.isLogcat() && isDeviceFeedback) {
            if (localDevices != null && localDevices.size() > selectedIndex && selectedIndex >= 0) {
                deviceLogFile = LogFiles.getDeviceLogFile(localDevices.get(selectedIndex).getDeviceId());
            } else if (myFeedbackDevice != null) {
                deviceLogFile = LogFiles.getDeviceLogFile(myFeedbackDevice.getDeviceId());
            } else {
                AppLogger.warn(true, TAG, "submitTask mDevices or selectedDevice is null");
            }
            // The log file comes from the selected local device or from myFeedbackDevice.
            if (deviceLogFile != null) {
                try {
                    String canonicalPath = deviceLogFile.getCanonicalPath();
                    if (TextUtils.isEmpty(canonicalPath)) {
                        AppLogger.warn(true, TAG, "file path is empty");
                    } else {
                        // Drops the last four characters, the ".log" extension, before adding a
                        // timestamp.
                        int endIndex = canonicalPath.length() - 4;
                        if (endIndex < 0) {
                            AppLogger.warn(true, TAG, "endIndex is illegal");
                        } else {
                            // Example: ".../dev.log" becomes ".../dev@<millis>.log", which gives
                            // each submission a distinct name.
                            File renamedLogFile = new File(canonicalPath.substring(0, endIndex) + "@"
                                + System.currentTimeMillis() + ".log");
                            // Only a successful rename adds the path; a failure is logged and the
                            // list stays empty.
                            if (deviceLogFile.renameTo(renamedLogFile)) {
                                devLogFileList.add(renamedLogFile.getCanonicalPath());
                            } else {
                                AppLogger.warn(true, TAG, "device Control log rename failed");
                            }
                        }
                    }
                } catch (IOException exception) {
                    AppLogger.error(false, TAG, "io exception");
                }
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("feedbackInfo", baseInfo);
        File[] attachFiles;
        // Each picture slot matches a pictures index; a slot stays null when the uri is empty or
        // no file is found.
        if (pictures == null) {
            AppLogger.warn(true, TAG, "attachPicturePaths mPictures is null");
            attachFiles = new File[0];
        } else {
            attachFiles = new File[pictures.size()];
            for (int i = 0; i < pictures.size(); i++) {
                String uri = pictures.get(i).uri;
                if (!TextUtils.isEmpty(uri)) {
                    String picturePath = FileUtils2.getFilePath(Uri.parse(uri), this);
                    if (TextUtils.isEmpty(picturePath)) {
                        AppLogger.error(true, TAG, "the selected picture is not found");
                    } else {
                        File pictureFile = new File(picturePath);
                        // Only existing regular files are attached.
                        if (pictureFile.isFile() && pictureFile.exists()) {
                            attachFiles[i] = pictureFile;
                        }
                    }
                }
            }
        }
        // The service receives baseInfo, attachments, the JSON text, log paths, the tag and the
        // consent flag in one Bundle.
        bundle.putSerializable("attachFilePaths", attachFiles);
        bundle.putString("feedbackData", feedbackInfoJson.toString());
        bundle.putString("zipAppLogPath", logFilePath);
        bundle.putString("logWritePath", logWritePath);
        bundle.putString("dataZipFilePath", dataZipFilePath);
        bundle.putString("diagnoseTag", diagnoseTag);
        bundle.putString("agreeUploadLog", agreeUploadLog);
        bundle.putString("zipLogFileName", zipLogFileName);
        // uploadZipFile was set in onClick, so this assumes the send path ran first.
        bundle.putString("uploadZipFile", uploadZipFile.toString());
        bundle.putString("devLogFilePath", devLogFilePath);
        bundle.putStringArrayList("devLogFileList", devLogFileList);
        // The upload request intent is started as the log upload service with the bundle as
        // extras.
        Intent uploadIntent = new Intent("com.huawei.lcagent.UPLOAD_REQUEST");
        uploadIntent.putExtras(bundle);
        AppContext2.startService(uploadIntent, "com.huawei.smarthome.local.upload.LogUploadService");
        // The BI context comes from LiveActivityStack, so its resources supply the router and
        // device type labels.
        Context context = LiveActivityStack.getInstance().getCurrentContext();
        String feedbackType = issueType1;
        if (feedbackType != null) {
            String biType;
            // App and unknown kinds report the issue-type suffix; router and device kinds report a
            // localized label.
            if (isAppFeedback) {
                biType = getIssueTypeSuffix();
            } else if (isRouterFeedback) {
                biType = context.getResources().getString(R.string.rute);
            } else if (isDeviceFeedback) {
                biType = context.getResources().getString(R.string.feedback_issueitem_devices);
            } else {
                AppLogger.warn(true, TAG, "reportBi mFeedbackType:", feedbackType);
                biType = getIssueTypeSuffix();
            }
            if (contentEdit != null && contentEdit.getText() != null) {
                if (dateEdit != null && dateEdit.getText() != null) {
                    reportDate = dateEdit.getText().toString();
                    // A parsable date gains seconds for reporting, so "14:30" becomes "14:30:00";
                    // an unparsable one is reported as typed.
                    Date date = DateFormatter.parse("yyyy-MM-dd HH:mm", reportDate);
                    if (date != null) {
                        reportDate = DateFormatter.format("yyyy-MM-dd HH:mm:ss", date);
                    }
                }
                // myFeedbackDevice takes priority, and the selected local device is used only when
                // none was passed.
                selectedDevice = myFeedbackDevice;
                if (selectedDevice == null) {
                    if (localDevices != null && localDevices.size() > selectedIndex && selectedIndex > -1) {
                        selectedDevice = localDevices.get(selectedIndex);
                    }
                }
                // The report is sent only when the content view and its text exist.
                BiReporter.reportFeedback(biType, reportDate, selectedDevice);
            }
        }
        // Speaker feedback with consent sends the log command with the diagnose tag and returns,
        // so the vision block never runs for it.
        if (isSpeakerFeedback && TextUtils.equals(agreeUploadLog, "1")) {
            UUID.randomUUID().toString();
            HashMap<String, Object> map = new HashMap<>();
            map.put("diagnoseTag", diagnoseTag);
            DeviceController.getInstance().sendLogCommand(selectedDevice, "smartspeaker", map,
                new SpeakerLogCallback(this));
            return;
        }
        // Vision feedback with consent sends report type 0, the tag as fault number and issueType3
        // as fault type.
        if (isHomeVisionFeedback && TextUtils.equals(agreeUploadLog, "1")) {
            UUID.randomUUID().toString();
            HashMap<String, Object> map = new HashMap<>();
            map.put("logreporttype", 0);
            map.put("faultnumber", diagnoseTag);
            map.put("faulttype", issueType3);
            DeviceController.getInstance().sendLogCommand(selectedDevice, "logreport", map,
                new HomeVisionLogCallback(this));
        }
    }

    public final void fillFeedbackJson(JSONObject feedbackInfoJson) throws JSONException {
        // putOpt skips null values, so absent fields such as an unset contact or knowledgeId are
        // left out of the payload.
        feedbackInfoJson.putOpt("FeedbackContent", contentEdit.getText().toString());
        feedbackInfoJson.putOpt("ContactEmail", contact);
        feedbackInfoJson.putOpt("SelectDate", dateEdit.getText().toString());
        feedbackInfoJson.putOpt("isSharedLog", agreeUploadLog);
        feedbackInfoJson.putOpt("diagnoseTag", diagnoseTag);
        // The user id is masked with SecurityHelper.fuzzy before it is stored in the payload.
        feedbackInfoJson.putOpt("currentUserId", SecurityHelper.fuzzy(DataBaseApi.getInternalStorage("last_id")));
        feedbackInfoJson.putOpt("current_sub_uuid", AppFileUtils.getSafeId());
        feedbackInfoJson.putOpt("currentFrequency", frequency);
        feedbackInfoJson.putOpt("nickname", DataBaseApi.getHwNickName());
        feedbackInfoJson.putOpt("Lv1IssueType", issueType1);
        feedbackInfoJson.putOpt("Lv2IssueType", issueType2);
        feedbackInfoJson.putOpt("Lv3IssueType", issueType3);
        feedbackInfoJson.putOpt("knowledgeId", knowledgeId);
        // "--" placeholders are present for every report and replaced by submitFeedback when
        // device details exist.
        feedbackInfoJson.putOpt("currentDevName", "--");
        feedbackInfoJson.putOpt("currentDevId", "--");
        feedbackInfoJson.putOpt("currentProdId", "--");
        feedbackInfoJson.putOpt("devModel", "--");
        feedbackInfoJson.putOpt("devVersion", "--");
        feedbackInfoJson.putOpt("DetailInfo", "--");
        // The router model is always included, even as an empty string.
        if (routerEdit != null && routerEdit.getText() != null) {
            feedbackInfoJson.putOpt("otherRouterModel", routerEdit.getText().toString());
        }
        // The operator is included only when one was picked in the grid.
        if (!TextUtils.isEmpty(networkOperator)) {
            feedbackInfoJson.putOpt("networkOperator", networkOperator);
        }
    }

    // 选择日期后继续选择时间
    public static void applySelectedDate(FeedbackActivity activity, String date) {
        // A null date from the picker re-shows the current value instead of opening the time
        // picker.
        if (date == null) {
            activity.initSelectedDate();
        } else {
            // The time picker starts at the current hour and minute.
            Calendar calendar = Calendar.getInstance();
            TimeBean timeBean = new TimeBean();
            timeBean.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timeBean.setMinute(calendar.get(Calendar.MINUTE));
            // Marks today when the chosen "yyyy-MM-dd" matches today's date formatted with
            // Locale.US.
            if (TextUtils.equals(date, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()))) {
                timeBean.setToday(true);
            }
            // FeedbackResultCallback receives the chosen date and is given the activity.
            DialogShowUtil.showTimePicker(activity, timeBean, new FeedbackResultCallback(activity, date));
        }
    }

    /**
     * Tap handler for one device tag; its position indexes both the tag group children and
     * selectedIndex.
     */
    public class DeviceClickListener implements View.OnClickListener {
        /**
         * Fixed at construction to the loop index used when the tag was added.
         */
        public int position;

        public DeviceClickListener(int pos) {
            position = pos;
        }

        @Override
        public void onClick(View view) {
            // Taps act only for device or router feedback; other kinds only log.
            if (!isDeviceFeedback && !isRouterFeedback) {
                AppLogger.warn(true, "click exception");
                return;
            }
            // 点击已选择的，则取消选择
            if (position == selectedIndex) {
                // Tapping the selected tag restores its normal background and clears the selection
                // to -1.
                deviceTagGroup.getChildAt(selectedIndex).setBackground(ContextCompat
                        .getDrawable(FeedbackActivity.this, R.drawable.hwtoggle_normal_bg));
                selectedIndex = -1;
            } else {
                // The previous tag is reset first so only one tag looks checked.
                if (selectedIndex >= 0) {
                    deviceTagGroup.getChildAt(selectedIndex).setBackground(
                            ContextCompat.getDrawable(FeedbackActivity.this, R.drawable.hwtoggle_normal_bg));
                }
                // Example: with tag 1 selected, tapping tag 3 resets tag 1, checks tag 3 and
                // stores 3.
                deviceTagGroup.getChildAt(position).
                        setBackground(ContextCompat.getDrawable(FeedbackActivity.this, R.drawable.hwtoggle_checked_bg));
                // deviceSelected stays true from here on and feeds the exit confirmation.
                deviceSelected = true;
                selectedIndex = position;
            }
            // Every tap revalidates, since canSubmit depends on selectedIndex.
            validateAndUpdateSend();
        }
    }

    /**
     * Revalidates on each edit and keeps the "n/300" counter up to date.
     */
    public class ContentTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before,
                                  int count) {
            // 输入框内容改变时，重新校验提交按钮状态
            refreshSendButton(FeedbackActivity.this);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable == null) {
                return;
            }
            // Counts the characters after the filter has applied, so the value never exceeds 300.
            int currentLength = editable.length();
            // 输入框内容改变后，更新更多字符数量提示信息
            countText.setText(currentLength + "/" + MAX_CONTENT_LEN);
        }
    }

    /**
     * Opens the date picker on touch because the field itself accepts no input.
     */
    public class DateTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // performClick keeps the accessibility click event for the touched view.
            if (view != null) {
                view.performClick();
            }
            // Only ACTION_DOWN opens the picker, so one touch opens it once.
            if (motionEvent == null || motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so 1 is added before building the DateEntity.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DateEntity dateEntity = new DateEntity(year, month, day);
            // The chosen date goes through applySelectedDate, which then opens the time picker.
            DialogShowUtil.showDatePicker(FeedbackActivity.this, dateEntity, new TextResultCallback() {
                @Override
                public void onResult(String date) {
                    applySelectedDate(FeedbackActivity.this, date);
                }
            });
            // Returns false so the touch continues to the view's own handling.
            return false;
        }
    }

    /**
     * Keeps the preview counter in step with swipes.
     */
    public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            if (albumPager.getAdapter() != null) {
                albumPager.getAdapter().notifyDataSetChanged();
                // Position is zero-based, so the third page of five shows "3/5".
                int allPageCount = position + 1;
                String pageCount = allPageCount + "/" + albumPager.getAdapter().getCount();
                photoCountText.setText(pageCount);
            } else {
                // Without an adapter the counter shows "0/0".
                photoCountText.setText("0/0");
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Keeps the send button and the clear icon in step with the contact text.
     */
    public class ContactTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // An empty contact disables sending only when the contact is required, and always
            // hides the clear icon.
            if (TextUtils.isEmpty(sequence)) {
                // 输入为空时，提交按钮置灰
                if (DeviceUtils2.isContactRequired()) {
                    setSendButtonEnabled(FeedbackActivity.this, false);
                }
                nameCancelButton.setVisibility(View.GONE);
            } else {
                // A pending clear empties the field once; setText("") runs this watcher again with
                // empty text.
                if (clearContactPending) {
                    contactEdit.setText("");
                    clearContactPending = false;
                }
                nameCancelButton.setVisibility(View.VISIBLE);
                validateAndUpdateSend();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Revalidates while the router model changes.
     */
    public class RouterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count,
                                      int after) { }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Only non-empty text triggers revalidation.
            if (!TextUtils.isEmpty(sequence)) {
                refreshSendButton(FeedbackActivity.this);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) { }
    }

    /**
     * Maps the checked button id to the frequency code saved in drafts and payloads.
     */
    public class FrequencyCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.feedback_frequency_appear_1) {
                frequency = "0";
                highlightFrequencyButton(FeedbackActivity.this, frequencyButton1,
                        new RadioButton[]{frequencyButton2, frequencyButton3, frequencyButton4});
            } else if (checkedId == R.id.feedback_frequency_appear_2) {
                frequency = "1";
                highlightFrequencyButton(FeedbackActivity.this, frequencyButton2,
                        new RadioButton[]{frequencyButton1, frequencyButton3, frequencyButton4});
            } else if (checkedId == R.id.feedback_frequency_appear_3) {
                frequency = "2";
                highlightFrequencyButton(FeedbackActivity.this, frequencyButton3,
                        new RadioButton[]{frequencyButton1, frequencyButton2, frequencyButton4});
            } else if (checkedId == R.id.feedback_frequency_appear_4) {
                frequency = "3";
                highlightFrequencyButton(FeedbackActivity.this, frequencyButton4,
                        new RadioButton[]{frequencyButton1, frequencyButton2, frequencyButton3});
            } else {
                // Any other id, including a cleared group, stores an empty frequency.
                frequency = "";
            }
        }
    }

    /**
     * Handles the end or failure broadcast of device log printing and reports the result.
     */
    public class LogPrintReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Matching ignores case on the action name.
            if ("action_log_print_profile_end".equalsIgnoreCase(action)) {
                String packageFileName = "logtmpfile";
                String suffix = ".log";
                // The temporary log is "logtmpfile.log" in the directory returned by
                // SecurityHelper.getLogDir.
                String oldFilePath = SecurityHelper.getLogDir()
                    + File.separator + packageFileName + suffix;
                // Moves the temp log to devLogFilePath plus ".log"; it assumes the send path has
                // set devLogFilePath.
                boolean isUpdate = FileUtils2.moveFile(oldFilePath, devLogFilePath + suffix, false);
                // After a successful move any copy still at the old path is deleted; a
                // SecurityException there is only logged.
                if (isUpdate) {
                    File tempLogFile = new File(oldFilePath);
                    if (tempLogFile.exists()) {
                        try {
                            tempLogFile.delete();
                        } catch (SecurityException exception) {
                            AppLogger.error(true, TAG, "delete file SecurityException");
                        }
                    }
                }
                // Success and failure both go to onLogUploadResult, which uploads only for device
                // feedback with a serial.
                onLogUploadResult(FeedbackActivity.this, true);
            } else if ("action_log_print_profile_fail".equalsIgnoreCase(action)) {
                onLogUploadResult(FeedbackActivity.this, false);
            }

            // Unregisters itself after the first broadcast, so later broadcasts are not handled by
            // this instance.
            if (context != null && logPrintReceiver != null) {
                Context appContext = context.getApplicationContext();
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(logPrintReceiver);
            }
        }
    }
}
