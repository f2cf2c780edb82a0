/*
 * Shows the system actions passed in by the calling screen as stacked lists, one per category, and
 * returns the user's choice to that screen. onCreateImpl reads the intent, filters the raw actions
 * and, when actionType is 0, puts a message-reminder entry first. It then groups the actions by
 * category in first-seen order, moves items with hidden ids into hiddenInfos and inflates one
 * recycler view per group. A tap on an item opens the system action editor with the hidden items,
 * and onActivityResult copies the editor's message content into a result intent and finishes.
 */
package com.huawei.wisescenario.fragment.create.systemcapability;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.SceneNavigator;
import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.AppSignatureUtils;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemActionListActivity extends AutoResizeToolbarActivity {
    public static final Logger LOG = LoggerFactory.getLogger(SystemActionListActivity.class);

    public HwTextView title;

    public ImageButton back;

    public ImageButton confirm;

    /**
     * Read by handleItemClick; it is cleared before the editor is opened and set again as soon as
     * that call returns.
     */
    public boolean clickEnabled = true;

    /**
     * Read from the "actionType" extra; only the value 0 makes onCreateImpl add the
     * message-reminder entry.
     */
    public int actionType = 0;

    /**
     * Holds one list per category, in the order each category first appears; each list backs its
     * own adapter.
     */
    public List<List<SystemCapabilityInfo>> categoryGroups;

    /**
     * Ids whose items moveHiddenItems takes out of the visible groups; filled in onCreateImpl
     * before any group is built.
     */
    public List<String> hiddenIds = new ArrayList<>();

    /**
     * Items taken out of the groups because their id is in hiddenIds; passed to the editor on
     * every item click.
     */
    public List<SystemCapabilityInfo> hiddenInfos = new ArrayList<>();

    public LinearLayout containerLayout3;

    /**
     * A single listener shared by every group's adapter, so clicks from all lists go to
     * handleItemClick.
     */
    public SystemAdapter.OnItemClickListener2 itemClickListener =
        (view, position, item) -> handleItemClick(view, position, item);

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Must run after back, title and confirm are taken from mTitleView, or the calls below would
     * act on null fields.
     */
    public final void initTitleBar() {
        back.setOnClickListener(v -> this.onBackClicked(v));
        title.setText(getString(R.string.hiscenario_perform_system));
        confirm.setVisibility(View.GONE);
    }

    /**
     * Ignores null items and clicks on any view other than the system action row; the chosen item
     * goes to the editor together with hiddenInfos.
     */
    private void handleItemClick(View view, int position, SystemCapabilityInfo item) {
        if (item == null) {
            return;
        }
        if (view.getId() == R.id.create_add_action_item_system && clickEnabled) {
            clickEnabled = false;
            SceneNavigator.openSystemActionEditor(this, item, hiddenInfos);
            clickEnabled = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SafeIntent intent = new SafeIntent(data);
        Intent resultIntent;
        // For code 3, messageType depends on requestCode: 1006 gives 1 when the child's "type"
        // extra is 1 and 2 otherwise, with a missing extra defaulting to 2; 3000 gives 0; any
        // other request gives 2.
        if (resultCode == 3) {
            if (requestCode == 1006) {
                resultIntent = new Intent();
                if (intent.getIntExtra("type", 2) == 1) {
                    resultIntent.putExtra("MessageNoticeContent",
                        intent.getStringExtra("MessageNoticeContent"));
                    resultIntent.putExtra("messageType", 1);
                } else {
                    resultIntent.putExtra("MessageNoticeContent",
                        intent.getStringExtra("MessageNoticeContent"));
                    resultIntent.putExtra("messageType", 2);
                }
            } else if (requestCode == 3000) {
                resultIntent = new Intent();
                resultIntent.putExtra("MessageNoticeContent",
                    intent.getStringExtra("MessageNoticeContent"));
                resultIntent.putExtra("messageType", 0);
            } else {
                resultIntent = new Intent();
                resultIntent.putExtra("MessageNoticeContent",
                    intent.getStringExtra("MessageNoticeContent"));
                resultIntent.putExtra("messageType", 2);
            }
            setResult(1, resultIntent);
            finish();
        } else if (2 == resultCode) {
            Intent finisthIntent = new Intent();
            finisthIntent.putExtra("MessageNoticeContent",
                intent.getStringExtra("MessageNoticeContent"));
            setResult(2, finisthIntent);
            // Clears the static BubbleTextView.clickFlag before finishing, as the code 1 branch
            // below also does.
            BubbleTextView.clickFlag = false;
            finish();
        } else if (1 == resultCode) {
            Intent finisthIntent = new Intent();
            finisthIntent.putExtra("MessageNoticeContent",
                intent.getStringExtra("MessageNoticeContent"));
            setResult(1, finisthIntent);
            BubbleTextView.clickFlag = false;
            finish();
        } else {
            FindBugs.nop();
        }
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        LOG.info("system action list onCreate");
        super.onCreateImpl(savedInstanceState);
        SceneWindowStyleUtils.initInstance();
        setContentView(R.layout.hiscenario_activity_system_action_list);
        SceneWindowStyleUtils.getInstance().applyBackgroundColor(
            ContextCompat.getColor(this, R.color.hiscenario_color_sub_background),
            SystemActionListActivity.this);
        containerLayout3 = (LinearLayout) findViewById(R.id.ll_container);

        mTitleView.setLeftDrawable(R.drawable.hiscenario_state_list_drawable_back);

        back = mTitleView.getLeftImageButton();
        title = mTitleView.getTitleTextView();
        confirm = mTitleView.getRightImageButton();
        // 这些id的项会从分组列表中移出
        hiddenIds.add("24");
        // The default title is set here, before the intent is read, so a non-null "tittleName"
        // extra below replaces it.
        initTitleBar();
        categoryGroups = new ArrayList<>();
        SafeIntent intent = new SafeIntent(getIntent());
        // A missing extra defaults to 0, which also turns on the message-reminder entry.
        actionType = intent.getIntExtra("actionType", 0);
        if (intent.getStringExtra("tittleName") != null) {
            title.setText(intent.getStringExtra("tittleName"));
        }
        // The "actionData" extra is cast to a list of SystemCapabilityInfo; when
        // ScenarioUtils.isEmpty reports it empty, nothing is copied and sysActions can hold only
        // the reminder entry.
        List<SystemCapabilityInfo> rawActions =
            FindBugs.cast(intent.getSerializableExtra("actionData"));
        List<SystemCapabilityInfo> sysActions = new ArrayList<>();
        if (!ScenarioUtils.isEmpty(rawActions)) {
            // Copies every action except the one with id "42" when NFC is not supported; getId()
            // must not return null, since equals is called on it.
            for (SystemCapabilityInfo rawcapability : rawActions) {
                if (!(rawcapability.getId().equals("42")
                    && !AppSignatureUtils.isNfcSupported())) {
                    sysActions.add(rawcapability);
                }
            }
        }
        // The reminder entry has id "-1", category "remind" and item type 1. It goes in at index
        // 0, so its category group is created first and shown at the top.
        if (actionType == 0) {
            SystemCapabilityInfo messageTip = new SystemCapabilityInfo();
            messageTip.setLabel(getResources().getString(R.string.hiscenario_message_tip));
            messageTip.setDescription(getResources().getString(R.string.hiscenario_message_reminder));
            messageTip.setIconUrl("");
            messageTip.setCategory("remind");
            messageTip.setId("-1");
            messageTip.setItemType(1);
            sysActions.add(0, messageTip);
        }

        // LinkedHashMap keeps insertion order, so groups appear in the order their category is
        // first met. Actions with an empty category each get a one-item group keyed by their
        // index; for example A("remind"), B(""), C("remind") give "remind" -> [A, C] and then "1"
        // -> [B].
        LinkedHashMap<String, List<SystemCapabilityInfo>> categoryMaps = new LinkedHashMap<>();
        for (int idx = 0; idx < sysActions.size(); idx++) {
            SystemCapabilityInfo action = sysActions.get(idx);
            String category = action.getCategory();
            List<SystemCapabilityInfo> groups = new ArrayList<>();
            if (TextUtils.isEmpty(category)) {
                groups.add(action);
                categoryMaps.put(Integer.toString(idx), groups);
            } else {
                if (categoryMaps.containsKey(category)) {
                    groups = categoryMaps.get(category);
                    if (groups == null) {
                        groups = new ArrayList<>();
                    }
                }
                groups.add(action);
                categoryMaps.put(category, groups);
            }
        }
        // Copies the grouped lists into categoryGroups in map order and skips null values.
        for (Map.Entry<String, List<SystemCapabilityInfo>> entry : categoryMaps.entrySet()) {
            try {
                List<SystemCapabilityInfo> group = entry.getValue();
                if (group == null) {
                    continue;
                }
                categoryGroups.add(group);
            } catch (IllegalStateException e) {
                continue;
            }
        }
        if (categoryGroups != null) {
            for (List<SystemCapabilityInfo> group : categoryGroups) {
                // Hidden items are removed before the adapter is built, so they never appear in
                // any list.
                moveHiddenItems(group);
                // Each group gets its own inflated content view, layout manager and adapter, with
                // over-scroll and fling turned off. The views are added to the container one after
                // another.
                LinearLayoutManager layoutManager = new LinearLayoutManager(SystemActionListActivity.this);
                View contentView = LayoutInflater.from(SystemActionListActivity.this)
                    .inflate(R.layout.hiscenario_activity_system_action_list_content, null);
                HwRecyclerView rcvSystemAction = contentView.findViewById(R.id.rcv_system_action_list);
                rcvSystemAction.setLayoutManager(layoutManager);
                SystemAdapter adapter = new SystemAdapter(group, SystemActionListActivity.this);
                rcvSystemAction.enableOverScroll(false);
                rcvSystemAction.enablePhysicalFling(false);
                rcvSystemAction.setAdapter(adapter);
                adapter.setOnItemClickListener(itemClickListener);
                containerLayout3.addView(contentView);
            }
        }
    }

    /**
     * 将id在hiddenIds中的项从列表移出，放入hiddenInfos。
     *
     * @param page page
     */
    public final void moveHiddenItems(List<SystemCapabilityInfo> page) {
        // After a removal the method calls itself on the same list and scans again from the start,
        // because removing at i shifts later items down by one. For example, ids [24, 5] with "24"
        // hidden moves the first item to hiddenInfos and leaves [5].
        for (int i = 0; i < page.size(); i++) {
            if (hiddenIds.contains(page.get(i).getId())) {
                hiddenInfos.add(page.get(i));
                page.remove(i);
                moveHiddenItems(page);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the per-group views that onCreateImpl added; the null check covers a destroy
        // that happens before the container was looked up.
        if (containerLayout3 != null) {
            containerLayout3.removeAllViews();
        }
    }
}
