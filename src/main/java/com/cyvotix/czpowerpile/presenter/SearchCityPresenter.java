/*
 * Loads the city list from the city.json asset, tags each city with its pinyin and initial, sorts
 * it and keeps it in memory for filtering as the user types. importCityData must run before
 * findCity, since findCity only searches the kept list. Chinese input is matched against names and
 * Latin input against pinyin.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.gartevex.net.sdk.json.ParameterizedTypeImpl;
import com.gartevex.net.sdk.util.GsonUtils;
import com.cyvotix.czpowerpile.bean.CityBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.util.PinyinConverter;
import com.cyvotix.czpowerpile.view.contract.CityView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchCityPresenter extends BasePresenter<CityView> {
    /**
     * Holds the sorted cities from the last import; it is cleared at the start of each import.
     */
    private List<CityBean> mDBList = new ArrayList<>();

    public SearchCityPresenter(CityView view) {
        super(view);
    }


    public void importCityData() {
        mDBList.clear();
        try (InputStream in = mView.getActivityContext().getAssets().open("city.json");
             InputStreamReader streamReader = new InputStreamReader(in)) {
            // Describes a List<CityBean> type, so Gson builds CityBean elements rather than
            // generic maps.
            Type listType = new ParameterizedTypeImpl(List.class, new Class[]{CityBean.class});
            List<CityBean> cities = GsonUtils.getGson().fromJson(streamReader,listType);
            for (int i = 0; i < cities.size(); i++) {
                CityBean bean = cities.get(i);
                String pinyin=PinyinConverter.toPinyin(bean.name);
                // The index letter is the first pinyin character in upper case, so a name whose
                // pinyin starts with "b" is filed under "B".
                bean.letter=pinyin.substring(0, 1).toUpperCase();
                bean.spell = pinyin;
            }
            // Orders cities by initial letter, then by full pinyin within the same letter.
            Collections.sort(cities, new Comparator<CityBean>() {
                @Override
                public int compare(CityBean o, CityBean o2) {
                    if(o.letter.compareTo(o2.letter)==0){
                        return o.spell.compareTo(o2.spell);
                    } else{
                        return o.letter.compareTo(o2.letter);
                    }
                }
            });
            mDBList.addAll(cities);
            mView.showCities(cities);
        } catch (IOException e) {
        }
    }

    public void findCity(String citystr) {
        // An empty query shows the whole kept list.
        if(TextUtils.isEmpty(citystr)){
            mView.showHotCities(mDBList);
            return;
        }
        // 按GB2312编码的字节数判断首字符是否为汉字
        byte[] bytes = null;
        try {
            bytes = citystr.substring(0, 1).getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
        }

        List<CityBean> shortList = new ArrayList<>();
        // Null bytes (charset unavailable) or a length outside one to two bytes show an empty
        // result.
        if (bytes == null || bytes.length > 2 || bytes.length <= 0) {
            mView.showHotCities(shortList);
            return;
        }
        boolean isChineseStr = true;
        // A single-byte first character such as "s" is taken as a pinyin prefix. Two bytes, as for
        // a Chinese character, switch to matching inside the city name.
        if (bytes.length == 1) {
            isChineseStr = false;
        }
        for (CityBean bean: mDBList){
            if(isChineseStr){
                if(bean.name.contains(citystr)){
                    shortList.add(bean);
                }
            }else{
                // Matching ignores case and needs the typed text as a prefix, so "SH" matches a
                // spell beginning with "sh".
                if(bean.spell.toLowerCase().startsWith(citystr.toLowerCase())){
                    shortList.add(bean);
                }
            }
        }
        mView.showHotCities(shortList);
    }
}
