/*
 * Sorts folder names by how many images the album's folderImages map holds for each, with the most
 * first.
 */
package cafebabe;

import com.huawei.smarthome.local.feedback.ui.filechoose.common.LocalImageHelper;
import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbum;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the album's folder names by the number of images in each folder, largest first.
 */
public class AlbumSortComparator implements Comparator<String> {
    public final LocalAlbum album;

    public AlbumSortComparator(LocalAlbum album) {
        this.album = album;
    }

    @Override
    public int compare(String first, String second) {
        // The arguments are swapped to get descending order.
        return Integer.compare(count(second), count(first));
    }

    private int count(String folderName) {
        List<LocalImageHelper.LocalImageItem> images = album.folderImages.get(folderName);
        // A folder missing from the map counts as empty and sorts last.
        return images == null ? 0 : images.size();
    }
}
