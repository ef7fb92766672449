package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import c2.g_2
import d3.e0_2
import d3.i0_2
import i2.n1_2
import i3.c0_2
import i3.m_2
import i3.x_2
import l1.e1_2
import o3.j_2
import o3.k_2
import o3.t_2
import p3.b_2
import p3.v_2
import ui.layout.d1_2
import ui.layout.f0_2
import ui.layout.f1_2
import ui.layout.h0_2
import ui.layout.v0_2
import kotlin.math.ceil

@Composable
fun WrapTextContent(text: String, modifier: g_2 = g_2, color: n1_2 = n1_2.b.f(), fontSize: v_2 = v_2.b.a(), fontStyle: x_2? = null, fontWeight: c0_2? = null, fontFamily: m_2? = null, letterSpacing: v_2 = v_2.b.a(), textDecoration: k_2? = null, textAlign: j_2? = null, lineHeight: v_2 = v_2.b.a(), overflow: t_2 = t_2.b.a(), softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, onTextLayout: (e0_2) -> Unit = {}, style: i0_2 = e1_2.d().current): Unit
{
    @Composable
    fun composeTextLayout(localOnTextLayout: (e0_2) -> Unit): Unit
    {
        e1_2.b(text = text, color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines, onTextLayout = localOnTextLayout, style = style)
    }

    // Measures the text once to find its widest line, then lays it out at exactly that width
    d1_2.a(modifier = modifier, measurePolicy = remember<f1_2.(b_2) -> h0_2>(text, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, style, onTextLayout) { { constraints: b_2 ->

        var maxLineHeight: Int? = null
        val textMeasures: List<f0_2> = h0("measureView", {
            composeTextLayout(localOnTextLayout = { layoutResult: e0_2 ->
                maxLineHeight = (0..<layoutResult.n()).maxOf { line: Int ->
                    ceil(layoutResult.t(line) - layoutResult.s(line)).toInt()
                }
            })
        })
        textMeasures.get(0).L(constraints = constraints)
        val measuredWidth: Int = maxLineHeight!!

        val text: List<f0_2> = h0("content", {
            composeTextLayout(localOnTextLayout = onTextLayout)
        })
        val textMeasureRes: v0_2 = text.get(0).L(constraints = constraints.copy(minWidth = measuredWidth, maxWidth = measuredWidth))

        val result: h0_2 = i0(width = measuredWidth, height = textMeasureRes.n0(), placementBlock = {

            textMeasureRes.f(
                x = 0,
                y = 0
            )
        })

        result
    } })
}

@Composable
fun g_2.rtlEnabled(): g_2
{
    val layoutDirection = androidx.compose.ui.platform.n1_2.i().current

    // Rotates the layer by 180 degrees in right-to-left layouts
    if(layoutDirection.ordinal == 1)
        return androidx.compose.ui.graphics.c_2.a(this) { g(180f) } else return this
}
