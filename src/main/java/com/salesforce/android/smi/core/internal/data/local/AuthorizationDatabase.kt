/*
 * Room database that exposes the authorization DAO, described by a spec named "auth" at
 * SpecVersion.V4.
 */
package com.salesforce.android.smi.core.internal.data.local

import unnamed.AuthorizationDao
import androidx.room.RoomDatabase
import unnamed.DatabaseSpec
import unnamed.SpecVersion

internal abstract class AuthorizationDatabase : RoomDatabase() {
    abstract fun authorizationDao(): AuthorizationDao

    companion object {
        @JvmField
        internal val authSpec = DatabaseSpec("auth", SpecVersion.V4)
    }
}
