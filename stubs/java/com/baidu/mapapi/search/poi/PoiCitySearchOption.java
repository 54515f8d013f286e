/*
 * Stand-in for the Baidu Map SDK's PoiCitySearchOption: a keyword search within a city, one page
 * at a time.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;
    int scope = 1;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Zero-based page number. */
    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiCitySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }

    /** 1 basic information, 2 with details (the stand-in's places have the same either way). */
    public PoiCitySearchOption scope(int scope) {
        this.scope = scope;
        return this;
    }
}
