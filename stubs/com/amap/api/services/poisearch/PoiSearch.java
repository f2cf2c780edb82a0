// Stand-in for the AMap SDK PoiSearch (not served as a jar): answers from the device's geocoder (what the device or a test
// gives); there is no network.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Results come from Android's Geocoder name lookup on a new thread, not the POI service. The
 * category and distance sort are ignored. The city is appended to the text only when city limit is
 * set, so "cafe" with city "X" searches "cafe X". Page size caps the geocoder count. Ids are list
 * indexes, and a missing feature name falls back to the query text.
 */
public class PoiSearch {
    private static final int MAX_RESULTS = 20;

    private final Context context;

    private final Query query;

    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);
    }

    public static class Query {
        private final String queryString;

        private final String category;

        private final String city;

        private boolean distanceSort = true;

        private boolean cityLimit;

        private int pageSize = MAX_RESULTS;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                String name = !query.cityLimit || query.city == null || query.city.isEmpty()
                    ? query.queryString : query.queryString + " " + query.city;
                List<Address> addresses = new Geocoder(context).getFromLocationName(name, query.pageSize);
                for (int i = 0; addresses != null && i < addresses.size(); i++) {
                    Address address = addresses.get(i);
                    String title = address.getFeatureName() == null ? query.queryString : address.getFeatureName();
                    String snippet = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                    pois.add(new PoiItem(String.valueOf(i), new LatLonPoint(address.getLatitude(), address.getLongitude()),
                        title, snippet));
                }
            } catch (IOException | IllegalArgumentException e) {
                code = AMapException.CODE_AMAP_SERVICE_UNKNOWN_ERROR;
            }
            PoiResult result = new PoiResult(query, pois);
            int answerCode = code;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, answerCode);
                }
            });
        }).start();
    }
}
