/*
 * A walkthrough type that exposes a text label for display.
 */
package ui.binding

interface Labeled<T> : WalkthroughType {
    val label: String
}
