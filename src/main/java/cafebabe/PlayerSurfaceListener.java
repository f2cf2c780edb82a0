/*
 * Keeps the player manager's mediaSession in step with the lifecycle of a camera card's
 * TextureView. The manager's session field is shared with the adapter's preparation step. A newly
 * available texture fills it, size changes update it in place, and destruction releases its
 * surface and clears it.
 */
package cafebabe;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.huawei.smarthome.homeskill.security.view.PageRecyclerView;

/**
 * Surface of a camera card of the security page: once the card's texture is ready it becomes the
 * player's surface and the device's preparation starts (off the main thread); a destroyed
 * texture releases the surface.
 */
public class PlayerSurfaceListener implements TextureView.SurfaceTextureListener {
    public final PageRecyclerView.PageAdapter adapter;

    public final int position;

    public final DevicePlayerManager playerManager;

    public final SecurityCameraCard deviceItem;

    public PlayerSurfaceListener(PageRecyclerView.PageAdapter adapter, int position,
            DevicePlayerManager playerManager, SecurityCameraCard deviceItem) {
        this.adapter = adapter;
        this.position = position;
        this.playerManager = playerManager;
        this.deviceItem = deviceItem;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        Logger2.info(true, PageRecyclerView.TAG, "surface available at ", position);
        // The session is stored before dispatchPrepare so that the preparation started next
        // already finds this surface.
        playerManager.mediaSession = PageRecyclerView.PageAdapter.createSurfaceInfo(adapter, texture, width, height, 0);
        adapter.dispatchPrepare(deviceItem);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        // A size change can arrive after destruction has cleared the session, so the null case is
        // skipped.
        SurfaceInfo surfaceInfo = playerManager.mediaSession;
        if (surfaceInfo != null) {
            surfaceInfo.width = width;
            surfaceInfo.height = height;
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        SurfaceInfo surfaceInfo = playerManager.mediaSession;
        if (surfaceInfo != null && surfaceInfo.surface != null) {
            surfaceInfo.surface.release();
        }
        // Cleared even when there was no surface, so later size changes on a stale card do
        // nothing.
        playerManager.mediaSession = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
