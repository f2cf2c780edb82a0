/*
 * Builds and shows a popup menu of text items anchored to a view. The constructor takes the items
 * and inflates a sample item to measure text. removeItem and addDividerIndex adjust the items and
 * divider positions before build(). build() sizes the popup to the widest item, wires a
 * RecyclerView adapter whose clicks reach the OnPopItemClickListener, and shows the popup below
 * the anchor or, when space is short, above it. Later build() calls reuse the same PopupWindow.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.ui.adapter.PopDividerItemDecoration;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.PopAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailPopMenu {
    /**
     * Told which item was clicked, with the popup so the listener can dismiss it.
     */
    public interface OnPopItemClickListener {
        void onItemClick(PopupWindow popupWindow, int position);
    }

    public final View anchorView;

    public final Context context;

    public final TextView itemTextView;

    public final AutoScreenColumn mAutoScreenColumn;

    public final List<String> list;

    /**
     * Horizontal offset passed to showAsDropDown; set it before build().
     */
    public int offsetX;

    public int offsetY;

    public OnPopItemClickListener itemClickListener;

    public PopupWindow popupWindow;

    public HwRecyclerView recyclerView;

    public List<Integer> dividerIndexes;

    /**
     * Only a starting value; build() always recomputes it.
     */
    public int width = ScenarioUtils.dpToPx(150.0F);

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param list 列表
     * @param anchorView anchorView
     */
    public DetailPopMenu(Context context, List<String> list, View anchorView) {
        this.context = context;
        // A null list becomes an empty mutable list. A caller's list is kept as is and is changed
        // in place by removeItem.
        this.list = list == null ? new ArrayList<>() : list;
        mAutoScreenColumn = new AutoScreenColumn(context);
        this.anchorView = anchorView;
        dividerIndexes = new ArrayList<>();
        // Inflated only so its text size and typeface can be used to measure item widths.
        itemTextView =
            LayoutInflater.from(context)
                .inflate(R.layout.hiscenario_detail_item_pop_menu, null)
                .findViewById(R.id.pop_item_text);
    }

    /**
     * Clicks are dropped when no listener is set.
     */
    private void onItemClick(View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(popupWindow, position);
        }
    }

    public PopupWindow build() {
        View view = LayoutInflater.from(context).inflate(R.layout.hiscenario_detail_pop_menu, null);
        CardView
            cardView =
            view.findViewById(R.id.card_view);
        cardView.setTranslationZ(30.0F);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            cardView.setOutlineSpotShadowColor(
                context.getResources().getColor(R.color.hiscenario_shadow_small));
        }
        // The minimum width is two card intervals plus one gutter. Each item can widen it to its
        // text width plus 40dp plus the card side margin. For example, with a minimum of 300px,
        // text of 200px, 40dp of 120px and a margin of 24px, width becomes max(300, 344) = 344.
        width = 2 * mAutoScreenColumn.getCardInterval() + mAutoScreenColumn.getCardGutter();
        for (String text : list) {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(itemTextView.getTextSize());
            textPaint.setTypeface(itemTextView.getTypeface());
            width =
                Math.max(width,
                    (int) (Layout.getDesiredWidth(text, textPaint) + ScenarioUtils.dpToPx(40.0F)
                        + mAutoScreenColumn.getCardLRMargin()));
        }
        // Reusing the existing window means repeated build() calls update one popup instead of
        // creating another.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow.setContentView(view);
            popupWindow.setWidth(width);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
        }
        recyclerView = view.findViewById(R.id.rcv_pop_window);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Divider positions come from dividerIndexes, gathered through addDividerIndex.
        recyclerView.addItemDecoration(new PopDividerItemDecoration(list, dividerIndexes));
        PopAdapter adapter = new PopAdapter(list);
        adapter.setOnItemClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
        // Clipping is off so the popup may extend past the screen edges, which the upward
        // placement can need.
        popupWindow.setClippingEnabled(false);
        View anchor = anchorView;
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        int bottom = rect.bottom;
        int top = rect.top;
        int screenHeight = SceneWindowStyleUtils.getInstance().getScreenHeight(anchor.getContext());
        // true when there is not enough room below the anchor, so the menu is shown above it
        boolean shouldShowAsDropDown = (screenHeight - top) < (bottom - top) + ScenarioUtils
            .dpToPx(160.0F);
        // There is enough room below, so the popup opens under the anchor, aligned to the right.
        if (!shouldShowAsDropDown) {
            popupWindow.showAsDropDown(anchorView, offsetX, offsetY, Gravity.RIGHT);
        } else {
            // The upward offset assumes a 160dp block with room for three 60dp rows, and each
            // missing row lowers the popup by 60dp. For example, two items give needHeight = 60dp,
            // so the y offset is -anchorHeight - 160dp + 60dp. More than three items make
            // needHeight negative and raise the popup further.
            int needHeight = (3 - list.size())
                * ScenarioUtils.dpToPx(60.0F);
            popupWindow.showAsDropDown(anchorView, offsetX,
                -1 * anchorView.getHeight()
                    - ScenarioUtils.dpToPx(160.0F)
                    + needHeight,
                Gravity.RIGHT);
        }
        return popupWindow;
    }

    /**
     * Out-of-range positions and empty lists are ignored; returns this for chaining.
     */
    public DetailPopMenu removeItem(int position) {
        if (list.size() > 0) {
            if (position < list.size() && position >= 0) {
                list.remove(position);
            }
        }
        return this;
    }

    /**
     * Only positions valid for the current list are recorded, so remove items before adding
     * dividers. Duplicate positions are stored again.
     */
    public DetailPopMenu addDividerIndex(int position) {
        if (list.size() > 0) {
            if (position < list.size() && position >= 0) {
                dividerIndexes.add(position);
            }
        }
        return this;
    }
}
