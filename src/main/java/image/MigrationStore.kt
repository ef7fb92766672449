package image

/**
 * The store a [migration.DataMigration] writes into (MigrationParams.store).
 */
interface MigrationStore
