/*
 * Stand-in for the maker's advert service, which is not rebuilt here: it has no adverts, so every
 * advert slot stays empty.
 */
package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.graphics.Bitmap;

public class DB {
    private static final DB instance = new DB();

    public static DB getInstance(Context context) {
        return instance;
    }

    /** No advert: null. */
    public Bitmap getSmallAdvert(Context context) {
        return null;
    }

    /** No advert: null. */
    public Bitmap getBigAdvert(Context context) {
        return null;
    }
}
