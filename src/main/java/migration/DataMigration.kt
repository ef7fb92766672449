package migration

import model.MigrationData
import model.MigrationResult
import image.ImageSize

public interface DataMigration {
  public interface MigrationParams {
    public val data: MigrationData

    public val store: ImageSize
  }
  /**
   * Suspends until the migration of params.data finishes, then returns its result.
   */
  public suspend fun migrate(params: MigrationParams): MigrationResult

}
