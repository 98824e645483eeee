// Stand-in for the Baidu search SDK's SuggestionSearch. No served package holds place names, so the only
// completion of a typed text is the text itself. Results arrive on the main thread.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final SuggestionResult result = new SuggestionResult();
        // option.city is ignored here, while the SDK uses it to narrow completions to that city.
        if (option.keyword == null || option.keyword.trim().length() == 0) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = option.keyword.trim();
            result.allSuggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
            result.allSuggestions.add(info);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
