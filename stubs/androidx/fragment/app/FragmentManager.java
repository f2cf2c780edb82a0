// Stand-in for AndroidX FragmentManager (not served as a jar): runs the transactions (add, replace,
// remove, show, hide, attach, detach, back stack) and keeps each fragment at its host's state, so
// its view lands in its container and its lifecycle calls run.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final FragmentActivity mHost;
    final Fragment mParent;
    private final List<Fragment> mAdded = new ArrayList<>();
    private final List<Fragment> mActive = new ArrayList<>();
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final List<FragmentTransaction> mBackStack = new ArrayList<>();
    private final List<OnBackStackChangedListener> mBackStackListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mExecCommit = this::execPendingActions;
    private int mCurState = Fragment.INITIALIZING;
    private boolean mStateSaved;
    private boolean mDestroyed;
    private boolean mExecuting;

    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    public interface BackStackEntry {
        int getId();

        String getName();
    }

    FragmentManager(FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return Collections.unmodifiableList(new ArrayList<>(mAdded));
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mAdded.size() - 1; i >= 0; i--) {
            if (tag.equals(mAdded.get(i).mTag)) {
                return mAdded.get(i);
            }
        }
        for (Fragment fragment : mActive) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public boolean isStateSaved() {
        return mStateSaved;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    // ---- committing ----

    int enqueue(FragmentTransaction transaction, boolean allowStateLoss) {
        // Only a saved state is checked here; AndroidX also refuses, with an
        // IllegalStateException, a commit to a manager that is destroyed or has no host, and drops
        // it when state loss is allowed, while this stub still queues it.
        if (!allowStateLoss && mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        synchronized (mPending) {
            mPending.add(transaction);
            if (mPending.size() == 1) {
                mHandler.removeCallbacks(mExecCommit);
                mHandler.post(mExecCommit);
            }
        }
        return transaction.mIndex;
    }

    void execSingleAction(FragmentTransaction transaction, boolean allowStateLoss) {
        if (!allowStateLoss && mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        execPendingActions();
        run(transaction, false);
    }

    public boolean executePendingTransactions() {
        return execPendingActions();
    }

    boolean execPendingActions() {
        // A call made while a transaction is running returns false and does nothing, so
        // execSingleAction still runs its transaction nested inside the running one; AndroidX
        // throws an IllegalStateException saying the FragmentManager is already executing
        // transactions.
        if (mExecuting) {
            return false;
        }
        boolean didSomething = false;
        while (true) {
            FragmentTransaction next;
            synchronized (mPending) {
                if (mPending.isEmpty()) {
                    break;
                }
                next = mPending.remove(0);
            }
            run(next, false);
            didSomething = true;
        }
        return didSomething;
    }

    private void run(FragmentTransaction transaction, boolean pop) {
        boolean pushed = !pop && transaction.mAddToBackStack;
        if (pushed) {
            mBackStack.add(transaction);
        }
        mExecuting = true;
        try {
            transaction.execute(pop);
        } finally {
            mExecuting = false;
        }
        if (pushed) {
            notifyBackStack();
        }
    }

    private void notifyBackStack() {
        for (OnBackStackChangedListener listener : new ArrayList<>(mBackStackListeners)) {
            listener.onBackStackChanged();
        }
    }

    public boolean popBackStackImmediate() {
        execPendingActions();
        return popBackStackState(null, 0);
    }

    private boolean popBackStackState(String name, int flags) {
        if (mBackStack.isEmpty()) {
            return false;
        }
        int last = mBackStack.size() - 1;
        int stop = last;
        if (name != null) {
            int index = last;
            while (index >= 0 && !name.equals(mBackStack.get(index).mName)) {
                index--;
            }
            if (index < 0) {
                return false;
            }
            if ((flags & POP_BACK_STACK_INCLUSIVE) != 0) {
                while (index > 0 && name.equals(mBackStack.get(index - 1).mName)) {
                    index--;
                }
                stop = index;
            } else if (index == last) {
                return false;
            } else {
                stop = index + 1;
            }
        }
        for (int i = last; i >= stop; i--) {
            run(mBackStack.remove(i), true);
        }
        notifyBackStack();
        return true;
    }

    // ---- fragments declared in a layout ----

    private static final int[] FRAGMENT_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    /**
     * Creates the fragment that a <fragment> tag names (android:name or class), adds it under the
     * tag's id and tag, and gives back its view, which takes the tag's place in the layout.
     */
    View inflateFragment(Context context, AttributeSet attrs) {
        TypedArray values = context.obtainStyledAttributes(attrs, FRAGMENT_ATTRS);
        String className = values.getString(0);
        int id = values.getResourceId(1, View.NO_ID);
        String tag = values.getString(2);
        values.recycle();
        if (className == null) {
            className = attrs.getAttributeValue(null, "class");
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(className, true, context.getClassLoader()).getConstructor()
                .newInstance();
        } catch (ReflectiveOperationException | ClassCastException | NullPointerException e) {
            throw new InflateException(attrs.getPositionDescription() + ": Error inflating fragment " + className, e);
        }
        // A tag with neither android:id nor android:tag is accepted here; AndroidX requires one of
        // them, or a parent with an id, and throws otherwise.
        fragment.mFragmentId = id;
        fragment.mTag = tag;
        addFragment(fragment);
        if (fragment.mView == null) {
            // The view is made with a null container, so onCreateView gets no parent; AndroidX
            // passes the view group that holds the tag.
            fragment.performCreateView(null);
        }
        if (fragment.mView == null) {
            throw new IllegalStateException("Fragment " + className + " did not create a view.");
        }
        if (id != View.NO_ID) {
            fragment.mView.setId(id);
        }
        return fragment.mView;
    }

    // ---- operations done by transactions ----

    void addFragment(Fragment fragment) {
        if (mAdded.contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        if (!mActive.contains(fragment)) {
            mActive.add(fragment);
        }
        if (!fragment.mDetached) {
            mAdded.add(fragment);
            fragment.mAdded = true;
        }
        fragment.mRemoving = false;
        moveToState(fragment);
    }

    void removeFragment(Fragment fragment) {
        mAdded.remove(fragment);
        fragment.mAdded = false;
        fragment.mRemoving = true;
        moveToState(fragment);
        if (fragment.mState == Fragment.INITIALIZING) {
            mActive.remove(fragment);
        }
    }

    void showFragment(Fragment fragment) {
        if (fragment.mHidden) {
            fragment.mHidden = false;
            if (fragment.mView != null) {
                fragment.mView.setVisibility(View.VISIBLE);
            }
            fragment.onHiddenChanged(false);
        }
    }

    void hideFragment(Fragment fragment) {
        if (!fragment.mHidden) {
            fragment.mHidden = true;
            if (fragment.mView != null) {
                fragment.mView.setVisibility(View.GONE);
            }
            fragment.onHiddenChanged(true);
        }
    }

    void detachFragment(Fragment fragment) {
        if (!fragment.mDetached) {
            fragment.mDetached = true;
            mAdded.remove(fragment);
            fragment.mAdded = false;
            moveToState(fragment);
        }
    }

    void attachFragment(Fragment fragment) {
        if (fragment.mDetached) {
            fragment.mDetached = false;
            if (!mAdded.contains(fragment)) {
                mAdded.add(fragment);
                fragment.mAdded = true;
            }
            moveToState(fragment);
        }
    }

    List<Fragment> fragmentsIn(int containerId) {
        List<Fragment> result = new ArrayList<>();
        for (Fragment fragment : mAdded) {
            if (fragment.mContainerId == containerId) {
                result.add(fragment);
            }
        }
        return result;
    }

    // ---- states ----

    void dispatchState(int state) {
        mCurState = state;
        if (state == Fragment.INITIALIZING) {
            mDestroyed = true;
        }
        if (state >= Fragment.CREATED) {
            mStateSaved = false;
        }
        for (Fragment fragment : new ArrayList<>(mActive)) {
            moveToState(fragment);
        }
        if (state == Fragment.INITIALIZING) {
            execPendingActions();
        }
    }

    void noteStateSaved() {
        mStateSaved = true;
    }

    private int targetState(Fragment fragment) {
        int target = mCurState;
        if (fragment.mRemoving && !mBackStackHolds(fragment)) {
            target = Fragment.INITIALIZING;
        } else if (fragment.mRemoving || fragment.mDetached) {
            target = Math.min(target, Fragment.CREATED);
        }
        switch (fragment.mMaxState) {
            case CREATED:
                target = Math.min(target, Fragment.ACTIVITY_CREATED);
                break;
            case STARTED:
                target = Math.min(target, Fragment.STARTED);
                break;
            case INITIALIZED:
                target = Math.min(target, Fragment.CREATED);
                break;
            default:
                break;
        }
        return target;
    }

    private boolean mBackStackHolds(Fragment fragment) {
        for (FragmentTransaction transaction : mBackStack) {
            if (transaction.holds(fragment)) {
                return true;
            }
        }
        return false;
    }

    void moveToState(Fragment f) {
        int newState = targetState(f);
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    if (f.mHost == null) {
                        f.performAttach(mHost, this, mParent);
                    }
                    f.performCreate(null);
                    break;
                case Fragment.CREATED:
                    if (f.mView == null) {
                        f.performCreateView(findContainer(f));
                    }
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                default:
                    f.performResume();
                    break;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performDestroyView();
                    break;
                default:
                    f.performDestroy();
                    f.performDetach();
                    break;
            }
        }
    }

    private ViewGroup findContainer(Fragment fragment) {
        if (fragment.mContainerId == 0) {
            return null;
        }
        View container;
        if (mParent != null) {
            container = mParent.mView == null ? null : mParent.mView.findViewById(fragment.mContainerId);
        } else {
            container = mHost.findViewById(fragment.mContainerId);
        }
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(fragment.mContainerId)
                + " for fragment " + fragment);
        }
        return (ViewGroup) container;
    }
}
