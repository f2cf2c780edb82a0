/*
 * Drag-and-drop grid of lights. Each data element is one page, a List<LightInfo>, laid out as a
 * row of columnCount column containers. convert fills the columns with light views sized to
 * cellSize, which onItemViewHolderCreated computes. A long press starts a system drag. Moving over
 * another column animates that light sideways. Leaving the row near a side edge switches page and
 * shifts the dragged id by columnCount places in the device-id order stored in dialogParams. State
 * is shared through fields: the touch-down point feeds the drag shadow, lastX/lastY track the
 * drag, and currentPos holds the page. listener, dialogParams, clickEnabled and columnCount are
 * never assigned here and must be set before binding.
 */
package com.huawei.wisescenario.musiclight.adapter;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.LightAnimationListener;
import com.huawei.hiscenario.MusicLightUtils;
import com.huawei.hiscenario.MusicLightView;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.HiscenarioMusiclightItemLightBinding;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.view.CustomLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class LightAdapter extends BaseQuickAdapter<List<LightInfo>, BaseViewHolder> {
    /**
     * Receives light clicks, selection clearing, page changes and save requests.
     */
    public MusicLightView listener;
    /**
     * Last nonzero drag coordinates. ACTION_DRAG_EXITED uses them to find the nearest edge.
     */
    public int lastX;
    public int lastY;
    /**
     * Touch-down point inside the pressed button. It becomes the shadow's touch point, so the
     * shadow stays under the finger.
     */
    public int downX;
    public int downY;
    public DialogParams dialogParams;
    /**
     * Gates onItemClick. It must be non-null before the first click.
     */
    public AtomicBoolean clickEnabled;
    public int columnCount;
    public int cellSize;
    /**
     * Index of the page holding the dragged light. ACTION_DRAG_EXITED moves it by one.
     */
    public int currentPos;

    protected LightAdapter() {
        // Passes 0 as the layout id to BaseQuickAdapter. The constructor is protected, so
        // instances come from subclasses or this package.
        super(0);
    }

    /**
     * Draws the dragged view 5% larger and keeps the finger at the same offset as on press.
     */
    public static class LightDragShadow extends View.DragShadowBuilder {
        public int width;
        public int height;
        public int downX;
        public int downY;

        public LightDragShadow(View view, int x, int y) {
            super(view);
            downX = x;
            downY = y;
            width = view.getWidth();
            height = view.getHeight();
        }

        // 定义拖动阴影
        @Override
        public void onDrawShadow(Canvas canvas) {
            // Scales around the center, so a 100x100 view grows by 2.5px on each side around (50,
            // 50).
            canvas.scale(1.05f, 1.05f, width / 2f, height / 2f);
            super.onDrawShadow(canvas);
        }

        // 定义摸我点的位置
        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
            // Replaces the default touch point with the press offset.
            outShadowTouchPoint.set(downX, downY);
        }
    }

    /**
     * Moves the touched light's id to the dragged light's index by swapping neighbors, then saves
     * the order. For example, [A,B,C,D] with start 0 and end 2 becomes [B,A,C,D], then [B,C,A,D].
     * Nothing changes when the indices are equal or isBlockedBetween reports an animating light.
     */
    public static void reorderDevices(LightAdapter adapter, LightInfo touchedLight, LightInfo draggedLight) {
        List<String> lightIds = MusicLightUtils.getLightDeviceIds(adapter.dialogParams);
        int start = lightIds.indexOf(touchedLight.getDevId());
        int end = lightIds.indexOf(draggedLight.getDevId());
        if (adapter.isBlockedBetween(start, end)) {
            return;
        }
        if (start < end) {
            for (int index = start; index < end; index++) {
                String devId = lightIds.get(index);
                lightIds.set(index, lightIds.get(index + 1));
                lightIds.set(index + 1, devId);
            }
        } else if (start > end) {
            for (int index = start; index > end; index--) {
                String devId = lightIds.get(index);
                lightIds.set(index, lightIds.get(index - 1));
                lightIds.set(index - 1, devId);
            }
        } else {
            return;
        }
        MusicLightUtils.setLightDeviceIdList(adapter.dialogParams, lightIds);
        adapter.listener.saveMode();
    }

    /**
     * Flattens all pages into one list and checks the lights past end, in the direction of the
     * move, for one that is still animating. For example, with 6 lights, start 1 and end 3,
     * indices 4 and 5 are checked. An end at either boundary returns false.
     */
    public final boolean isBlockedBetween(int start, int end) {
        List<LightInfo> list = new ArrayList<>();
        for (List<LightInfo> page : getData()) {
            list.addAll(page);
        }
        Pipeline<LightInfo> pipeline;
        if (start < end) {
            if (end == list.size() - 1) {
                return false;
            }
            pipeline = new Pipeline<>(list.subList(end + 1, list.size()));
        } else if (start > end) {
            if (end == 0) {
                return false;
            }
            pipeline = new Pipeline<>(list.subList(0, end));
        } else {
            return false;
        }
        return pipeline.anyMatch(LightInfo::isInAnimator);
    }

    /**
     * Notifies the listener and starts the drag with the button as local state. It then finds the
     * page index of the item, hides it and vibrates. Returns false, so the long click is reported
     * as not consumed.
     */
    private boolean startDrag(LightInfo item, int position, RelativeLayout button, View v) {
        listener.onLightItemClick(v, item, position);
        v.startDrag(null, new LightDragShadow(v, this.downX, this.downY), button,
                View.DRAG_FLAG_OPAQUE);

        currentPos = 0;
        int j = 0;
        // j counts pages. The labeled break leaves both loops at the first page holding the item's
        // id, and currentPos stays 0 if no page holds it.
        searching:
        for (List<LightInfo> page : getData()) {
            for (LightInfo deviceBean : page) {
                if (Objects.equals(deviceBean.getDevId(), item.getDevId())) {
                    currentPos = j;
                    break searching;
                }
            }
            j++;
        }

        // convert draws a light flagged hidden as invisible, so the item's slot stays empty while
        // it is dragged.
        item.setHide(true);
        v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        return false;
    }

    private boolean onDragEvent(LinearLayout layout, View v, DragEvent event) {
        RelativeLayout button;
        List<String> itemOs;
        int itemPos2;
        int swipeWidth;
        int dir;
        int action = event.getAction();
        // The local state is the button given to startDrag, and its tag holds the dragged
        // LightInfo.
        button = FindBugs.cast(event.getLocalState());
        int width = v.getWidth();
        int height = v.getHeight();
        LightInfo item = FindBugs.cast(button.getTag());
        int dragX = (int) event.getX();
        switch (action) {
            // Drop or cancel: the light shows again and the current order is saved.
            case DragEvent.ACTION_DRAG_ENDED:
                item.setHide(false);
                listener.saveMode();
                break;

            case DragEvent.ACTION_DRAG_STARTED:
                this.lastX = 0;
                this.lastY = 0;
                button.setVisibility(View.INVISIBLE);
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                // Zero coordinates are skipped, so lastX/lastY keep the last real position.
                if (((int) event.getX()) != 0) {
                    this.lastX = (int) event.getX();
                }
                if (((int) event.getY()) != 0) {
                    this.lastY = (int) event.getY();
                }
                if (dragX != 0) {
                    // Turns x into a column. With width 1000 and 4 columns, x 630 gives 629 x 4 /
                    // 1000 = 2. Subtracting 1 keeps x 1000 in column 3.
                    int otherColumnRaw = (dragX - 1) * columnCount / width;
                    LinearLayout animateButtonParent = FindBugs.cast(layout.getChildAt(otherColumnRaw));
                    LinearLayout animateButton = FindBugs.cast(animateButtonParent.getChildAt(0));
                    // An empty column has no light to move.
                    if (animateButton == null) {
                        break;
                    }
                    RelativeLayout lightLayout = FindBugs.cast(animateButton.getChildAt(0));
                    RelativeLayout draggedLayout = FindBugs.cast(lightLayout.getChildAt(1));
                    LightInfo itemRaw = FindBugs.cast(draggedLayout.getTag());
                    // Dropping over itself or over a light already moving starts no animation.
                    if (Objects.equals(item.getDevId(), itemRaw.getDevId()) || itemRaw.isInAnimator()) {
                        break;
                    }
                    listener.clearSelection();
                    itemOs = MusicLightUtils.getLightDeviceIds(dialogParams);
                    int itemPos1 = itemOs.indexOf(item.getDevId());
                    itemPos2 = itemOs.indexOf(itemRaw.getDevId());
                    // If the dragged light comes first in the order, the target slides left by one
                    // column. Otherwise it slides right. With width 1000 and 4 columns the shift
                    // is 250px.
                    if (itemPos1 < itemPos2) {
                        swipeWidth = -width / columnCount;
                    } else {
                        swipeWidth = width / columnCount;
                    }
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, swipeWidth, 0.0F, 0.0F);
                    translateAnimation.setDuration(200);
                    translateAnimation.setRepeatMode(TranslateAnimation.RESTART);
                    translateAnimation.setRepeatCount(0);
                    // fillAfter keeps the light at its shifted place after the 200ms slide.
                    // LightAnimationListener gets both lights for the end of the animation.
                    translateAnimation.setFillAfter(true);
                    translateAnimation.setAnimationListener(new LightAnimationListener(this, itemRaw, item));
                    CustomLinearLayout customLinearLayout = FindBugs.cast(layout);
                    customLinearLayout.setLeft2Right(swipeWidth > 0);
                    animateButtonParent.startAnimation(translateAnimation);
                }
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                // Reuses variables. width becomes the distance to the right edge and swipeWidth
                // the distance to the bottom. height becomes the nearer horizontal distance and
                // swipeWidth2 the nearer vertical one.
                width = width - this.lastX;
                swipeWidth = (height - this.lastY);
                height = Math.min(width, this.lastX);
                int swipeWidth2 = Math.min(swipeWidth, this.lastY);
                dir = 0;
                // A page turn happens only when a side edge is nearer than the top or bottom. For
                // example, width 1000, height 300, lastX 980 and lastY 150 give 20 < 150 and dir
                // 1, the next page.
                if (height < swipeWidth2) {
                    if (this.lastX < width) {
                        dir = -1;
                    } else {
                        dir = 1;
                    }
                }
                if (dir != 0) {
                    int newPos = currentPos + dir;
                    if (newPos < 0 || newPos >= getData().size()) {
                        break;
                    }
                    this.listener.setSelectedPage(newPos);
                    currentPos = newPos;

                    // Shifts the dragged id by columnCount places with neighbor swaps. For
                    // example, with 4 columns an id at index 2 moves to 6. Going forward stops at
                    // the last index.
                    List<String> lightIds = MusicLightUtils.getLightDeviceIds(dialogParams);
                    itemPos2 = lightIds.indexOf(item.getDevId());
                    swipeWidth = columnCount;
                    if (dir > 0) {
                        for (int index = itemPos2; index < swipeWidth + itemPos2; index++) {
                            if (index == lightIds.size() - 1) {
                                break;
                            }
                            String devId = lightIds.get(index);
                            lightIds.set(index, lightIds.get(index + 1));
                            lightIds.set(index + 1, devId);
                        }
                    } else {
                        for (int index = itemPos2; index > itemPos2 - swipeWidth; index--) {
                            String devId = lightIds.get(index);
                            lightIds.set(index, lightIds.get(index - 1));
                            lightIds.set(index - 1, devId);
                        }
                    }
                    MusicLightUtils.setLightDeviceIdList(dialogParams, lightIds);
                    this.listener.saveMode();
                }
            // The exited case falls through into default, which only breaks.
            default:
                break;
        }
        // Returning true for every event keeps the root receiving the drag events that follow.
        return true;
    }

    private void onItemClick(LightInfo light, View v) {
        if (clickEnabled.get()) {
            listener.addLight(light);
        }
    }

    private boolean onItemTouch(View v, MotionEvent event) {
        // Masking with the ACTION_MASK value 255 and comparing to ACTION_DOWN (0) records only the
        // initial press. Returning false lets the click and long-click handlers still run.
        if ((event.getAction() & 255) == 0) {
            this.downX = (int) event.getX();
            this.downY = (int) event.getY();
        }
        return false;
    }

    /**
     * The SELECTED state selects the name text and UNSELECTED clears it; INITIAL and other states
     * leave the text selection as it was.
     */
    public void updateLightState(View view, @NonNull LightInfo item) {
        // The background is sized to a cellSize square on each call. INITIAL uses the same
        // drawable as UNSELECTED.
        View buttonBack = view.findViewById(R.id.light_button_back);
        buttonBack.getLayoutParams().height = cellSize;
        buttonBack.getLayoutParams().width = cellSize;
        HwTextView description = view.findViewById(R.id.light_name_text);
        switch (item.getLightState()) {
            case SELECTED:
                buttonBack.setBackground(view.getResources().getDrawable(R.drawable.hiscenario_detail_musiclight_lightselected));
                description.setSelected(true);
                return;

            case UNSELECTED:
                buttonBack.setBackground(view.getResources().getDrawable(R.drawable.hiscenario_detail_music_light_background));
                description.setSelected(false);
                return;

            case INITIAL:
                buttonBack.setBackground(view.getResources().getDrawable(R.drawable.hiscenario_detail_music_light_background));
                return;

            default:
                return;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void convert(@NonNull BaseViewHolder holder, List<LightInfo> items) {
        View localView = holder.itemView;
        int childIndex = 0;
        if (!(localView instanceof LinearLayout)) {
            return;
        }
        LinearLayout root = (LinearLayout) localView;
        for (int i = 0; i < columnCount; i++) {
            ((LinearLayout) root.getChildAt(i)).removeAllViews();
        }
        for (final LightInfo item : items) {
            View lightView = LayoutInflater.from(root.getContext()).inflate(R.layout.hiscenario_musiclight_item_light, null);
            View backView = lightView.findViewById(R.id.light_button_under);
            backView.getLayoutParams().height = this.cellSize;
            backView.getLayoutParams().width = this.cellSize;
            updateLightState(lightView, item);
            if (root.getChildAt(childIndex) instanceof LinearLayout) {
                ((LinearLayout) root.getChildAt(childIndex)).addView(lightView);
                DataBindingUtil.bind(lightView);
                HiscenarioMusiclightItemLightBinding binding = DataBindingUtil.getBinding(lightView);
                if (binding != null) {
                    binding.setMData(item);
                    binding.executePendingBindings();
                }
                childIndex++;
                RelativeLayout button = lightView.findViewById(R.id.light_button_parent);
                // The button is 6dp larger than the cell it holds.
                button.getLayoutParams().height = ScenarioUtils.dpToPx(6.0F) + this.cellSize;
                button.getLayoutParams().width = ScenarioUtils.dpToPx(6.0F) + this.cellSize;
                HwTextView devName = lightView.findViewById(R.id.light_name_text);
                if (item.isHide()) {
                    button.setVisibility(View.INVISIBLE);
                    devName.setVisibility(View.INVISIBLE);
                }
                button.setTag(item);

                // Captured after the increment, so it is 1-based: the second light gets 2.
                final int position = childIndex;
                button.setOnLongClickListener(v -> LightAdapter.this.startDrag(item, position, button, v));

                button.setOnClickListener(v -> LightAdapter.this.onItemClick(item, v));

                button.setOnTouchListener((v, event) -> LightAdapter.this.onItemTouch(v, event));
            }
        }

        // The drag listener covers the whole page row and is reset on every bind.
        root.setOnDragListener((v, event) -> LightAdapter.this.onDragEvent(root, v, event));
    }

    @Override
    public void onItemViewHolderCreated(@NonNull BaseViewHolder holder, int viewType) {
        super.onItemViewHolderCreated(holder, viewType);
        AutoScreenColumn autoScreenColumn = new AutoScreenColumn(holder.itemView.getContext());
        int width = SceneWindowStyleUtils.getScreenWidth(holder.itemView.getContext()) - autoScreenColumn.getCardLRMargin() * 2;
        int space = ScenarioUtils.dpToPx(8.0F);
        int maxWidth = columnCount;
        cellSize = (width - (maxWidth - 1) * space) / maxWidth;
    }
}
