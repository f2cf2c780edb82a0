/*
 * Routes messages for the author page's scene list. Messages with what 1 or 2 that carry an
 * AuthorCardBean go to the fragment's onCardsLoaded. Messages 5 and 7 carry a scene JSON string
 * and open the scene detail or theme detail page from that fragment. The fragment is held through
 * a WeakReference, so the handler does not keep it alive, and each branch does nothing once the
 * reference has been cleared.
 */
package com.huawei.wisescenario.author;

import android.content.Intent;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hiscenario.ActivityLauncher;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.safeutils.handler.SafeHandlerEx;
import com.huawei.hiscenario.ui.bean.AuthorCardBean;
import com.huawei.hiscenario.ui.fragment.discovery.DiscoverySceneDetailActivity;
import com.huawei.hiscenario.ui.fragment.discovery.theme.ThemeDetailActivity;
import com.huawei.wisescenario.author.fragment.AuthorScenarioFragment;

import java.lang.ref.WeakReference;

public class ScenarioAuthorHandler extends SafeHandlerEx {
    public final WeakReference<AuthorScenarioFragment> mWeakReference;


    public ScenarioAuthorHandler(AuthorScenarioFragment scenarioFragment, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mWeakReference = new WeakReference<>(scenarioFragment);
    }

    @Override
    public void handleMessageSafely(@NonNull Message msg) {
        Intent intent;
        switch (msg.what) {
            case 1:
            case 2:
                // The type check skips any payload that is not card data, including a null obj.
                if (msg.obj instanceof AuthorCardBean) {
                    AuthorScenarioFragment hiScenarioFragment = mWeakReference.get();
                    if (hiScenarioFragment != null) {
                        hiScenarioFragment.onCardsLoaded((AuthorCardBean) FindBugs.cast(msg.obj));
                    }
                }
                break;
            case 5:
                // Both detail pages receive the JSON under 'sceneJsonString' and 'from' set to
                // 'fromAuthor'; only the scene page also gets 'sceneAuthorType'. Both start for
                // result with request code 1101.
                intent = new Intent(AppContext.getContext(), DiscoverySceneDetailActivity.class);
                intent.putExtra("sceneJsonString", (String) FindBugs.cast(msg.obj));
                intent.putExtra("sceneAuthorType", "authorItem");
                intent.putExtra("from", "fromAuthor");
                AuthorScenarioFragment scene = mWeakReference.get();
                if (scene != null) {
                    ActivityLauncher.safeStartActivityForResult(scene, intent,
                            1101);
                }
                break;
            case 7:
                intent = new Intent(AppContext.getContext(), ThemeDetailActivity.class);
                intent.putExtra("sceneJsonString", (String) FindBugs.cast(msg.obj));
                intent.putExtra("from", "fromAuthor");
                AuthorScenarioFragment theme = mWeakReference.get();
                if (theme != null) {
                    ActivityLauncher.safeStartActivityForResult(theme, intent,
                            1101);
                }
                break;
            // Any other message code is ignored.
            default:
        }
    }
}
