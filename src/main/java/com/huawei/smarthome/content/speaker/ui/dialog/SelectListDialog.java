/*
 * Shows a scrollable list, supplied as a RecyclerView adapter, with cancel and confirm buttons
 * that report to a SelectCallBack and then close the dialog. The constructor wires everything in
 * initData: click handlers, the content width chosen for pad or phone, the list's layout manager
 * and adapter, and a list height capped at a share of the screen height. onBindWindow asks for
 * full width and height. setSelectItem scrolls the list afterwards.
 */
package com.huawei.smarthome.content.speaker.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.callback.SelectCallBack;
import com.huawei.smarthome.content.speaker.databinding.SelectListLayoutBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.share.SelectLyricAdapter;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumnFull;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

/**
 * 选择列表弹框
 */
public class SelectListDialog extends ContentBaseDialog<SelectListLayoutBinding> implements View.OnClickListener {
    public static final String TAG = SelectListDialog.class.getSimpleName();
    /**
     * Fraction of the screen height given to the list; on a 2000 px tall screen the list gets 1200
     * px.
     */
    public static final double MAX_HEIGHT_PERCENTAGE = 0.6;
    public LinearLayout mContentLayout;
    public RecyclerView.Adapter<SelectLyricAdapter.ViewHolder> mSelectAdapter;
    public int mSceenHeight;
    public SelectCallBack mSelectCallBack;
    public AutoScreenColumnFull mAutoScreenColumnFull;

    /**
     * SelectListDialog 构造方法
     *
     * @param context        上下文
     * @param mSelectAdapter 列表适配器
     * @param selectCallBack 选择返回
     */
    public SelectListDialog(Context context, RecyclerView.Adapter<SelectLyricAdapter.ViewHolder> mSelectAdapter,
                            SelectCallBack selectCallBack) {
        super(context, R.style.Custom_Dialog_Style);
        this.mSelectAdapter = mSelectAdapter;
        this.mSelectCallBack = selectCallBack;
        // Runs after both fields are assigned because initData hands mSelectAdapter to the list.
        // It also reads getBinding(), which must be non-null once the superclass constructor
        // returns.
        initData();
    }

    @Override
    public boolean isCanCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public void onBindWindow(View contentView, int layoutParams) {
        // The caller's height is replaced by MATCH_PARENT, and the width in the window attributes
        // is then set to MATCH_PARENT as well, so both dimensions ask for full size.
        super.onBindWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        if (window != null && window.getAttributes() != null) {
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        }
    }

    private void initData() {
        getBinding().cancel.setOnClickListener(this);
        getBinding().confirm.setOnClickListener(this);
        mSceenHeight = UiUtils.screenHeight(getContext());
        // Created only when absent; during construction the field is still null, so this always
        // builds one.
        if (mAutoScreenColumnFull == null) {
            mAutoScreenColumnFull = new AutoScreenColumnFull(getContext());
        }
        mContentLayout = getBinding().contentLayout;
        ViewGroup.LayoutParams params = mContentLayout.getLayoutParams();
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
            // On a pad the content uses the share-dialog width; on a phone it takes the full
            // screen width, truncated to an int.
            layoutParams.width = mAutoScreenColumnFull.isPad() ? mAutoScreenColumnFull.getShareDialogWidth()
                    : (int) mAutoScreenColumnFull.getScreenWidth();
            mContentLayout.setLayoutParams(layoutParams);
        } else {
            Log.warn(TAG, "params is not RelativeLayout.LayoutParams");
        }
        if (mAutoScreenColumnFull.isPad()) {
            // Centres the content on a pad; on a phone the layout's own gravity applies.
            getBinding().mainLayout.setGravity(Gravity.CENTER);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().recyclerView.setAdapter(mSelectAdapter);
        // The product is truncated to whole pixels before it is applied.
        setListHeight((int) (mSceenHeight * MAX_HEIGHT_PERCENTAGE));
    }

    @Override
    public int loadByLayoutId() {
        return R.layout.select_list_layout;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int id = view.getId();
        // Both buttons notify the callback first and then dismiss, so the callback runs while the
        // dialog is still showing; with a null callback the button only closes the dialog.
        if (id == R.id.cancel) {
            if (mSelectCallBack != null) {
                mSelectCallBack.onCancelClick();
            }
            SelectListDialog.this.dismiss();
        } else if (id == R.id.confirm) {
            if (mSelectCallBack != null) {
                mSelectCallBack.onConfirmClick();
            }
            SelectListDialog.this.dismiss();
        } else {
            Log.info(TAG, "onClick cant find");
        }
    }

    /**
     * setListHeight recyclerView的高度
     *
     * @param listHeight 高度px
     */
    public void setListHeight(int listHeight) {
        ViewGroup.LayoutParams viewParam = getBinding().recyclerView.getLayoutParams();
        // Changes the existing params object in place without calling setLayoutParams, so the new
        // height takes effect when the view is next laid out.
        viewParam.height = listHeight;
    }

    /**
     * setSelectItem 操作选择列表
     *
     * @param position 选择的那一行列表
     */
    public void setSelectItem(int position) {
        // Only negative positions are rejected, so the first row at position 0 can be scrolled to
        // this way.
        if (position < 0) {
            Log.warn(TAG, "setSelectItem position error");
            return;
        }
        if (getBinding().recyclerView != null) {
            getBinding().recyclerView.smoothScrollToPosition(position);
        }
    }
}
