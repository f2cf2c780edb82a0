/*
 * Lists up to 100 audio entries from external media storage whose MIME type matches the "m4a"
 * extension, sorted by title key. queryAudioFiles runs one ContentResolver query and walks the
 * cursor. For each row it passes the stored path through FileUtils.sanitizeFilePath, canonicalizes
 * it and wraps it in an AudioItem, whose only field is the path.
 */
package com.huawei.hiscenario;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.huawei.hiscenario.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.O)
public class AudioFileQuery {
    public static final Logger LOG = LoggerFactory.getLogger(AudioFileQuery.class);

    /**
     * 查询本地的音频文件
     *
     * @param context 上下文
     * @return 返回音频数据list
     */
    public static List<AudioItem> queryAudioFiles(Context context) {
        List<AudioItem> audioItems = new ArrayList<>();
        // 指定需要获取的字段
        String[] projections = new String[] {MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE};
        // 指定过滤条件 筛选格式为m4a的文件
        MimeTypeMap map = MimeTypeMap.getSingleton();
        // The filter value is whatever MIME type the platform's extension map reports for m4a.
        String mp3MimeType = map.getMimeTypeFromExtension("m4a");
        String where = MediaStore.Audio.Media.MIME_TYPE + "=?";
        String[] selectionArgs = new String[] {mp3MimeType};
        // 执行查询
        ContentResolver contentResolver = context.getContentResolver();
        // Queries the generic Files table of the "external" volume rather than the audio table, so
        // the MIME selection alone decides which rows qualify.
        Uri audioUri = MediaStore.Files.getContentUri("external").normalizeScheme();
        Cursor cursor = contentResolver.query(audioUri, projections, where, selectionArgs,
                MediaStore.Audio.Media.TITLE_KEY);
        // A null cursor gives back the empty list, not null.
        if (cursor == null) {
            return audioItems;
        }

        // 游标移动到第一个位置，如果游标返回为空，返回false
        if (cursor.moveToFirst()) {
            // The loop condition advances the cursor before it checks the count, so collection
            // stops at 100 items; for example, 250 matching rows yield exactly 100 items.
            do {
                AudioItem audioItem = new AudioItem();
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                String data = FileUtils.sanitizeFilePath(
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
                File file = new File(data);
                try {
                    // getCanonicalPath gives an absolute path with "." and ".." segments resolved.
                    data = file.getCanonicalPath();
                } catch (IOException e) {
                    // On failure the item is still added, with an empty path, so callers must
                    // expect "" entries.
                    data = "";
                    LOG.error("audio path check io error");
                }
                audioItem.path = data;
                // 获取音频文件大小
                String size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                audioItems.add(audioItem);
            } while (cursor.moveToNext() && audioItems.size() < 100); // 游标指向下一个位置，最多取100条
        }
        cursor.close();
        return audioItems;
    }

    /**
     * 音频的bean对象
     */
    public static class AudioItem {
        public String path; // 路径
    }
}
