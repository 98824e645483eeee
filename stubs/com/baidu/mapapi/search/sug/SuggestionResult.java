// Stand-in for the Baidu search SDK's SuggestionResult: the completions of a typed text.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class SuggestionResult extends SearchResult {
    /** One completion: the suggested text. */
    public static class SuggestionInfo {
        public String key;
    }

    List<SuggestionInfo> allSuggestions;

    public List<SuggestionInfo> getAllSuggestions() {
        return allSuggestions;
    }
}
