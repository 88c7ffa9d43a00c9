package com.weldanor.utils.db.embeded;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.weldanor.utils.SentryUtils;

/**
 * The embedded content database that Utils.doUpdate would bring up to date; one instance a process.
 */
public class DataBase extends SQLiteOpenHelper {
    private static final String DB_NAME = "embeded.db";
    private static DataBase instance;

    private DataBase(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, 1);
    }

    public static synchronized DataBase getInstance(Context context) {
        if (instance == null) instance = new DataBase(context);
        return instance;
    }

    /** True when the database opens for reading; it is closed again. */
    public static boolean isOpen(Context context, DataBase db) {
        try (SQLiteDatabase database = db == null ? null : db.getReadableDatabase()) {
            return database != null && database.isOpen();
        } catch (RuntimeException e) {
            SentryUtils.logSentryHttpError(context, e, "Baza danych", "Błąd otwierania bazy");
            return false;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
