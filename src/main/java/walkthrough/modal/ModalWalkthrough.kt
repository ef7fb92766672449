/*
 * Renders a multi-step walkthrough card whose content comes from the list returned by
 * walkthroughSteps for the given app type and measurement system. A remembered step index picks
 * the current entry, which supplies the background, an optional number image, a title and an HTML
 * body. Steps with no number image show a disabled DashboardSingleScore built from constants and,
 * when isSwitchEnabled() is true, five ModalWalkthroughPillarBox bubbles. The Next button moves
 * the index forward one step at a time and calls stepsComplete in place of moving past the last
 * step.
 */
package walkthrough.modal

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.MeasurementSystem
import com.oblazo.zenefleet.model.Pillar
import com.oblazo.zenefleet.model.SingleScoreItem
import dashboard.DashboardSingleScore
import help.ui.HtmlText
import ui.autosize.walkthroughDot as WalkthroughDot
import app.AppSession
import theme.BrightmileTheme
import theme.isSwitchEnabled

/**
 * initialStep must lie in 0 until steps.size, because every steps[...] lookup below indexes the
 * list directly with the stored step. stepsComplete is the only way the caller learns the
 * walkthrough has ended.
 */
@Composable
fun ModalWalkthrough(
    context: Context,
    scoreType: AppSession.AppType,
    measurementSystem: MeasurementSystem,
    initialStep: Int = 0,
    stepsComplete: () -> kotlin.Unit
) {
    val typeface = ResourcesCompat.getFont(context, R.font.barlow_regular)!!
    // HtmlText takes its colour as an ARGB Int, so the Compose colour is converted once here and
    // passed along with the typeface loaded above.
    val color = BrightmileTheme.colors.onSurface.toArgb()
    // Remembered once and not keyed to the step, so the body's scroll offset carries over from one
    // step to the next.
    val scrollState = rememberScrollState()

    // Changing this value recomposes the card with the entry at the new index.
    var walkthroughStep = remember { mutableIntStateOf(initialStep) }

    // Called on every recomposition, so the step list follows any change in scoreType or
    // measurementSystem.
    val steps = walkthroughSteps(scoreType, measurementSystem)
    BrightmileTheme {
        // The card is clipped to rounded corners and painted with the current step's background,
        // cropped to fill. Its two children each take weight 0.5, so the picture area and the text
        // panel share the height equally.
        Column(
            Modifier
                .clip(RoundedCornerShape(BrightmileTheme.spacing.medium))
                .paint(
                    painterResource(steps[walkthroughStep.value].background),
                    contentScale = ContentScale.Crop
                )
                .fillMaxHeight()
        ) {
            Box(
                Modifier
                    .fillMaxSize()
                    .weight(0.5f)
            ) {
                // When the step has a number image, it is centred in the top half and the score
                // preview below is skipped.
                steps[walkthroughStep.value].number?.let { image ->
                    Image(
                        modifier = Modifier.align(Alignment.Center),
                        painter = painterResource(image),
                        contentDescription = null
                    )
                }
                // The score preview appears only on steps whose number is null, so each step shows
                // either the number image or the preview.
                if (steps[walkthroughStep.value].number == null) {
                    // The score item is built from constants, so the preview shows the same score,
                    // week, trips and mileage for every user. Only the measurement system passed
                    // in varies.
                    val mockSingleScore =
                        SingleScoreItem(
                            90.0,
                            null,
                            week = 23,
                            hasNextItem = false,
                            hasPrevItem = false,
                            distanceWithMeasurementSystem = Pair(100_000.0, measurementSystem),
                            trips = 10,
                            feedCount = 2,
                            minMileage = 1,
                            mileage = 200_000.0,
                        )
                    val disabledPointerModifier = Modifier.pointerInput(Unit) { }
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // disabled = true, together with the fixed 145 by 120 dp size, keeps the
                        // preview at one size and in its disabled look.
                        DashboardSingleScore(
                            weeklyScore = mockSingleScore,
                            modifier = Modifier
                                .then(disabledPointerModifier)
                                .align(Alignment.CenterHorizontally),
                            size = DpSize(145.dp, 120.dp),
                            disabled = true
                        )

                        // Pillar keys are laid out three on the first row and two on the second,
                        // each row spaced 16 dp apart.
                        if (isSwitchEnabled()) {
                            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                ModalWalkthroughPillarBox("sw_risk")
                                ModalWalkthroughPillarBox("sw_speeding")
                                ModalWalkthroughPillarBox("sw_distraction")
                            }

                            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                                ModalWalkthroughPillarBox("sw_fatigue")
                                ModalWalkthroughPillarBox("sw_eco")
                            }
                        }
                    }
                }
            }
            // Within this lower half, the text column takes 0.7 of the height and the
            // dots-plus-button footer takes 0.3.
            Column(
                Modifier
                    .clip(RoundedCornerShape(BrightmileTheme.spacing.medium))
                    .background(BrightmileTheme.colors.surface)
                    .fillMaxSize()
                    .weight(0.5f)
            ) {
                // verticalScroll lets a long title and body scroll inside the 0.7 share instead of
                // pushing the footer off the card.
                Column(
                    modifier = Modifier
                        .padding(BrightmileTheme.spacing.large)
                        .fillMaxSize()
                        .weight(0.7f)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(steps[walkthroughStep.value].title),
                        modifier = Modifier.fillMaxWidth(),
                        color = BrightmileTheme.colors.onSurface,
                        textAlign = TextAlign.Center,
                        style = BrightmileTheme.typography.titleLarge
                    )
                    Spacer(modifier = Modifier.height(12.dp))

                    // The body string resource is parsed as HTML in compact mode, so inline markup
                    // in the translation is rendered at 14 with the loaded typeface.
                    HtmlText(
                        text = HtmlCompat.fromHtml(
                            stringResource(steps[walkthroughStep.value].body),
                            HtmlCompat.FROM_HTML_MODE_COMPACT
                        ),
                        textColor = color,
                        typeface = typeface,
                        textSize = 14f,
                        textAlignment = 4
                    )
                }

                // Inside the footer, the dot row gets 0.3 of the height and the button gets 0.7.
                Column(
                    Modifier
                        .padding(BrightmileTheme.spacing.large)
                        .fillMaxSize()
                        .weight(0.3f)
                ) {
                    Row(
                        Modifier
                            .fillMaxSize()
                            .weight(0.3f),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
                    ) {
                        // Draws one dot per step, and only the dot whose index equals the current
                        // step is drawn as active. With four steps on step 1, the dots are false,
                        // true, false, false.
                        for (step in 0 until steps.size) {
                            WalkthroughDot(walkthroughStep.value == step)
                        }
                    }
                    // With three steps on index 2, nextStep is 3, which is not below steps.size,
                    // so stepsComplete runs and the index stays at 2. On index 0 or 1, the index
                    // simply becomes 1 or 2.
                    Button(
                        onClick = {
                            val nextStep = walkthroughStep.value + 1
                            if (nextStep >= steps.size) {
                                stepsComplete()
                            } else {
                                walkthroughStep.value = nextStep
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(0.7f),
                        colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.primary)
                    ) {
                        Text(text = stringResource(R.string.next))
                    }
                }
            }
        }
    }
}

/**
 * Stacks a bubble image, the pillar icon and its localized name in one Box. Both the icon (top
 * padding 20 dp) and the label (top padding 48 dp) align to the top centre, so the label sits
 * under the icon inside the bubble. If Pillar has no icon or name for pillarType, that layer is
 * left out.
 */
@Composable
fun ModalWalkthroughPillarBox(pillarType: String) {
    Box {
        Image(
            painter = painterResource(R.drawable.welcome_onboarding_step2_bubble),
            contentDescription = null
        )
        Pillar.getIcon(pillarType)?.let {
            Icon(
                imageVector = ImageVector.vectorResource(id = it),
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp),
                tint = Color(0xFF73B56D)
            )
        }
        // languages whose pillar names need the smaller font to fit the bubble
        val narrowWrap = listOf(
            "pl",
            "it",
            "pt",
            "vi",
            "el",
            "de",
            "he",
            "iw",
            "ru",
            "km",
            "id",
            "in",
            "th",
            "sk",
            "bg"
        )
        // Only the language code is compared, so region variants such as de-AT and de-DE both
        // match "de". Hebrew and Indonesian appear under both their current and older codes, he/iw
        // and id/in, since either may be reported.
        val currentLocale = Locale.current.language

        // For example, Polish ("pl") gets 8.sp, while English is not in the list and gets 10.sp.
        val fontSize = if (currentLocale in narrowWrap) 8.sp else 10.sp

        // Newlines in the localized name are stripped, so line breaks come only from wrapping
        // within the 64 dp width. Setting lineHeight equal to fontSize keeps wrapped lines tight
        // enough to fit the bubble.
        Pillar.getLocalizedName(LocalContext.current, pillarType)?.let {
            Text(
                it.replace("\n", ""),
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = 8.dp, end = 8.dp, top = 48.dp)
                    .width(64.dp),
                textAlign = TextAlign.Center,
                style = BrightmileTheme.typography.labelSmall.copy(fontSize = fontSize, lineHeight = fontSize),
            )
        }
    }
}
