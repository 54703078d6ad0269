/*
 * Creates the SQLite jobs table that the deferred job manager inserts into, queries and purges,
 * and upgrades it when the database version changes.
 */
package app.deferred;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class JobDatabaseHelper extends SQLiteOpenHelper {

    public JobDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type, status, src and arg1 to arg3 are not null, so every saved job has to supply them,
        // while notified defaults to 0.
        db.execSQL("create table jobs " +
                "(jobid integer, " +
                "user varchar(64), " +
                "token varchar(128), " +
                "jobtime long integer, " +
                "type varchar(32) not null, " +
                "status varchar(32) not null, " +
                "notified tiny int boolean default 0, " +
                "src varchar(2048) not null, " +
                "size long integer, " +
                "arg1 varchar(256) not null, " +
                "arg2 varchar(256) not null, " +
                "arg3 varchar(256) not null" +
                " );");
    }

    /**
     * Overriding this stops SQLiteOpenHelper's default downgrade handling from throwing.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Do nothing
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds the user and token columns on every upgrade, whatever the old version number.
        db.execSQL("alter table jobs add column user varchar(64)");
        db.execSQL("alter table jobs add column token varchar(128)");
    }
}
