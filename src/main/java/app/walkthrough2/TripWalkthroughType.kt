/*
 * Selects which page set and analytics names the trip walkthrough uses.
 */
package app.walkthrough2

enum class TripWalkthroughType {
    WELCOME,
    HAS_TRIPS
}
