/*
 * Renders text in a box only as wide as its widest laid-out line, and mirrors a modifier's content
 * in right-to-left layouts. WrapTextContent subcomposes the same Text twice in one measure pass.
 * The first copy is measured only so that its layout callback can record the widest line. The
 * second copy is measured with its width pinned to that value and then placed. The passes share a
 * local variable, so the first measure must finish before the width is read.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import kotlin.math.ceil

@Composable
fun WrapTextContent(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null, letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null, lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, onTextLayout: (TextLayoutResult) -> Unit = {}, style: TextStyle = LocalTextStyle.current): Unit
{
    // Forwards every outer parameter to Text and changes only the layout callback, so both passes
    // wrap the text the same way.
    @Composable
    fun composeTextLayout(localOnTextLayout: (TextLayoutResult) -> Unit): Unit
    {
        Text(text = text, color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines, onTextLayout = localOnTextLayout, style = style)
    }

    // Measures the text once to find its widest line, then lays it out at exactly that width
    SubcomposeLayout(modifier = modifier, measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(text, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, style, onTextLayout) { { constraints: Constraints ->

        var maxLineWidth: Int? = null
        // The callback rounds each line's span up to whole pixels and keeps the largest; lines
        // spanning 40.3 and 72.1 pixels give 41 and 73, so 73 is stored.
        val textMeasures: List<Measurable> = subcompose("measureView", {
            composeTextLayout(localOnTextLayout = { layoutResult: TextLayoutResult ->
                maxLineWidth = (0..<layoutResult.lineCount).maxOf { line: Int ->
                    ceil(layoutResult.getLineRight(line) - layoutResult.getLineLeft(line)).toInt()
                }
            })
        })
        // Measuring runs the text layout and so the callback above; the returned Placeable is
        // discarded, and without this call the width read on the next line would still be null.
        textMeasures.get(0).measure(constraints = constraints)
        val measuredWidth: Int = maxLineWidth!!

        val text: List<Measurable> = subcompose("content", {
            composeTextLayout(localOnTextLayout = onTextLayout)
        })
        // Min and max width both equal the widest line from a layout under the same constraints,
        // so lines break where they did before; the caller's onTextLayout sees only this second
        // layout.
        val textMeasureRes: Placeable = text.get(0).measure(constraints = constraints.copy(minWidth = measuredWidth, maxWidth = measuredWidth))

        // Reports the pinned width and the second pass's height, with the text at the top-left
        // corner.
        val result: MeasureResult = layout(width = measuredWidth, height = textMeasureRes.height, placementBlock = {

            textMeasureRes.place(
                x = 0,
                y = 0
            )
        })

        result
    } })
}

@Composable
fun Modifier.rotateIfRtl(): Modifier
{
    val layoutDirection = LocalLayoutDirection.current

    // Rotates the layer by 180 degrees in right-to-left layouts
    if(layoutDirection == LayoutDirection.Rtl)
        // Turning the layer about its vertical axis shows the content as a mirror image; in
        // left-to-right layouts the modifier is returned unchanged.
        return this.graphicsLayer { rotationY = 180f } else return this
}
