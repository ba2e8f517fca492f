package com.talbezo.quotation.westernquotation.db;

import android.content.Context;

import androidx.room.Room;

import com.talbezo.quotation.westernquotation.db.room_db.AppDatabase;

/**
 * Holds the app's one Room database. Room opens it through the hand-written AppDatabase_Impl,
 * and every screen reaches the tables through getAppDatabase().taskDao().
 */
public class DatabaseClient {

    private static DatabaseClient mInstance;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "WesternQuotation").build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context.getApplicationContext());
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
