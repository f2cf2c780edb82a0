package com.huawei.smarthome.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CountrySearchListener;
import cafebabe.HandSearchTextWatcher;
import cafebabe.AppLogger;
import cafebabe.CountrySelectManager;

import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.mine.language.adapter.SearchCountryItemAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Search box of the country select page: the typed text filters the country names into the result
 * list, and the page is told to move its full list out of the way while a search is shown.
 */
public class HandSearchCountryView extends LinearLayout implements View.OnClickListener {
    public static final String TAG = HandSearchCountryView.class.getSimpleName();

    /**
     * The page that hosts the search.
     */
    public interface SearchCallback {
        void setDeviceContainerVisible(boolean isVisible);

        void collapsePanel();

        void expandPanel();

        void onCancelSelect();
    }

    public EditText searchEditText;

    /**
     * Clears the typed text; shown only while there is text.
     */
    public View mClearView;

    public Activity activity;

    public SearchCallback callback;

    public View searchResultLayout;

    public RecyclerView resultRecyclerView;

    public LinearLayout emptyLayout;

    public SearchCountryItemAdapter searchAdapter;

    public String countryCode;

    public String launcherFlag;

    public boolean expanded;

    /**
     * The page's country manager; the search reads the country list itself.
     */
    public CountrySelectManager countryManager;

    public HandSearchCountryView(@NonNull Context context) {
        this(context, null);
    }

    public HandSearchCountryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        addView(searchEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        ImageView clearView = new ImageView(context);
        clearView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(this);
        addView(clearView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mClearView = clearView;
        searchEditText.addTextChangedListener(new HandSearchTextWatcher(this));
        // Entering the box starts a search: the page moves its list up and covers it.
        searchEditText.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !expanded) {
                expanded = true;
                if (callback != null) {
                    callback.collapsePanel();
                }
            }
        });
    }

    /**
     * Shows the countries whose name holds the keyword (case ignored); an empty keyword hides the
     * results and gives the page its full list back.
     */
    public static void filterCountries(HandSearchCountryView view, String keyword) {
        String value = keyword == null ? "" : keyword.trim();
        if (TextUtils.isEmpty(value)) {
            view.setResultVisible(false, false);
            return;
        }
        List<String> countries = CustCommUtil.getCountryList(view.getContext());
        List<String> result = new ArrayList<>(10);
        String lowerValue = value.toLowerCase(Locale.ENGLISH);
        int selectPos = -1;
        String selectedName = CustCommUtil.countryNameMap.get(view.countryCode);
        if (countries != null) {
            for (String country : countries) {
                if (!TextUtils.isEmpty(country) && country.toLowerCase(Locale.ENGLISH).contains(lowerValue)) {
                    if (TextUtils.equals(country, selectedName)) {
                        selectPos = result.size();
                    }
                    result.add(country);
                }
            }
        }
        if (view.searchAdapter == null) {
            AppLogger.warn(true, TAG, "filterCountries adapter is null");
            return;
        }
        view.searchAdapter.updateData(result, value, selectPos);
        view.setResultVisible(true, result.isEmpty());
    }

    public final void setResultVisible(boolean isShowResult, boolean isEmpty) {
        if (searchResultLayout != null) {
            searchResultLayout.setVisibility(isShowResult && !isEmpty ? VISIBLE : GONE);
        }
        if (emptyLayout != null) {
            emptyLayout.setVisibility(isShowResult && isEmpty ? VISIBLE : GONE);
        }
        if (callback != null) {
            callback.setDeviceContainerVisible(!isShowResult);
        }
    }

    /**
     * Ends the search: the text is cleared, the keyboard hidden and the page's list comes back.
     */
    public void collapseSearch() {
        searchEditText.setText("");
        searchEditText.clearFocus();
        InputMethodManager inputMethodManager =
            (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (expanded) {
            expanded = false;
            if (callback != null) {
                callback.expandPanel();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mClearView) {
            searchEditText.setText("");
        }
    }

    public void setHandCountryManager(CountrySelectManager countryManager) {
        this.countryManager = countryManager;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    /**
     * The page's result area, its list, the view shown when nothing matches, and the page's
     * current country and launch flag.
     */
    public void setSearchResultView(View resultLayout, RecyclerView resultRecycler, LinearLayout emptyView,
        String code, String flag) {
        this.searchResultLayout = resultLayout;
        this.resultRecyclerView = resultRecycler;
        this.emptyLayout = emptyView;
        this.countryCode = code;
        this.launcherFlag = flag;
        if (resultRecycler != null) {
            resultRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            searchAdapter = new SearchCountryItemAdapter(getContext());
            searchAdapter.clickListener = new CountrySearchListener(this);
            resultRecycler.setAdapter(searchAdapter);
        }
    }
}
