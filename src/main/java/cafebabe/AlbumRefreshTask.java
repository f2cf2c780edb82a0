package cafebabe;

import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbum;

/**
 * Refreshes the album's folder list after its data was replaced.
 */
public class AlbumRefreshTask implements Runnable {
    public final LocalAlbum album;

    public AlbumRefreshTask(LocalAlbum album) {
        this.album = album;
    }

    @Override
    public void run() {
        album.folderAdapter.notifyDataSetChanged();
    }
}
