/*
 * Shows an author's cards in a RecyclerView, inflating either a scenario layout or a theme layout
 * according to the single type passed to the constructor. Each bound item gets its background
 * image, usage count, formatted update time and title, and then its card is resized and given a
 * margin that depends on the screen class reported by AutoScreenColumn and on the navigation bar.
 * The adapter is also the click listener of every item view: a click is mapped back to an adapter
 * position and forwarded, with that card's template id, to the registered OnItemClickListener. The
 * data list is held by reference, so the owner changes it and notifies the adapter.
 */
package com.huawei.wisescenario.author.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.ImageLoader;
import com.huawei.hiscenario.NavigationBarObserver;
import com.huawei.hiscenario.OnItemClickListener;
import com.huawei.hiscenario.WeekdayFormatter;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.bean.CardDetailBean;
import com.huawei.uikit.hwimageview.widget.HwImageView;

import java.util.List;

public class AuthorAdapter extends RecyclerView.Adapter<AuthorAdapter.AuthorioHolder> implements View.OnClickListener {
    /**
     * Shared with the owner; bind and click index it directly by adapter position.
     */
    public List<CardDetailBean> data;
    public Context mContext;
    public RecyclerView recyclerView;
    /**
     * Returned as the view type of every item; onCreateViewHolder has cases only for 1 (scenario
     * layout) and 2 (theme layout).
     */
    public int type;
    public OnItemClickListener itemClickListener;

    public AuthorAdapter(Context mContext, RecyclerView recyclerView, List<CardDetailBean> data, int type) {
        this.data = data;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.type = type;
    }

    /**
     * Makes the view as wide as a card and sets its height to width * w / h, so h must not be
     * zero; with w = 6, h = 16 and a 960 px card the height is 360 px.
     */
    public void applyAspectRatio(View view, int w, int h) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getCardWidth();
        layoutParams.height = layoutParams.width * w / h;
    }

    /**
     * Obtains the width of the card view.
     *
     * @return int card width
     */
    public int getCardWidth() {
        // A new AutoScreenColumn is built on each call, so each result reflects the current screen
        // state.
        AutoScreenColumn autoScreenColumns = new AutoScreenColumn(mContext);
        // The column key is getItemViewType(), which is 4 for themes and 0 otherwise, not the
        // adapter's type field.
        int col = autoScreenColumns.getColumnNum(getItemViewType());
        if (autoScreenColumns.isScreenNormal()) {
            if (col == 1) {
                // One column: the full width minus both side margins and one gutter, e.g. 1080 - 2
                // * 48 - 24 = 960.
                return autoScreenColumns.getWidthInPx() - autoScreenColumns.getBasicLRMargin() * 2
                    - autoScreenColumns.getCardGutter();
            }
            // Several columns share the width left after the margins and one gutter per column;
            // with col = 2: (1080 - 96 - 48) / 2 = 468.
            return (autoScreenColumns.getWidthInPx() - autoScreenColumns.getBasicLRMargin() * 2
                - autoScreenColumns.getCardGutter() * col) / col;
        } else if (autoScreenColumns.isScreenMateX()) {
            // On this screen class the column count is fixed, four for scenarios and two for
            // themes, and the full width and basic gutter are used instead.
            if (getItemViewType() != 4) {
                return (autoScreenColumns.getFullWidth() - autoScreenColumns.getBasicLRMargin() * 2
                    - autoScreenColumns.getBasicGutter() * 4) / 4;
            } else {
                return (autoScreenColumns.getFullWidth() - autoScreenColumns.getBasicLRMargin() * 2
                    - autoScreenColumns.getBasicGutter() * 2) / 2;
            }
        } else {
            // Here the width comes only from intervals and gutters, not from the screen width.
            int subtractUnit;
            int subtractFixed;
            if (getItemViewType() != 4) {
                subtractUnit = autoScreenColumns.getBasicInterval() * 2;
                subtractFixed = autoScreenColumns.getBasicGutter();
            } else {
                subtractUnit = autoScreenColumns.getBasicInterval() * 4;
                subtractFixed = autoScreenColumns.getBasicGutter() * 3;
            }
            // E.g. interval 100 and gutter 24 give 224 for scenarios and 4 * 100 + 3 * 24 = 472
            // for themes.
            return subtractFixed + subtractUnit;
        }
    }

    @Override
    public AuthorioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AuthorioHolder viewHolder = null;
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_author_scenario_detail, parent, false);
                // The adapter, not the holder, handles clicks so it can look up the adapter
                // position at click time.
                view.setOnClickListener(this);
                viewHolder = new AuthorioHolder(view);
                break;
            case 2:
                View themeView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hiscenario_authro_theme_detail, parent, false);
                themeView.setOnClickListener(this);
                viewHolder = new AuthorioHolder(themeView);
                // Theme backgrounds are one card wide and 6/16 of that tall.
                applyAspectRatio(AuthorioHolder.getImage(viewHolder), 6, 16);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Maps the adapter type to the column key used by getCardWidth: 2 becomes 4, every other value
     * becomes 0.
     */
    public final int getItemViewType() {
        if (type == 2) {
            return 4;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorioHolder holder, int position) {
        ImageLoader.load(data.get(position).getBackground(), AuthorioHolder.getImage(holder),
            R.drawable.hiscenario_discovery_pic_mask);
        // The usage count is converted to int and shown as plain decimal digits.
        int usages = (int) data.get(position).getUsages();
        String downloads = Integer.toString(usages);
        AuthorioHolder.getUsagesView(holder).setText(downloads);
        String dateText = WeekdayFormatter.format(mContext, data.get(position).getUpdateTime());
        AuthorioHolder.getTimeView(holder).setText(dateText);
        AuthorioHolder.getTitleView(holder).setText(data.get(position).getTitle());
        AutoScreenColumn autoScreenColumns = new AutoScreenColumn(mContext);
        int margin;
        int cardWidth = getCardWidth();
        int screenWidth = SceneWindowStyleUtils.getScreenWidth(mContext);
        int realWidth;
        // On a pad in landscape whose grid model is not "pad_port" and whose navigation bar is
        // showing, the bar's height is taken off the usable width.
        if (DensityUtils.isPadLandscapeMagic(mContext) && !"pad_port".equals(DensityUtils.getGridModle(mContext))
            && !NavigationBarObserver.getInstance().isNavigationBarHidden()) {
            realWidth = screenWidth - DensityUtils.loadNavigationBarHeight();
        } else {
            realWidth = screenWidth;
        }
        // Takes the modal side margin off both sides.
        realWidth -= autoScreenColumns.getLrMarginForModal() * 2;
        if (type == 1) {
            // Two-column layout: half the width left after two cards and a 12 dp gap goes to each
            // outer side; with realWidth 1000, cards 440 and 12 dp = 36 px, margin = (1000 - 880 -
            // 36) / 2 = 42, and cards are 440 x 586 (4:3).
            margin = (realWidth - cardWidth * 2 - DensityUtils.dipToPx(mContext, 12.0f)) / 2;
            FrameLayout.LayoutParams contentLayout =
                new FrameLayout.LayoutParams(cardWidth, cardWidth * 4 / 3);
            // Even positions are in the left column and get a left margin; odd positions get a
            // right margin, pushing the pair toward the centre.
            if (position % 2 == 0) {
                contentLayout.setMargins(margin, 0, 0, 0);
            } else {
                contentLayout.setMargins(0, 0, margin, 0);
            }
            AuthorioHolder.getCardView(holder).setLayoutParams(contentLayout);
        } else {
            // Single card centred: the leftover width is halved and applied as the left margin
            // only; the height wraps its content.
            margin = (realWidth - cardWidth) / 2;
            FrameLayout.LayoutParams contentLayout =
                new FrameLayout.LayoutParams(cardWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.setMargins(margin, 0, 0, 0);
            AuthorioHolder.getCardView(holder).setLayoutParams(contentLayout);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets OnItemClickListener.
     *
     * @param onItemClickListener onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // May return RecyclerView.NO_POSITION while the layout is changing; such clicks are ignored.
        int position = recyclerView.getChildAdapterPosition(v);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Read once into a local; stays null until setOnItemClickListener is called, in which case
        // clicks are dropped.
        OnItemClickListener listener = itemClickListener;
        if (listener != null) {
            // The card's template id is passed as the item id.
            listener.onItemClick(recyclerView, v, position,
                data.get(position).getTemplateId());
        }
    }

    /**
     * Looks up the item's views once, at creation, so binding does not search the view tree again.
     */
    public class AuthorioHolder extends RecyclerView.ViewHolder {
        public final HwImageView view;

        public final TextView usagesView;

        public final TextView time;

        public final TextView title;

        public final CardView cardView;

        public AuthorioHolder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView.findViewById(R.id.background);
            this.usagesView = itemView.findViewById(R.id.author_secenario_brown);
            this.time = itemView.findViewById(R.id.authro_scenario_time);
            this.title = itemView.findViewById(R.id.author_title);
            this.cardView = itemView.findViewById(R.id.container);
        }

        public static HwImageView getImage(AuthorioHolder holder) {
            return holder.view;
        }

        public static TextView getUsagesView(AuthorioHolder holder) {
            return holder.usagesView;
        }

        public static TextView getTimeView(AuthorioHolder holder) {
            return holder.time;
        }

        public static TextView getTitleView(AuthorioHolder holder) {
            return holder.title;
        }

        public static CardView getCardView(AuthorioHolder holder) {
            return holder.cardView;
        }
    }
}
