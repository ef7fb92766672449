package app.injection.sensor

import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity
import java.io.File

/**
 * Where SensorDataWriter reads a session's raw sensor rows and its output file, and records what
 * it wrote.
 */
interface SensorDataSource {
    fun updateData(drivingSensorDataEntity: DrivingSensorDataEntity)

    fun getSession(sessionId: String): DrivingSensorSessionEntity?

    fun updateSession(drivingSensorSessionEntity: DrivingSensorSessionEntity)

    fun countItems(sessionId: String): Int

    fun countUnsynced(sessionId: String): Int

    fun getSessionFile(sessionId: String): File?

    fun getPendingData(sessionId: String): List<DrivingSensorDataEntity>?
}
