/*
 * Receives the folder-to-images map from LocalImageHelper, stores it on the LocalAlbum, collects
 * and sorts the folder names, hands both to the folder adapter and then posts an AlbumRefreshTask
 * to the UI thread. The adapter fields are assigned before the refresh task is posted, so the
 * refresh works on the new data.
 */
package cafebabe;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbum;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlbumLoadCallback implements LocalImageHelper.OnImagesLoadedListener {
    public final LocalAlbum album;

    public AlbumLoadCallback(LocalAlbum album) {
        this.album = album;
    }

    @Override
    public void onImagesLoaded(Map<String, List<LocalImageHelper.LocalImageItem>> folderMap) {
        // A null or empty map leaves the album's current folders and adapter untouched and posts
        // no refresh.
        if (folderMap == null || folderMap.isEmpty()) {
            return;
        }

        LocalAlbum localAlbum = album;
        localAlbum.folderImages = folderMap;

        Iterator<Map.Entry<String, List<LocalImageHelper.LocalImageItem>>> iterator =
            folderMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<LocalImageHelper.LocalImageItem>> entry = iterator.next();
            if (entry == null) {
                continue;
            }

            String key = entry.getKey();
            // Names are appended without clearing the list first; if folderNames is null, no names
            // are collected and the sort below is skipped.
            if (localAlbum.folderNames != null) {
                localAlbum.folderNames.add(key);
            }
        }

        // Sorting runs only when there is more than one folder.
        if (localAlbum.folderNames != null && localAlbum.folderNames.size() > 1
            && localAlbum.folderImages != null) {
            Collections.sort(localAlbum.folderNames, new AlbumSortComparator(localAlbum));
        }

        LocalAlbum.AlbumFolderAdapter folderAdapter = localAlbum.folderAdapter;
        folderAdapter.folderMap = folderMap;
        folderAdapter.folderNames = localAlbum.folderNames;
        localAlbum.runOnUiThread(new AlbumRefreshTask(this.album));
    }
}
