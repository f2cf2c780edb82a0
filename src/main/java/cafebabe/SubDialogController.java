package cafebabe;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.homepage.classify.ClassifyView;
import com.huawei.smarthome.homepage.classify.SubContentTitleEditText;
import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.widget.AppNavigationView;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * State and actions of the group dialog of the home device list: the dialog that opens over a
 * group card and shows its devices in pages (pageSize cards each), with an editable group name.
 * ClassifyView builds the dialog and fills the views; this class keeps them and pages, renames
 * and closes.
 */
public class SubDialogController {
    private static final String TAG = "SubDialogController";

    /**
     * The main page's bottom navigation, set by MainActivity.
     */
    public static AppNavigationView bottomNavigation;

    /**
     * Root layout of the open dialog (its background is set by ClassifyView); null when closed.
     */
    public static RelativeLayout dialogLayout;

    public Context context;

    public ClassifyView classifyView;

    public PrimitiveSimpleAdapter adapter;

    public ClassifyViewContract shortcutAndDeleteView;

    public SubDialog subDialog;

    public SubPagerAdapter subPagerAdapter;

    public HwViewPager viewPager;

    public HwDotsPageIndicator pageIndicator;

    public SubContentTitleEditText groupNameEdit;

    public ImageButton cancelButton;

    public LinearLayout devicesAnimLayout;

    public boolean devicesAnimVisible;

    /**
     * Recycler view of the page on show, where touches of the dialog are looked up.
     */
    public SafeLayoutRecyclerView subRecyclerView;

    /**
     * Drag callback of the page on show, when its adapter is one.
     */
    public CardDragCallback subMergeHandler;

    public List<View> animationViews;

    public ViewGroup mainLayer;

    public Point startPoint = new Point();

    public Point endPoint = new Point();

    /**
     * Main-list position of the group that is open.
     */
    public int groupPosition;

    public int currentPage;

    public int pageSize;

    public int subSelectedPosition;

    public int scrollState;

    public boolean isEditing;

    public List<ViewTransitionListener> transitionListeners = new ArrayList<>(10);

    /**
     * Hides the dialog while a card dragged out of it is outside the dialog, so that it can be
     * dropped on the main list.
     */
    public ViewTransitionListener subTransitionListener = new ViewTransitionListener() {
        @Override
        public void onPickUpEnd(ClassifyView view, View selectedView, int region) {
        }

        @Override
        public void onDragMove(ClassifyView view, View selectedView, float x, float y, int region) {
        }

        @Override
        public void onDragging(ClassifyView view, float x, float y, int region) {
            if (subDialog == null || !subDialog.isShowing() || dialogLayout == null || view == null) {
                return;
            }
            int[] viewLocation = new int[2];
            view.getLocationOnScreen(viewLocation);
            Rect dialogRect = new Rect();
            dialogLayout.getGlobalVisibleRect(dialogRect);
            if (!dialogRect.contains((int) x + viewLocation[0], (int) y + viewLocation[1])) {
                AppLogger.info(true, TAG, "drag left the dialog, hide it");
                subDialog.hide();
            }
        }

        @Override
        public void onDragRelease(ClassifyView view, float x, float y, int region) {
        }

        @Override
        public void onRecoverEnd(ClassifyView view, int region) {
        }
    };

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            if (adapter != null) {
                adapter.currentPage = position;
            }
            if (subPagerAdapter != null) {
                setSubRecyclerView(subPagerAdapter.getPageRecyclerView(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }
    };

    public SubDialogController(Context context, ClassifyView classifyView, AttributeSet attrs) {
        this.context = context;
        this.classifyView = classifyView;
        this.pageSize = PrimitiveSimpleAdapter.getColumnCount();
    }

    /**
     * Location of the recycler view on the screen, into location.
     */
    public void getRecyclerViewLocation(RecyclerView recyclerView, int[] location) {
        if (recyclerView != null && location != null) {
            recyclerView.getLocationOnScreen(location);
        }
    }

    /**
     * Location on the screen of the page on show; (0, 0) without one.
     */
    public int[] getSubRecyclerViewLocation() {
        int[] location = new int[2];
        getRecyclerViewLocation(subRecyclerView, location);
        return location;
    }

    /**
     * A card dragged onto the group that is open goes into the dialog, not into a new group.
     */
    public boolean canMergeToSub(int position) {
        return subDialog != null && position == groupPosition;
    }

    /**
     * Turns a screen x into an x within the window of the classify view (they differ when the
     * window does not start at the screen's left edge, as in split screen).
     */
    public float convertX(float x) {
        if (classifyView == null) {
            return x;
        }
        int[] windowLocation = new int[2];
        classifyView.getRootView().getLocationOnScreen(windowLocation);
        return x - windowLocation[0];
    }

    /**
     * Takes the page size of the current screen and gives the dialog the width of the main list
     * (the screen width before the list is laid out).
     */
    public void updateDialogSize() {
        pageSize = PrimitiveSimpleAdapter.getColumnCount();
        if (dialogLayout == null) {
            return;
        }
        int width = classifyView == null ? 0 : classifyView.getMainRecyclerView().getWidth();
        if (width <= 0) {
            width = DeviceLayoutUtils.getScreenWidth(context);
        }
        ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
        if (params != null) {
            params.width = width;
            dialogLayout.setLayoutParams(params);
        }
    }

    /**
     * Builds one page of cards per pageSize devices of the open group and shows the current page;
     * the dots show only with more than one page.
     */
    public void updatePager() {
        if (viewPager == null || adapter == null) {
            AppLogger.warn(true, TAG, "updatePager viewPager or adapter is null");
            return;
        }
        List<DeviceGroup> devices = shortcutAndDeleteView == null ? null : shortcutAndDeleteView.getGroups(groupPosition);
        int count = devices == null ? 0 : devices.size();
        int pageCount = Math.max(1, (count + pageSize - 1) / pageSize);
        List<View> pages = new ArrayList<>(pageCount);
        for (int page = 0; page < pageCount; page++) {
            // Three rows per page: 6 cards in 2 columns, 9 cards in 3.
            SafeLayoutRecyclerView recyclerView = AnimationAndViewUtils.createRecyclerView(context, pageSize / 3);
            PrimitiveSimpleAdapter.SimpleSubAdapter subAdapter = adapter.new SimpleSubAdapter();
            subAdapter.parentPosition = groupPosition;
            subAdapter.pageNumber = page;
            if (devices != null) {
                subAdapter.items.addAll(devices.subList(page * pageSize, Math.min(count, (page + 1) * pageSize)));
            }
            recyclerView.setAdapter(subAdapter);
            if (classifyView != null && classifyView.getSubItemTouchListener() != null) {
                recyclerView.addOnItemTouchListener(classifyView.getSubItemTouchListener());
            }
            pages.add(recyclerView);
        }
        subPagerAdapter = new SubPagerAdapter(pages);
        viewPager.setAdapter(subPagerAdapter);
        currentPage = Math.min(currentPage, pageCount - 1);
        adapter.currentPage = currentPage;
        viewPager.setCurrentItem(currentPage);
        setSubRecyclerView(subPagerAdapter.getPageRecyclerView(currentPage));
        if (pageIndicator != null) {
            pageIndicator.setViewPager(viewPager);
            pageIndicator.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the group at main-list position in the dialog: its pages and its name.
     */
    public void updateSubDialog(int position) {
        groupPosition = position;
        if (subDialog == null) {
            return;
        }
        subDialog.mTouchListener = new SubDialogKeyCallback();
        updatePager();
        PrimitiveSimpleAdapter.SimpleSubAdapter subAdapter = getCurrentSubAdapter();
        if (subAdapter != null) {
            subAdapter.initRenameDialog(subDialog, position);
        }
    }

    /**
     * Binds again the card at itemPosition of the open group, when its page is built.
     */
    public void updateSingleItem(int itemPosition) {
        if (subPagerAdapter == null || itemPosition < 0 || pageSize <= 0) {
            return;
        }
        RecyclerView recyclerView = subPagerAdapter.getPageRecyclerView(itemPosition / pageSize);
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(itemPosition % pageSize);
        }
    }

    /**
     * Closes the dialog, with its exit animation or at once.
     */
    public void dismissSubDialog(boolean withAnimation) {
        SubDialog dialog = subDialog;
        if (dialog == null) {
            return;
        }
        if (withAnimation) {
            dialog.cancel();
        } else {
            dialog.dismiss();
            new DismissCallback(null).onDismiss();
        }
    }

    /**
     * Starts or ends the editing of the group name; the clear button shows only while editing a
     * name that is not empty.
     */
    public void setTitleEditable(boolean editable) {
        isEditing = editable;
        if (groupNameEdit == null) {
            return;
        }
        groupNameEdit.setCursorVisible(editable);
        if (!editable) {
            groupNameEdit.clearFocus();
            hideInput(groupNameEdit);
        }
        if (cancelButton != null) {
            Editable text = groupNameEdit.getText();
            cancelButton.setVisibility(editable && text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same as the classify view's: allows the share and delete actions or not.
     */
    public void setShortcutAndDeleteEnabled(boolean enabled) {
        classifyView.setShortcutAndDeleteEnabled(enabled);
    }

    private void setSubRecyclerView(SafeLayoutRecyclerView recyclerView) {
        subRecyclerView = recyclerView;
        RecyclerView.Adapter<?> pageAdapter = recyclerView == null ? null : recyclerView.getAdapter();
        subMergeHandler = pageAdapter instanceof CardDragCallback ? (CardDragCallback) pageAdapter : null;
    }

    private PrimitiveSimpleAdapter.SimpleSubAdapter getCurrentSubAdapter() {
        if (subRecyclerView != null && subRecyclerView.getAdapter() instanceof PrimitiveSimpleAdapter.SimpleSubAdapter) {
            return (PrimitiveSimpleAdapter.SimpleSubAdapter) subRecyclerView.getAdapter();
        }
        return null;
    }

    /**
     * Applies the name typed in the dialog to the group at position; false when the name is taken.
     */
    private boolean confirmGroupName(Dialog dialog, int position) {
        PrimitiveSimpleAdapter.SimpleSubAdapter subAdapter = getCurrentSubAdapter();
        if (subAdapter == null || dialog == null) {
            return true;
        }
        if (!subAdapter.onRenameConfirm(dialog, position)) {
            return false;
        }
        subAdapter.refreshGroupCard(dialog, position);
        return true;
    }

    private void hideInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Name field of the group at position: focus starts the editing, losing it applies the name;
     * typing shows or hides the clear button.
     */
    public class GroupNameCallback implements View.OnFocusChangeListener, TextWatcher {
        private final int position;

        public GroupNameCallback(int position) {
            this.position = position;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                setTitleEditable(true);
            } else if (isEditing && confirmGroupName(subDialog, position)) {
                setTitleEditable(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable text) {
            if (cancelButton != null) {
                cancelButton.setVisibility(isEditing && text != null && text.length() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * End of the dialog's animations: after an exit the input method is closed.
     */
    public class DialogAnimationCallback implements SubDialog.AnimationCallback {
        private final ViewGroup content;

        public DialogAnimationCallback(ViewGroup content) {
            this.content = content;
        }

        @Override
        public void onAnimationEnd(int actionType) {
            if (actionType != 0 && content != null) {
                hideInput(content);
            }
        }
    }

    /**
     * A cancel of the dialog applies a name still being edited.
     */
    public class DialogCancelListener implements DialogInterface.OnCancelListener {
        private final int position;

        public DialogCancelListener(int position) {
            this.position = position;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (isEditing && dialog instanceof Dialog) {
                confirmGroupName((Dialog) dialog, position);
            }
            isEditing = false;
        }
    }

    /**
     * Clears the dialog state once it is closed, then runs afterDismiss when given.
     */
    public class DismissCallback implements SubDialog.ActionListener {
        private final Runnable afterDismiss;

        public DismissCallback(Runnable afterDismiss) {
            this.afterDismiss = afterDismiss;
        }

        public void onDismiss() {
            subDialog = null;
            subPagerAdapter = null;
            setSubRecyclerView(null);
            dialogLayout = null;
            isEditing = false;
            currentPage = 0;
            transitionListeners.remove(subTransitionListener);
            if (afterDismiss != null) {
                afterDismiss.run();
            }
        }
    }

    /**
     * Touch listener of the dialog, by which the dialog reaches the classify view.
     */
    public class SubDialogKeyCallback implements SubDialog.TouchListener {
        public final SubDialogController controller = SubDialogController.this;
    }
}
