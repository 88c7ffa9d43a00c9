package com.weldanor.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Small helpers shared by the apps. doUpdate stands in for the maker's database-update download, a
 * content service of the maker that is not rebuilt here: it downloads nothing.
 */
public class Utils {
    public static final Locale PL = new Locale("pl", "PL");

    private Utils() {}

    public static boolean isAndroidVersionOrHigher(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /** Stand-in for the maker's update download: there is no update to fetch, so the database stays. */
    public static void doUpdate(Context context) {
    }
}
