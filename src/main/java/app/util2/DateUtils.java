/*
 * Date helpers: formatting with a pattern, relative "time ago" text, and a 400 ms click debounce
 * that shares one static timestamp across all callers. A new SimpleDateFormat is built on each
 * call because that class keeps mutable state.
 */
package app.util2;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public final class DateUtils {
    public static final DateUtils instance = new DateUtils();
    public static long lastClickTime;

    public final String formatDate(Date data, String formatType) {
        String formatted = (new SimpleDateFormat(formatType)).format(data);
        return formatted;
    }

    /**
     * Returns true and records the time when more than 400 ms have passed since the last call that
     * returned true; otherwise it returns false and leaves the time unchanged. For example, calls
     * 300 ms and 500 ms after an accepted one return false, then true.
     */
    public final synchronized boolean isFastClick() {
        //统一调用此时间判断是否在防抖范围内
        long time = System.currentTimeMillis();
        long timed = time - DateUtils.lastClickTime;
        if (timed > 400) {
            DateUtils.lastClickTime = time;
            return true;
        }
        return false;
    }

    /**
     * Returns null when the round trip through parseTimestamp fails.
     */
    public final String formatTimestamp(long timestamp, String formatType) {
        Date date = this.parseTimestamp(timestamp, formatType);
        return date != null ? formatDate(date, formatType) : null;
    }

    public final String getFriendlyTime(long timestamp) {
        long currentTime = System.currentTimeMillis();
        // Elapsed whole seconds. A future timestamp gives a negative value and falls into the
        // first branch. For example, 150 s gives 2 with the minutes suffix, and 7200 s gives 2
        // with the hours suffix.
        long time = (currentTime - timestamp) / 1000L;
        if (time < (long) 60) {
            return "刚刚";
        } else if (time < (long) 3600) {
            return (int) (time / (long) 60) + "分钟前";
        } else if (time < (long) 86400) {
            return (int) (time / (long) 3600) + "小时前";
        } else if (time < (long) 604800) {
            return (int) (time / (long) 86400) + "天前";
        } else {
            // For anything older than a week, computes today's midnight and January 1 of this
            // year. Calendar fields 11 to 14 are hour of day, minute, second and millisecond; 1, 2
            // and 5 are year, month and day of month. It then shows HH:mm for times after
            // midnight, MM-dd within the year, and otherwise yyyy-MM-dd.
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            Date today0Time = calendar.getTime();
            long today0 = today0Time.getTime();
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            int year = cal.get(1);
            Calendar calendar2 = Calendar.getInstance();
            Calendar firstDay = calendar2;
            calendar2.set(1, year);
            firstDay.set(2, 0);
            firstDay.set(5, 1);
            firstDay.set(11, 0);
            firstDay.set(12, 0);
            firstDay.set(13, 0);
            firstDay.set(14, 0);
            Date firstDayTime = firstDay.getTime();
            long firstDay0 = firstDayTime.getTime();
            return timestamp > today0 ? formatTimestamp(timestamp, "HH:mm") : (timestamp > firstDay0 ? formatTimestamp(timestamp, "MM-dd") : formatTimestamp(timestamp, "yyyy-MM-dd"));
        }
    }


    /**
     * Formats and then parses the value back, so the Date keeps only what the pattern holds: with
     * "HH:mm" only the hour and minute survive, and the date fields fall back to the epoch. A
     * parse failure prints the trace and returns null.
     */
    public final Date parseTimestamp(long timestamp, String formatType) {
        String strTime = formatDate(new Date(timestamp), formatType);
        SimpleDateFormat format = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = format.parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
