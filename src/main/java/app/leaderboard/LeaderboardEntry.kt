/*
 * Plain holder for one leaderboard row; team is nullable.
 */
package app.leaderboard

class LeaderboardEntry(val rank: Int, val name: String, val score: String, val team: Boolean?)
