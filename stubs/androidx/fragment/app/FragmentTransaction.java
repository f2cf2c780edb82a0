// Stand-in for AndroidX FragmentTransaction (not served as a jar): a list of fragment operations that
// its FragmentManager runs on commit (and runs backwards when popped from the back stack).
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction implements FragmentManager.BackStackEntry {
    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_FRAGMENT_OPEN = 1 | 0x1000;
    public static final int TRANSIT_FRAGMENT_CLOSE = 2 | 0x2000;
    public static final int TRANSIT_FRAGMENT_FADE = 3 | 0x1000;

    private static final int OP_ADD = 1;
    private static final int OP_REPLACE = 2;
    private static final int OP_REMOVE = 3;
    private static final int OP_HIDE = 4;
    private static final int OP_SHOW = 5;
    private static final int OP_DETACH = 6;
    private static final int OP_ATTACH = 7;
    private static final int OP_MAX_LIFECYCLE = 8;
    private static int sNextIndex;

    private final FragmentManager mManager;
    private final List<Op> mOps = new ArrayList<>();
    /**
     * AndroidX gives a transaction an index only when it is committed to the back stack, and -1
     * otherwise. Here each transaction takes the next number from a static counter as it is built,
     * whether or not it goes on the back stack.
     */
    final int mIndex = ++sNextIndex;
    boolean mAddToBackStack;
    String mName;
    private boolean mCommitted;

    private static final class Op {
        final int mCmd;
        final Fragment mFragment;
        final List<Fragment> mReplaced = new ArrayList<>();
        Lifecycle.State mState;

        Op(int cmd, Fragment fragment) {
            mCmd = cmd;
            mFragment = fragment;
        }
    }

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    @Override
    public int getId() {
        return mIndex;
    }

    @Override
    public String getName() {
        return mName;
    }

    boolean holds(Fragment fragment) {
        for (Op op : mOps) {
            if (op.mFragment == fragment || op.mReplaced.contains(fragment)) {
                return true;
            }
        }
        return false;
    }

    private FragmentTransaction addOp(int containerId, Fragment fragment, String tag, int cmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag
                    + " now " + tag);
            }
            fragment.mTag = tag;
        }
        // AndroidX rejects a container id of View.NO_ID with IllegalArgumentException. This stub
        // accepts it and stores it as the fragment's container.
        if (containerId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was "
                    + fragment.mFragmentId + " now " + containerId);
            }
            fragment.mContainerId = containerId;
            fragment.mFragmentId = containerId;
        }
        mOps.add(new Op(cmd, fragment));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return addOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return addOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return addOp(containerViewId, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return addOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(OP_DETACH, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(OP_ATTACH, fragment));
        return this;
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        Op op = new Op(OP_MAX_LIFECYCLE, fragment);
        op.mState = state;
        mOps.add(op);
        return this;
    }

    public boolean isEmpty() {
        return mOps.isEmpty();
    }

    /**
     * Both animation resources are ignored here. AndroidX records them and plays them when the
     * operations run.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) {
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    /**
     * AndroidX also marks the transaction so that a later addToBackStack throws. Here only the
     * current flag is checked, and addToBackStack is still allowed afterwards.
     */
    public FragmentTransaction disallowAddToBackStack() {
        if (mAddToBackStack) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        return this;
    }

    public int commit() {
        return commitInternal(false);
    }

    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    /**
     * AndroidX's commitNow throws IllegalStateException for a transaction that was added to the
     * back stack. This stub runs it anyway.
     */
    public void commitNow() {
        markCommitted();
        mManager.execSingleAction(this, false);
    }

    public void commitNowAllowingStateLoss() {
        markCommitted();
        mManager.execSingleAction(this, true);
    }

    private int commitInternal(boolean allowStateLoss) {
        markCommitted();
        return mManager.enqueue(this, allowStateLoss);
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    void execute(boolean pop) {
        if (!pop) {
            for (Op op : mOps) {
                if (op.mCmd == OP_MAX_LIFECYCLE) {
                    op.mFragment.mMaxState = op.mState;
                }
            }
            for (Op op : mOps) {
                Fragment f = op.mFragment;
                switch (op.mCmd) {
                    case OP_ADD:
                        mManager.addFragment(f);
                        break;
                    case OP_REPLACE:
                        op.mReplaced.clear();
                        for (Fragment old : mManager.fragmentsIn(f.mContainerId)) {
                            if (old != f) {
                                op.mReplaced.add(old);
                                mManager.removeFragment(old);
                            }
                        }
                        if (!f.mAdded) {
                            mManager.addFragment(f);
                        }
                        break;
                    case OP_REMOVE:
                        mManager.removeFragment(f);
                        break;
                    case OP_HIDE:
                        mManager.hideFragment(f);
                        break;
                    case OP_SHOW:
                        mManager.showFragment(f);
                        break;
                    case OP_DETACH:
                        mManager.detachFragment(f);
                        break;
                    case OP_ATTACH:
                        mManager.attachFragment(f);
                        break;
                    default:
                        if (f.mAdded) {
                            mManager.moveToState(f);
                        }
                        break;
                }
            }
            return;
        }
        for (int i = mOps.size() - 1; i >= 0; i--) {
            Op op = mOps.get(i);
            Fragment f = op.mFragment;
            switch (op.mCmd) {
                case OP_ADD:
                    mManager.removeFragment(f);
                    break;
                case OP_REPLACE:
                    mManager.removeFragment(f);
                    for (Fragment old : op.mReplaced) {
                        mManager.addFragment(old);
                    }
                    break;
                case OP_REMOVE:
                    mManager.addFragment(f);
                    break;
                case OP_HIDE:
                    mManager.showFragment(f);
                    break;
                case OP_SHOW:
                    mManager.hideFragment(f);
                    break;
                case OP_DETACH:
                    mManager.attachFragment(f);
                    break;
                case OP_ATTACH:
                    mManager.detachFragment(f);
                    break;
                // Popping a max-lifecycle operation does nothing here. AndroidX puts the fragment
                // back to the max state it had before.
                default:
                    break;
            }
        }
    }
}
