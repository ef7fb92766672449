package dao;

/**
 * The raw sensor rows of the driving sessions (table driving_sensor_data). The sensor workers
 * reach the rows through their own DAOs; the database only hands this one out.
 */
public interface SessionDao {
}
