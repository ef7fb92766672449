/*
 * Declares a final class with no members and no behaviour.
 */
package app.api2;

public final class AppConstants {
}
