/*
 * Stand-in for LitePal's DataSupport (1.x API), which no registry serves here: the base class of the
 * app's cached models, one table per model class named after the class, in the app's own database.
 */
package org.litepal.crud;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePalApplication;

import java.util.Arrays;

public class DataSupport {
    private static final String DATABASE_NAME = "litepal.db";

    /**
     * Deletes the rows of the model's table that match conditions[0] (a where clause with ?
     * placeholders, the rest its values), or every row without conditions. Returns the count.
     */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        String table = modelClass.getSimpleName();
        SQLiteDatabase db = LitePalApplication.getContext().openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        try {
            Cursor cursor = db.rawQuery("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            boolean exists;
            try {
                exists = cursor.moveToFirst();
            } finally {
                cursor.close();
            }
            if (!exists) {
                return 0;
            }
            String where = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            return db.delete(table, where, args);
        } finally {
            db.close();
        }
    }
}
