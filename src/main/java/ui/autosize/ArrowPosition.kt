/*
 * The vertical edge an arrow sits on, top or bottom.
 */
package ui.autosize

enum class ArrowPosition { TOP, BOTTOM }
