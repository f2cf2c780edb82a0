/*
 * Shows a bottom-sheet dialog where the user picks one music track from three lists: the track
 * already held in the dialog params, a recommended list fetched from the network, and search
 * results for typed text. onViewCreated inflates and wires the lists, attaches the click and query
 * listeners, and requests the unfiltered list, while onStart sizes and expands the bottom sheet.
 * Network replies reach MusicHandler as messages, which parses the JSON into MusicBean lists and
 * fills the recommended or search adapter by message code. Clicks mark one bean selected and
 * record it in selectedMusic or selectedSearchMusic. Confirm sends whichever of the two matches
 * the visible list to the parent fragment as GenericParams.
 */
package com.huawei.wisescenario.musiclight.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.LinearLayoutManager;

import cafebabe.NetworkServiceProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.BtDeviceListener;
import com.huawei.hiscenario.MusicDialogHelper;
import com.huawei.hiscenario.MusicQueryCallback;
import com.huawei.hiscenario.BottomSheetStateCallback;
import com.huawei.hiscenario.MusicSelOverScrollDismisser;
import com.huawei.hiscenario.MusicSelOverScrollDismisserAlt;
import com.huawei.hiscenario.MusicSelQueryTextListener;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.Pipeline;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.ScenarioOptional;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.ToastUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.AutoScreenColumn;
import com.huawei.hiscenario.multiscreen.ScreenType;
import com.huawei.hiscenario.network.service.NetworkService;
import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.hiscenario.ui.bean.params.GenericParams;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwsearchview.widget.HwSearchView;
import com.huawei.wisescenario.dialog.GenericUIBaseDialog;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.adapter.MusicSelAdapter;
import com.huawei.wisescenario.musiclight.bean.MusicBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Views and adapters are assigned in initView, so they stay null until onViewCreated has run.
 */
public class MusicSelDialog extends GenericUIBaseDialog {
    public static final Logger LOG = LoggerFactory.getLogger(MusicSelDialog.class);

    public DialogParams dialogParams;
    public BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Track picked from the preset row or the recommended list; confirm sends it whenever the
     * search list is hidden.
     */
    public MusicBean selectedMusic;
    /**
     * Material bottom-sheet container looked up in setupBottomSheet; stays null if the dialog is
     * not a BottomSheetDialog or the view is not found.
     */
    public FrameLayout bottomSheetLayout5;
    public ScreenType screenType;

    public HwRecyclerView recommendRecyclerView;
    public HwRecyclerView chooseRecyclerView;
    public HwRecyclerView searchRecyclerView;

    public MusicSelAdapter chooseAdapter;
    public MusicSelAdapter recommendAdapter;

    public LinearLayout recommendLayout;
    public LinearLayout chooseLayout;
    public ConstraintLayout noResultLayout;
    // 搜索相关
    public HwSearchView searchView;
    public MusicSelAdapter searchAdapter;
    /**
     * Track picked from search results; it is kept across searches so a new result list can
     * re-mark the bean with the same id.
     */
    public MusicBean selectedSearchMusic;

    /**
     * Only the DialogParams constructor creates it.
     */
    public MusicHandler musicHandler;

    /**
     * Set in onAttach only when the parent fragment implements BtDeviceListener; confirm reports
     * its result here.
     */
    public BtDeviceListener parentCallback;

    /**
     * Created once and reused so setupBottomSheet, which runs on every onStart, can remove it
     * before adding it and never registers it twice.
     */
    private BottomSheetStateCallback bottomSheetStateCallback;

    /**
     * Sets nothing, so dialogParams and musicHandler stay null.
     */
    public MusicSelDialog() {
    }

    public MusicSelDialog(DialogParams dialogParams) {
        this.dialogParams = dialogParams;
        // The handler registers itself on this fragment's lifecycle here, so it sees ON_DESTROY.
        musicHandler = new MusicHandler(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getParentFragment is null when no parent fragment exists, and instanceof is false for
        // null, which leaves parentCallback null.
        Fragment fragment = getParentFragment();
        if (fragment instanceof BtDeviceListener) {
            parentCallback = (BtDeviceListener) FindBugs.nonNullCast(fragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the bottom-sheet view can be found.
        setupBottomSheet();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the base layout's own list; the music layout added in initView takes its place.
        view.findViewById(R.id.content_recyclerView).setVisibility(View.GONE);
        initView();
        bindListeners();
        // An empty query omits the slots array, so this first request asks for the unfiltered
        // list.
        requestMusicList("");
    }

    public void initView() {
        // Inflated with a null parent, so the root gets its RelativeLayout params only from
        // addContentView; the cast near the end of this method relies on that.
        View view = getLayoutInflater().inflate(R.layout.hiscenario_dialog_general_music_main, null);
        addContentView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        screenType = new AutoScreenColumn(getContext()).getScreenType();

        titleView.setTitle(getString(R.string.hiscenario_search_choose_music));
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.CANCEL_CONFIRM);

        RelativeLayout.LayoutParams linearMusicLayoutParams =
                (RelativeLayout.LayoutParams) FindBugs.cast(view.findViewById(R.id.linear_music).getLayoutParams());
        int ordinal = screenType.ordinal();
        // Screen types at ordinals 1 and 2 get a 12 dp margin on each side of the music layout;
        // other types keep the layout's own margins.
        if (ordinal == 1 || ordinal == 2) {
            linearMusicLayoutParams.setMarginStart(ScenarioUtils.dpToPx(12.0f));
            linearMusicLayoutParams.setMarginEnd(ScenarioUtils.dpToPx(12.0f));
        }

        chooseLayout = view.findViewById(R.id.linear_choose);
        List<MusicBean> chooseList = new ArrayList<>();
        // A track already stored in the params becomes the only row of the choose list and the
        // current selectedMusic, and enables confirm; without one, confirm stays disabled until a
        // pick.
        MusicBean musicBean = MusicDialogHelper.parseMusicBean(dialogParams);
        if (musicBean != null) {
            chooseList.add(musicBean);
            chooseLayout.setVisibility(View.VISIBLE);
            selectedMusic = musicBean;
            titleView.setRightImageButtonEnabled(true);
        } else {
            titleView.setRightImageButtonEnabled(false);
        }
        chooseAdapter = new MusicSelAdapter(chooseList);
        chooseAdapter.addChildClickViewIds(R.id.radioButton);
        chooseRecyclerView = view.findViewById(R.id.rlv_choose);
        // The single-row choose list neither over-scrolls nor flings; the recommended and search
        // lists allow over-scroll and hand those events to their own listener objects.
        chooseRecyclerView.enableOverScroll(false);
        chooseRecyclerView.enablePhysicalFling(false);
        chooseRecyclerView.setAdapter(chooseAdapter);
        chooseRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        recommendLayout = view.findViewById(R.id.linear_recommend);
        recommendAdapter = new MusicSelAdapter(new ArrayList<>());
        recommendAdapter.addChildClickViewIds(R.id.radioButton);
        recommendRecyclerView = view.findViewById(R.id.rlv_recommend);
        recommendRecyclerView.enableOverScroll(true);
        recommendRecyclerView.enablePhysicalFling(false);
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendRecyclerView.setOverScrollListener(new MusicSelOverScrollDismisser(this));

        noResultLayout = view.findViewById(R.id.constrain_no_result);
        searchView = view.findViewById(R.id.search_view);
        searchAdapter = new MusicSelAdapter(new ArrayList<>());
        searchAdapter.addChildClickViewIds(R.id.radioButton);
        searchRecyclerView = view.findViewById(R.id.rlv_search);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerView.enableOverScroll(true);
        searchRecyclerView.enablePhysicalFling(false);
        searchRecyclerView.setOverScrollListener(new MusicSelOverScrollDismisserAlt(this));

        chooseRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));
        recommendRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));
        searchRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getContext()));

        // On normal screens the root gets the card side margins from mAutoScreenColumn.
        if (mAutoScreenColumn.isScreenNormal()) {
            RelativeLayout.LayoutParams rootLayoutParams =
                    (RelativeLayout.LayoutParams) FindBugs.cast(view.getLayoutParams());
            rootLayoutParams.setMarginStart(mAutoScreenColumn.getCardLRMargin());
            rootLayoutParams.setMarginEnd(mAutoScreenColumn.getCardLRMargin());
        }
    }

    public void setupBottomSheet() {
        // Does nothing unless the dialog is a BottomSheetDialog and its design_bottom_sheet view
        // exists; in that case the title view also stays visible.
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
            if (bottomSheetDialog != null) {
                bottomSheetDialog.setCancelable(true);
                bottomSheetLayout5 = bottomSheetDialog.getDelegate()
                        .findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (bottomSheetLayout5 != null) {
                    CoordinatorLayout.LayoutParams coordinatorLayoutParams =
                            (CoordinatorLayout.LayoutParams) FindBugs.cast(bottomSheetLayout5.getLayoutParams());
                    // Height and peek height both come from getHeight and the state is forced to
                    // expanded, so the sheet opens at full size; the title bar is then hidden.
                    coordinatorLayoutParams.height = getHeight();
                    bottomSheetLayout5.setLayoutParams(coordinatorLayoutParams);
                    behavior = BottomSheetBehavior.from(bottomSheetLayout5);
                    if (bottomSheetStateCallback == null) {
                        bottomSheetStateCallback = new BottomSheetStateCallback(this);
                    }
                    behavior.removeBottomSheetCallback(bottomSheetStateCallback);
                    behavior.addBottomSheetCallback(bottomSheetStateCallback);
                    behavior.setPeekHeight(getHeight());
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    titleView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void bindListeners() {
        // For each list, a whole-row click and a click on the row's radio button call the same
        // select method, so both act the same.
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        recommendAdapter.setOnItemChildClickListener(this::onRecommendChildClick);

        chooseAdapter.setOnItemClickListener(this::onChooseItemClick);
        chooseAdapter.setOnItemChildClickListener(this::onChooseChildClick);

        searchAdapter.setOnItemClickListener(this::onSearchItemClick);
        searchAdapter.setOnItemChildClickListener(this::onSearchChildClick);

        searchView.setOnQueryTextListener(new MusicSelQueryTextListener(this));
    }

    private void onRecommendItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectRecommendAt(position);
    }

    private void onRecommendChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.radioButton) {
            selectRecommendAt(position);
        }
    }

    /**
     * Makes the tapped recommended track the only selected one there, stores it as selectedMusic
     * and enables confirm. The preset row in the choose list is unticked so that only one radio
     * shows checked across the two lists.
     */
    public final void selectRecommendAt(int position) {
        List<MusicBean> musicList = recommendAdapter.getData();
        selectItemAt(position, musicList);
        recommendAdapter.notifyDataSetChanged();
        selectedMusic = musicList.get(position);
        titleView.setRightImageButtonEnabled(true);
        List<MusicBean> list = chooseAdapter.getData();
        if (!ScenarioUtils.isEmpty(list)) {
            list.get(0).setSelected(false);
            chooseAdapter.notifyDataSetChanged();
        }
    }

    private void onChooseItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectDefaultMusic();
    }

    private void onChooseChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.radioButton) {
            selectDefaultMusic();
        }
    }

    /**
     * Re-selects the preset track and clears every recommended flag. With an empty choose list
     * only the clearing happens and selectedMusic keeps its previous value.
     */
    public final void selectDefaultMusic() {
        List<MusicBean> list = chooseAdapter.getData();
        if (!ScenarioUtils.isEmpty(list)) {
            MusicBean musicBean = list.get(0);
            musicBean.setSelected(true);
            chooseAdapter.notifyDataSetChanged();
            selectedMusic = musicBean;
        }
        List<MusicBean> musicList = recommendAdapter.getData();
        new Pipeline<MusicBean>(musicList)
                .forEach(item -> item.setSelected(false));
        recommendAdapter.notifyDataSetChanged();
    }

    private void onSearchItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectSearchAt(position);
    }

    private void onSearchChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == R.id.radioButton) {
            selectSearchAt(position);
        }
    }

    /**
     * Same steps as the recommended case but for search results; it sets selectedSearchMusic and
     * leaves selectedMusic and the other lists untouched.
     */
    public final void selectSearchAt(int position) {
        List<MusicBean> searchList = searchAdapter.getData();
        selectItemAt(position, searchList);
        searchAdapter.notifyDataSetChanged();
        selectedSearchMusic = searchList.get(position);
        titleView.setRightImageButtonEnabled(true);
    }

    /**
     * Clears every flag first so exactly one bean ends selected; for example, position 2 of a
     * 4-item list leaves only index 2 true. Position must be within the list, or get throws after
     * the flags are already cleared.
     */
    public final void selectItemAt(int position, List<MusicBean> musicList) {
        for (MusicBean item : musicList) {
            item.setSelected(false);
        }
        MusicBean musicBean = musicList.get(position);
        musicBean.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.hiscenario_ib_confirm) {
            if (parentCallback == null) {
                MusicSelDialog.this.dismiss();
            }
            MusicBean selected;
            // The visible list picks the source: while search results show, the search pick is
            // sent even if a recommended track is also held.
            if (searchRecyclerView.getVisibility() == View.VISIBLE) {
                selected = this.selectedSearchMusic;
            } else {
                selected = this.selectedMusic;
            }
            // The inquiry runs before the builder, and the shown value is then read from
            // dialogParams through getMusicName.
            MusicDialogHelper.sendSelectMusicInquiry(dialogParams, selected);
            // fillBuilder seeds the builder from dialogParams before the chained setters copy the
            // remaining fields.
            GenericParams genericParams =
                    StringUtils2.fillBuilder(MusicSelDialog.this.dialogParams,
                            new GenericParams.GenericParamsBuilder()).index(
                            this.dialogParams.getIndex())
                            .position(this.dialogParams.getPosition())
                            .showVal(MusicDialogHelper.getMusicName(this.dialogParams))
                            .params(this.dialogParams.getParams())
                            .input(this.dialogParams.getInput())
                            .flowParams(this.dialogParams.getFlowParams())
                            .build();
            if (parentCallback != null) {
                parentCallback.onBubbleResult(genericParams);
            }
        } else if (view.getId() == R.id.hiscenario_ib_cancel) {
            // 取消操作，直接关闭
        } else {
            // Any other id logs and returns, so the dialog stays open and the click flag is not
            // reset.
            LOG.error("Unknown operation");
            return;
        }
        // Confirm and cancel both clear the shared BubbleTextView.clickFlag before closing.
        BubbleTextView.clickFlag = false;
        MusicSelDialog.this.dismiss();
    }


    /**
     * Needs the fragment view, so it can only run from onViewCreated on. It shows the progress bar
     * and sends a huawei-music-list intent; a non-empty query adds one slot, e.g. "rain" gives
     * slots [{name: musicName, value: rain}]. The reply is handled asynchronously by a
     * MusicQueryCallback built with this dialog and the query, and the bar is hidden again in
     * handleMessage.
     */
    public final void requestMusicList(String queryStr) {
        // 网络请求
        HwProgressBar progressBar = getView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        NetworkService networkService = NetworkServiceProvider.createNetworkService();
        JsonObject message = StringUtils2.createJsonObject("intent", "huawei-music-list");
        if (!TextUtils.isEmpty(queryStr)) {
            JsonObject item = new JsonObject();
            item.addProperty("name", "musicName");
            item.addProperty("value", queryStr);
            JsonArray array = new JsonArray();
            array.add(item);
            message.add("slots", array);
        }
        networkService.inquiry(message).enqueue(new MusicQueryCallback(this, queryStr));
    }

    /**
     * Holds the dialog through a weak reference so a pending message does not keep it alive, and
     * drops messages once the lifecycle has reported ON_DESTROY.
     */
    public static final class MusicHandler extends Handler implements LifecycleObserver {
        public WeakReference<MusicSelDialog> reference;
        public boolean destroyed;

        public MusicHandler(@NonNull MusicSelDialog activity) {
            super();
            reference = new WeakReference<>(activity);
            activity.getLifecycle().addObserver(this);
        }

        @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
        public void onActivityDestroy() {
            // Set once and never cleared; handleMessage checks it before touching any view.
            this.destroyed = true;
        }

        /**
         * Reads a reply shaped like {values:[{name, value, keywords:[{name, value}]}]}: name and
         * value become the bean name and id, and the keywords subTitle, artist and albumId set
         * albums, artist and albumId. Empty text, unparseable JSON or a missing values array gives
         * an empty list; an entry without keywords keeps only name and id, and other keyword names
         * are ignored.
         */
        public final List<MusicBean> parseMusicList(String musicJson) {
            if (TextUtils.isEmpty(musicJson)) {
                return new ArrayList<>();
            }
            JsonObject root = null;
            try {
                root = GsonUtils.fromJson(musicJson, JsonObject.class);
            } catch (ScenarioException oo) {
                LOG.error("parse musicJson failed");
            }
            List<MusicBean> list = new ArrayList<>();
            ScenarioOptional.ofNullable(root)
                    .map(item -> item.getAsJsonArray("values"))
                    .ifPresent(array -> {
                        for (JsonElement element : array) {
                            JsonObject root2 = element.getAsJsonObject();
                            String musicName = root2.get("name").getAsString();
                            String musicId = root2.get("value").getAsString();

                            MusicBean musicBean = new MusicBean();
                            musicBean.setName(musicName);
                            musicBean.setId(musicId);
                            list.add(musicBean);

                            JsonArray jsonArray = root2.getAsJsonArray("keywords");
                            if (jsonArray == null) {
                                continue;
                            }
                            for (JsonElement element2 : jsonArray) {
                                JsonObject info = (JsonObject) FindBugs.cast(element2);
                                String key = info.get("name").getAsString();
                                String value = info.get("value").getAsString();
                                switch (key) {
                                    case "subTitle":
                                        musicBean.setAlbums(value);
                                        break;
                                    case "artist":
                                        musicBean.setArtist(value);
                                        break;
                                    case "albumId":
                                        musicBean.setAlbumId(value);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
            return list;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            MusicSelDialog musicSelDialog = reference.get();
            // Returns without touching views when the dialog has been collected or destroyed, so
            // late replies are dropped.
            if (musicSelDialog == null || destroyed) {
                LOG.error("The Fragment Attached by current handler was missing.");
                return;
            }
            setProgressVisible(musicSelDialog, false);
            // 1：推荐列表结果；2：搜索结果；其余视为请求失败
            switch (msg.what) {
                case 1:
                    getRecommendLayout(musicSelDialog).setVisibility(View.VISIBLE);
                    List<MusicBean> musicList = parseMusicList(msg.obj.toString());
                    setRecommendList(musicSelDialog, musicList);
                    break;
                case 2:
                    List<MusicBean> musicList2 = parseMusicList(msg.obj.toString());
                    updateSearchList(musicSelDialog, musicList2);
                    break;
                default:
                    ToastUtils.showResToast(R.string.hiscenario_network_not_ready);
                    getRecommendLayout(musicSelDialog).setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Refills the adapter's own backing list in place, so the old beans and their selection flags
     * are discarded.
     */
    public static void setRecommendList(MusicSelDialog musicSelDialog, List<MusicBean> musicList) {
        musicSelDialog.recommendAdapter.getData().clear();
        musicSelDialog.recommendAdapter.getData().addAll(musicList);
        musicSelDialog.recommendAdapter.notifyDataSetChanged();
    }

    public static void updateSearchList(MusicSelDialog musicPlayDialog, List<MusicBean> musicList) {
        musicPlayDialog.showSearchResults(musicList);
    }

    /**
     * Beans whose id equals the kept selectedSearchMusic id come back selected and re-enable
     * confirm, so a pick survives a new search that returns it again. An empty list shows
     * noResultLayout; a list of any size above 0 hides it.
     */
    public final void showSearchResults(List<MusicBean> musicList) {
        if (selectedSearchMusic != null) {
            for (MusicBean item : musicList) {
                if (Objects.equals(selectedSearchMusic.getId(), item.getId())) {
                    item.setSelected(true);
                    titleView.setRightImageButtonEnabled(true);
                }
            }
        }

        noResultLayout.setVisibility(musicList.size() > 0 ? View.GONE : View.VISIBLE);
        searchAdapter.getData().clear();
        searchAdapter.getData().addAll(musicList);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Requires the dialog view to exist.
     */
    public static void setProgressVisible(MusicSelDialog musicSelDialog, boolean visible) {
        HwProgressBar progressBar = musicSelDialog.getView().findViewById(R.id.progress_bar);
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Forwards to updateSearchVisibility on the given dialog.
     */
    public static void onSearchTextChanged(MusicSelDialog musicSelDialog, String newText, boolean isReload) {
        musicSelDialog.updateSearchVisibility(newText, isReload);
    }

    /**
     * Empty text returns to the recommended view: search results hide, the choose row shows only
     * when it holds a track, and confirm is enabled only if selectedMusic is set. Any text
     * switches to the search list with confirm off until a matching result or selectSearchAt turns
     * it back on; a request is sent only when isReload is true.
     */
    public final void updateSearchVisibility(String newText, boolean isReload) {
        if (TextUtils.isEmpty(newText)) {
            // 查询什么都没输入，则显示推荐列表
            searchRecyclerView.setVisibility(View.GONE);
            recommendLayout.setVisibility(View.VISIBLE);
            if (!ScenarioUtils.isEmpty(chooseAdapter.getData())) {
                chooseLayout.setVisibility(View.VISIBLE);
            }
            titleView.setRightImageButtonEnabled(selectedMusic != null);
            // Clears the previous search results so they do not reappear with the next query.
            showSearchResults(new ArrayList<>());
        } else {
            searchRecyclerView.setVisibility(View.VISIBLE);
            recommendLayout.setVisibility(View.GONE);
            if (!ScenarioUtils.isEmpty(chooseAdapter.getData())) {
                chooseLayout.setVisibility(View.GONE);
            }
            titleView.setRightImageButtonEnabled(false);
            // 需要重新加载时，按输入内容进行搜索
            if (isReload) {
                requestMusicList(newText);
            }
        }
    }

    /**
     * getRecommendLayout is read by MusicHandler; these accessors return the fields as they are,
     * which are null before initView.
     */
    public static LinearLayout getRecommendLayout(MusicSelDialog musicSelDialog) {
        return musicSelDialog.recommendLayout;
    }

    public static MusicHandler getMusicHandler(MusicSelDialog musicSelDialog) {
        return musicSelDialog.musicHandler;
    }

    public static ConstraintLayout getNoResultLayout(MusicSelDialog musicSelDialog) {
        return musicSelDialog.noResultLayout;
    }
}
