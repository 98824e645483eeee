// Stand-in for the Baidu search SDK's PoiDetailResult: details of one place (the stand-in never sends any).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
