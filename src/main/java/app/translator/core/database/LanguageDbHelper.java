/*
 * Creates favourites.db, version 1, with the table "languages" on first open; MainActivity inserts
 * word and meaning pairs there. onUpgrade is empty, so raising the version changes no schema.
 */
package app.translator.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the favourites database; table "languages" holds the word (flang, column 0) and its
 * meaning (slang, column 1).
 */
public class LanguageDbHelper extends SQLiteOpenHelper {

    public LanguageDbHelper(Context context) {
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE languages (flang TEXT, slang TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
