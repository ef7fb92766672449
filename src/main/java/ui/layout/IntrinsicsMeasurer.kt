/*
 * Measures a block's children against one set of constraints and reports a layout size clamped to
 * them. No children and a single child each take a short path, while several children are all
 * measured before the size is chosen and placement begins.
 */
package ui.layout

import ui.node.Node.Measurer
import ui.unit.Constraints
import ui.unit.constrainHeight
import ui.unit.constrainWidth

// Sizes itself to the largest child within the constraints and places every child at the origin.
internal object IntrinsicsMeasurer : Measurer("Undefined intrinsics block and it is required") {
    override fun MRMeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        return when (measurables.size) {
            // With no children the block takes the smallest allowed size, so minWidth 0 and
            // minHeight 0 give an empty 0 by 0 layout.
            0 -> layout(
                width = constraints.minWidth,
                height = constraints.minHeight,
            ) {}
            // A single child gets the incoming constraints unchanged, and its measured size goes
            // through constrainWidth and constrainHeight so the reported layout stays within them.
            1 -> {
                measurables[0].measure(constraints).let { placeable ->
                    layout(
                        width = constraints.constrainWidth(placeable.width),
                        height = constraints.constrainHeight(placeable.height),
                    ) {
                        placeable.place(0, 0)
                    }
                }
            }
            else -> {
                // Every child must be measured before layout is called, because the block's size
                // depends on all of them.
                val placeables = List(size = measurables.size) { i ->
                    measurables[i].measure(constraints)
                }
                // Width and height maxima are tracked separately, so a 100x20 child and a 40x80
                // child give 100x80 before clamping.
                var maxWidth = 0
                var maxHeight = 0
                placeables.forEach { placeable ->
                    maxWidth = maxOf(maxWidth, placeable.width)
                    maxHeight = maxOf(maxHeight, placeable.height)
                }
                layout(
                    width = constraints.constrainWidth(maxWidth),
                    height = constraints.constrainHeight(maxHeight),
                ) {
                    // All children overlap at the top-left corner, placed in list order.
                    placeables.forEach { placeable ->
                        placeable.place(0, 0)
                    }
                }
            }
        }
    }
}
