// Stand-in for AMap search (com.amap.api.services; the served SDK asks AMap's servers, which can't be reached from here): a POI search answers on the main thread, with code 1000 (success) and one place: the
// keyword itself as its id and title, in the search's city (district) as its area.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<PoiItem> pois = new ArrayList<>();
                pois.add(new PoiItem(query.keyword, query.keyword, query.city));
                if (listener != null) listener.onPoiSearched(new PoiResult(pois), 1000);
            }
        });
    }

    /** A keyword, a POI type ("" any; changes nothing here) and a city ("" anywhere). */
    public static class Query {
        final String keyword;
        final String city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }
}
