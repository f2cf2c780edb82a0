package cafebabe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.homeservice.model.ShareBean;

import java.io.File;
import java.io.IOException;

/**
 * The share sheet of a page that shares a picture of its own card (the lottery share page): the
 * listener draws the picture; a tap on WeChat or Moments saves it and hands it to the WeChat share
 * (ErrorReporter2), whose result goes back to the listener.
 */
public class ShareHelper implements View.OnClickListener, ShareResultCallback {
    private static final String TAG = "ShareHelper";

    private static final String IMAGE_NAME = "lotteryShare";

    private final Activity mActivity;

    private final ShareBean mShareBean;

    private ShareListener mShareListener;

    private Dialog mDialog;

    private View mRootView;

    /**
     * The page being shared: closes on onClose, reports on onSuccess/onFail, draws the picture.
     */
    public interface ShareListener {
        void onClose();

        void onSuccess();

        void onFail();

        Bitmap getShareBitmap();
    }

    public ShareHelper(Activity activity, ShareBean shareBean) {
        mActivity = activity;
        mShareBean = shareBean != null ? shareBean : new ShareBean();
    }

    public void setShareListener(ShareListener listener) {
        mShareListener = listener;
    }

    /**
     * Builds the sheet (WeChat and Moments; a picture has no link to copy); cancelling it (back or an
     * outside tap) tells the listener onClose.
     */
    public void init() {
        ErrorReporter2.getInstance().init(mActivity.getApplicationContext());
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.share_dialog, null);
        mRootView.findViewById(R.id.iv_share_weixin).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_share_moments).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_share_copy_url).setVisibility(View.GONE);
        mDialog = new Dialog(mActivity, R.style.Custom_Dialog_Style);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(mRootView, new WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        WindowUtils.adjustDialogContent(mRootView);
        mDialog.setOnCancelListener(dialog -> {
            if (mShareListener != null) {
                mShareListener.onClose();
            }
        });
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing() && !mActivity.isFinishing()) {
            mDialog.show();
        }
    }

    /**
     * Closes the sheet; with isFinish the page goes too.
     */
    public void dismiss(boolean isFinish) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (isFinish) {
            mActivity.finish();
        }
    }

    /**
     * WeChat answers through its own entry page (ErrorReporter2.report), not through the page's
     * activity result, so there is nothing to take from it here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.info(true, TAG, "onActivityResult ", requestCode);
    }

    public void onConfigurationChanged() {
        if (mRootView != null) {
            WindowUtils.adjustDialogContent(mRootView);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int target = view.getId() == R.id.iv_share_moments ? 2 : 1;
        Bitmap bitmap = mShareListener != null ? mShareListener.getShareBitmap() : null;
        String imageDir;
        try {
            imageDir = Environment.getExternalStorageDirectory().getCanonicalPath() + File.separator + "Huawei"
                + File.separator + "SmartHome" + File.separator + "sharePic";
        } catch (IOException exception) {
            AppLogger.error(true, TAG, "get share image dir failed");
            onFail();
            return;
        }
        if (!ConfigFileReader.saveBitmap(imageDir, IMAGE_NAME, bitmap)) {
            AppLogger.error(true, TAG, "save share bitmap failed");
            onFail();
            return;
        }
        mShareBean.setImagePath(imageDir + File.separator + IMAGE_NAME);
        mShareBean.setThumb(BitmapUtils2.scaleToWidth(bitmap, 120.0F));
        ErrorReporter2.getInstance().share(target, mShareBean, true, this);
    }

    @Override
    public void onSuccess() {
        if (mShareListener != null) {
            mShareListener.onSuccess();
        }
    }

    @Override
    public void onFailure() {
        onFail();
    }

    @Override
    public void onFail() {
        if (mShareListener != null) {
            mShareListener.onFail();
        }
    }
}
