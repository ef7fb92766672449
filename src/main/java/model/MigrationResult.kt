package model

/**
 * What a [migration.DataMigration] returns when it finishes.
 */
interface MigrationResult
