/*
 * A bottom-sheet city picker. Creating the view fires a hot-city inquiry, and typing in the search
 * view can fire a city-list inquiry through searchCities. Replies come back through UIHandler,
 * which hides the progress bar and refreshes the matching adapter. A tap on the current-location
 * frame, a hot city or a search result writes showValue, city, district and province, then
 * dismisses. onDismiss reads those fields, rewrites the location inputs of the actions in
 * dialogParams, and reports a GenericParams to the listener found in onAttach. While showValue
 * still holds its "unknown" default, onDismiss reports nothing.
 */
package com.huawei.wisescenario.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import cafebabe.NetworkServiceProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.CityQueryTextListener;
import com.huawei.hiscenario.CitySearchCallback;
import com.huawei.hiscenario.HotCitiesCallback;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.bean.scene.InquiryReq;
import com.huawei.hiscenario.bean.scene.InquirySlot;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.adapter.RecommendCitiesAdapter;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.bean.params.citylocation.LatLngBean;
import com.huawei.hiscenario.ui.hideous.HideousGridLayoutManager;
import com.huawei.hiscenario.ui.hideous.HideousLinearLayoutManager;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwsearchview.widget.HwSearchView;
import com.huawei.wisescenario.adapter.SearchedCitiesAdapter;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CityDialog extends RecyclerViewBottomSheetDialogFragment implements OnItemClickListener {
    public static final Logger LOG = LoggerFactory.getLogger(CityDialog.class);

    public HwSearchView searchView;

    public SearchedCitiesAdapter searchedAdapter;

    public List<String> searchList;

    public RecommendCitiesAdapter recommendAdapter;

    public List<RecommendCitiesAdapter.RecommendCity> recommendItems;

    public List<String> recommendCities;

    public BtDeviceListener resultListener;

    public UIHandler uiHandler;

    /**
     * Default meaning no choice was made; onDismiss skips reporting while it equals "unknown", so
     * cancelling or tapping a malformed search entry before any other choice reports nothing.
     */
    public String showValue = "unknown";

    public String district = "";

    public String province = "";

    /**
     * Together with district and province this is read by onDismiss; picking a hot city resets
     * district and province to "".
     */
    public String city = "";

    public HwProgressBar progressBar;

    public HwRecyclerView recommendList;

    public HwRecyclerView searchedList;

    public LinearLayout switchLayout;

    /**
     * index and position are copied from the params and passed back unchanged in the GenericParams
     * built on dismiss.
     */
    public int index;

    public int position;

    public DialogParams dialogParams;

    /**
     * Trimmed text of the bubble that opened the dialog; it is compared with the current-location
     * string and with hot-city names to preselect an entry.
     */
    public String bubbleDescription;

    /**
     * Kept so onDestroyView can remove the same listener instance from the activity's decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public CityDialog() {
    }

    /**
     * Creates the dialog for the given dialog name and params.
     *
     * @param dialogName dialogName
     * @param dialogParams  params
     */
    public CityDialog(String dialogName, DialogParams dialogParams) {
        // dialogParams, its bubble bean and that bean's description must be non-null here, or the
        // trim call throws.
        super();
        super.dialogName = dialogName;
        this.index = dialogParams.getIndex();
        this.position = dialogParams.getPosition();
        this.dialogParams = dialogParams;
        this.bubbleDescription = dialogParams.getBubbleBean().getBubbleDescription().trim();
    }

    /**
     * These static accessors let code that holds a CityDialog reach its lists, adapters, handler,
     * search view and search mode.
     */
    public static List getSearchList(CityDialog dialog) {
        return dialog.searchList;
    }

    public static void switchSearchMode(CityDialog dialog, boolean isSearchModeOn) {
        dialog.applySearchMode(isSearchModeOn);
    }

    public static SearchedCitiesAdapter getSearchedAdapter(CityDialog dialog) {
        return dialog.searchedAdapter;
    }

    public static UIHandler getUiHandler(CityDialog dialog) {
        return dialog.uiHandler;
    }

    public static List getRecommendCities(CityDialog dialog) {
        return dialog.recommendCities;
    }

    public static RecommendCitiesAdapter getRecommendAdapter(CityDialog dialog) {
        return dialog.recommendAdapter;
    }

    public static HwSearchView getSearchView(CityDialog dialog) {
        return dialog.searchView;
    }

    /**
     * Shows the progress bar, sends an inquiry whose slots are the keyword and the fixed value
     * "0,20", and hands the asynchronous reply to a CitySearchCallback holding this dialog; the
     * bar stays visible until UIHandler handles a message.
     */
    public static void searchCities(CityDialog dialog, String keyword) {
        dialog.progressBar.setVisibility(View.VISIBLE);
        ArrayList<InquirySlot> slots = new ArrayList<>();
        slots.add(new InquirySlot.InquirySlotBuilder().value(keyword).build());
        slots.add(new InquirySlot.InquirySlotBuilder().value("0,20").build());
        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder().intent("hag-weather-city-list").slots(slots)
                .build();
        NetworkServiceProvider.getService().inquiry(inquiryReq).enqueue(new CitySearchCallback(dialog));
    }

    @Override
    public int getLayoutId() {
        return R.layout.hiscenario_layout_dialog_city;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment instanceof BtDeviceListener) {
            resultListener = FindBugs.nonNullCast(fragment);
        } else if (getActivity() instanceof BtDeviceListener) {
            resultListener = FindBugs.cast(getActivity());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ADJUST_NOTHING stops the window resizing when the keyboard opens; keyboard appearance is
        // detected instead by the global layout listener registered below.
        requireDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Created here rather than in the constructor because UIHandler calls
        // getViewLifecycleOwner, which is only available once the view exists.
        uiHandler = new UIHandler(this);
        FrameLayout constraintLayout = view.findViewById(R.id.layout_frame);
        constraintLayout.setOnClickListener(this);
        // A quarter of the width left after a 24dp inset and both card margins. Example at density
        // 3: fullWidth 1080, 24dp = 72px, margin 48px gives (1080 - 72 - 96) / 4 = 228px = 76dp,
        // which is under 78dp, so the next check raises it to 234px.
        int currentCityFrameWidth = (fullWidth - ScenarioUtils.dpToPx(24.0F) - (mAutoScreenColumn.getCardLRMargin() * 2)) / 4;
        constraintLayout.getLayoutParams().width = currentCityFrameWidth;
        if (ScenarioUtils.pxToDp(constraintLayout.getLayoutParams().width) < 78.0F) {
            constraintLayout.getLayoutParams().width = ScenarioUtils.dpToPx(78.0F);
        }
        // When isNormalOrMateXScreen reports true, the frame takes half the width instead (456px
        // in the example above) and a fixed 36dp height; the 78dp floor is not re-applied here.
        if(AppSignatureUtils.isNormalOrMateXScreen(mAutoScreenColumn)){
            currentCityFrameWidth = (fullWidth - ScenarioUtils.dpToPx(24.0F) - (mAutoScreenColumn.getCardLRMargin() * 2)) / 2;
            constraintLayout.getLayoutParams().width = currentCityFrameWidth;
            constraintLayout.getLayoutParams().height = ScenarioUtils.dpToPx(36.0F);
        }
        RelativeLayout.LayoutParams currentLayoutParam = FindBugs.cast(constraintLayout.getLayoutParams());
        // Start and end margins match the card margin so the frame lines up with the search view
        // and lists.
        currentLayoutParam.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        currentLayoutParam.setMarginEnd(mAutoScreenColumn.getCardLRMargin());

        switchLayout = view.findViewById(R.id.layout_switch);

        titleView.setTitle(getString(R.string.hiscenario_select_city));
        // 搜索框
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        searchView = view.findViewById(R.id.hw_search_view);
        LinearLayout.LayoutParams mHwSearchViewParams = FindBugs.cast(searchView.getLayoutParams());
        mHwSearchViewParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
        mHwSearchViewParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        // 热门城市列表
        recommendList = view.findViewById(R.id.list_of_recommend_cites);
        LinearLayout.LayoutParams mRecommendParams = FindBugs.cast(recommendList.getLayoutParams());
        // The grid's margins are 4dp smaller than the card margin used by the other views.
        mRecommendParams.setMarginStart(mAutoScreenColumn.getCardLRMargin() - ScenarioUtils.dpToPx(4.0F));
        mRecommendParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin() - ScenarioUtils.dpToPx(4.0F));
        // 匹配城市列表
        searchedList = view.findViewById(R.id.list_of_searched_cities);
        // When the bubble already shows the current-location text, the current-location background
        // is drawn as selected.
        if (getString(R.string.hiscenario_current_location).equals(bubbleDescription)) {
            View localSelect = requireView().findViewById(R.id.im_current_loc_bg);
            localSelect.setBackgroundResource(R.drawable.hiscenario_background_rectangle_selected);
        }
        progressBar = view.findViewById(R.id.progress_bar);
        searchView.setOnQueryTextListener(new CityQueryTextListener(this));

        searchList = new ArrayList<>();
        recommendCities = new ArrayList<>();
        recommendItems = new ArrayList<>();
        // Both adapters are built over the lists created just above, and both send taps to
        // onItemClick, which tells them apart by adapter type.
        recommendAdapter = new RecommendCitiesAdapter(recommendItems, mAutoScreenColumn);
        searchedAdapter = new SearchedCitiesAdapter(searchList);
        recommendAdapter.setWidth(fullWidth);
        recommendAdapter.setOnItemClickListener(this);
        searchedAdapter.setOnItemClickListener(this);
        recommendList.enableOverScroll(false);
        recommendList.enablePhysicalFling(false);
        recommendList.setAdapter(recommendAdapter);
        searchedList.enableOverScroll(false);
        searchedList.enablePhysicalFling(false);
        searchedList.setAdapter(searchedAdapter);
        RecyclerView.LayoutManager recommendLayoutManager = null;
        // The hot-city grid uses 3 columns on screens where isNormalOrMateXScreen is true and 4
        // otherwise.
        if (AppSignatureUtils.isNormalOrMateXScreen(mAutoScreenColumn)) {
            recommendLayoutManager = new HideousGridLayoutManager(requireContext(), 3);
        } else {
            recommendLayoutManager = new HideousGridLayoutManager(requireContext(), 4);
        }
        recommendList.setLayoutManager(recommendLayoutManager);
        RecyclerView.LayoutManager searchLayoutManager = new HideousLinearLayoutManager(requireContext());
        searchedList.setLayoutManager(searchLayoutManager);
        searchedList.addItemDecoration(new CustomDividerItemDecoration(requireContext()));
        // requireActivity inside throws if the fragment is not attached to an activity.
        registerKeyboardListener();
        progressBar.setVisibility(View.VISIBLE);
        // The hot-city inquiry carries no slots; HotCitiesCallback receives this dialog, and the
        // progress bar shown above waits for UIHandler to hide it.
        InquiryReq inquiryReq = new InquiryReq.InquiryReqBuilder().intent("weather-hotcity-list").slots(
                new ArrayList<>()).build();
        NetworkServiceProvider.getService().inquiry(inquiryReq).enqueue(new HotCitiesCallback(this));
    }

    /**
     * Rebuilds recommendItems from recommendCities in the same order, marking every exact match of
     * bubbleDescription as selected. Example: cities [A, B, C] with bubble "B" yield A unselected,
     * B selected, C unselected. An empty recommendCities leaves recommendItems empty.
     */
    public static void updateRecommendItems(CityDialog dialog) {
        String bubbleDescription = dialog.bubbleDescription;
        dialog.recommendItems.clear();
        for (String recommendCity : dialog.recommendCities) {
            if (recommendCity.equals(bubbleDescription)) {
                dialog.recommendItems.add(RecommendCitiesAdapter.RecommendCity.builder().cityName(bubbleDescription).isSelected(
                        true).build());
            } else {
                dialog.recommendItems.add(RecommendCitiesAdapter.RecommendCity.builder().cityName(recommendCity).isSelected(
                        false).build());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel dismisses without touching the selection fields, so onDismiss reports only a
        // choice made earlier.
        if (id == R.id.hiscenario_ib_cancel) {
            dismiss();
        } else if (id == R.id.layout_frame) {
            // The selection must be recorded before dismiss, because onDismiss reads these fields.
            selectCurrentLocation();
            dismiss();
        } else {
            FindBugs.nop();
        }
    }

    /**
     * All three fields get the "current_location" marker; onDismiss tests city for it and reports
     * an empty district.
     */
    public void selectCurrentLocation(){
        LOG.info("Click Current City");
        city = "current_location";
        district = city;
        province = city;
        showValue = getString(R.string.hiscenario_current_location);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (baseQuickAdapter instanceof SearchedCitiesAdapter) {
            // The tap position indexes searchList directly, and the local city hides the field,
            // hence this.city below.
            String city = searchList.get(position);
            final String separator = getString(R.string.hiscenario_cn_comma);
            String[] cityInfos = city.split(separator);
            // Only entries that split into exactly four parts are used. Example: "A,B,C,D" with
            // the localized comma gives showValue and district A, city B, province C; D is
            // ignored. Any other count still dismisses, leaving earlier values.
            if (cityInfos.length == 4) {
                showValue = cityInfos[0];
                district = cityInfos[0];
                this.city = cityInfos[1];
                province = cityInfos[2];
            }
            dismiss();
        } else if (baseQuickAdapter instanceof RecommendCitiesAdapter) {
            // recommendCities has the same order as recommendItems, so the grid position picks the
            // tapped city.
            String city = recommendCities.get(position);
            showValue = city;
            this.city = city;
            this.district = "";
            this.province = "";
            dismiss();
        } else {
            FindBugs.nop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 释放UI事件
        if (uiHandler != null) {
            // Pending replies are dropped so none touches the views after they are destroyed.
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (keyboardListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardListener);
            keyboardListener = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The report is sent only when a listener was found in onAttach and showValue changed from
        // its "unknown" default.
        if (resultListener != null && !Objects.equals(showValue,"unknown")) {
            GenericParams genericParams = null;
            LatLngBean loc = null;
            // selectCurrentLocation sets city to "current_location", which selects the branch
            // that reports an empty district.
            if(Objects.equals(city,"current_location")){
                loc = new LatLngBean.LatLngBeanBuilder().province("current_location").city("current_location").district("").build();
            }else{
                loc = new LatLngBean.LatLngBeanBuilder().city(city).province(province).district(district).build();
            }
            // Mutates the actions in dialogParams in place before they go into the builder, so the
            // reported actions carry the chosen location.
            applyLocationToActions(dialogParams,loc);
            GenericParams.GenericParamsBuilder paramsBuilder1 = new GenericParams.GenericParamsBuilder().index(
                    index).position(position).actions(dialogParams.getActions()).input(dialogParams.getInput()).dialogName(dialogName);
            genericParams = StringUtils2.applyDialogParams(dialogParams, paramsBuilder1).params(dialogParams.getParams())
                            .showVal(showValue).build();
            resultListener.onBubbleResult(genericParams);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet reopens collapsed each time the fragment starts; the keyboard listener expands
        // it later.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * true shows the hot-city grid and the switch layout and hides search results; false does the
     * reverse. Each view is null-checked so calls before view creation do nothing.
     */
    public final void applySearchMode(boolean isSearchModeOn) {
        if (isSearchModeOn) {
            if (recommendAdapter != null) {
                recommendList.setVisibility(View.VISIBLE);
            }
            if (searchedList != null) {
                searchedList.setVisibility(View.GONE);
            }
            if (switchLayout != null) {
                switchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (recommendAdapter != null) {
                recommendList.setVisibility(View.GONE);
            }
            if (searchedList != null) {
                searchedList.setVisibility(View.VISIBLE);
            }
            if (switchLayout != null) {
                switchLayout.setVisibility(View.GONE);
            }
        }
    }

    public final void registerKeyboardListener() {
        final View decorView = requireActivity().getWindow().getDecorView();
        // The listener is added to the activity's decor view and is removed in onDestroyView.
        keyboardListener = () -> checkKeyboardShown(decorView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    /**
     * Keyboard height is the root height minus the visible frame's bottom, in pixels. Example:
     * root 2340, visible bottom 1500 gives 840 > 200, so the sheet expands and search results are
     * shown. Nothing is reverted when the keyboard hides.
     */
    private void checkKeyboardShown(View decorView) {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getRootView().getHeight();
        int keypadHeight = screenHeight - r.bottom;
        // 软键盘高度一般大于200
        boolean isKeyboardShown = keypadHeight > 200;
        if (isKeyboardShown) {
            if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            applySearchMode(false);
        }
    }

    /**
     * Logs and returns when there are no actions. For each action whose input contains any
     * location entry, the whole input list is cleared, including non-location entries. It is
     * replaced by three objects in the order province, city, district, each pairing its value from
     * loc with "modify": "custom".
     */
    public void applyLocationToActions(DialogParams tempDialogParams, LatLngBean loc){
        if(tempDialogParams.getActions() == null || tempDialogParams.getActions().isEmpty()){
            LOG.error("cannot set inner-actions of current params.");
            return;
        }
        List<ScenarioAction> actions = tempDialogParams.getActions();
        for(ScenarioAction action : actions){
            List<JsonObject> actionInput = action.getInput();
            if(hasLocationInput(actionInput)){
                actionInput.clear();
                JsonObject locObj1 = new JsonObject();
                String key1 = "province";
                locObj1.addProperty(key1,loc.getProvince());
                String key2 = "modify";
                locObj1.addProperty(key2,"custom");
                JsonObject locObj2 = new JsonObject();
                String key3 = "city";
                locObj2.addProperty(key3,loc.getCity());
                locObj2.addProperty(key2,"custom");
                JsonObject locObj3 = new JsonObject();
                String key4 = "district";
                locObj3.addProperty(key4,loc.getDistrict());
                locObj3.addProperty(key2,"custom");
                actionInput.add(locObj1);
                actionInput.add(locObj2);
                actionInput.add(locObj3);
            }
        }
    }

    /**
     * Returns true on the first entry holding a province, city or district key; an empty list
     * returns false.
     */
    public boolean hasLocationInput(List<JsonObject> refInput){
        for(JsonObject entry : refInput){
            if(entry.has("province") || entry.has("city") || entry.has("district")){
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the dialog weakly so queued replies do not keep it alive; the SafeHandlerEx base is
     * given the dialog's view lifecycle owner.
     */
    public static class UIHandler extends SafeHandlerEx {
        public final WeakReference<CityDialog> mFragment;

        public UIHandler(CityDialog fragment) {
            super(fragment.getViewLifecycleOwner());
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessageSafely(@NonNull Message msg) {
            CityDialog fragment = mFragment.get();
            // 隐藏进度框
            if (fragment != null && fragment.progressBar != null) {
                fragment.progressBar.setVisibility(View.INVISIBLE);
            }
            RecyclerView.Adapter adapter = null;
            // 根据消息来源适配器
            if (msg.arg1 == 0 && msg.obj instanceof RecommendCitiesAdapter) {
                adapter = (RecommendCitiesAdapter) msg.obj;
                if (fragment != null) {
                    CityDialog.updateRecommendItems(fragment);
                }
                adapter.notifyDataSetChanged();
            } else if (msg.arg1 == 1 && msg.obj instanceof SearchedCitiesAdapter) {
                adapter = (SearchedCitiesAdapter) msg.obj;
                adapter.notifyDataSetChanged();
            } else {
                FindBugs.nop();
            }
        }
    }
}
