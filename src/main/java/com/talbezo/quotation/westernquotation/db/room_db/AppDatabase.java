/*
 * Abstract Room database whose single accessor returns the TaskDao used for task data access.
 */
package com.talbezo.quotation.westernquotation.db.room_db;

import androidx.room.RoomDatabase;

import com.talbezo.quotation.westernquotation.db.dao.TaskDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract TaskDao taskDao();
}
