package model

/**
 * The data a [migration.DataMigration] moves.
 */
interface MigrationData
