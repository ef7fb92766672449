package ui.binding

/**
 * Supertype of Labeled. It has no members of its own.
 */
interface WalkthroughType
