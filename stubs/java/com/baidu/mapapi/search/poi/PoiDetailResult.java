/*
 * Stand-in for the Baidu Map SDK's PoiDetailResult: the answer to a POI detail search (the
 * stand-in search makes none).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
