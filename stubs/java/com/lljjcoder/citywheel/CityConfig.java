/*
 * Stand-in for CityPicker's CityConfig: how the picker looks (here only its title, the default one).
 */
package com.lljjcoder.citywheel;

public class CityConfig {

    private final String title;

    private CityConfig(Builder builder) {
        title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private final String title = "选择地区";

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
