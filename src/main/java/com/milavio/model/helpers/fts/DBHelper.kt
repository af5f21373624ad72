package com.milavio.model.helpers.fts

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The SQLite file of the contacts full-text index; FtsContactsRepository creates its table. */
class DBHelper private constructor(context: Context) : SQLiteOpenHelper(context, "contacts_fts.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        @Volatile
        private var instance: DBHelper? = null

        fun getInstance(context: Context): DBHelper? =
            instance ?: synchronized(this) { instance ?: DBHelper(context.applicationContext).also { instance = it } }
    }
}
