/*
 * States the fragment assigns to the trophy screen view.
 */
package app.trophies

enum class TrophyUiState {
    LOADING,
    SUCCESS,
    ERROR
}
