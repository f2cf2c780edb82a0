/*
 * Creates a MusicLightService implementation from the REST client held by the NetworkManager
 * singleton instance.
 */
package cafebabe;

import com.huawei.hiscenario.common.network.NetworkManager;
import com.huawei.wisescenario.musiclight.http.MusicLightService;

public final class MusicLightServiceProvider {
    public static MusicLightService createMusicLightService() {
        return NetworkManager.INSTANCE.getRestClient().create(MusicLightService.class);
    }
}
