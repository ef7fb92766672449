package ui.autosize

/**
 * Name the walkthrough pages use for the bubble's horizontal [Alignment].
 */
typealias BubblePosition = Alignment
