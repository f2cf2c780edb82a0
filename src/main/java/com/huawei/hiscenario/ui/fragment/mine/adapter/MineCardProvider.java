/*
 * Adapter for the "mine" card list that registers one item provider per card item class and picks
 * a provider from each item's getItemType. It also runs a user-guidance sequence: guidanceFlags is
 * a bit mask with one bit per hint (execute, menu, switch), cached in memory and saved to a file
 * as one char. scheduleGuidance posts a delayed message. The handler then calls
 * refreshGuidancePosition and showGuidance, which picks a fully visible card, shows the first hint
 * not yet shown for it, and records that hint bit as pending while already saving it as shown.
 * Confirming a hint chains to the next one. If the card moves or changes type before confirmation,
 * the pending bit is cleared again so the hint shows later.
 */
package com.huawei.hiscenario.ui.fragment.mine.adapter;

import android.content.Context;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cafebabe.CardAdapterModule;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.BaseCardItem;
import com.huawei.hiscenario.BubblePositioner;
import com.huawei.hiscenario.CharFileStore;
import com.huawei.hiscenario.EmptyCardItem;
import com.huawei.hiscenario.FooterCardItem;
import com.huawei.hiscenario.HeaderCardItem;
import com.huawei.hiscenario.MixedCardItem;
import com.huawei.hiscenario.PopupFactory;
import com.huawei.hiscenario.RecommendCardItem;
import com.huawei.hiscenario.ScenarioCardItem;
import com.huawei.hiscenario.ScenarioFragment;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.hiscenario.ui.view.CardRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MineCardProvider extends BaseProviderMultiAdapter<MineUICard> implements CardAdapterModule {
    public static final Logger LOG = LoggerFactory.getLogger(MineCardProvider.class);

    private static final String GUIDANCE_FILE_NAME = "guidanceFlag.txt";

    private static final int EVT_SHOW_GUIDANCE = 1;

    /**
     * Receives the delayed EVT_SHOW_GUIDANCE messages. Each message re-checks the pending card's
     * position before trying to show a hint.
     */
    public final SafeHandlerEx handler;

    public final CardRecyclerView recyclerView;

    public final List<MineUICard> cardList;

    /**
     * Replaced on every showHint call. Its dismiss listener clears pendingFlag.
     */
    public PopupWindow popupWindow;

    // Position of the card which pending to show guidance
    public int lastPosition;

    // Top-Left coordinates of the card which pending to show guidance
    public int[] lastLocation;

    // user-guidance status flag of lastPosition card
    public int pendingFlag;

    /**
     * Item type of the pending card. If the item at lastPosition now has a different type, the
     * card is treated as gone.
     */
    public int lastItemType;

    // GUIDANCE_FLAG = 0
    //   bit[0]: 0-show guidance for card executing 1-already showed
    //   bit[1]: 0-show guidance for card dropdown menu 1-already showed
    //   bit[2]: 0-show guidance for card auto-execution switch 1-already showed
    // GUIDANCE_FLAG = '3'
    //   user_guidance has ended
    // Default value set to GUIDANCE_FLAG_UNKNOWN, read the persistent flag firstly when getGuidanceFlag() is called
    private static final int GUIDANCE_FLAG_UNKNOWN = Integer.MIN_VALUE;
    private static final int GUIDANCE_FLAG_EXECUTE = 0x01;
    private static final int GUIDANCE_FLAG_MENU = 0x02;
    private static final int GUIDANCE_FLAG_SWITCH = 0x04;
    /**
     * All three bits set, value 7. Once all of them are set in the saved mask, no further guidance
     * is shown.
     */
    private static final int GUIDANCE_FLAG_END = GUIDANCE_FLAG_MENU | GUIDANCE_FLAG_EXECUTE | GUIDANCE_FLAG_SWITCH;

    /**
     * Integer.MIN_VALUE marks "not yet loaded". getGuidanceFlag replaces it on first use, so the
     * file is read at most once per adapter while loading succeeds.
     */
    public int guidanceFlags = GUIDANCE_FLAG_UNKNOWN;

    /**
     * When false, showGuidance and canShowGuidance do nothing, so scheduleGuidance posts no
     * message.
     */
    public boolean enabled = true;

    public MineCardProvider(@Nullable List<MineUICard> data, final Context context,
                            final CardRecyclerView recyclerView, LifecycleOwner lifecycleOwner) {
        super(data);
        this.handler = new SafeHandlerEx(lifecycleOwner) {
            @Override
            public void handleMessageSafely(@NonNull Message msg) {
                if (msg.what == EVT_SHOW_GUIDANCE) {
                    refreshGuidancePosition();
                    showGuidance();
                }
            }
        };
        cardList = data;
        new AutoScreenColumn(context);
        this.recyclerView = recyclerView;
        addItemProvider(new MixedCardItem(context));
        addItemProvider(new BaseCardItem(context));
        addItemProvider(new ScenarioCardItem(context));
        addItemProvider(new HeaderCardItem());
        addItemProvider(new RecommendCardItem(context));
        addItemProvider(new FooterCardItem());
        addItemProvider(new EmptyCardItem());
    }

    @Override
    public int getItemType(@NonNull List<? extends MineUICard> data, int position) {
        return data.get(position).getItemType();
    }

    public final boolean isGuidancePending() {
        // A non-zero pendingFlag is the bit of the hint currently on screen and waiting for
        // confirmation.
        return pendingFlag != 0;
    }

    // Restores the pending flag unless the pending card is still at the same place on screen
    public final void refreshGuidancePosition() {
        boolean needRestoreFlag = isGuidancePending();
        // The bit is kept only when the pending card is still in the list, has the same item type,
        // is laid out, and sits at exactly its recorded screen coordinates. In every other case it
        // is restored as not shown.
        if (needRestoreFlag && lastPosition < getData().size()
                && lastItemType == getItem(lastPosition).getItemType()) {
            final View view = recyclerView.getLayoutManager().findViewByPosition(lastPosition);
            if (view != null) {
                final int[] location = new int[2];
                view.getLocationOnScreen(location);
                needRestoreFlag = (location[0] != lastLocation[0]) || (location[1] != lastLocation[1]);
            }
        }
        if (needRestoreFlag) {
            // This undoes the early save in showGuidance. For example, a saved mask of 3 with
            // pendingFlag 2 becomes 3 & ~2 = 1, so the menu hint will be offered again.
            guidanceFlags = getGuidanceFlag() & (~pendingFlag);
            saveGuidanceFlag(guidanceFlags);
            // Dismissing also triggers onPopupDismissed, which clears pendingFlag. The explicit
            // reset covers the case where no popup is showing.
            dismissPopup();
            pendingFlag = 0;
        }
    }

    public final void showGuidance() {
        if (!enabled) {
            return;
        }
        if (!ScenarioFragment.isMyScenesTabShowing()) {
            return;
        }

        if (!canShowGuidance()) {
            return;
        }

        StaggeredGridLayoutManager layoutManager =
            (StaggeredGridLayoutManager) FindBugs.cast(recyclerView.getLayoutManager());
        int[] firstPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null);
        // Only the first span's first fully visible position is used as the start. A value of -1
        // there means no item is fully visible.
        int firstPosition = firstPositions[0];
        if (firstPosition == -1) {
            return;
        }

        // The array of first positions is passed in as the output buffer, so it is overwritten
        // with the last positions. The loop below then takes the largest one across spans.
        int[] lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(firstPositions);
        int lastVisiblePosition = -1;
        for (int p : lastPositions) {
            if (lastVisiblePosition < p) {
                lastVisiblePosition = p;
            }
        }
        if ((firstPosition < 0) || lastVisiblePosition >= cardList.size()) {
            LOG.error(String.format(Locale.ENGLISH,
                "BUG: visibleItemPosition[%s, %s] is out of range[0, %s)", firstPosition, lastVisiblePosition,
                cardList.size()));
            firstPosition = -1;
        } else {
            int longClickPosition = -1;
            int switchPosition = -1;
            boolean scenarioListFound = false;
            // Scans the visible range and remembers the first card of mine-card ordinal 2 and of
            // ordinal 4. A card of ordinal 1 stops the scan, and firstPosition keeps that card's
            // index.
            for (; firstPosition <= lastVisiblePosition; ++firstPosition) {
                int cardType = cardList.get(firstPosition).getMineCardType().ordinal();
                if (cardType == 1) {
                    // this card type ends the search and keeps its own position
                    scenarioListFound = true;
                    break;
                }
                if (cardType == 2 && longClickPosition == -1) {
                    longClickPosition = firstPosition;
                } else if (cardType == 4 && switchPosition == -1) {
                    switchPosition = firstPosition;
                }
            }
            if (!scenarioListFound) {
                int savedFlag = getGuidanceFlag();
                // The ordinal-2 card is chosen while the execute or menu hint is still unshown.
                // Otherwise the ordinal-4 card is chosen while the switch or menu hint is still
                // unshown. For example, a mask of 3 skips the first card and tries the switch
                // card.
                if ((longClickPosition != -1)
                        && ((savedFlag & (GUIDANCE_FLAG_EXECUTE | GUIDANCE_FLAG_MENU))
                                != (GUIDANCE_FLAG_EXECUTE | GUIDANCE_FLAG_MENU))) {
                    firstPosition = longClickPosition;
                } else if ((switchPosition != -1)
                        && ((savedFlag & (GUIDANCE_FLAG_SWITCH | GUIDANCE_FLAG_MENU))
                                != (GUIDANCE_FLAG_SWITCH | GUIDANCE_FLAG_MENU))) {
                    firstPosition = switchPosition;
                } else {
                    firstPosition = -1;
                }
            }
        }
        if (firstPosition != -1) {
            BaseViewHolder holder =
                (BaseViewHolder) FindBugs.cast(recyclerView.findViewHolderForAdapterPosition(firstPosition));
            if (holder == null) {
                LOG.warn("failed to get ViewHolder");
            } else {
                // Type, position and screen location are recorded so that refreshGuidancePosition
                // can later tell whether this card moved or was replaced.
                lastItemType = getItem(firstPosition).getItemType();
                lastPosition = firstPosition;
                lastLocation = new int[2];
                holder.itemView.getLocationOnScreen(lastLocation);
                LinearLayout cardView = holder.getView(R.id.cardview);
                if (ScenarioFragment.isMyScenesTabShowing()) {
                    int shownFlag = 0;
                    // Each view type allows a different set of hints: type 0 allows all three,
                    // type 1 allows execute and menu, and type 3 allows menu and switch. Any other
                    // type shows nothing, and shownFlag stays 0.
                    switch (holder.getItemViewType()) {
                        case 0:
                            shownFlag = showGuidanceForFlag(cardView,
                                GUIDANCE_FLAG_EXECUTE | GUIDANCE_FLAG_MENU | GUIDANCE_FLAG_SWITCH);
                            break;
                        case 1:
                            shownFlag = showGuidanceForFlag(cardView, GUIDANCE_FLAG_EXECUTE | GUIDANCE_FLAG_MENU);
                            break;
                        case 3:
                            shownFlag = showGuidanceForFlag(cardView, GUIDANCE_FLAG_MENU | GUIDANCE_FLAG_SWITCH);
                            break;
                        default:
                            LOG.error("BUG: invalid itemViewType="
                                          + holder.getItemViewType());
                            break;
                    }
                    pendingFlag = shownFlag;
                    if (pendingFlag != 0) {
                        // The hint is saved as shown before the user confirms it. If the card
                        // moves first, refreshGuidancePosition clears it again.
                        saveGuidanceFlag(getGuidanceFlag() | pendingFlag);
                    }
                }
            }
        }
    }

    public final int showGuidanceForFlag(LinearLayout linearLayout, int availableFlag) {
        // Computes the allowed bits not yet in the mask. For example, mask 1 with available 7
        // gives (1 ^ 7) & 7 = 6, so the menu hint is shown. Hints are tried in the order execute,
        // menu, switch, and only one bit is returned.
        int leftFlag = (getGuidanceFlag() ^ availableFlag) & availableFlag;
        if ((leftFlag & GUIDANCE_FLAG_EXECUTE) != 0) {
            showHint(linearLayout, R.id.container,
                R.string.hiscenario_click_card_execute_immediately);
            return GUIDANCE_FLAG_EXECUTE;
        } else if ((leftFlag & GUIDANCE_FLAG_MENU) != 0) {
            showHint(linearLayout, R.id.ib_menu,
                R.string.hiscenario_click_to_scenario_details_page);
            return GUIDANCE_FLAG_MENU;
        } else if ((leftFlag & GUIDANCE_FLAG_SWITCH) != 0) {
            showHint(linearLayout, R.id.recycler_switch,
                R.string.hiscenario_enable_or_disable_automatic_execution);
            return GUIDANCE_FLAG_SWITCH;
        } else {
            LOG.error("BUG: invalid guidanceFlag=" + Integer.toHexString(leftFlag));
            return 0;
        }
    }

    public final void showHint(View view, @IdRes int highlightedViewId, @StringRes int Str) {
        // The hint layout is inflated without a parent. The positioner computes a rect from the
        // highlighted child view inside the card: rect[0] and rect[1] are used as the popup
        // position, and createPopup uses rect[2] and rect[3] as its size.
        int guidanceLayoutIndex = PopupFactory.IMPL.getFirstGuidanceLayout();
        View contentView =
            LayoutInflater.from(getContext()).inflate(guidanceLayoutIndex, null);
        ((HwTextView)contentView.findViewById(R.id.hint)).setText(Str);
        View anchor = view.findViewById(highlightedViewId);
        int[] rect = ((BubblePositioner) PopupFactory.IMPL.createManualPopup(anchor, contentView)).apply();
        createPopup(contentView, rect);
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, rect[0], rect[1]);
        return;
    }

    /**
     * The dismiss clears pendingFlag through the listener, and it is cleared again here.
     * showGuidance then offers the next unshown hint, because the confirmed bit is already saved.
     */
    private void onHintConfirmed(View view) {
        popupWindow.dismiss();
        pendingFlag = 0;
        showGuidance();
        return;
    }

    // GUIDANCE_FLAG
    //     bit[0]: execute immediately
    //     bit[1]: dropdown menu
    //     bit[2]: card auto-execution switch
    public final boolean canShowGuidance() {
        if (!enabled) {
            return false;
        }

        // Guidance is allowed only while it is enabled, not every hint bit is set, no hint is
        // pending, and the card list is not empty.
        if ((getGuidanceFlag() & GUIDANCE_FLAG_END) == GUIDANCE_FLAG_END) {
            return false;
        }

        if (isGuidancePending()) {
            return false;
        }

        if (cardList.isEmpty()) {
            return false;
        }

        return true;
    }

    private void onPopupDismissed() {
        pendingFlag = 0;
    }

    public void dismissPopup() {
        if ((popupWindow != null) && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The cast keeps the low 16 bits, which is enough for mask values 0 to 7. The in-memory cache
     * is updated together with the file.
     */
    public final void saveGuidanceFlag(int flag) {
        guidanceFlags = flag;
        CharFileStore.saveCharToFile(getContext(), (char)flag, GUIDANCE_FILE_NAME);
    }

    public final int getGuidanceFlag() {
        if (guidanceFlags == GUIDANCE_FLAG_UNKNOWN) {
            // Casting Integer.MIN_VALUE to char keeps only its zero low bits, so the fallback
            // given to the loader is the zero char, not the unknown marker.
            guidanceFlags = CharFileStore.loadCharFromFile(getContext(), GUIDANCE_FILE_NAME,
                (char)GUIDANCE_FLAG_UNKNOWN);
            switch (guidanceFlags) {
                // The stored characters '0', '1' and '2' reset the mask to 0 (nothing shown). '3'
                // means every hint is done. Any other value is used as the raw mask.
                case '0':
                    // fall through
                case '1':
                    // fall through
                case '2':
                    guidanceFlags = 0;
                    break;
                case '3':
                    guidanceFlags = GUIDANCE_FLAG_END;
                default:
                    break;
            }
        }
        return guidanceFlags;
    }

    public void setGuidanceEnabled(boolean enabled) {
        this.enabled = enabled;
        // Re-evaluates after 500 ms. When guidance is disabled, canShowGuidance fails, so no new
        // message is posted and any earlier queued message is removed.
        scheduleGuidance(500);
    }

    public final void createPopup(View contentView, int[] rect) {
        // The popup is created focusable and then set non-focusable. Outside touches do not close
        // it, so it closes through the confirm button or dismissPopup.
        popupWindow = new PopupWindow(contentView, rect[2], rect[3], true);
        TextView button = (HwTextView) contentView.findViewById(R.id.hiscenario_known);
        button.setText(button.getText().toString().toUpperCase(Locale.ENGLISH));
        button.setOnClickListener(view -> onHintConfirmed(view));
        popupWindow.setOnDismissListener(() -> onPopupDismissed());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setTouchable(true);
        return;
    }

    public void scheduleGuidance(long delay) {
        // The pending card is re-checked before anything else, so a moved card releases its bit.
        // Removing queued messages makes repeated calls collapse into one delayed show.
        refreshGuidancePosition();
        handler.removeMessages(EVT_SHOW_GUIDANCE);
        if (canShowGuidance()) {
            handler.sendEmptyMessageDelayed(EVT_SHOW_GUIDANCE, delay);
        }
    }
}
