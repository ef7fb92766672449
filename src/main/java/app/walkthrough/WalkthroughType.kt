/*
 * Names every walkthrough kind. WalkthroughView's when picks what to draw, and the seven pillar
 * values share one branch.
 */
package app.walkthrough

enum class WalkthroughType {
    WELCOME,
    DASHBOARD,
    DASHBOARD_SINGLESCORE_CHART,
    TROPHIES,
    NOTIFICATIONS,
    LEADERBOARDS,
    PILLAR_RISK,
    PILLAR_SPEEDING,
    PILLAR_DISTRACTIONS,
    PILLAR_FATIGUE,
    PILLAR_ECO,
    PILLAR_ACCELERATION,
    PILLAR_BRAKING,
    TRIP_WELCOME,
    TRIP_HAS_TRIPS
}
