/*
 * Stores checked patients in SQLite in two tables, patient and operationXML, linked by
 * operation_id. addPatient skips a PESEL and date pair that is already stored, then inserts one
 * row into each table. patientsList joins the tables back into Patient objects, and deletePatient
 * removes both rows. Each method opens the database in try-with-resources, so the connection
 * closes when the method ends. Failures are sent to Sentry with the SQL text or the patient's
 * fields and are not rethrown.
 */
package com.draralia.drwidget_ewus.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.weldanor.utils.SentryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataBase extends SQLiteOpenHelper
{
    private static final String DB_NAME = "lxdb_eWUS";
    private static final int DB_VERSION = 1;
    private static DataBase db = null;

    /**
     * Runs onCreate directly on a writable database, so both tables exist even when the database
     * file already existed. IF NOT EXISTS makes the repeat harmless.
     */
    public DataBase(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
        onCreate(getWritableDatabase());
    }

    /**
     * Returns null when no instance exists yet and context is null. The first call opens and
     * closes the database once.
     */
    public static DataBase getInstance(Context context)
    {
        if (db == null && context != null)
        {
            db = new DataBase(context);
            db.getReadableDatabase();
            db.close();
        }

        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // There is no key or unique constraint. Duplicate prevention relies on the check in
        // addPatient.
        db.execSQL("CREATE TABLE IF NOT EXISTS patient (name TEXT, surname TEXT, pesel TEXT, qualified INTEGER, date TEXT, operation_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS operationXML (xml TEXT, operation_id TEXT)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        db.execSQL("DELETE FROM health_insurance");
        onCreate(db);
    }


    /**
     * An inner join, so a patient with no operationXML row is left out. The join also requires the
     * patient's date text to appear inside the xml. Dates sort as text, oldest first and then by
     * surname; reversed puts the newest first. If the query fails, whatever rows were read before
     * the error are returned.
     */
    public List<Patient> patientsList(Context cxt, boolean reversed)
    {
        List<Patient> list = new ArrayList<>();
        String sql = "SELECT p.name, p.surname, p.pesel, p.qualified, p.date, p.operation_id, o.xml FROM patient " +
                "p  JOIN operationXML o ON p.operation_id=o.operation_id" +
                " AND instr(o.xml, p.date) > 0 ORDER BY p.date ASC, p.surname";
        try (SQLiteDatabase db = getReadableDatabase())
        {
            Log.d("PATIENT_LIST_SELECT", sql);
            try (Cursor cursor = db.rawQuery(sql, null))
            {

                list = new ArrayList<>(cursor.getCount());
                // On an empty cursor isAfterLast is already true, so the loop is skipped and an
                // empty list comes back.
                cursor.moveToFirst();


                while (!cursor.isAfterLast())
                {
                    // Indexes follow the SELECT column order. Any qualified value above 0 reads as
                    // true.
                    Patient p = new Patient(cursor.getString(0), cursor.getString(1),
                            cursor.getString(2), (cursor.getInt(3) > 0), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6));
                    list.add(p);
                    cursor.moveToNext();
                }
            }
            catch (Exception e)
            {
                Map<String, String> data = new HashMap<>();
                data.put("sql", sql);
                SentryUtils.logSentryDefaultError(cxt, e, "Baza danych", "Błąd pobierania listy pacjentów", data);

            }
        }
        if (reversed)
        {
            Collections.reverse(list);
        }
        return list;
    }

    public void deletePatient(Context context, Patient patient)
    {

        try (SQLiteDatabase db = getReadableDatabase())
        {

            // Deletes by PESEL and date, the key that addPatient keeps unique, and by exact xml.
            db.delete("patient", "date = ? AND pesel = ?", new String[]{patient.getDate(), patient.getPesel()});
            // Removes every operationXML row whose xml equals this patient's, not only the one
            // linked through operation_id.
            db.delete("operationXML", "xml = ?", new String[]{patient.getXML()});

        }
        catch (Exception e)
        {
            Map<String, String> data = new HashMap<>();
            // Patient details go into the report only when a patient was given.
            if (patient != null)
            {
                data.put("pacjent", patient.getDisplayName());
                data.put("imię", patient.getName());
                data.put("nazwisko", patient.getSurname());
                data.put("data", patient.getDate());
                data.put("xml", patient.getXML());
            }

            SentryUtils.logSentryDefaultError(context, e, "Baza danych", "Błąd usuwania pacjenta", data);

        }
    }

    /**
     * The check uses LIKE with the PESEL and date as patterns, and any match returns without
     * inserting. Both inserts carry the same operation_id so patientsList can join the rows back
     * together.
     */
    public void addPatient(Context context, Patient patient)
    {
        String sql0 = null;
        String sql1 = null;
        String sql2 = null;
        int qualified;
        try (SQLiteDatabase db = getReadableDatabase())
        {
            qualified = patient.getQualified() ? 1 : 0;
            sql0 = "SELECT * FROM patient where pesel like ? AND date like ?";
            // until the insert is built, the select is also reported as sql1
            sql1 = sql0;
            Log.d("ADD_PATIENT", sql0);
            // String.valueOf turns a null PESEL or date into the text "null".
            try (Cursor cursor = db.rawQuery(sql0, new String[]{String.valueOf(patient.getPesel()), String.valueOf(patient.getDate())}))
            {

                if (cursor.getCount() > 0)
                {
                    Log.d("ADD_PATIENT", "nie dodano - już jest");
                    return;
                } else
                {
                    cursor.close();
                }
                sql1 = "INSERT INTO patient VALUES (?, ?, ?, ?, ?, ?)";
                Log.d("ADD_PATIENT", sql1);

                sql2 = "INSERT INTO operationXML VALUES (?, ?)";
                Log.d("ADD_PATIENT", sql2);

                db.execSQL(sql1, new Object[]{patient.getName(), patient.getSurname(), patient.getPesel(), qualified,
                        patient.getDate(), patient.getOperationID()});

                db.execSQL(sql2, new Object[]{patient.getXML(), patient.getOperationID()});

            }
        }
        catch (Exception e)
        {

            Map<String, String> data = new HashMap<>();

            // Reports only the SQL texts that had been reached when the error occurred.
            if (sql1 != null)
            {
                data.put("sql1", sql1);
            }
            if (sql2 != null)
            {
                data.put("sql2", sql2);
            }
            if (sql0 != null)
            {
                data.put("sql0", sql0);
            }
            SentryUtils.logSentryDefaultError(context, e, "Baza danych", "Błąd dodawania pacjenta", data);

        }
    }
}
