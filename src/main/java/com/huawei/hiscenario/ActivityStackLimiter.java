/*
 * Caps how many screens from a fixed set of activity classes stay open, tracking them in creation
 * order through Application lifecycle callbacks. onActivityCreated pushes each tracked activity
 * onto a deque. When a new activity has the same class as the one on top, it finishes one of the
 * two. Once more than four are held, it finishes the oldest. onActivityDestroyed drops the
 * activity from the deque again, and the other lifecycle hooks do nothing. The set and the deque
 * are public and shared by every callback on this instance.
 */
package com.huawei.hiscenario;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.huawei.hiscenario.deeplink.DeepLinkActivity;
import com.huawei.hiscenario.multiscreen.DensityUtils;
import com.huawei.hiscenario.ui.activity.AutoResizeBaseActivity;
import com.huawei.hiscenario.ui.activity.AutoResizeModalActivity;
import com.huawei.hiscenario.ui.activity.AutoResizeToolbarActivity;
import com.huawei.hiscenario.ui.fragment.discovery.CoolPlayActivity;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;
import com.huawei.hiscenario.ui.fragment.mine.NoNetworkActivity;
import com.huawei.wisescenario.author.AuthorHomepageActivity;
import com.huawei.wisescenario.fragment.create.SceneCreateActivity;
import com.huawei.wisescenario.fragment.create.basecapability.SpecificTimeActivity;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.AutoSceneSelectActivity;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.ManualSceneSelectActivity;
import com.huawei.wisescenario.fragment.create.basecapability.controlscene.SceneExecuteSelectActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddActionActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddActionEventActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddEventActivity;
import com.huawei.wisescenario.fragment.create.devicecapablity.AddOneActionActivity;
import com.huawei.wisescenario.fragment.detail.SceneDetailActivity;
import com.huawei.wisescenario.fragment.detail.SettingsActivity;
import com.huawei.wisescenario.fragment.detail.events.EventDetailActivity;
import com.huawei.wisescenario.fragment.devices.DevicesSceneDetailActivity;
import com.huawei.wisescenario.musiclight.AddDevicesActivity;
import com.huawei.wisescenario.musiclight.MusicLightActivity;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

public class ActivityStackLimiter implements Application.ActivityLifecycleCallbacks {
    /**
     * Matched against activity.getClass() exactly, so a subclass of a listed class is not limited
     * unless it is listed too.
     */
    public final Set<Class<?>> singleInstanceActivities = new HashSet<>();
    /**
     * The oldest tracked activity is at the head and the newest at the tail; an activity already
     * asked to finish stays here until onActivityDestroyed removes it.
     */
    public final ArrayDeque<Activity> activityStack = new ArrayDeque<>();

    /**
     * Registers the 24 classes whose instances are tracked and limited.
     */
    public ActivityStackLimiter() {
        this.singleInstanceActivities.add(AuthorHomepageActivity.class);
        this.singleInstanceActivities.add(CoolPlayActivity.class);
        this.singleInstanceActivities.add(NoNetworkActivity.class);
        this.singleInstanceActivities.add(AddDevicesActivity.class);
        this.singleInstanceActivities.add(MusicLightActivity.class);
        this.singleInstanceActivities.add(ThemeDetailActivity.class);
        this.singleInstanceActivities.add(SceneCreateActivity.class);
        this.singleInstanceActivities.add(EventDetailActivity.class);
        this.singleInstanceActivities.add(SpecificTimeActivity.class);
        this.singleInstanceActivities.add(SettingsActivity.class);
        this.singleInstanceActivities.add(ManualSceneSelectActivity.class);
        this.singleInstanceActivities.add(AutoSceneSelectActivity.class);
        this.singleInstanceActivities.add(SceneExecuteSelectActivity.class);
        this.singleInstanceActivities.add(SceneDetailActivity.class);
        this.singleInstanceActivities.add(DiscoverySceneDetailActivity.class);
        this.singleInstanceActivities.add(DevicesSceneDetailActivity.class);
        this.singleInstanceActivities.add(AddOneActionActivity.class);
        this.singleInstanceActivities.add(AddActionEventActivity.class);
        this.singleInstanceActivities.add(AddActionActivity.class);
        this.singleInstanceActivities.add(DeepLinkActivity.class);
        this.singleInstanceActivities.add(AddEventActivity.class);
        this.singleInstanceActivities.add(AutoResizeToolbarActivity.class);
        this.singleInstanceActivities.add(AutoResizeBaseActivity.class);
        this.singleInstanceActivities.add(AutoResizeModalActivity.class);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        if (this.singleInstanceActivities.contains(activity.getClass())) {
            if (this.activityStack.isEmpty()) {
                this.activityStack.offerLast(activity);
            } else {
                Activity top = this.activityStack.peekLast();
                // A different class on top is simply pushed; the same class as the current top
                // means a repeated screen, such as a SceneDetailActivity opened over another
                // SceneDetailActivity.
                if (top == null || top.getClass() != activity.getClass()) {
                    this.activityStack.offerLast(activity);
                } else if (!DensityUtils.isPadLandscapeMagic(activity)) {
                    activity.finish();
                } else {
                    top.finish();
                    this.activityStack.offerLast(activity);
                }
            }
            // Keep at most four tracked activities; finish the oldest one.
            if (this.activityStack.size() > 4) {
                Activity target = this.activityStack.pollFirst();
                if (target != null) {
                    target.finish();
                }
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Removes the activity wherever it sits; for untracked activities, or ones already polled
        // by the cap, nothing is found and the deque is unchanged.
        this.activityStack.removeLastOccurrence(activity);
    }
}
