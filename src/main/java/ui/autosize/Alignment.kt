/*
 * Horizontal placement choices: left, right or centre.
 */
package ui.autosize

enum class Alignment {
    LEFT,
    RIGHT,
    CENTER;
}
