/*
 * Static helpers for connectivity, timestamp and date-text formatting, version parsing, dp
 * conversion and clipboard copying. String formatters first turn their input into milliseconds,
 * accepting either a signed digit string or one of the date text patterns. Unparseable input comes
 * back unchanged, and null becomes "". All formatting and parsing uses the device's default time
 * zone and locale, except GMTChange's input.
 */
package com.elretro.yfjr.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 系统工具：网络状态、时间戳格式化、版本号、尺寸换算、剪贴板。
 * 时间戳参数为毫秒；字符串参数可以是毫秒数，也可以是 "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 格式的日期。
 */
public class SystemUtil {

    /** 可识别的日期文本格式，长的在前 */
    private static final String[] TEXT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * 是否有可用网络
     */
    public static boolean isConnected(Context context) {
        // No connectivity service or no active network both report false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 毫秒数或日期文本转为毫秒；无法识别时返回 null
     */
    private static Long toMillis(String stamp) {
        if (stamp == null) {
            return null;
        }
        String s = stamp.trim();
        // A pure digit string is taken as milliseconds, so "1700000000" is read as milliseconds,
        // not seconds.
        if (s.matches("^-?\\d+$")) {
            return Long.parseLong(s);
        }
        for (String pattern : TEXT_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern).parse(s).getTime();
            } catch (ParseException e) {
                // 试下一个格式
            }
        }
        return null;
    }

    /**
     * Unrecognised input such as "tomorrow" comes back as-is, and null becomes "", so UI text
     * never shows "null".
     */
    private static String format(String stamp, String pattern) {
        Long time = toMillis(stamp);
        if (time == null) {
            return stamp == null ? "" : stamp;
        }
        return format(time, pattern);
    }

    /** yyyy-MM-dd HH:mm */
    public static String stampToDate(String stamp) {
        return format(stamp, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd HH:mm */
    public static String stampToDate(long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd */
    public static String stampToDate2(String stamp) {
        return format(stamp, "yyyy-MM-dd");
    }

    /** yyyy-M-d（月、日不补零） */
    public static String stampToDate3(String stamp) {
        // Unpadded month and day, so "2020-01-02" becomes "2020-1-2".
        return format(stamp, "yyyy-M-d");
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String stampToDate5(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy年MM月dd日 HH:mm */
    public static String stampToDate6(long time) {
        return format(time, "yyyy年MM月dd日 HH:mm");
    }

    /** yyyy-MM-dd */
    public static String stampToDate21(String stamp) {
        return stampToDate2(stamp);
    }

    /**
     * 毫秒数或 "yyyy-MM-dd HH:mm:ss" 转为毫秒，null 或无法识别时为 0
     */
    public static long changeToLong(String time) {
        Long millis = toMillis(time);
        return millis == null ? 0 : millis;
    }

    /**
     * "yyyy-MM-dd" 转为毫秒，null 或无法识别时为 0
     */
    public static long changeToLong2(String date) {
        // Only the date pattern is tried, unlike changeToLong, so a digit string here fails to
        // parse and yields 0.
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * HTTP 响应头的 GMT 时间（如 "Tue, 15 Nov 1994 08:12:31 GMT"）转为本地时间 "yyyy-MM-dd HH:mm:ss"，
     * 无法识别时返回 null
     */
    public static String GMTChange(String gmtTime) {
        if (gmtTime == null) {
            return null;
        }
        // Parses English day and month names with Locale.US in GMT, then formats in the device's
        // zone. With the zone at UTC+8, "08:12:31 GMT" becomes 16:12:31.
        SimpleDateFormat gmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format(gmt.parse(gmtTime).getTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 版本号去掉点转为整数，如 "4.2.5" → 425
     */
    public static int GetDeleteShort(String version) {
        // Anything left that is not a digit, such as "4.2.5-beta", throws NumberFormatException,
        // and null throws NullPointerException.
        return Integer.parseInt(version.replace(".", ""));
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersion(Context context) {
        try {
            // An empty string is returned only if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest: 3dp at density 1.5 is 4.5 and becomes 5
        // rather than 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 复制到剪贴板
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // The toast goes through ToastUtil, so Utils.init must have run and this must be called on
        // the main thread.
        ToastUtil.showShortToast("复制成功!");
    }
}
