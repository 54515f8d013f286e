/*
 * Part of the stand-in for the Baidu Map SDK's search service (no such class in the real SDK):
 * the place data the stand-in POI search searches and the stand-in location client reverse-
 * geocodes against. A small list of real, public places in five Chinese cities; positions are
 * WGS-84 as commonly published (to about 100 m) and turned into BD-09 with CoordinateConverter.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * In the SDK, POI search and reverse geocoding ask Baidu's online services; here every lookup
 * scans only the fixed rows below, so a place that is not listed is never found, and nearest gives
 * the closest listed row however far away it is.
 */
public final class PlaceTable {

    /** name, address (district first), province, city, Baidu city code, tags, WGS-84 lat, lng */
    private static final Object[][] ROWS = {
            {"深圳北站", "龙华区民治街道致远中路28号", "广东省", "深圳市", 340, "火车站 高铁站 交通", 22.6094, 114.0290},
            {"深圳站", "罗湖区建设路1003号", "广东省", "深圳市", 340, "火车站 交通", 22.5317, 114.1175},
            {"福田站", "福田区深南大道与益田路交汇处", "广东省", "深圳市", 340, "火车站 高铁站 交通", 22.5389, 114.0561},
            {"深圳市民中心", "福田区福中三路", "广东省", "深圳市", 340, "政府机构 广场", 22.5430, 114.0578},
            {"深圳会展中心", "福田区福华三路111号", "广东省", "深圳市", 340, "展馆 会展", 22.5337, 114.0555},
            {"华强北商业街", "福田区华强北路", "广东省", "深圳市", 340, "购物 商圈 步行街", 22.5441, 114.0868},
            {"莲花山公园", "福田区红荔路6030号", "广东省", "深圳市", 340, "公园 景点", 22.5563, 114.0555},
            {"世界之窗", "南山区深南大道9037号", "广东省", "深圳市", 340, "景点 主题公园", 22.5364, 113.9731},
            {"深圳欢乐谷", "南山区侨城西街18号", "广东省", "深圳市", 340, "景点 主题公园", 22.5436, 113.9818},
            {"深圳湾公园", "南山区滨海大道", "广东省", "深圳市", 340, "公园 景点", 22.5096, 113.9647},
            {"深圳大学", "南山区南海大道3688号", "广东省", "深圳市", 340, "高校 学校", 22.5333, 113.9343},
            {"深圳宝安国际机场", "宝安区航站四路", "广东省", "深圳市", 340, "机场 交通", 22.6395, 113.8107},
            {"东门步行街", "罗湖区东门中路", "广东省", "深圳市", 340, "购物 商圈 步行街", 22.5462, 114.1201},
            {"大梅沙海滨公园", "盐田区盐梅路9号", "广东省", "深圳市", 340, "公园 景点 海滩", 22.5947, 114.3052},

            {"广州塔", "海珠区阅江西路222号", "广东省", "广州市", 257, "景点", 23.1066, 113.3245},
            {"广州南站", "番禺区石壁街道南站北路", "广东省", "广州市", 257, "火车站 高铁站 交通", 22.9886, 113.2693},
            {"广州站", "越秀区环市西路159号", "广东省", "广州市", 257, "火车站 交通", 23.1490, 113.2570},
            {"广州东站", "天河区林和中路", "广东省", "广州市", 257, "火车站 交通", 23.1502, 113.3248},
            {"花城广场", "天河区珠江新城花城大道", "广东省", "广州市", 257, "广场 景点", 23.1196, 113.3254},
            {"天河城", "天河区天河路208号", "广东省", "广州市", 257, "购物 商场", 23.1320, 113.3231},
            {"广州白云国际机场", "白云区机场路", "广东省", "广州市", 257, "机场 交通", 23.3924, 113.2988},
            {"北京路步行街", "越秀区北京路", "广东省", "广州市", 257, "购物 步行街", 23.1247, 113.2689},
            {"越秀公园", "越秀区解放北路988号", "广东省", "广州市", 257, "公园 景点", 23.1398, 113.2629},

            {"天安门广场", "东城区东长安街", "北京市", "北京市", 131, "广场 景点", 39.9032, 116.3915},
            {"故宫博物院", "东城区景山前街4号", "北京市", "北京市", 131, "景点 博物馆", 39.9163, 116.3972},
            {"北京站", "东城区毛家湾胡同甲13号", "北京市", "北京市", 131, "火车站 交通", 39.9025, 116.4270},
            {"北京南站", "丰台区永外大街车站路12号", "北京市", "北京市", 131, "火车站 高铁站 交通", 39.8652, 116.3786},
            {"北京西站", "丰台区莲花池东路118号", "北京市", "北京市", 131, "火车站 交通", 39.8950, 116.3220},
            {"北京首都国际机场", "顺义区首都机场路", "北京市", "北京市", 131, "机场 交通", 40.0799, 116.6031},
            {"颐和园", "海淀区新建宫门路19号", "北京市", "北京市", 131, "公园 景点", 39.9999, 116.2755},
            {"国家体育场", "朝阳区国家体育场南路1号", "北京市", "北京市", 131, "体育场 景点", 39.9929, 116.3965},
            {"中关村", "海淀区中关村大街", "北京市", "北京市", 131, "商圈 科技园", 39.9834, 116.3166},
            {"三里屯太古里", "朝阳区三里屯路19号", "北京市", "北京市", 131, "购物 商圈", 39.9338, 116.4540},
            {"王府井步行街", "东城区王府井大街", "北京市", "北京市", 131, "购物 步行街", 39.9138, 116.4108},

            {"东方明珠广播电视塔", "浦东新区世纪大道1号", "上海市", "上海市", 289, "景点", 31.2397, 121.4998},
            {"外滩", "黄浦区中山东一路", "上海市", "上海市", 289, "景点", 31.2400, 121.4904},
            {"上海中心大厦", "浦东新区银城中路501号", "上海市", "上海市", 289, "景点 商务楼", 31.2335, 121.5055},
            {"人民广场", "黄浦区人民大道", "上海市", "上海市", 289, "广场 景点", 31.2317, 121.4726},
            {"南京东路步行街", "黄浦区南京东路", "上海市", "上海市", 289, "购物 步行街", 31.2368, 121.4810},
            {"上海站", "静安区秣陵路303号", "上海市", "上海市", 289, "火车站 交通", 31.2497, 121.4558},
            {"上海虹桥站", "闵行区申贵路1500号", "上海市", "上海市", 289, "火车站 高铁站 交通", 31.1945, 121.3205},
            {"上海浦东国际机场", "浦东新区迎宾大道6000号", "上海市", "上海市", 289, "机场 交通", 31.1443, 121.8083},
            {"徐家汇", "徐汇区漕溪北路", "上海市", "上海市", 289, "商圈 购物", 31.1950, 121.4370},

            {"西湖风景名胜区", "西湖区龙井路1号", "浙江省", "杭州市", 179, "景点 公园", 30.2431, 120.1500},
            {"灵隐寺", "西湖区法云弄1号", "浙江省", "杭州市", 179, "景点 寺庙", 30.2408, 120.1013},
            {"杭州东站", "上城区天城路1号", "浙江省", "杭州市", 179, "火车站 高铁站 交通", 30.2906, 120.2127},
            {"杭州站", "上城区环城东路1号", "浙江省", "杭州市", 179, "火车站 交通", 30.2437, 120.1824},
            {"杭州萧山国际机场", "萧山区空港大道", "浙江省", "杭州市", 179, "机场 交通", 30.2295, 120.4344},
            {"武林广场", "拱墅区武林广场", "浙江省", "杭州市", 179, "广场 购物", 30.2728, 120.1636},
    };

    private static List<Place> places;

    private PlaceTable() {
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            for (Object[] row : ROWS) {
                list.add(new Place(row));
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place nearest to a BD-09 position. */
    public static Place nearest(LatLng position) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        for (Place place : all()) {
            double distance = DistanceUtil.getDistance(position, place.location);
            if (distance < best) {
                best = distance;
                nearest = place;
            }
        }
        return nearest;
    }

    /** Places within a radius of a BD-09 position, nearest first. */
    public static List<Place> near(LatLng position, double radiusMetres) {
        List<Place> found = new ArrayList<>();
        for (Place place : all()) {
            if (DistanceUtil.getDistance(position, place.location) <= radiusMetres) {
                found.add(place);
            }
        }
        final LatLng from = position;
        Collections.sort(found, (a, b) -> Double.compare(DistanceUtil.getDistance(from, a.location),
                DistanceUtil.getDistance(from, b.location)));
        return found;
    }

    /** "深圳" and "深圳市" name the same city. */
    public static boolean sameCity(String a, String b) {
        return a != null && b != null && stripCitySuffix(a).equals(stripCitySuffix(b));
    }

    private static String stripCitySuffix(String city) {
        String trimmed = city.trim();
        return trimmed.endsWith("市") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    public static final class Place {
        public final String uid;
        public final String name;
        /** District first, as Baidu's POI addresses are. */
        public final String address;
        public final String province;
        public final String city;
        public final int cityCode;
        public final String district;
        public final String tags;
        /** BD-09 position. */
        public final LatLng location;

        Place(Object[] row) {
            name = (String) row[0];
            address = (String) row[1];
            province = (String) row[2];
            city = (String) row[3];
            cityCode = (Integer) row[4];
            tags = (String) row[5];
            // The SDK's PoiInfo area comes from the service; here it is cut from the address up to
            // and including the first 区, and an address without 区 would give an empty district.
            district = address.substring(0, address.indexOf('区') + 1);
            location = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                    .coord(new LatLng((Double) row[6], (Double) row[7])).convert();
            // Uids here are the first 24 hex digits of the MD5 of city plus name, so a place keeps
            // the same uid on every run, but it is not the uid Baidu's service gives that place.
            uid = digest(city + name);
        }

        /** Whether every word of the keyword is in the name, address or kind of place. */
        public boolean matches(String keyword) {
            String haystack = name + " " + address + " " + tags;
            for (String word : keyword.trim().split("\\s+")) {
                if (!word.isEmpty() && !haystack.toLowerCase().contains(word.toLowerCase())) {
                    return false;
                }
            }
            return !keyword.trim().isEmpty();
        }

        public PoiInfo toPoiInfo() {
            PoiInfo info = new PoiInfo();
            info.uid = uid;
            info.name = name;
            info.address = address;
            info.province = province;
            info.city = city;
            info.area = district;
            info.location = location;
            return info;
        }

        private static String digest(String text) {
            try {
                byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
                return String.format("%032x", new BigInteger(1, md5)).substring(0, 24);
            } catch (NoSuchAlgorithmException e) {
                return Integer.toHexString(text.hashCode());
            }
        }
    }
}
