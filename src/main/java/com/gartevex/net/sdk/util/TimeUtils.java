/*
 * Formats time values: the device's standard UTC offset in hours, two-digit numbers, UTC
 * timestamps shown in the device zone, and epoch milliseconds in a pattern the caller gives.
 */
package com.gartevex.net.sdk.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * 获取当前时区相对 UTC 的偏移（小时，保留一位小数）
     */
    public static float getTimeZone() {
        //求时区
        Calendar c= Calendar.getInstance();
        // ZONE_OFFSET is in milliseconds and leaves out daylight saving: 28800000 gives 8.0, and
        // 19800000 gives 5500 / 1000.0 = 5.5.
        float zoneOffset = c.get(Calendar.ZONE_OFFSET)/60/60/1000.0f;
        return NumberUtils.parseFloat(new DecimalFormat("#.0").format(zoneOffset));
    }

    /**
     * 如果数值是2位数，返回该数字，如果不足2位数，返回0+该数字
     * @param number: 需要转换的数字
     * @return 最终的字符串
     */
    public static String getHasZeroNumber(int number) {
        // Anything below 10 gets the prefix, negatives included: 7 gives 07, and -3 gives 0-3.
        String timeString="";
        if(number<10){
            timeString="0"+number;
        } else {
            timeString=String.valueOf(number);
        }
        return timeString;
    }

    /**
     * 把UTC时间转换为时区时间
     * eg: 2017-10-15T19:43:25.000Z转成 2017-10-15 19:43:25
     * @param timeUTC
     * @return
     */
    public static String getTimeZoneByUTC(String timeUTC){
        String timeZone = null;

        try {
            // Replacing Z with a space and UTC lets the Z pattern letter read the zone by name.
            // Any parse error leaves the result null.
            timeUTC = timeUTC.replace("Z", " UTC");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Clears the process-wide default zone and the user.timezone property before reading
            // it again, so the output follows the device's current zone. This changes the default
            // for everything else in the process too.
            TimeZone.setDefault(null);
            java.lang.System.setProperty("user.timezone","");
            TimeZone.getDefault();
            sdf1.setTimeZone(TimeZone.getDefault());
            timeZone = sdf1.format(sdf.parse(timeUTC));

        } catch (Exception e) {
        }
        return timeZone;
    }

    /**
     * 按指定格式格式化时间戳，出错时返回 null
     * @param time: 需要转换的时间戳
     * @param timeFormat: 时间转换格式
     * @return 最终的字符串
     */
    public static String formatTimeStamp(long time, String timeFormat) {
        // A bad pattern throws inside the try; the error is logged and null is returned.
        String result;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat);
            Date date = new Date(time);
            result = dateFormat.format(date);
        } catch (Exception e) {
            LogUtils.e("TimeUtils: " + e.getMessage());
            return null;
        }
        return result;
    }
}
