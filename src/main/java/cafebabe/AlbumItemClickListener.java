/*
 * Opens the album detail screen for a tapped folder row. It passes the folder name, the image
 * limit and the image type from the owning LocalAlbum activity, and that activity launches the new
 * screen.
 */
package cafebabe;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbum;
import com.huawei.smarthome.local.feedback.ui.filechoose.ui.LocalAlbumDetail;

import java.util.List;

/**
 * 点击响应接口实现类
 *
 */
public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final LocalAlbum album;

    public AlbumItemClickListener(LocalAlbum album) {
        this.album = album;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<String> list = album.folderNames;
        // A list that is not yet loaded, or a tap past its end, is logged and ignored; for
        // example, size 3 with position 3 returns here.
        if (list == null || position >= list.size()) {
            Logger2.error(true, LocalAlbum.TAG, new Object[]{"gotoLocalAlbumDetail error."});
            return;
        }
        Intent intent = new Intent(album, LocalAlbumDetail.class);
        intent.putExtra("local_folder_name", album.folderNames.get(position));
        intent.putExtra("showMaxImgNum", album.maxImageNum);
        intent.putExtra("imageType", album.imageType);
        album.startActivity(intent);
    }
}
