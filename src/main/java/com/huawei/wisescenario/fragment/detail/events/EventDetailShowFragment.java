/*
 * Shows the sub events of one trigger event as a list of check rows, and keeps the event itself so
 * the host can read it back. The event arrives as JSON in the arguments, or in saved state after
 * recreation, and is parsed into event. Each sub event becomes one row of showDataList, which the
 * adapter displays, and clicks are handled by an EventActionSelectListener given this fragment.
 */
package com.huawei.wisescenario.fragment.detail.events;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.EventActionSelectListener;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionItem;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The sub events of one composite trigger event, one checkable row each: a row's check box turns
 * its sub event on or off (EventActionSelectListener keeps row and event in step).
 */
public class EventDetailShowFragment extends Fragment {
    public static final Logger LOG = LoggerFactory.getLogger(EventDetailShowFragment.class);

    /**
     * Key of the event JSON in the arguments, in the saved state, and in the host activity's
     * intent and result.
     */
    public static final String KEY_EVENT_JSON = "sceneEventJsonString";

    /**
     * Final and filled in place, so the adapter built on it sees every reload.
     */
    public final List<ShowData> showDataList = new ArrayList<>();

    public ScenarioTriggerEvent event;

    public ActionAdapter adapter;

    public static EventDetailShowFragment newInstance(String eventJson) {
        EventDetailShowFragment fragment = new EventDetailShowFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_EVENT_JSON, eventJson);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * These static accessors give outside code the row list and the event of a given fragment.
     */
    public static List<ShowData> getShowDataList(EventDetailShowFragment fragment) {
        return fragment.showDataList;
    }

    public static ScenarioTriggerEvent getScenarioDetail(EventDetailShowFragment fragment) {
        return fragment.event;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The rows are loaded before the adapter is created and attached.
        loadEvent(savedInstanceState);
        adapter = new ActionAdapter(showDataList, this, null);
        adapter.setOnItemClickListener(new EventActionSelectListener(this));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The edited event is kept, so a recreated fragment shows the user's toggles.
        outState.putString(KEY_EVENT_JSON, GsonUtils.toJson(event));
    }

    private void loadEvent(Bundle savedInstanceState) {
        // Cleared first so a second onCreateView does not add the rows again.
        showDataList.clear();
        // Saved state takes priority over the arguments.
        Bundle source = savedInstanceState != null ? savedInstanceState : getArguments();
        String eventJson = source != null ? source.getString(KEY_EVENT_JSON) : null;
        try {
            event = GsonUtils.fromJson(eventJson, ScenarioTriggerEvent.class);
        } catch (ScenarioException e) {
            LOG.error("parse scene event failed");
        }
        // Without an event or its sub events, the list stays empty.
        if (event == null || event.getEvents() == null) {
            return;
        }
        for (ScenarioTriggerEvent subEvent : event.getEvents()) {
            ActionItem item = new ActionItem.ActionItemBuilder().nameDescription(subEvent.getTitle())
                .bubbleBeans(new ArrayList<>()).isChecked(subEvent.isEnabled()).isChanged(false).build();
            showDataList.add(new ShowData(2, item));
        }
    }
}
