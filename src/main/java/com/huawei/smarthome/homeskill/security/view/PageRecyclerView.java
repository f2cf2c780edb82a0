/*
 * Shows camera device cards in a horizontal grid that moves one page at a time, with a dot
 * indicator underneath. setAdapter counts four cards per page and rebuilds the indicator dots, so
 * setIndicator must be called first. onTouchEvent compares the swipe length with a threshold set
 * in onMeasure and moves currentPage by at most one. It then smooth-scrolls by the gap between
 * that page's start and scrolledDistance, which onScrolled keeps summing. The nested adapter pads
 * its item count to whole pages and gives each bound card a new player manager. It then sets
 * status views through full or payload-only binds. Device preparation connects, then starts
 * playback, and runs off the main thread.
 */
package com.huawei.smarthome.homeskill.security.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AiStreamController;
import cafebabe.DelegateHolder;
import cafebabe.SecurityCameraCard;
import cafebabe.DevicePlayerManager;
import cafebabe.DevicePrepareReporter;
import cafebabe.DeviceStreamManager;
import cafebabe.SafeJsonUtil;
import cafebabe.Logger2;
import cafebabe.PlayerSurfaceListener;
import cafebabe.PrepareCallback;
import cafebabe.RefreshClickListener;
import cafebabe.SurfaceInfo;
import cafebabe.BackgroundTaskExecutor;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.homeskill.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageRecyclerView extends RecyclerView {
    public static final String TAG = PageRecyclerView.class.getSimpleName();
    /**
     * Used to rebuild the layout manager in setPageSize and to look up strings in updateStatus.
     */
    public Context context = null;

    /**
     * Minimum swipe length in pixels for a page change, set to a ninth of the measured width. It
     * stays zero until the first measure, so before that any nonzero swipe counts.
     */
    public int itemWidth;

    public PageAdapter adapter = null;

    public float touchDownX = 0;

    /**
     * Positive when the finger ended to the right of where it went down, which means a move back a
     * page.
     */
    public float moveDeltaX = 0;

    /**
     * Running sum of every horizontal dx reported to onScrolled. It stands for the current scroll
     * offset, which is compared with a page's start offset.
     */
    public float scrolledDistance = 0;

    /**
     * Passed as the span count of the horizontal grid.
     */
    public int pageColumns = 1;

    public int pageRows = 3;

    public int pageCount = 1;

    /**
     * Counts from 1. The indicator dot index is currentPage - 1.
     */
    public int currentPage = 1;

    public PageIndicatorView indicator = null;

    public PageRecyclerView(Context context) {
        this(context, null);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Starts with span count 1 until setPageSize replaces the manager.
        setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setPageMargin(int pageMargin) {
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be a PageAdapter, and the indicator must already be set, because both
        // are dereferenced without checks.
        this.adapter = (PageAdapter) adapter;
        // four items per page
        if (this.adapter.devices.size() <= 4) {
            // Four or fewer cards fit on one page, so the indicator is hidden and pageCount keeps
            // its old value.
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            // For example, 5 cards give ceil(1.25) = 2 pages, 8 give 2, and 9 give 3.
            pageCount = (int) Math.ceil(this.adapter.devices.size() / 4.0);
            // currentPage is kept across adapter changes and is not clamped to the new pageCount.
            // If it is out of range, setSelectedPage marks no dot.
            int selectedPage = currentPage - 1;
            // rebuild one dot per page
            if (indicator.dots == null) {
                indicator.dots = new ArrayList<>();
            } else {
                indicator.dots.clear();
                // Clearing the list and the child views together keeps them in step, so setting
                // the adapter again does not stack duplicate dots.
                indicator.removeAllViews();
            }
            // All dots share one params object. The size and margin are already in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicator.dotSize, indicator.dotSize);
            int margin = indicator.dotMargin;
            params.setMargins(margin, margin, margin, margin);
            for (int i = 0; i < pageCount; i++) {
                View dot = new View(indicator.context);
                dot.setBackgroundResource(android.R.drawable.presence_invisible);
                indicator.addView(dot, params);
                indicator.dots.add(dot);
            }
            indicator.setSelectedPage(selectedPage);
        }
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    public void setPageSize(int columns, int rows) {

        // A value of zero or less keeps the previous setting.
        this.pageColumns = columns > 0 ? columns : this.pageColumns;
        this.pageRows = rows > 0 ? rows : this.pageRows;
        setLayoutManager(new GridLayoutManager(context, pageColumns, GridLayoutManager.HORIZONTAL, false));
    }

    public class PageAdapter extends Adapter<ViewHolder> {
        public Context context;

        public List<SecurityCameraCard> devices;

        public int itemCount;

        public int viewWidth;

        public int viewHeight;

        public SecurityCameraCard deviceItem;

        public PrepareCallback callback;

        public PageAdapter(Context context, List<SecurityCameraCard> devices) {
            this.context = context;
            this.devices = devices;
            // Rounds up to whole pages of four. For example, 5 devices give ceil(1.25) * 4 = 8
            // items, so positions 5 to 7 are empty slots, and 0 devices give 0.
            this.itemCount = (int) Math.ceil(devices.size() / 4.0) * 4;
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View itemView = inflater.inflate(R.layout.page_recyclerview_item, parent, false);
            ViewHolder holder = new ViewHolder(itemView);
            // The parent size is captured when a holder is created. Later binds size their cells
            // from these values.
            viewWidth = parent.getWidth();
            viewHeight = parent.getHeight();
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List payloads) {
            // An empty payload list means a full rebind. Otherwise only the parts named by the
            // keys in each HashMap payload are refreshed.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                for (Object payLoad : payloads) {
                    if (payLoad == null || !(payLoad instanceof HashMap)) {
                        continue;
                    }
                    SecurityCameraCard deviceCardItem = devices.get(position);
                    HashMap<String, Object> payLoads = (HashMap<String, Object>) payLoad;
                    // The keys are checked in this order, and only the first one found in a map
                    // acts.
                    if (payLoads.containsKey("videoStatus")) {
                        updateStatus(PageRecyclerView.this, holder, deviceCardItem);
                    } else if (payLoads.containsKey("pluginStatusDownloading")) {
                        updateDescription(PageRecyclerView.this, holder, deviceCardItem);
                    } else if (payLoads.containsKey("pluginStatusCompleted")) {
                        updateDescription(PageRecyclerView.this, holder, deviceCardItem);
                    } else {
                        Logger2.info(true, TAG, "other payload");
                    }
                }
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Padding positions past the end of the real list are bound as invisible placeholders,
            // so the page slots keep their places.
            if (devices == null || position >= devices.size()) {
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);
            final SecurityCameraCard deviceItem = devices.get(position);
            // Each bind builds a new manager with its own stream manager, shared by the delegate
            // holder and the controller. The manager is stored on the card so that prepareDevice
            // can reach it later.
            DevicePlayerManager playerManager = new DevicePlayerManager(deviceItem.device, callback);
            DeviceStreamManager connector = new DeviceStreamManager();
            playerManager.streamManager = connector;
            playerManager.delegateHolder = new DelegateHolder(connector);
            playerManager.controller = new AiStreamController(connector);
            deviceItem.playerManager = playerManager;
            holder.textureView.setSurfaceTextureListener(new PlayerSurfaceListener(this, position, playerManager, deviceItem));

            // One card fills the parent, two cards each take full width and half height, and three
            // or more take a quarter each. For example, with a 1080x800 parent and 3 cards, each
            // cell is 540x400.
            int curWidth = devices.size() <= 2 ? viewWidth : viewWidth / 2;
            int curHeight = devices.size() <= 1 ? viewHeight : viewHeight / 2;

            holder.itemView.measure(0, 0);
            holder.itemView.getLayoutParams().width = curWidth;
            holder.itemView.getLayoutParams().height = curHeight;

            ViewGroup.LayoutParams layoutParams = holder.textureView.getLayoutParams();
            // The texture view is resized only when its params are FrameLayout params. Otherwise
            // it keeps its layout.
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams textureParams = (FrameLayout.LayoutParams) layoutParams;
                textureParams.width = curWidth;
                textureParams.height = curHeight;
                holder.textureView.setLayoutParams(textureParams);
            }

            // The activate panel is shown for statuses 400 and 401 and hidden otherwise, so a
            // recycled holder starts clean before updateStatus runs.
            if (deviceItem.status == 401 || deviceItem.status == 400) {
                holder.activateContainer.setVisibility(View.VISIBLE);
            } else {
                holder.activateContainer.setVisibility(View.GONE);
            }

            holder.activateButton.setOnClickListener(new RefreshClickListener(this,
                holder, position));
            // A full bind ends by applying the loading and information views for the card's
            // status.
            updateStatus(PageRecyclerView.this, holder, deviceItem);
        }

        public final void prepareDevice(SecurityCameraCard deviceItem) {
            DevicePlayerManager playerManager = deviceItem.playerManager;
            // startPlay runs only after connect succeeds. A failure is reported as code 9001, with
            // the device id as JSON extra data.
            if (playerManager.connect()) {
                playerManager.startPlay();
            } else {
                Logger2.error(true, TAG, "prepare failure, please retry.");
                JSONObject extra = new JSONObject();
                extra.put("deviceId", deviceItem.device.getDeviceId());
                // The callback must be a DevicePrepareReporter for this cast to work.
                PrepareCallback prepareCallback = callback;
                String extraJson = SafeJsonUtil.toJsonString(extra);
                ((DevicePrepareReporter) prepareCallback).reportStatus(9001,
                    "prepare timeout", extraJson);
            }
        }

        public static SurfaceInfo createSurfaceInfo(PageAdapter adapter, SurfaceTexture texture, int width, int height, int rotation) {
            SurfaceInfo surfaceInfo = new SurfaceInfo();
            // Wraps the texture in a new Surface and records the given size and rotation with it.
            surfaceInfo.surface = new Surface(texture);
            surfaceInfo.width = width;
            surfaceInfo.height = height;
            surfaceInfo.rotation = rotation;
            return surfaceInfo;
        }

        public final void dispatchPrepare(final SecurityCameraCard deviceItem) {
            // keep preparation off the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundTaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        prepareDevice(deviceItem);
                    }
                });
            } else {
                prepareDevice(deviceItem);
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextureView textureView;

        public TextView title;

        public LinearLayout loadingContainer;

        public ProgressBar progressBar;

        public LinearLayout activateContainer;

        public TextView information;

        public TextView activateButton;

        public ViewHolder(View itemView) {
            super(itemView);
            textureView = itemView.findViewById(R.id.texture_view);
            title = itemView.findViewById(R.id.title);
            loadingContainer = itemView.findViewById(R.id.loadingContainer);
            progressBar = itemView.findViewById(R.id.progressbar);
            information = itemView.findViewById(R.id.information);
            activateButton = itemView.findViewById(R.id.activateBtn);
            activateContainer = itemView.findViewById(R.id.activateContainer);
            // Starts hidden; binding and updateStatus show it when the status needs it.
            activateContainer.setVisibility(View.GONE);
        }
    }

    public static void updateStatus(PageRecyclerView pageRecyclerView, ViewHolder holder, SecurityCameraCard deviceItem) {
        Logger2.info(true, TAG, "current device status = ", deviceItem.status);
        // 202, 9001 and 9002 show media status with a retry button. 301 only hides loading. 9000
        // shows loading and hides the panel. 302 shows device status with retry. 400 and 401 show
        // the device name with an activate prompt. Other codes leave the views as they are.
        switch (deviceItem.status) {
            case 202:
            case 9001:
            case 9002:
                pageRecyclerView.setLoadingVisibility(holder, View.GONE);
                pageRecyclerView.setInformationVisibility(holder, View.VISIBLE,
                    pageRecyclerView.context.getString(R.string.security_skill_media_status),
                    pageRecyclerView.context.getString(R.string.security_skill_media_play_retry));
                break;
            case 301:
                pageRecyclerView.setLoadingVisibility(holder, View.GONE);
                break;
            case 9000:
                pageRecyclerView.setLoadingVisibility(holder, View.VISIBLE);
                pageRecyclerView.setInformationVisibility(holder, View.GONE, "", "");
                break;
            case 302:
                pageRecyclerView.setLoadingVisibility(holder, View.GONE);
                pageRecyclerView.setInformationVisibility(holder, View.VISIBLE,
                    pageRecyclerView.context.getString(R.string.security_skill_device_status),
                    pageRecyclerView.context.getString(R.string.security_skill_media_play_retry));
                break;
            case 400:
            case 401:
                pageRecyclerView.setLoadingVisibility(holder, View.GONE);
                pageRecyclerView.setInformationVisibility(holder, View.VISIBLE,
                    deviceItem.device.getDeviceName(), pageRecyclerView.context.getString(R.string.security_skill_media_click_active));
                break;
            default:
                break;
        }
    }

    public static void updateDescription(PageRecyclerView pageRecyclerView, ViewHolder holder, SecurityCameraCard deviceItem) {
        // A null or empty description keeps the current button text.
        if (!TextUtils.isEmpty(deviceItem.description)) {
            holder.activateButton.setText(deviceItem.description);
        }
    }

    /**
     * The container and the progress bar always get the same visibility.
     */
    public final void setLoadingVisibility(ViewHolder holder, int visibility) {
        holder.loadingContainer.setVisibility(visibility);
        holder.progressBar.setVisibility(visibility);
    }

    public final void setInformationVisibility(ViewHolder holder, int visibility, String message, String buttonDesc) {
        holder.activateContainer.setVisibility(visibility);
        // Text is written only when showing, so hiding keeps the old text.
        if (visibility == View.VISIBLE) {
            holder.information.setText(message);
        }
        holder.information.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            holder.activateButton.setText(buttonDesc);
        }
        holder.activateButton.setVisibility(visibility);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // On the last page, a drag to the left (differ greater than 0) is consumed so the
                // list cannot scroll past the final page. Drags to the right go through.
                if (currentPage == pageCount) {
                    float differ = touchDownX - event.getX();
                    if (differ > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                moveDeltaX = event.getX() - touchDownX;
                // A swipe longer than the threshold moves one page, clamped to the range 1 to
                // pageCount. For example, with width 900 the threshold is 100, and moving 150 to
                // the right on page 2 goes to page 1.
                if (Math.abs(moveDeltaX) > itemWidth) {
                    if (moveDeltaX > 0) {
                        currentPage = (currentPage == 1) ? 1 : currentPage - 1;
                    } else {
                        currentPage = (currentPage == pageCount) ? pageCount : currentPage + 1;
                    }
                    indicator.setSelectedPage(currentPage - 1);
                }
                // The target offset is width * (currentPage - 1), minus the offset already
                // scrolled. For example, with width 900, page 2 and scrolledDistance 300, it
                // scrolls 600. A short swipe snaps back to the start of the current page.
                int scrollDistance = (int) (getWidth() * (currentPage - 1) - scrolledDistance);
                smoothScrollBy(scrollDistance, 0);
                // Consuming the up event keeps RecyclerView from starting its own fling.
                return true;
            default:
                break;
        }

        // Down events and moves that are not consumed go to RecyclerView, so the content follows
        // the finger.
        return super.onTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // minimum swipe distance for a page change
        itemWidth = getMeasuredWidth() / 9;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // The smooth scrolls started in onTouchEvent report here too, so the sum tracks every
        // movement.
        scrolledDistance += dx;
        super.onScrolled(dx, dy);
    }
}
