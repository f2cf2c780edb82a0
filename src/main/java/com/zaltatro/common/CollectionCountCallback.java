/*
 * Handles the collection-list response in a chain that removes one song, chosen by hash, from the
 * liked collection. It finds that collection's ID and song count, then asks the session for each
 * page of its songs, giving every page its own FileIdCallback. Page progress and the stop flag
 * live on the shared session, which is how this class and FileIdCallback coordinate.
 */
package com.zaltatro.common;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionCountCallback implements IKGMusicHttpResp {
    public final KugouSession client;
    public final String hash;
    public final IKGMusicHttpResp callback;

    public CollectionCountCallback(KugouSession client, String hash, IKGMusicHttpResp callback) {
        this.client = client;
        this.hash = hash;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // If no entry has the name "我喜欢" with type 0, both values stay 0, pageCount is 0, and no
        // page is requested. The caller's callback is then never invoked from here.
        int likedCount = 0;
        int likedCollectionId = 0;
        try {
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONArray infoArray = new JSONArray(dataObject.get("info").toString());
            for (int i = 0; i < infoArray.length(); i++) {
                JSONObject collectionObject = infoArray.getJSONObject(i);
                if (collectionObject.getString("collection_name").equals("我喜欢") && collectionObject.getInt("type") == 0) {
                    likedCount = collectionObject.getInt("count");
                    likedCollectionId = collectionObject.getInt("collection_id");
                    break;
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            this.callback.onFail(ex.toString());
            return;
        }
        // The last partial page counts too, so 45 songs at 20 a page give 3 pages. The loop also
        // stops once nextPage exceeds pageCount.
        int pageCount = (int) Math.ceil((double) likedCount / this.client.pageSize);
        for (int j = 0; j < pageCount; j++) {
            // nextPage is session state and is not reset here. With pageCount 3 and nextPage
            // already at 2, pages 2 and 3 are requested and the third pass breaks once nextPage
            // reaches 4.
            if (this.client.stopped || this.client.nextPage > pageCount) {
                break;
            }
            this.client.fetchCollectionSongs(likedCollectionId, 0, this.client.nextPage, (int) this.client.pageSize, new FileIdCallback(this, likedCount));
            this.client.nextPage++;
        }
    }

    /**
     * A failed collection list is passed on to the caller's callback.
     */
    @Override
    public void onFail(String message) {
        this.callback.onFail(message);
    }
}
