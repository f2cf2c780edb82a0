/*
 * Adds one page of liked-collection songs to the session's shared array, and searches the
 * collected songs for the owner's hash once their number matches the expected total. A match
 * stores the song's file ID on the session and starts the cancel request, with a
 * ForwardingCallback so the outcome reaches the original caller. It also sets the session's stop
 * flag, which ends both this scan and further page requests.
 */
package com.zaltatro.common;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileIdCallback implements IKGMusicHttpResp {
    public final int count;
    public final CollectionCountCallback owner;

    public FileIdCallback(CollectionCountCallback owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray infoArray = new JSONArray(dataObject.get("info").toString());
            for (int i = 0; i < infoArray.length(); i++) {
                JSONObject songObject = infoArray.getJSONObject(i);
                this.owner.client.collectedSongs.put(songObject);
            }

            // 所有分页的歌曲都已收齐后，按哈希查找对应的文件ID
            if (this.owner.client.collectedSongs.length() == this.count) {
                for (int j = 0; j < this.owner.client.collectedSongs.length(); j++) {
                    JSONObject songObject = this.owner.client.collectedSongs.getJSONObject(j);
                    String songHash = songObject.getString("hash");

                    if (this.owner.client.stopped) {
                        break;
                    }

                    if (this.owner.hash.equals(songHash)) {
                        this.owner.client.fileId = songObject.getInt("fileid");
                        this.owner.client.cancelCollectSong(this.owner.client.fileId, new ForwardingCallback(this));
                        this.owner.client.stopped = true;
                        break;
                    }
                }

                // A fileId of -1 after the scan is read as no song matching the hash.
                if (this.owner.client.fileId == -1) {
                    this.owner.callback.onFail("cancel collect song error: can't find the song with the hash!");
                }
            }
        } catch (JSONException ex) {
            // A malformed page is printed and reported to the caller's callback.
            ex.printStackTrace();
            this.owner.callback.onFail("cancel collect song error: " + ex.getMessage());
        }
    }

    /**
     * A failed page fetch is passed on to the caller's callback.
     */
    @Override
    public void onFail(String message) {
        this.owner.callback.onFail(message);
    }
}
