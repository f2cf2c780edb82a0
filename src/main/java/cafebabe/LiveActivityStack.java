/*
 * Keeps a shared record of the app's live activities and navigates between them. Every instance
 * works on one static Stack whose last element is the top activity; it is created on first use,
 * and its changes are made under the static lock, while several read paths iterate it without the
 * lock. Lookups match the top, the activity below it or a class name, and the finish methods walk
 * down from the top, finishing each activity and taking it off the stack. jumpActivity turns a
 * class name and a Bundle into an intent and picks the activity to start it from, handing push
 * launches in single-instance mode to startActivityWithHistory.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Stack;

public class LiveActivityStack {
    private static final String JUMPVMALLDETAILUTIL_CLASS = "com.huawei.smarthome.common.lib.utils.JumpVmallDetailUtil";
    private static final String JUMPVMALLDETAILUTIL_CLASS_METHOD = "getClassNameFromPush";
    private static final String TAG = "cd2";
    private static final String WEBVIEW_MULTI_PROCESS = "webview_multiprocess";
    /**
     * Weak references, so listing an activity here never keeps it from being garbage collected;
     * finishAllWeakActivities finishes the ones still alive.
     */
    public static List<WeakReference<Activity>> destroyableActivities = new ArrayList();
    /**
     * Null until pushActivity or isActivityStackEmpty creates it; element 0 is the oldest activity
     * and the last element is the top.
     */
    public static Stack<Activity> activityStack;
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile LiveActivityStack instance;
    public static final Object lock = new Object();
    /**
     * When true, push-originated jumps from a non-activity context go through
     * startActivityWithHistory instead of starting from the top activity.
     */
    public boolean singleInstanceEnabled = false;
    /**
     * Cleared when the user leaves the app from its main page.
     */
    public boolean isAppRunning = true;

    /**
     * Lazily creates the shared instance, an ActivityStackManager, which the assignment requires
     * to be a subtype of this class; the second null check under the lock keeps two racing callers
     * from each creating one.
     */
    public static LiveActivityStack getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    /**
     * Appends to the top without checking for duplicates, so pushing the same activity twice
     * stores it twice.
     */
    public void pushActivity(Activity activity) {
        synchronized (lock) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.add(activity);
        }
    }

    /**
     * Stack.remove drops only the first, bottom-most occurrence of a duplicated activity.
     */
    public void removeActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            synchronized (lock) {
                if (activityStack != null) {
                    activityStack.remove(activity);
                }
            }
        }
    }

    /**
     * Compares full class names exactly, unlike isMainActivityAtTop and finishActivitiesUntil,
     * which match substrings; it iterates without taking the lock.
     */
    public boolean hasActivity(String className) {
        if (activityStack == null || activityStack.isEmpty()) {
            return false;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            if (TextUtils.equals(className, it.next().getClass().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes the activity before taking it off the stack; when no stack has been created yet, it
     * neither finishes nor removes anything.
     */
    public void finishActivity(Activity activity) {
        if (!(activity == null || activityStack == null)) {
            activity.finish();
            synchronized (lock) {
                if (activityStack != null) {
                    activityStack.remove(activity);
                }
            }
        }
    }

    /**
     * Finishes the activities stacked above the topmost one of the given class; with none of that
     * class stacked, nothing is finished.
     */
    public void finishActivitiesAbove(String className) {
        synchronized (lock) {
            if (activityStack == null) {
                return;
            }
            // Example: with [A, B, C, D] and B, the scan stops at index 1 and the pops finish D,
            // then C, leaving [A, B]; with [A, B, C, B, D] only D goes, because the scan starts
            // from the top.
            int index = activityStack.size() - 1;
            while (index >= 0 && !TextUtils.equals(className, activityStack.get(index).getClass().getName())) {
                index--;
            }
            while (index >= 0 && activityStack.size() > index + 1) {
                activityStack.pop().finish();
            }
        }
    }

    public void popToActivity(String className) {
        finishActivitiesAbove(className);
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public Activity getCurrentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        // The catch covers the stack being emptied between the isEmpty check and lastElement,
        // since neither runs under the lock.
        try {
            return activityStack.lastElement();
        } catch (NoSuchElementException e) {
            AppLogger.error(true, TAG, "currentActivity NoSuchElementException");
            return null;
        }
    }

    /**
     * Returns the activity just below the top, or null with fewer than two stacked.
     */
    public Activity getPreviousActivity() {
        if (activityStack == null || activityStack.size() < 2) {
            return null;
        }
        return activityStack.get(activityStack.size() - 2);
    }

    /**
     * Besides answering, creates an empty stack when none exists, so later calls see a non-null
     * stack.
     */
    public boolean isActivityStackEmpty() {
        synchronized (lock) {
            if (activityStack != null) {
                return activityStack.empty();
            }
            activityStack = new Stack<>();
            return true;
        }
    }

    /**
     * Each pass finishes the current top, and finishActivity removes it, so the loop shrinks the
     * stack to empty. A null top cannot be removed that way, so the loop returns rather than
     * spinning forever.
     */
    public void clearActivityStack() {
        if (activityStack != null) {
            while (!activityStack.empty()) {
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    finishActivity(currentActivity);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Whether this app's process is the one in front.
     */
    public boolean isAppOnTop() {
        Context context = AppContextHelper.getAppContext();
        // False when no application context is available.
        return context != null && AppContextHelper.isAppForeground(context, context.getPackageName());
    }

    /**
     * Starts the activity of this class from the given one in a new task; a null intent starts it
     * with no extras.
     */
    public void launchActivity(Activity activity, String className, Intent intent) {
        if (activity == null) {
            return;
        }
        // A caller's intent is changed in place: it gets this class name and
        // FLAG_ACTIVITY_NEW_TASK added.
        Intent launchIntent = intent == null ? new Intent() : intent;
        launchIntent.setClassName(activity.getPackageName(), className);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(launchIntent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(true, TAG, "not found activity");
        }
    }

    public boolean isLauncherActivityAtTop() {
        // Matches any class name containing LauncherActivity, whatever its package.
        return (activityStack == null || activityStack.isEmpty() || !activityStack.get(activityStack.size() + -1).getClass().getName().contains("LauncherActivity")) ? false : true;
    }

    public boolean isMainActivityAtTop() {
        if (activityStack == null || activityStack.isEmpty()) {
            return false;
        }
        String name = activityStack.get(activityStack.size() - 1).getClass().getName();
        AppLogger.info(true, TAG, "isMainActivityAtStackTop name:", name);
        // Substring match: any class name containing MainActivity counts.
        if (name.contains("MainActivity")) {
            return true;
        }
        return false;
    }

    /**
     * Same walk as clearActivityStack with no argument: finishes from the top until the stack is
     * empty, stopping early at a null top.
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            while (!activityStack.empty()) {
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    finishActivity(currentActivity);
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Finishes activities from the top down to the topmost one of this exact class, which stays:
     * [A, B, C] with B finishes C. Without any such class stacked it does nothing, so it never
     * empties the whole stack.
     */
    public void clearActivityStack(String className) {
        if (!hasActivity(className)) {
            return;
        }
        if (activityStack != null) {
            while (!activityStack.empty()) {
                Activity currentActivity = getCurrentActivity();
                if (currentActivity == null || TextUtils.equals(currentActivity.getClass().getName(), className)) {
                    return;
                }
                finishActivity(currentActivity);
            }
        }
    }

    /**
     * Pops and finishes from the top until the top's class name contains the given text, and that
     * activity stays. Unlike clearActivityStack(String), it does not first check that a match
     * exists, so without one it keeps popping toward an empty stack. An empty name changes
     * nothing.
     */
    public void finishActivitiesUntil(String className) {
        if (TextUtils.isEmpty(className)) {
            return;
        }
        synchronized (lock) {
            while (!activityStack.isEmpty()) {
                Activity peek = activityStack.peek();
                if (peek != null) {
                    if (peek.getClass().getName().contains(className)) {
                        break;
                    }
                    peek.finish();
                    activityStack.pop();
                }
            }
        }
    }

    public boolean isMultipleProcessOpened(Context context) {
        boolean isOpened = false;
        if (context == null) {
            return false;
        }
        // The webview_multiprocess global setting counts as on when non-zero and reads as 0 when
        // missing; below API 23 the answer is always false.
        if (Build.VERSION.SDK_INT >= 23 && Settings.Global.getInt(context.getContentResolver(), WEBVIEW_MULTI_PROCESS, 0) != 0) {
            isOpened = true;
        }
        AppLogger.info(false, TAG, "isMultipleProcessOpened is ", Boolean.valueOf(isOpened));
        return isOpened;
    }

    /**
     * Starts the activity named by activityName with the bundle's extras. The bundle key
     * isFromPush selects the single-instance route, and vmallNativeFlag leaves out the clear-top
     * flags. Names containing one of four markers are special and are first reduced to a canonical
     * class; other names are started as given.
     */
    public void jumpActivity(Context context, String activityName, Bundle bundle) {
        boolean isFromPush;
        boolean isVmallNative;
        boolean isFromMessageCenter;
        String className;
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
            if (bundle.getBoolean("isFromPush", false)) {
                AppLogger.info(true, TAG, "start activity from push");
                isFromPush = true;
            } else {
                isFromPush = false;
            }
            isVmallNative = bundle.getBoolean("vmallNativeFlag", false);
            if (TextUtils.equals(bundle.getString("from"), "messageCenter")) {
                isFromMessageCenter = true;
            } else {
                isFromMessageCenter = false;
            }
        } else {
            isFromMessageCenter = false;
            isVmallNative = false;
            isFromPush = false;
        }
        // Without the vmall native flag, an existing instance of the target is brought forward
        // with the activities above it cleared, instead of a new one being stacked.
        if (!isVmallNative) {
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
        }
        // The name is checked only after the flags are set; an empty name starts nothing.
        if (TextUtils.isEmpty(activityName)) {
            AppLogger.error(true, TAG, "can not found:activityName == null");
            return;
        }
        boolean isSpecialActivity = true;
        // A name is special when it contains VmallDetailActivity or one of the three full class
        // names for lottery sign, score main and message center detail.
        if (TextUtils.isEmpty(activityName) || (!activityName.contains("VmallDetailActivity") && !activityName.contains("com.huawei.smarthome.lottery.activity.LotterySignActivity") && !activityName.contains("com.huawei.smarthome.score.activity.ScoreMainActivity") && !activityName.contains("com.huawei.smarthome.message.activity.MessageCenterDetailActivity"))) {
            isSpecialActivity = false;
        }
        if (!isSpecialActivity) {
            if (isFromMessageCenter) {
                AppLogger.warn(true, TAG, "start FamilyCare history page");
                intent.putExtras(bundle);
            }
            try {
                // An activity context starts the target itself; any other context borrows the
                // current top activity, and with no top activity nothing starts.
                if (context instanceof Activity) {
                    intent.setClassName(context.getPackageName(), activityName);
                    context.startActivity(intent);
                } else {
                    Activity currentActivity = getCurrentActivity();
                    // Push launches go through startActivityWithHistory only when
                    // singleInstanceEnabled is true; all other cases start from the top activity.
                    if (!isFromPush || !this.singleInstanceEnabled) {
                        if (currentActivity != null) {
                            intent.setClassName(currentActivity.getPackageName(), activityName);
                            currentActivity.startActivity(intent);
                        }
                    } else {
                        startActivityWithHistory(currentActivity, intent, activityName);
                    }
                }
            } catch (ActivityNotFoundException e) {
                AppLogger.error(true, TAG, "can not found activity");
            }
        } else if (context != null) {
            try {
                // A name that merely contains one of these class names, such as one with extra
                // text around it, is reduced to the exact class name before starting.
                if (activityName.contains("com.huawei.smarthome.lottery.activity.LotterySignActivity")) {
                    className = "com.huawei.smarthome.lottery.activity.LotterySignActivity";
                } else if (activityName.contains("com.huawei.smarthome.score.activity.ScoreMainActivity")) {
                    className = "com.huawei.smarthome.score.activity.ScoreMainActivity";
                } else if (activityName.contains("VmallDetailActivity")) {
                    // webLoadFlag arrives as a string and is passed on as a boolean: only the text
                    // true gives true, and a null bundle gives false.
                    intent.putExtra("webLoadFlag", bundle == null ? false : TextUtils.equals(bundle.getString("webLoadFlag"), "true"));
                    // The detail class name is resolved at run time; an empty result aborts the
                    // jump.
                    className = resolveVmallDetailClassName(context, intent);
                    if (TextUtils.isEmpty(className)) {
                        AppLogger.error(true, TAG, "jumpActivity : className is empty");
                        return;
                    }
                } else if (activityName.contains("com.huawei.smarthome.message.activity.MessageCenterDetailActivity")) {
                    className = "com.huawei.smarthome.message.activity.MessageCenterDetailActivity";
                } else {
                    AppLogger.warn(false, TAG, "jumpActivity : no match it");
                    return;
                }
                // Special targets are always set in the context's own package, even when they are
                // later started from the top activity.
                intent.setClassName(context.getPackageName(), className);
                if (context instanceof Activity) {
                    context.startActivity(intent);
                    return;
                }
                Activity currentActivity = getCurrentActivity();
                if (!isFromPush || !this.singleInstanceEnabled) {
                    if (currentActivity != null) {
                        currentActivity.startActivity(intent);
                    } else {
                        AppLogger.warn(false, TAG, "jumpActivity : startLotterySignActivity other");
                    }
                } else {
                    startActivityWithHistory(currentActivity, intent, className);
                }
            } catch (ActivityNotFoundException e) {
                AppLogger.error(true, TAG, "jumpActivity : jump but not found class");
            }
        } else {
            // Special targets need a non-null context; without one, the jump only logs an error.
            AppLogger.error(true, TAG, "startActivity : abnormal parameter");
        }
    }

    /**
     * Loads JumpVmallDetailUtil by name and makes its declared constructors accessible. For each
     * constructor in turn, it creates an instance with no arguments and calls
     * getClassNameFromPush(Context, Intent) on it. The first String result is returned, and a
     * non-String result moves on to the next constructor. Any listed reflection failure, including
     * a constructor that needs arguments, ends the search with an empty string, as does a class
     * whose results are never Strings.
     */
    public final String resolveVmallDetailClassName(Context context, Intent intent) {
        try {
            Class<?> cls = Class.forName(JUMPVMALLDETAILUTIL_CLASS);
            Constructor[] declaredConstructors = cls.getDeclaredConstructors();
            AccessibleObject.setAccessible(declaredConstructors, true);
            for (Constructor constructor : declaredConstructors) {
                if (constructor != null && constructor.isAccessible()) {
                    Object target = constructor.newInstance(new Object[0]);
                    Method method = cls.getMethod(JUMPVMALLDETAILUTIL_CLASS_METHOD, Context.class, Intent.class);
                    Object result = method.invoke(target, context, intent);
                    if (result instanceof String) {
                        return (String) result;
                    }
                }
            }
            return "";
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException | InstantiationException e) {
            AppLogger.error(true, TAG, "getClassNameFromPush : invoke method failed");
            return "";
        }
    }

    /**
     * Starts the target for a push launch. With at most two stacked activities, the target is
     * started from the given activity, which is then finished and removed, along with a launcher
     * activity left on top. With more, a main activity on top causes the given activity to be
     * finished, and a launcher activity on top is finished. The target is then started from
     * whatever is on top, falling back to the given activity when the stack is empty.
     */
    public final void startActivityWithHistory(Activity activity, Intent intent, String className) {
        int stackSize;
        Object[] logArgs = new Object[2];
        logArgs[0] = "startActivityWithHistoryPage ：";
        if (activityStack != null) {
            stackSize = activityStack.size();
        } else {
            stackSize = 0;
        }
        logArgs[1] = Integer.valueOf(stackSize);
        AppLogger.warn(true, TAG, logArgs);
        if (activityStack == null) {
            stackSize = 0;
        } else {
            stackSize = activityStack.size();
        }
        // Example: with stack [LauncherActivity, X] and X given, the target starts from X, X is
        // finished, and the launcher activity is finished too if it is then on top.
        if (stackSize <= 2) {
            if (activity != null && intent != null) {
                AppLogger.warn(true, TAG, "startActivitWithNoHistoryPage");
                intent.setClassName(activity.getPackageName(), className);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppLogger.error(true, TAG, "not found activity");
                }
                getInstance().finishActivity(activity);
                activity.finish();
                Activity currentActivity = getCurrentActivity();
                if (isLauncherActivityAtTop()) {
                    getInstance().finishActivity(currentActivity);
                    return;
                }
                return;
            }
            return;
        }
        if (isMainActivityAtTop()) {
            getInstance().finishActivity(activity);
            if (activity != null) {
                activity.finish();
            }
        }
        Activity topActivity = getCurrentActivity();
        if (isLauncherActivityAtTop()) {
            getInstance().finishActivity(topActivity);
            topActivity = getCurrentActivity();
        }
        if (topActivity != null) {
            topActivity.getLocalClassName();
            if (className != null && intent != null) {
                intent.setClassName(topActivity.getPackageName(), className);
                topActivity.startActivity(intent);
                return;
            }
            return;
        }
        AppLogger.warn(true, TAG, "startActivity no HistoryPage");
        if (activity != null && intent != null) {
            intent.setClassName(activity.getPackageName(), className);
            activity.startActivity(intent);
        }
    }

    /**
     * Iterates from the bottom, so with duplicates it returns the oldest instance of the class,
     * while finishActivitiesAbove works from the topmost one; null entries are logged and skipped.
     */
    public Activity getActivityInstance(String className) {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        synchronized (lock) {
            Iterator<Activity> it = activityStack.iterator();
            while (it.hasNext()) {
                Activity next = it.next();
                if (next == null) {
                    AppLogger.info(true, TAG, "getActivityInstance activity is null");
                } else if (TextUtils.equals(className, next.getClass().getName())) {
                    return next;
                }
            }
            return null;
        }
    }

    /**
     * Takes every instance of the class, subclasses included, off the stack without finishing it;
     * returns true when at least one was removed, and false for a null class or no stack.
     */
    public boolean processSingleInstance(Class<?> cls) {
        boolean removed;
        if (cls == null || activityStack == null) {
            return false;
        }
        synchronized (lock) {
            if (activityStack == null) {
                return false;
            }
            Iterator<Activity> it = activityStack.iterator();
            removed = false;
            while (it.hasNext()) {
                Activity next = it.next();
                if (cls.isInstance(next)) {
                    it.remove();
                    AppLogger.info(true, TAG, "processSingleInstance pop ", next.getClass().getSimpleName());
                    removed = true;
                }
            }
            return removed;
        }
    }

    /**
     * Builds a new stack in the same bottom-to-top order; the activities themselves are shared,
     * not copied, and the source is read without the lock.
     */
    public static Stack<Activity> getActivityStackCopy() {
        Stack<Activity> stack = new Stack<>();
        if (activityStack == null || activityStack.isEmpty()) {
            return stack;
        }
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            stack.push(it.next());
        }
        return stack;
    }

    /**
     * Cleared references and destroyed activities are skipped; the list itself is not emptied, so
     * its entries remain after finishing.
     */
    public void finishAllWeakActivities() {
        for (WeakReference<Activity> weakReference : destroyableActivities) {
            Activity activity = weakReference.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * Removes every stacked activity of this exact class and pushes back only the last one found,
     * the topmost. pushActivity takes the lock again, which works because synchronized blocks are
     * reentrant. Example: [A, B1, C, B2] with B's class becomes [A, C, B2], and B1 leaves the
     * stack without being finished.
     */
    public void moveActivityToTop(String className) {
        if (!TextUtils.isEmpty(className)) {
            synchronized (lock) {
                if (activityStack != null) {
                    Activity activity = null;
                    Iterator<Activity> it = activityStack.iterator();
                    while (it.hasNext()) {
                        Activity next = it.next();
                        if (next != null && TextUtils.equals(next.getClass().getName(), className)) {
                            it.remove();
                            next.getClass().getSimpleName();
                            activity = next;
                        }
                    }
                    if (activity != null) {
                        activity.getClass().getSimpleName();
                        pushActivity(activity);
                    }
                }
            }
        }
    }

    /**
     * Going back to the main page right below the current one needs no page transition.
     */
    public boolean shouldSkipAnimation() {
        Activity previous = getPreviousActivity();
        return previous != null && previous.getClass().getName().contains("MainActivity");
    }

    public boolean containsActivity(String className) {
        return hasActivity(className);
    }

    /**
     * Goes back to the topmost activity of this class, finishing the ones above it.
     */
    public void backToActivity(String className) {
        popToActivity(className);
    }

    /**
     * Only takes the activity off the stack; unlike finishActivity, it does not finish it.
     */
    public void popActivity(Activity activity) {
        removeActivity(activity);
    }

    public boolean isActivityExist(String className) {
        return hasActivity(className);
    }

    public Activity getActivity(String className) {
        return getActivityInstance(className);
    }

    public Context getCurrentContext() {
        return getCurrentActivity();
    }

    public static List<Activity> getActivityList() {
        return new ArrayList<>(getActivityStackCopy());
    }

    public void startActivity(Context context, String activityName, Bundle bundle) {
        jumpActivity(context, activityName, bundle);
    }

    public void startActivityByName(Context context, String activityName, Bundle bundle) {
        jumpActivity(context, activityName, bundle);
    }

    /**
     * Finishes every stacked activity of this class.
     */
    public void finishActivityByName(String className) {
        // Loops over a copy so that finishActivity can remove entries from the stack during the
        // loop without breaking the iteration.
        for (Activity activity : getActivityList()) {
            if (activity != null && TextUtils.equals(className, activity.getClass().getName())) {
                finishActivity(activity);
            }
        }
    }

    /**
     * A single-instance activity has a task of its own, which goes with it.
     */
    public void finishSingleInstanceActivity(Activity activity) {
        finishAndRemoveTask(activity);
    }

    /**
     * finishAndRemoveTask finishes the activity and removes its task; the stack entry is then
     * removed the same way as in finishActivity.
     */
    public void finishAndRemoveTask(Activity activity) {
        if (!(activity == null || activityStack == null)) {
            activity.finishAndRemoveTask();
            synchronized (lock) {
                if (activityStack != null) {
                    activityStack.remove(activity);
                }
            }
        }
    }
}
