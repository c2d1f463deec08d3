package androidx.room

import androidx.sqlite.SQLiteConnection
import sqlite.DatabaseConnection

/**
 * Stands in for the shortened name of Room's RoomOpenDelegate: a() creates the tables, b() drops
 * them, c() runs on create, d() on open, e() after and f() before a migration, g() checks the
 * schema. Each hands Room's connection on wrapped as a DatabaseConnection.
 */
abstract class t0_2(version: Int, identityHash: String, legacyIdentityHash: String) :
    RoomOpenDelegate(version, identityHash, legacyIdentityHash) {

    abstract fun a(connection: DatabaseConnection)
    abstract fun b(connection: DatabaseConnection)
    abstract fun c(connection: DatabaseConnection)
    abstract fun d(connection: DatabaseConnection)
    abstract fun e(connection: DatabaseConnection)
    abstract fun f(connection: DatabaseConnection)
    abstract fun g(connection: DatabaseConnection): s0_2

    override fun createAllTables(connection: SQLiteConnection) = a(DatabaseConnection(connection))
    override fun dropAllTables(connection: SQLiteConnection) = b(DatabaseConnection(connection))
    override fun onCreate(connection: SQLiteConnection) = c(DatabaseConnection(connection))
    override fun onOpen(connection: SQLiteConnection) = d(DatabaseConnection(connection))
    override fun onPostMigrate(connection: SQLiteConnection) = e(DatabaseConnection(connection))
    override fun onPreMigrate(connection: SQLiteConnection) = f(DatabaseConnection(connection))

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        g(DatabaseConnection(connection)).let { ValidationResult(it.valid, it.message) }
}
