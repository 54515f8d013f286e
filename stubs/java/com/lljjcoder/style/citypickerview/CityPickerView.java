/*
 * Stand-in for CityPicker's CityPickerView: a working picker of province, city and district. It
 * offers the places it is given (setPlaces; by default the provinces, cities and districts of the
 * stand-in's five cities, Guangdong, Beijing, Shanghai and Zhejiang) as three lists in turn in a
 * dialog, and calls the listener back with the chosen province, city and district, or onCancel
 * when the dialog is cancelled at any step.
 */
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityPickerView {

    /** province, then "city:district,district,..." entries. */
    private static final String[][] DEFAULT_PLACES = {
            {"广东省", "深圳市:福田区,罗湖区,南山区,宝安区,龙华区,盐田区", "广州市:越秀区,海珠区,天河区,白云区,番禺区"},
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区,丰台区,顺义区"},
            {"上海市", "上海市:黄浦区,徐汇区,静安区,浦东新区,闵行区"},
            {"浙江省", "杭州市:上城区,拱墅区,西湖区,萧山区"},
    };

    private static List<ProvinceBean> places;

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;

    /** The places every picker offers from now on; null goes back to the default ones. */
    public static synchronized void setPlaces(List<ProvinceBean> provinces) {
        places = provinces == null ? null : new ArrayList<>(provinces);
    }

    /**
     * The library reads all of China's regions from its bundled data during init; this stub builds
     * only the few places above, unless setPlaces gave others.
     */
    private static synchronized List<ProvinceBean> places() {
        if (places == null) {
            List<ProvinceBean> provinces = new ArrayList<>();
            for (int p = 0; p < DEFAULT_PLACES.length; p++) {
                List<CityBean> cities = new ArrayList<>();
                for (int c = 1; c < DEFAULT_PLACES[p].length; c++) {
                    String[] city = DEFAULT_PLACES[p][c].split(":");
                    List<DistrictBean> districts = new ArrayList<>();
                    for (String district : Arrays.asList(city[1].split(","))) {
                        // Ids here are positions such as 0.1.2, not the area codes the library's
                        // data carries.
                        districts.add(new DistrictBean(p + "." + c + "." + districts.size(), district));
                    }
                    cities.add(new CityBean(p + "." + c, city[0], districts));
                }
                provinces.add(new ProvinceBean(String.valueOf(p), DEFAULT_PLACES[p][0], cities));
            }
            places = provinces;
        }
        return places;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The library shows one popup with three linked wheels and a confirm button; this stub asks in
     * three dialogs in turn, and each uses only the config's title.
     */
    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("call init(context) first");
        }
        final List<ProvinceBean> provinces = places();
        choose(names(provinces), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final ProvinceBean province = provinces.get(which);
                final List<CityBean> cities = province.getCityList();
                choose(names(cities), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final CityBean city = cities.get(which);
                        final List<DistrictBean> districts = city.getCityList();
                        choose(names(districts), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onSelected(province, city, districts.get(which));
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void choose(String[] items, DialogInterface.OnClickListener onChosen) {
        new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setItems(items, onChosen)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }

    private static String[] names(List<?> beans) {
        String[] names = new String[beans.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = beans.get(i).toString();
        }
        return names;
    }
}
