/*
 * Two lists share one screen. One is a three-column grid of popular cities, requested each time
 * the view is created; the other is a search list, re-requested on every edit of the search box.
 * keyword is the shared state: the text watcher writes it, and each answer posted back to the main
 * thread reads it. The answers use it to drop results for outdated searches and to choose which
 * list is visible. showCities is the single place that toggles the grid, the search list and the
 * empty view.
 */
package com.huawei.app.devicecontrol.devices.airdetector.siemens.citypicker;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CityPickListener;
import cafebabe.Logger2;
import cafebabe.NetworkServiceProvider;

import com.huawei.hiscenario.CityListCallback;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker of the Siemens air detector page: the popular cities, or the cities matching the text
 * typed in the search box; the city tapped goes to onPickListener (the page sends it to the device
 * as its "city" service) and the picker closes. The cities come from the scenario cloud's weather
 * city inquiry, as the scene city dialog reads them ("weather-hotcity-list", and
 * "hag-weather-city-list" with the keyword and the record range "0,20").
 */
public class CityPickerDialogFragment extends DialogFragment {
    private static final String TAG = "CityPickerDialogFragment";

    /**
     * Public and may be null; pick calls it only when it is set, and closes the dialog either way.
     */
    public CityPickListener onPickListener;

    /**
     * Network answers may arrive off the main thread, so every adapter and view change is posted
     * to the main looper here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each adapter is created once per fragment, with its own item layout and text view id.
     */
    private final CityAdapter hotAdapter = new CityAdapter(this,
        R.layout.layout_siemens_air_detector_city_picker_grid_item, R.id.cp_gird_item_name);

    private final CityAdapter searchAdapter = new CityAdapter(this,
        R.layout.layout_siemens_air_detector_city_picker_list_item_default, R.id.cp_list_item_name);

    /**
     * Kept as plain View because, after setup, only their visibility changes.
     */
    private View hotList;

    private View searchList;

    private View emptyView;

    /**
     * The trimmed search text; empty means the hot grid is showing. Posted answers read it on the
     * main thread to discard stale results.
     */
    private String keyword = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_siemens_air_detector_city_picker_dialog, container, false);
        RecyclerView hotView = root.findViewById(R.id.cp_hot_list);
        hotView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        hotView.setAdapter(hotAdapter);
        RecyclerView searchView = root.findViewById(R.id.cp_city_recyclerview);
        searchView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchView.setAdapter(searchAdapter);
        hotList = hotView;
        searchList = searchView;
        emptyView = root.findViewById(R.id.cp_empty_view);
        final EditText searchBox = root.findViewById(R.id.cp_search_box);
        final View clearAll = root.findViewById(R.id.cp_clear_all);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Trimming makes a box holding only spaces count as empty, which shows the hot
                // grid and sends no request.
                keyword = text == null ? "" : text.toString().trim();
                clearAll.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                if (keyword.isEmpty()) {
                    // Clearing shows the hot grid at once; searchAdapter keeps its old rows,
                    // hidden, until the next search answer replaces them.
                    showCities(false);
                } else {
                    // One request per edit. Typing "Be" then "Ber" sends two requests, and the
                    // answer for "Be" is dropped if it arrives after keyword has become "Ber".
                    queryCities("hag-weather-city-list", keyword, searchAdapter);
                }
            }
        });
        clearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which resets keyword and hides this
                // button.
                searchBox.setText("");
            }
        });
        root.findViewById(R.id.cp_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Hot cities are requested with a null keyword, so no slots are sent and the answer is
        // never discarded as stale.
        queryCities("weather-hotcity-list", null, hotAdapter);
        return root;
    }

    private void showCities(boolean isSearching) {
        // Example: a search with no matches hides the grid and the list and shows the empty view;
        // a search with matches shows only the list.
        hotList.setVisibility(isSearching ? View.GONE : View.VISIBLE);
        searchList.setVisibility(isSearching && !searchAdapter.cities.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(isSearching && searchAdapter.cities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the weather city inquiry for a list; the answer replaces the adapter's cities on the main
     * thread, unless the search text has changed since (a search answer for an older keyword).
     */
    private void queryCities(String intent, final String searchKeyword, final CityAdapter adapter) {
        // Slots carry only a value; the keyword goes first and the record range second.
        List<InquirySlot> slots = new ArrayList<>();
        if (searchKeyword != null) {
            slots.add(new InquirySlot.InquirySlotBuilder().value(searchKeyword).build());
            slots.add(new InquirySlot.InquirySlotBuilder().value("0,20").build());
        }
        InquiryReq request = new InquiryReq.InquiryReqBuilder().intent(intent).slots(slots).build();
        NetworkServiceProvider.getService().inquiry(request).enqueue(new ResultCallback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                // Parsing happens before posting, so only the finished list reaches the main
                // thread.
                final List<String> cities = parseCities(response);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Hot answers (null searchKeyword) always apply. A search answer applies
                        // only if the box still holds the same trimmed text.
                        if (searchKeyword != null && !searchKeyword.equals(keyword)) {
                            return;
                        }
                        adapter.cities.clear();
                        adapter.cities.addAll(cities);
                        adapter.notifyDataSetChanged();
                        // Visibility follows the current keyword, not this request, so a hot
                        // answer arriving mid-search fills the grid while it stays hidden.
                        showCities(!keyword.isEmpty());
                    }
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger2.error(true, TAG, new Object[] {"query city list failed"});
                // A failed hot request leaves the grid as it was; only a failure of the current
                // search turns into the empty view.
                if (searchKeyword == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!searchKeyword.equals(keyword)) {
                            return;
                        }
                        // The search rows are cleared so that showCities(true) shows the empty
                        // view instead of the previous keyword's results.
                        adapter.cities.clear();
                        adapter.notifyDataSetChanged();
                        showCities(true);
                    }
                });
            }
        });
    }

    /**
     * A non-OK status or a null body gives an empty list. On a parse error the failure is logged
     * and whatever readCities had put into the list is returned.
     */
    private static List<String> parseCities(Response<String> response) {
        List<String> cities = new ArrayList<>();
        if (!response.isOK() || response.getBody() == null) {
            Logger2.error(true, TAG, new Object[] {"query city list failed, code=", response.getCode()});
            return cities;
        }
        try {
            CityListCallback.readCities(response.getBody(), cities);
        } catch (ScenarioException e) {
            Logger2.error(true, TAG, new Object[] {"parse city list failed"});
        }
        return cities;
    }

    /**
     * The dialog is dismissed after notifying, so a tap ends the picker even when no listener is
     * set.
     */
    private void pick(String city) {
        if (onPickListener != null) {
            onPickListener.onPick(city);
        }
        dismiss();
    }

    /**
     * One row per city name; a tap picks the city.
     */
    private static class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        /**
         * Back reference so that a row tap can reach the fragment's private pick.
         */
        private final CityPickerDialogFragment fragment;

        private final int layoutId;

        private final int textId;

        /**
         * The fragment's posted callbacks change this list directly on the main thread, then call
         * notifyDataSetChanged.
         */
        private final List<String> cities = new ArrayList<>();

        CityAdapter(CityPickerDialogFragment fragment, int layoutId, int textId) {
            this.fragment = fragment;
            this.layoutId = layoutId;
            this.textId = textId;
        }

        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new CityHolder(itemView, (TextView) itemView.findViewById(textId));
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            // The city is captured at each bind, so a recycled row picks the name it currently
            // shows.
            final String city = cities.get(position);
            holder.name.setText(city);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    fragment.pick(city);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    /**
     * Holds the name view that the adapter found by its text id, since the two adapters use
     * different ids.
     */
    private static class CityHolder extends RecyclerView.ViewHolder {
        private final TextView name;

        CityHolder(View itemView, TextView name) {
            super(itemView);
            this.name = name;
        }
    }
}
