/*
 * Contract for a suspending migration that takes data and a store and returns a result.
 */
package migration

import model.MigrationData
import model.MigrationResult
import image.MigrationStore

public interface DataMigration {
  public interface MigrationParams {
    public val data: MigrationData

    public val store: MigrationStore
  }
  public suspend fun migrate(params: MigrationParams): MigrationResult

}
