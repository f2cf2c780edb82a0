/*
 * Holds two list setups, each an adapter, a divider decoration and a recycler view, and exposes
 * whichever one is current through DialogListHost. Callers fill the from* and to* fields of a
 * ListBuilder and then call build. build wraps those fields in a DefaultListState and an
 * AltListState and selects fromState when fromActivity is true, otherwise toState. The holder
 * reads everything through the builder's current field, and the holder's setFromActivity switches
 * current between the two states.
 */
package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.adapter.BackFillDividerItemDecor;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.DialogListAdapter;

import java.util.Arrays;
import java.util.List;

public class DialogListHolder implements DialogListHost {
    public DialogListHolder.ListBuilder listBuilder;

    public static class DefaultListState extends DialogListHolder.ListState {
        public DefaultListState(DialogListAdapter adapter, BackFillDividerItemDecor decor,
            HwRecyclerView recyclerView) {
            super(adapter, decor, recyclerView);
        }
    }

    public static class AltListState extends DialogListHolder.ListState {
        public AltListState(DialogListAdapter adapter, BackFillDividerItemDecor decor,
            HwRecyclerView recyclerView) {
            super(adapter, decor, recyclerView);
        }
    }

    /**
     * A state takes the adapter, decor and view at construction, so changing the builder's from/to
     * fields after build does not change a state that already exists.
     */
    public abstract static class ListState {
        public DialogListAdapter adapter;
        public BackFillDividerItemDecor decor;
        public HwRecyclerView mRecyclerView;

        public ListState(DialogListAdapter adapter, BackFillDividerItemDecor decor,
            HwRecyclerView mRecyclerView) {
            this.adapter = adapter;
            this.decor = decor;
            this.mRecyclerView = mRecyclerView;
        }
    }

    public static class ListBuilder implements DialogListHost {
        /**
         * This stays null until build runs. The holder shares this field through its builder
         * reference.
         */
        public DialogListHolder.ListState current = null;
        public DefaultListState fromState;
        public AltListState toState;
        public boolean fromActivity;

        public DialogListAdapter fromAdapter;
        public DialogListAdapter toAdapter;
        public BackFillDividerItemDecor fromDecor;
        public BackFillDividerItemDecor toDecor;
        public HwRecyclerView fromRecyclerView;
        public HwRecyclerView toRecyclerView;

        @Override
        public HwRecyclerView getRecyclerView() {
            return current.mRecyclerView;
        }

        @Override
        public DialogListAdapter getListAdapter() {
            // When no state is selected yet, this returns FindBugs.nullRef instead of reading an
            // adapter.
            return current != null ? current.adapter : (DialogListAdapter) FindBugs.nullRef();
        }

        @Override
        public BackFillDividerItemDecor getDividerDecor() {
            return current.decor != null ? current.decor : (BackFillDividerItemDecor) FindBugs.nullRef();
        }

        @Override
        public void setFromActivity(boolean fromActivity) {}

        @Override
        public List<RecyclerView.Adapter> getAdapters() {
            // Both adapters are returned in from, to order, whichever state is current.
            return Arrays.asList(fromAdapter, toAdapter);
        }

        public ListBuilder(boolean fromActivity) {
            this.fromActivity = fromActivity;
        }

        public DialogListHolder build() {
            fromState = new DefaultListState(fromAdapter, fromDecor, fromRecyclerView);
            toState = new AltListState(toAdapter, toDecor, toRecyclerView);
            // For example, new ListBuilder(true).build() starts on fromState, so getRecyclerView
            // first returns fromRecyclerView.
            current = fromActivity ? fromState : toState;
            return new DialogListHolder(this);
        }
    }

    private DialogListHolder(ListBuilder listBuilder) {
        this.listBuilder = listBuilder;
    }

    @Override
    public DialogListAdapter getListAdapter() {
        return listBuilder.current != null ? listBuilder.current.adapter : (DialogListAdapter) FindBugs.nullRef();
    }

    @Override
    public BackFillDividerItemDecor getDividerDecor() {
        return listBuilder.current.decor != null ? listBuilder.current.decor
            : (BackFillDividerItemDecor) FindBugs.nullRef();
    }

    @Override
    public List<RecyclerView.Adapter> getAdapters() {
        return listBuilder.getAdapters();
    }

    @Override
    public HwRecyclerView getRecyclerView() {
        return listBuilder.current.mRecyclerView;
    }

    @Override
    public void setFromActivity(boolean fromActivity) {
        // Only the current pointer is reassigned; both states keep their own adapter, decor and
        // view.
        listBuilder.current = fromActivity ? listBuilder.fromState : listBuilder.toState;
    }
}
