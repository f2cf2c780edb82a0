/*
 * Shows one album folder as a thumbnail grid, opens an item in a full-screen pager or video
 * player, and lets the user tick items into a selection list shared through the LocalImageHelper
 * singleton. The launch extras give the folder name, the per-type limit and the image type. Counts
 * and checked states only consider entries whose imageType matches this screen. Items ticked
 * during this visit are kept in newlySelected, so leaving by back removes them again, while both
 * finish buttons keep them and set the helper's isFinished flag.
 */
package com.huawei.smarthome.local.feedback.ui.filechoose.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AlbumScrollListener;
import cafebabe.AppContextHelper;
import cafebabe.DeviceLayoutUtils;
import cafebabe.ImageScanTask;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.ThreadHelper;
import cafebabe.ThumbnailLoader;
import cafebabe.VideoCompletionListener;
import cafebabe.VideoPreparedListener;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.feedback.R;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper.LocalImageItem;
import com.huawei.smarthome.local.feedback.ui.filechoose.widget.AlbumViewPager;
import com.huawei.smarthome.local.feedback.ui.filechoose.widget.MatrixImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * 图片预览界面
 *
 */
public class LocalAlbumDetail extends BaseActivity implements MatrixImageView.OnSingleTapListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Log tag, taken from the class's simple name.
     */
    public static final String TAG = LocalAlbumDetail.class.getSimpleName();

    /**
     * Overlay bar on the preview, shown and hidden with a fade by onSingleTap.
     */
    public View headerBar;
    public ImageView headerBackButton;
    public ImageView backButton;
    // 单独的大图预览
    public View pagerView;
    /**
     * Gets its path in showPreview and is stopped in hidePagerView, so playback ends whenever the
     * preview closes.
     */
    public VideoView videoView;
    // 视频展示
    public FrameLayout videoShow;
    // 视频点击播放按钮
    public ImageView videoPlayIcon;
    // 视频
    public MediaController mediaController;
    // 图片viewpager
    public AlbumViewPager viewPager;
    /**
     * Preview checkbox; its tag holds the item on the current page, which is how onCheckedChanged
     * knows which item was ticked.
     */
    public CheckBox checkBox;
    /**
     * Holds the 1-based page counter: the fifth of 20 items shows "5/20".
     */
    public TextView photoCountView;
    public TextView titleView;
    public TextView headerFinishView; // 大图的完成
    /**
     * Finish button of the grid screen; it always shows the same text and enabled state as
     * headerFinishView.
     */
    public TextView finishView;
    public GridView gridView;
    // 图片缩略图宽高
    public int thumbnailSize;
    // 文件夹名
    public String folderName;
    /**
     * Root layout whose margins are set by updateLayoutPadding.
     */
    public LinearLayout rootLayout;

    // 图片类型
    public int imageType;
    /**
     * Thumbnail loader built in onCreate; ImageAdapter.getView draws nothing until it exists.
     */
    public ThumbnailLoader imageAdapter;
    // 当前已选中的图片
    public List<LocalImageItem> selectedItems;
    // 图片列表
    public List<LocalImageItem> items = null;
    /**
     * Obtained during field initialization, before onCreate runs.
     */
    public LocalImageHelper imageHelper = LocalImageHelper.getInstance(this);
    /**
     * Per-type selection limit: it defaults to 9, and onCreate replaces it with the
     * "showMaxImgNum" extra.
     */
    public int maxImageCount = 9;
    /**
     * Items added to the shared selection during this visit, so that removeNewlySelected can take
     * them out again when the user backs out.
     */
    public List<LocalImageItem> newlySelected = new ArrayList<>(10);
    /**
     * Set as a side effect of containsItem to the list entry it matched; a failed lookup leaves
     * the previous value in place.
     */
    public LocalImageItem matchedItem;

    /**
     * The activity counts as global whenever CustCommUtil does not report the China region.
     */
    @Override
    public boolean isGlobalRegion() {
        return !CustCommUtil.isChinaRegion();
    }

    /**
     * Counts the selected entries whose imageType equals this screen's, skipping nulls. With
     * selected types 0, 0, 1 and imageType 0 it returns 2. Both the limit check and the finish
     * label use this number.
     */
    public final int countSelectedOfType() {
        if (selectedItems == null || selectedItems.isEmpty()) {
            return 0;
        }

        int count = 0;
        for (LocalImageItem item : selectedItems) {
            if (item != null && item.imageType == imageType) {
                count++;
            }
        }
        return count;
    }

    /**
     * 大图界面隐藏
     */
    public final void hidePagerView() {
        // Undoes showPreview: it hides the pager and video frame, stops playback, and brings back
        // the grid and title bar.
        pagerView.setVisibility(View.GONE);
        videoShow.setVisibility(View.GONE);
        videoView.stopPlayback();
        gridView.setVisibility(View.VISIBLE);
        findViewById(R.id.album_title_bar).setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        // Shrinks from full size to 90% about the view's centre while fading out, both over 200
        // ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f, pagerView.getWidth() / 2.0f, pagerView.getHeight() / 2.0f);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerView.startAnimation(animationSet);

        // Redraws the grid so its checkboxes pick up any ticks made in the preview.
        if (gridView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    // 修改完成按钮的内容
    public final void updateFinishButton() {
        // With an empty selection only the plain label is restored; otherwise both buttons get the
        // counted label from buildFinishLabel and are enabled.
        String strFinish = AppContextHelper.getAppContext().getResources().getString(R.string.finish);
        if (selectedItems == null || selectedItems.isEmpty()) {
            // 当前没有选择图片，就用原始内容
            finishView.setText(strFinish);
            headerFinishView.setText(strFinish);
        } else {
            // 当前有图片被选中
            strFinish = buildFinishLabel(strFinish);
            finishView.setText(strFinish);
            finishView.setEnabled(true);
            headerFinishView.setText(strFinish);
            headerFinishView.setEnabled(true);
        }
    }

    /**
     * For each item added during this visit, removes every shared-list entry with the same id,
     * same file per isSameItem and same fileType. Removal goes through the iterator so the list
     * can change while it is walked.
     */
    public final void removeNewlySelected() {
        if (newlySelected.isEmpty()) {
            return;
        }
        for (LocalImageItem fromList : newlySelected) {
            if (fromList == null) {
                continue;
            }
            Iterator<LocalImageItem> iterator = selectedItems.iterator();
            while (iterator.hasNext()) {
                LocalImageItem item = iterator.next();
                if (item == null) {
                    continue;
                }
                if (item.id != fromList.id) {
                    continue;
                }
                if (!isSameItem(item, fromList)) {
                    continue;
                }
                if (item.fileType != fromList.fileType) {
                    continue;
                }
                iterator.remove();
            }
        }
    }

    /**
     * Gives the root layout 32 dp left and right margins under the "pad_land" key and zero margins
     * under "normal". DeviceLayoutUtils applies them. This runs in onCreate and again on each
     * configuration change.
     */
    public final void updateLayoutPadding() {
        int[] padPort = DeviceLayoutUtils.createIntArray(DeviceLayoutUtils.dpToPxWithContext(this, 32f),
            0, DeviceLayoutUtils.dpToPxWithContext(this, 32f), 0);
        int[] defaultDimension = DeviceLayoutUtils.createIntArray(0, 0, 0, 0);
        HashMap<String, int[]> configDimension = new HashMap<>(4);
        configDimension.put("pad_land", padPort);
        configDimension.put("normal", defaultDimension);
        DeviceLayoutUtils.setMarginsFromMap(rootLayout, this, configDimension);
    }

    /**
     * A single tap on the preview shows or hides the header bar.
     */
    @Override
    public void onSingleTap() {
        // Toggles the bar with a 300 ms fade in the matching direction.
        if (headerBar.getVisibility() == View.VISIBLE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(300);
            headerBar.startAnimation(alphaAnimation);
            headerBar.setVisibility(View.GONE);
        } else {
            headerBar.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            headerBar.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview. Only from the grid does it undo this visit's ticks
        // and leave.
        if (pagerView.getVisibility() == View.VISIBLE) {
            hidePagerView();
        } else {
            removeNewlySelected();
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Shared by the grid checkboxes and the preview checkbox; the item always comes from the
        // button's tag. Calls to setChecked made during row binding or page changes also arrive
        // here. An item that is already selected with this screen's type skips both branches and
        // only refreshes the label.
        if (buttonView == null) {
            return;
        }
        if (!(buttonView.getTag() instanceof LocalImageItem)) {
            return;
        }
        if (!isChecked) {
            // 从选择变成未选择，需要从列表中移除
            LocalImageItem fromList = (LocalImageItem) buttonView.getTag();
            // Looks for the first entry with the same id, file and fileType; -1 means no match.
            int removedIndex = -1;

            boolean found = false;
            if (selectedItems != null && !selectedItems.isEmpty() && fromList != null) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    LocalImageItem check = selectedItems.get(i);
                    if (check == null) {
                        continue;
                    }
                    if (check.id != fromList.id) {
                        continue;
                    }
                    if (!isSameItem(check, fromList)) {
                        continue;
                    }
                    if (check.fileType != fromList.fileType) {
                        continue;
                    }
                    found = true;
                    removedIndex = i;
                    break;
                }
            }

            // When found is false, both flags short-circuit before get(-1) is reached. An entry
            // selected under another imageType is left in the list.
            boolean realFound = found
                && selectedItems != null
                && selectedItems.size() > removedIndex
                && selectedItems.get(removedIndex) != null;
            boolean typeMatched = found
                && selectedItems != null
                && imageType == selectedItems.get(removedIndex).imageType;
            if (realFound && typeMatched) {
                selectedItems.remove(removedIndex);
                int size = selectedItems.size();
            }
        } else {
            // 从未选择变成了选择
            if (selectedItems != null && !containsItem(selectedItems, (LocalImageItem) buttonView.getTag())) {
                // The limit is per type. With maxImageCount 9 and nine items of this type already
                // selected, a tenth tick shows the toast and is reverted. The reverting
                // setChecked(false) re-enters this method, but the item is not in the list, so
                // nothing is removed.
                int checkedCount = countSelectedOfType();
                if (checkedCount >= maxImageCount) {
                    String tips = AppContextHelper.getAppContext()
                        .getResources()
                        .getString(R.string.feedback_max_pictures_hit, maxImageCount);
                    Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
                    buttonView.setChecked(false);
                    return;
                }
                LocalImageItem toAdd = (LocalImageItem) buttonView.getTag();
                // The item is stamped with this screen's type before it is stored, so later counts
                // and type checks use it.
                toAdd.imageType = imageType;

                selectedItems.add(toAdd);
                // Recorded so that back or album_back can undo the addition.
                newlySelected.add(toAdd);
                int size = selectedItems.size();
            } else if (checkIdPhotoSelected(selectedItems, (LocalImageItem) buttonView.getTag())) {
                // 提示“不能重复选的案例”
                ToastUtil.showToast((Context) this, (CharSequence) getString(R.string.feedback_unselected_pic_tips));
                buttonView.setChecked(false);
                return;
            }
        }
        // Sets the counted label directly; updateFinishButton below then sets the same texts
        // again, or the plain label when the list is empty.
        String strFinish = AppContextHelper.getAppContext().getResources().getString(R.string.finish);
        if (selectedItems == null || selectedItems.isEmpty()) {
            AppLogger.logFlagged(true, TAG, new Object[]{"mCheckedFiles=", selectedItems});
        } else {
            strFinish = buildFinishLabel(strFinish);

            finishView.setText(strFinish);
            finishView.setEnabled(true);
            headerFinishView.setText(strFinish);
            headerFinishView.setEnabled(true);
        }
        updateFinishButton();
    }

    // 同一文件已按其他图片类型选中
    private boolean checkIdPhotoSelected(List<LocalImageItem> src, LocalImageItem target) {
        // Reports true when the same file (same id and isSameItem) is already selected under a
        // different imageType; fileType is not compared here. In that case the reverting
        // setChecked(false) re-enters onCheckedChanged and finds no entry of this type, so the
        // list stays unchanged.
        if (src != null && !src.isEmpty() && target != null) {
            for (LocalImageItem inList : src) {
                if (inList != null && inList.id == target.id && isSameItem(inList, target)
                    && imageType != inList.imageType) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Closes the preview; the ids tested below differ from this one, so no second branch runs.
        if (view.getId() == R.id.header_bar_photo_back) {
            hidePagerView();
        }

        if (view.getId() == R.id.video_show) {
            // Tapping the video frame toggles play and pause. The play icon is visible only while
            // paused.
            if (videoView.isPlaying()) {
                videoPlayIcon.setVisibility(View.VISIBLE);
                videoView.pause();
            } else {
                videoPlayIcon.setVisibility(View.GONE);
                videoView.start();
            }
        } else if (view.getId() == R.id.album_finish) {
            // 通知需要关闭相册界面->相册界面
            Intent intent = SharedHelpers.actionIntent("com.huawei.smarthome.local.feedback.ui.filechoose.ui.finish");
            // Sent through the in-process local broadcast manager.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            // Neither finish path undoes this visit's ticks, so they stay in the shared list. The
            // header finish button sets the same flag but sends no broadcast.
            LocalImageHelper.getInstance(this).isFinished = true;
            finish();
        } else if (view.getId() == R.id.header_finish) {
            finish();
            LocalImageHelper.getInstance(this).isFinished = true;
            finish();
        } else if (view.getId() == R.id.album_back) {
            // Leaving through the title-bar back button undoes this visit's ticks, just as the
            // system back key does from the grid.
            removeNewlySelected();
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the margins so they follow rotation.
        updateLayoutPadding();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Proceeds only when the helper already holds at least one picture or video file and the
        // extras carry a non-empty "local_folder_name"; otherwise it shows a toast and finishes.
        // The limit defaults to 9 and the type to 0 when their extras are absent.
        super.onCreate(savedInstanceState);
        applyStatusBarColor(ContextCompat.getColor(this, R.color.emui_color_bg));
        setContentView(R.layout.local_album_detail_local);

        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            Bundle extras = safeIntent.getExtras();
            boolean hasImage;
            LocalImageHelper constImageHelper=LocalImageHelper.getInstance(this);
            // Both helper lists are created on first use so that the isEmpty checks below cannot
            // hit null.
            if (constImageHelper.pictureFiles == null) {
                constImageHelper.pictureFiles = new ArrayList<>(9);
            }
            if (constImageHelper.videoFiles == null) {
                constImageHelper.videoFiles = new ArrayList<>(9);
            }
            hasImage = !constImageHelper.pictureFiles.isEmpty() || !constImageHelper.videoFiles.isEmpty();
            if (extras != null && hasImage && extras.getString("local_folder_name") != null && !extras.getString("local_folder_name").isEmpty()) {
                folderName = extras.getString("local_folder_name");
                maxImageCount = safeIntent.getIntExtra("showMaxImgNum", 9);
                imageType = safeIntent.getIntExtra("imageType", 0);
            } else {
                ToastUtil.showToastById(getApplicationContext(), R.string.feedback_no_picture_or_video);
                finish();
            }
        } else {
            ToastUtil.showToastById(getApplicationContext(), R.string.feedback_no_picture_or_video);
            finish();
        }
        backButton = this.findViewById(R.id.album_back);
        rootLayout = this.findViewById(R.id.album_detail_root);
        thumbnailSize = (int) getResources().getDimension(R.dimen.size_100);
        titleView = this.findViewById(R.id.album_title);
        finishView = this.findViewById(R.id.album_finish);
        headerFinishView = this.findViewById(R.id.header_finish);
        gridView = this.findViewById(R.id.gridview);
        viewPager = this.findViewById(R.id.local_album_detail_viewpager);
        videoView = this.findViewById(R.id.video_play);
        videoShow = this.findViewById(R.id.video_show);
        videoPlayIcon = this.findViewById(R.id.video_play_icon);
        pagerView = this.findViewById(R.id.local_album_detail_pagerview);
        photoCountView = this.findViewById(R.id.header_bar_photo_count);
        headerBackButton = this.findViewById(R.id.header_bar_photo_back);
        headerBar = this.findViewById(R.id.album_item_header_bar);
        checkBox = this.findViewById(R.id.checkbox);
        // Attached to the video view in showPreview only when a video is opened.
        mediaController = new MediaController(this);

        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setOnSingleTapListener(this);
        checkBox.setOnCheckedChangeListener(this);
        headerBackButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        finishView.setOnClickListener(this);
        headerFinishView.setOnClickListener(this);
        videoShow.setOnClickListener(this);
        // Playback preparation and completion are handled by separate listener classes that
        // receive this activity.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        gridView.setOnScrollListener(new AlbumScrollListener(this));

        updateLayoutPadding();
        // The helper receives the thumbnail size before the loader is built from the helper's
        // thumbnail cache, and only then is the worker-thread task started with this activity.
        imageHelper.setThumbnailSize(thumbnailSize);
        imageAdapter = new ThumbnailLoader(this, imageHelper.thumbnailCache);
        ThreadHelper.getInstance().executeInWorkerThread(new ImageScanTask(this));

        // Selection works on the helper's shared list itself, so changes made here show up
        // wherever else selectedFiles is read.
        selectedItems = imageHelper.selectedFiles;
        // Each visit starts unfinished; only the two finish buttons set this flag to true.
        LocalImageHelper.getInstance(this).isFinished = false;
        int nums = selectedItems.size();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is static, so it is shared by every ThumbnailLoader.
        ThumbnailLoader.isDestroyed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the preview on pause also stops any playing video.
        if (pagerView.getVisibility() == View.VISIBLE) {
            hidePagerView();
        }
    }

    // 创建完成按钮文件(1/9)
    public final String buildFinishLabel(String labelWithoutCount) {
        // Appends the per-type count and the limit to the label: with two items of this type and a
        // limit of 9, "Finish" becomes "Finish(2/9)". A null selection list yields an empty
        // string.
        if (selectedItems != null) {
            int selectedCount = countSelectedOfType();
            StringBuilder builder = new StringBuilder(5);
            builder.append(labelWithoutCount).append("(").append(selectedCount).append("/");
            return SharedHelpers.appendIntString(builder, maxImageCount, ")");
        } else {
            return "";
        }
    }

    // 显示大图
    public static void showPreview(LocalAlbumDetail context, int position) {
        // Static helper that takes the activity. It swaps the grid for the preview and moves the
        // pager to the position. For a video with a path it shows the video frame instead, with
        // the video's thumbnail as background and the play icon on top; playback starts only when
        // the frame is tapped.
        context.pagerView.setVisibility(View.VISIBLE);
        context.gridView.setVisibility(View.GONE);
        context.findViewById(R.id.album_title_bar).setVisibility(View.GONE);
        LocalImageItem item = context.items.get(position);
        context.viewPager.setVisibility(View.VISIBLE);
        if (item != null && item.fileType == LocalImageHelper.FileType.FILE_TYPE_VIDEO && item.path != null) {
            context.viewPager.setVisibility(View.GONE);
            context.videoShow.setVisibility(View.VISIBLE);
            context.videoShow.requestFocus();
            context.videoView.setVideoPath(item.path);
            context.mediaController.setVisibility(View.GONE);
            Bitmap bitmap = ThumbnailLoader.getVideoThumbnail(item.id, item.path,
                context);
            if (bitmap != null) {
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                context.videoView.setBackground(drawable);
            }
            // 显示开始按钮在视频上面
            context.videoPlayIcon.setVisibility(View.VISIBLE);
            context.videoView.setMediaController(context.mediaController);
        }
        context.viewPager.setCurrentItem(position);
        context.viewPager.getAdapter().notifyDataSetChanged();
        // The position is 0-based, so position 4 of 20 items shows "5/20".
        context.photoCountView.setText((position + 1) + "/" + context.items.size());
        // 第0项时手动更新选中框
        if (position == 0) {
            context.checkBox.setTag(context.items.get(position));
            boolean checked = context.containsItem(context.selectedItems, context.items.get(position));
            context.checkBox.setChecked(checked && context.matchedItem != null
                && context.imageType == context.matchedItem.imageType);
        }

        AnimationSet animationSet = new AnimationSet(true);
        // Mirrors hidePagerView: it grows from 90% to full size about the centre over 300 ms while
        // fading in from 0.1 over 200 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, context.pagerView.getWidth() / 2.0f, context.pagerView.getHeight() / 2.0f);
        scaleAnimation.setDuration(300);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        context.pagerView.startAnimation(animationSet);
    }

    /**
     * Only onPageSelected does any work. It updates the counter, retags the preview checkbox and
     * sets its state; that setChecked call re-enters onCheckedChanged.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            if (viewPager.getAdapter() != null) {
                photoCountView.setText((position + 1) + "/" + viewPager.getAdapter().getCount());
                checkBox.setTag(items.get(position));
                boolean checked = containsItem(selectedItems, items.get(position));
                // An item selected under another imageType shows as unchecked here.
                checkBox.setChecked(checked && matchedItem != null && imageType == matchedItem.imageType);
            } else {
                // Without an adapter the counter shows "0/0".
                photoCountView.setText("0/0");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    // 判断相册中两个文件是否相同
    public final boolean isSameItem(LocalImageItem fl1, LocalImageItem fl2) {
        // Two items count as one file when their path and uri are equal as strings (two nulls
        // count as equal) and their sizes match. Callers compare id separately.
        return TextUtils.equals(fl1.path, fl2.path) && TextUtils.equals(fl1.uri, fl2.uri) && TextUtils.equals(null, null) && fl1.size == fl2.size;
    }

    /**
     * Returns true for the first non-null entry with the same id, the same file and the same
     * fileType, and stores that entry in matchedItem. It does not compare imageType, so callers
     * check matchedItem.imageType themselves. A null or empty list, or a null target, returns
     * false and leaves matchedItem unchanged.
     */
    public final boolean containsItem(List<LocalImageItem> src, LocalImageItem target) {
        boolean ret = false;

        if (src != null && !src.isEmpty() && target != null) {
            for (LocalImageItem inList : src) {
                if (inList == null) {
                    continue;
                }
                if (inList.id != target.id) {
                    continue;
                }
                boolean samePath = isSameItem(inList, target);
                boolean sameType = inList.fileType == target.fileType;
                if (samePath && sameType) {
                    ret = true;
                    matchedItem = inList;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 适配器
     */
    public class ImageAdapter extends BaseAdapter {
        /**
         * Grid adapter over the list passed to its constructor; a null list counts as empty.
         */
        public List<LocalImageItem> items;

        public ImageAdapter(List<LocalImageItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items != null && position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // An out-of-range position, a missing list or a loader not yet built returns the
            // recycled view untouched.
            if (imageAdapter == null || items == null || position < 0 || position >= items.size()) {
                return convertView;
            }

            ViewHolder holder;
            // A fresh row is inflated when there is nothing to reuse. Its checkbox reports to the
            // activity, so grid ticks go through onCheckedChanged.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.simple_list_item_local, null);
                holder.thumbnail = convertView.findViewById(R.id.imageView);
                holder.checkBox = convertView.findViewById(R.id.checkbox);
                holder.checkBox.setOnCheckedChangeListener(LocalAlbumDetail.this);
                holder.playIcon = convertView.findViewById(R.id.iv_video_play_icon);
                convertView.setTag(holder);
            } else {
                // A recycled view that carries some other tag is returned as it is.
                if (!(convertView.getTag() instanceof ViewHolder)) {
                    return convertView;
                }
                holder = (ViewHolder) convertView.getTag();
            }

            LocalImageItem item = items.get(position);
            if (item == null) {
                return convertView;
            }
            // Video rows show a play icon that opens the preview just as tapping the thumbnail
            // does.
            if (item.fileType == LocalImageHelper.FileType.FILE_TYPE_VIDEO) {
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.playIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    // 大图显示
                    public void onClick(View v) {
                        showPreview(LocalAlbumDetail.this, position);
                    }
                });
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
            // The tag is set before setChecked, so the listener fired by setChecked sees this
            // row's item rather than the one the recycled row showed before.
            holder.checkBox.setTag(item);
            boolean checked = containsItem(selectedItems, item);
            // The box is shown checked only when the matched entry was selected under this
            // screen's imageType.
            boolean typeOK = matchedItem != null && imageType == matchedItem.imageType;
            if (checked && typeOK) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPreview(LocalAlbumDetail.this, position);
                }
            });
            // The loader receives the whole list and the position to draw into the row's image
            // view.
            imageAdapter.loadThumbnail(items, position, holder.thumbnail);
            return convertView;
        }

        /**
         * Keeps a row's views so recycled rows skip the findViewById lookups.
         */
        public class ViewHolder {
            public ImageView thumbnail;
            public CheckBox checkBox;
            public ImageView playIcon;
        }
    }
}
