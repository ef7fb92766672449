/*
 * Builds help-screen UI pieces in Jetpack Compose: a collapsible card whose header toggles a
 * hidden body, and a wrapper that shows Spanned HTML in a classic Android TextView with clickable
 * web and email links. ExpandableButton keeps its open state locally and calls onClick only when
 * it opens. HtmlText creates its TextView once in the AndroidView factory, so styling and link
 * handling are fixed at first composition, and only the text is set again on each update. The
 * lowercase functions and the HelpComponents object pass their arguments straight through to these
 * two, and HelpParagraph puts a bottom gap under one HtmlText.
 */
package help.ui

import android.content.Intent
import android.graphics.Typeface
import android.text.Spanned
import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.oblazo.zenefleet.R
import modifiers.themedIcon
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import theme.BrightmileTheme
import androidx.compose.foundation.ScrollState

@Composable
fun ExpandableButton(
    title: String,
    @DrawableRes
    icon: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    modifier: ScrollState? = null,
    onClick: (() -> Unit)? = null,
    hiddenContent: @Composable () -> Unit
) {
    // The state lives in remember, so the card starts collapsed and falls back to collapsed if it
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    // The target angle is 180 while open and 0 while closed, and animateFloatAsState moves between
    // them, so the arrow turns to point up while the body is shown.
    val arrowRotationAnim by
    animateFloatAsState(
        if (expanded) 180f else 0f
    )

    // This is passed to clickable with a null indication, so taps on the header show no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        Modifier
            .padding(horizontal = BrightmileTheme.dimensions.padding)
            .padding(top = BrightmileTheme.dimensions.padding)
            .clip(RoundedCornerShape(BrightmileTheme.shapes.cornerRadius))
            .background(BrightmileTheme.colors.cardBackground)
            .fillMaxHeight()
    ) {
        Box(
            Modifier
                .clickable(
                    interactionSource,
                    null
                ) {
                    // The flag is toggled before the check, so onClick runs only when the card
                    // opens: the first tap opens it and calls onClick, and the second tap closes
                    // it without a call.
                    expanded = !expanded
                    if (expanded) onClick?.invoke()
                }
                .padding(BrightmileTheme.dimensions.padding),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight of 0.8 gives the icon and title most of the width, and SpaceBetween
                // pushes the arrow to the far end.
                Row(
                    Modifier.weight(0.8f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When leadingIcon is given, it replaces the icon resource, and the icon
                    // argument is then not drawn.
                    if (leadingIcon != null) {
                        leadingIcon()
                    } else {
                        Image(
                            painterResource(icon),
                            contentDescription = null,
                            Modifier
                                .size(40.dp)
                                .themedIcon(),
                        )
                    }
                    Text(
                        title,
                        Modifier.padding(horizontal = BrightmileTheme.dimensions.padding),
                        color = BrightmileTheme.colors.text,
                        style = BrightmileTheme.typography.title,
                    )
                }
                Image(
                    painterResource(R.drawable.ic_arrow_down),
                    contentDescription = null,
                    Modifier
                        .padding(
                            start = BrightmileTheme.dimensions.iconPadding
                        )
                        .size(10.dp)
                        .rotate(arrowRotationAnim),
                    colorFilter = ColorFilter.tint(BrightmileTheme.colors.text),
                )
            }
        }
        // The hidden content is composed only while the card is open, so any state inside it is
        // dropped when the card closes.
        if (expanded) {
            Divider(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth(),
                color = BrightmileTheme.colors.divider,
            )
            hiddenContent()
        }
    }
}


@Composable
fun HtmlText(
    text: Spanned,
    textColor: Int,
    typeface: Typeface,
    onLinkClick: ((String) -> Unit)? = null,
    textSize: Float = 16f,
    textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
    fullWidth: Boolean? = null,
    linksClickable: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) {
    // The factory runs once for the view, so later changes to any parameter except text never
    // reach it; the update block only copies the Spanned text in.
    AndroidView(factory = { context ->
        TextView(context).apply {
            isClickable = true
            isFocusable = true
            // A tap on the view outside a link gives the callback an empty string instead of a
            // URL.
            setOnClickListener { onLinkClick?.invoke("") }
            Linkify.addLinks(this, Linkify.WEB_URLS)
            Linkify.addLinks(this, Linkify.EMAIL_ADDRESSES)
            this.linksClickable = linksClickable
            this.maxLines = maxLines
            // The link handler is attached only when links are clickable; otherwise link spans get
            // no custom click handling here.
            if (linksClickable) movementMethod = BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener { _, url ->
                    if (url.startsWith("mailto:")) {
                        // Only the "mailto:" prefix is removed, which leaves the bare address for
                        // the send intent.
                        val address = url.replace("mailto:", "")
                        // This is an ACTION_SEND intent with a text/plain type and the address in
                        // EXTRA_EMAIL as a one-item array, wrapped in a chooser titled with the
                        // send_email string so the user picks the mail app.
                        val emailIntent = Intent(
                            Intent.ACTION_SEND
                        )
                        emailIntent.type = "text/plain"
                        emailIntent.putExtra(
                            Intent.EXTRA_EMAIL, arrayOf(address)
                        )
                        context.startActivity(
                            Intent.createChooser(
                                emailIntent,
                                context.getString(R.string.send_email)
                            )
                        )
                    } else {
                        // Any other URL goes to the caller; when onLinkClick is null, the click
                        // still counts as handled and nothing happens.
                        onLinkClick?.invoke(url)
                    }
                    // Returning true tells the movement method that the click was handled, so it
                    // does not also run its default link action.
                    true
                }
            }
            // Pixel unit: the value comes back unchanged
            val scaledSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                textSize,
                resources.displayMetrics
            )
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                20f,
                resources.displayMetrics
            )
            // The one-float setTextSize reads its value as sp, so the default of 16 gives 16sp
            // text, while setLineSpacing adds the same number as extra pixels between lines,
            // multiplied by 1.
            setLineSpacing(scaledSize, 1.0f)
            setTextSize(scaledSize)
            setTextColor(textColor)
            setTypeface(typeface)
            this.textAlignment = textAlignment
            // Only true sets full-width layout params; both null and false leave the view's
            // default layout.
            if (fullWidth == true) {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }, update = {
        it.text = text
    })
}

/**
 * Passes every argument to HtmlText unchanged and in the same order.
 */
@Composable
fun htmlText(
    text: Spanned,
    textColor: Int,
    typeface: Typeface,
    onLinkClick: ((String) -> Unit)? = null,
    textSize: Float = 16f,
    textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
    fullWidth: Boolean? = null,
    linksClickable: Boolean = true,
    maxLines: Int = Int.MAX_VALUE
) = HtmlText(text, textColor, typeface, onLinkClick, textSize, textAlignment, fullWidth, linksClickable, maxLines)

/**
 * Passes every argument to ExpandableButton unchanged and in the same order.
 */
@Composable
fun expandableButton(
    title: String,
    @DrawableRes
    icon: Int,
    leadingIcon: (@Composable () -> Unit)? = null,
    modifier: ScrollState? = null,
    onClick: (() -> Unit)? = null,
    hiddenContent: @Composable () -> Unit
) = ExpandableButton(title, icon, leadingIcon, modifier, onClick, hiddenContent)

/**
 * Holds another pass-through htmlText and a paragraph helper for help pages.
 */
object HelpComponents {

    @Composable
    fun htmlText(
        text: Spanned,
        textColor: Int,
        typeface: Typeface,
        onLinkClick: ((String) -> Unit)? = null,
        textSize: Float = 16f,
        textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
        fullWidth: Boolean? = null,
        linksClickable: Boolean = true,
        maxLines: Int = Int.MAX_VALUE
    ) = HtmlText(text, textColor, typeface, onLinkClick, textSize, textAlignment, fullWidth, linksClickable, maxLines)

    /**
     * One paragraph of a help page: HTML text with a gap below it.
     */
    @Composable
    fun HelpParagraph(text: Spanned, color: Int, typeface: Typeface) {
        // The bottom padding uses the theme's content spacing, which keeps stacked paragraphs
        // apart.
        Box(Modifier.padding(bottom = BrightmileTheme.spacing.contentPadding)) {
            // The defaults apply here: 16sp text, start alignment, clickable links and no link
            // callback, so tapped web links do nothing while mailto links still open the mail
            // chooser.
            HtmlText(text, color, typeface)
        }
    }
}
