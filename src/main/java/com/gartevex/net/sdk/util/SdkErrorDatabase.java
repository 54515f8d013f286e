/*
 * Keeps a SQLite table of error records so they survive restarts until they are removed. Records
 * are keyed by a unique uuid: addQlError inserts only when no row has that uuid, removeQlError
 * deletes by it, and getTenList reads up to 30 rows back as SdkError objects. Each of these
 * methods opens the database and closes it again before returning. Schema version 3 makes
 * onUpgrade rebuild the table in place when an older file is opened.
 */
package com.gartevex.net.sdk.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gartevex.net.sdk.error.SdkError;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SdkErrorDatabase extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the new value on the next
     * open; onUpgrade acts only when the target is 2 or 3.
     */
    private static final int sDataBaseVersion = 3;
    private static final String sDataBaseName = "sdk_error.db";
    private static final String sTableQlError = "sdk_error";
    /**
     * Holds the old rows only during the version-3 rebuild and is dropped at the end of that
     * migration.
     */
    private static final String sTableQlErrorTemp = "sdk_error_temp";

    public SdkErrorDatabase(Context context) {
        this(context, sDataBaseName, null, sDataBaseVersion);
    }

    private SdkErrorDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
                             int version) {
        super(context, name, factory, version);

    }

    /**
     * Runs only when the database file is new. The UNIQUE constraint on uuid backs the duplicate
     * check in addQlError.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String create =
                "CREATE TABLE IF NOT EXISTS "
                        + sTableQlError
                        + " ( "
                        + "id INTEGER PRIMARY KEY,"
                        + "userId INTEGER,"
                        + "userToken VARCHAR(255),"
                        + "createTime VARCHAR(255),"
                        + "operation TEXT,"
                        + "errorNo INTEGER,"
                        + "sysType INTEGER,"
                        + "model VARCHAR(255),"
                        + "sysversion VARCHAR(255),"
                        + "uuid VARCHAR(255) UNIQUE,"
                        + "netStatus INTEGER)";

        db.execSQL(create);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The branch is chosen by the target version alone, not by oldVersion. Moving to 2 only
        // creates the table if it is missing, with operation as VARCHAR(255).
        if (newVersion == 2) {
            String create =
                    "CREATE TABLE IF NOT EXISTS "
                            + sTableQlError
                            + " ( "
                            + "id INTEGER PRIMARY KEY,"
                            + "userId INTEGER,"
                            + "userToken VARCHAR(255),"
                            + "createTime VARCHAR(255),"
                            + "operation VARCHAR(255),"
                            + "errorNo INTEGER,"
                            + "sysType INTEGER,"
                            + "model VARCHAR(255),"
                            + "sysversion VARCHAR(255),"
                            + "uuid VARCHAR(255) UNIQUE,"
                            + "netStatus INTEGER)";

            db.execSQL(create);
        } else if (newVersion == 3) {
            // 更改旧表名称
            db.execSQL("ALTER TABLE " + sTableQlError + " RENAME TO " + sTableQlErrorTemp);
            //拷贝到一张新表
            String create =
                    "CREATE TABLE IF NOT EXISTS "
                            + sTableQlError
                            + " ( "
                            + "id INTEGER PRIMARY KEY,"
                            + "userId INTEGER,"
                            + "userToken VARCHAR(255),"
                            + "createTime VARCHAR(255),"
                            + "operation TEXT,"
                            + "errorNo INTEGER,"
                            + "sysType INTEGER,"
                            + "model VARCHAR(255),"
                            + "sysversion VARCHAR(255),"
                            + "uuid VARCHAR(255) UNIQUE,"
                            + "netStatus INTEGER)";
            // For target 3 the old table has just been renamed and is recreated with operation as
            // TEXT. The rename requires sdk_error to exist. The copy below uses SELECT *, so it
            // depends on the old table having the same eleven columns in the same order.
            db.execSQL(create);
            //从备份表中copy数据到新建的表
            db.execSQL("INSERT INTO " + sTableQlError + " SELECT * FROM " + sTableQlErrorTemp);
            // 删除旧表
            db.execSQL("DROP TABLE " + sTableQlErrorTemp);
        }
    }


    /**
     * Deletes the row with a matching uuid. A delete failure is ignored, and the database is
     * closed either way.
     */
    public synchronized void removeQlError(SdkError sql) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete(sTableQlError, "uuid = ?", new String[]{sql.uuid});
        } catch (Exception e) {
        }
        close(db);
    }

    /**
     * Stores one error unless a row with the same uuid already exists. sysType is always written
     * as 1, and model and sysversion come from SdkError's static fields rather than from the
     * record.
     */
    public synchronized void addQlError(SdkError sql) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(sTableQlError, new String[]{"uuid"},
                "uuid = ?", new String[]{sql.uuid}, null, null, null);

        // A match means the record is already stored, so the cursor and the database are closed
        // before the early return.
        if (cursor.moveToNext()) {
            close(cursor);
            close(db);
            return;
        }
        close(cursor);

        ContentValues values = new ContentValues(9);
        values.put("userId", sql.userId);
        values.put("userToken", sql.userToken);
        values.put("createTime", sql.createTime);
        values.put("operation", sql.operation);
        values.put("errorNo", sql.errorNo);
        values.put("sysType", 1);
        values.put("model", SdkError.deviceModel);
        values.put("sysversion", SdkError.osVersion);
        values.put("netStatus", sql.netStatus);
        values.put("uuid", sql.uuid);

        try {
            // id is left out of values, so SQLite assigns it as the INTEGER PRIMARY KEY. An insert
            // failure is ignored.
            db.insert(sTableQlError, "id", values);
        } catch (Exception e) {
        }
        close(db);
    }

    /**
     * Reads at most 30 rows in whatever order SQLite returns them. Rows are not deleted here, so
     * the same records come back on every call until removeQlError removes them by uuid.
     */
    public synchronized List<SdkError> getTenList() {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select userId, userToken, createTime, operation, errorNo, sysType, model, sysversion, netStatus, uuid from "
                + sTableQlError + " Limit " + 30;
        Cursor cursor = db.rawQuery(sql, new String[]{});

        List<SdkError> list = new ArrayList<>(10);
        while (cursor.moveToNext()) {
            int userId = cursor.getInt(0);
            String userToken = cursor.getString(1);
            String createTime = cursor.getString(2);
            String operation = cursor.getString(3);
            int errorNo = cursor.getInt(4);
            int sysType = cursor.getInt(5);
            String deviceModel = cursor.getString(6);
            String osVersion = cursor.getString(7);
            int netStatus = cursor.getInt(8);
            String uuid = cursor.getString(9);

            SdkError sdkError = new SdkError(userId, userToken, operation,
                    errorNo, netStatus, uuid);
            list.add(sdkError);
        }
        close(cursor);
        close(db);
        return list;
    }

    /**
     * Null-guarded close used after every query; if close throws, the catch tries it once more.
     */
    static void close(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
                if (db != null) {
                    db.close();
                }
            } catch (Throwable e) {
                if (db != null) {
                    db.close();
                }
                throw e;
            }
        }
    }

    static void close(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable e) {
                if (cursor != null) {
                    cursor.close();
                }
                throw e;
            }
        }
    }
}
