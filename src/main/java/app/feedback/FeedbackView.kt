/*
 * Shows a full-screen scrim with a bottom sheet that asks for a score, then either asks for
 * written feedback or offers two follow-up buttons, and hands the result to host-supplied
 * callbacks. The page, the chosen score and the typed text live in Compose state objects, so
 * changes made by click handlers or by host code through the plain properties recompose Content.
 * Tapping a score cell sets selectedScore, and the Next button builds a FeedbackRequest whose
 * isPositive result picks the next page. A positive score is sent at once and the positive page
 * opens. A negative score opens the text page, and that page's button sends the score together
 * with the text.
 */
package app.feedback

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.oblazo.zenefleet.R
import com.oblazo.zenefleet.model.server.FeedbackRequest
import app.AppSession
import ci.AnalyticsEvents
import theme.BrightmileTheme

    /**
     * Content and the get helpers read the state-backed properties below, so the host can set
     * page, score or text before or after attachment and the sheet follows.
     */
    class FeedbackView(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
    ) : AbstractComposeView(context, attrs, defStyle) {

        /**
         * Selects the title, the description and the controls that Content shows; NEED_FEEDBACK is
         * the starting page.
         */
        enum class FeedbackPage {
            NEED_FEEDBACK, NEGATIVE_FEEDBACK, POSITIVE_FEEDBACK
        }

        /**
         * Called only by the second button on the positive page, after the completion event is
         * tracked; if null, that click only tracks.
         */
        var onDismissCallback: (() -> Unit)? = null
        /**
         * Called only by the first button on the positive page; if null, that click does nothing.
         */
        var onRateBrightmileCallback: (() -> Unit)? = null
        /**
         * Called at most from two places: with the score and null text when a positive score is
         * submitted, or with the score and the typed text from the negative page's button. A
         * negative score sends nothing until that second button is pressed.
         */
        var onSendFeedbackCallback: ((FeedbackRequest) -> Unit)? = null
        /**
         * Each value becomes one equally wide cell and is the value stored when that cell is
         * tapped; the default gives eleven cells, 0 to 10. This is a plain field, not state, so
         * reassigning it does not trigger recomposition on its own.
         */
        var scores: IntArray = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        /**
         * Stays null until a cell is tapped. While null, the Next button is invisible and both
         * submit handlers do nothing because of their let guards.
         */
        var selectedScoreState = mutableStateOf<Int?>(null)
        var feedbackState = mutableStateOf(FeedbackPage.NEED_FEEDBACK)
        /**
         * Holds the answer typed on the negative page; it starts as an empty string, not null.
         */
        var textState = mutableStateOf("")

        /**
         * This property and the next two wrap the state objects, so callers use plain values while
         * reads inside Content subscribe to changes.
         */
        var feedbackPage: FeedbackPage
            get()  = feedbackState.value

            set(value)  {
                feedbackState.value = value
            }

        var selectedScore: Int?
            get()  = selectedScoreState.value

            set(value)  {
                selectedScoreState.value = value
            }

        var text: String
            get() = textState.value

            set(value) {
                textState.value = value
            }

        /**
         * Title and description are chosen by getTitle and getDescription, then the when below
         * adds the controls for the current page.
         */
        @Composable
        override fun Content() {
            BrightmileTheme {
                // The colour is ARGB with alpha 0x66, which is 102 of 255 or about 40% black over
                // whatever lies behind the view.
                Box(
                    modifier = Modifier.fillMaxSize().background(Color(0x66000000))
                ) {
                    // The spacer pushes the sheet to the bottom of the screen
                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.SpaceBetween
                    ) {
                        Spacer(modifier = Modifier.fillMaxWidth())
                        // Only the top corners are rounded, because the sheet sits flush against
                        // the bottom edge of the screen.
                        Surface(
                            shape = RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
                        ) {
                            Box(
                                modifier = Modifier.background(Color.White).fillMaxWidth()
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Text(
                                        modifier = Modifier.fillMaxWidth().padding(
                                            start = 48.dp, top = 16.dp, end = 48.dp
                                        ), text = getTitle(), textAlign = TextAlign.Center,
                                        style = BrightmileTheme.typography.h6.copy(fontSize = 24.sp, lineHeight = 24.sp)
                                    )
                                    Text(
                                        modifier = Modifier.fillMaxWidth().padding(
                                            start = 48.dp, top = 16.dp, end = 48.dp
                                        ), text = getDescription(), textAlign = TextAlign.Center,
                                        style = BrightmileTheme.typography.body1.copy(fontSize = 20.sp, lineHeight = 20.sp)
                                    )
                                    // Each branch reads and writes the same three state values, so
                                    // switching feedbackPage here also swaps the title and
                                    // description above on the next recomposition.
                                    when (feedbackPage) {
                                        FeedbackPage.NEED_FEEDBACK -> {
                                            // One selectable cell per score
                                            Row(
                                                modifier = Modifier.fillMaxWidth()
                                                    .padding(start = 32.dp, top = 32.dp, end = 32.dp),
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // Loops over the score values themselves, not their
                                                // indices, so custom arrays such as 1 to 5 show and
                                                // store those values.
                                                for (i in scores) {
                                                    // weight(1f) splits the row width equally. With
                                                    // eleven scores, each cell gets one eleventh of the
                                                    // width left after 32dp of padding on each side.
                                                    Box(
                                                        modifier = Modifier.weight(1f)
                                                            .border(1.dp, BrightmileTheme.colors.primary)
                                                            .background(getBackgroundColor(i)).clickable {
                                                                // Tapping another cell replaces the earlier choice.
                                                                // The state change recolours the cells through the
                                                                // colour helpers and makes the Next button visible.
                                                                selectedScore = i
                                                            }) {
                                                        Text(
                                                            modifier = Modifier.fillMaxWidth(),
                                                            text = "$i",
                                                            color = getForegroundColor(i),
                                                            textAlign = TextAlign.Center,
                                                            style = BrightmileTheme.typography.subtitle1.copy()
                                                        )
                                                    }
                                                }
                                            }
                                            Row(
                                                modifier = Modifier.fillMaxWidth()
                                                    .padding(start = 32.dp, top = 8.dp, end = 32.dp),
                                                horizontalArrangement = Arrangement.SpaceBetween,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                Text(
                                                    modifier = Modifier.weight(1f),
                                                    text = stringResource(R.string.nps_survey_question_one_not_likely),
                                                    color = Color.Gray,
                                                    textAlign = TextAlign.Start,
                                                    style = BrightmileTheme.typography.body1.copy(fontSize = 12.sp, lineHeight = 12.sp)
                                                )
                                                // The spacer has the same weight as the two labels,
                                                // so each label takes a third of the row and they
                                                // sit at opposite ends under the first and last
                                                // cells.
                                                Spacer(modifier = Modifier.weight(1f))
                                                Text(
                                                    modifier = Modifier.weight(1f),
                                                    text = stringResource(R.string.nps_survey_question_one_very_likely),
                                                    color = Color.Gray,
                                                    textAlign = TextAlign.End,
                                                    style = BrightmileTheme.typography.body1.copy(fontSize = 12.sp, lineHeight = 12.sp)
                                                )
                                            }
                                            // Alpha 0 only hides the button. It still takes up its
                                            // 80dp of height and can still be clicked, and a click
                                            // with no score does nothing because of the let guard.
                                            Button(
                                                modifier = Modifier.height(80.dp)
                                                    .alpha(if (selectedScore == null) 0f else 1f)
                                                    .fillMaxWidth()
                                                    .padding(start = 32.dp, top = 16.dp, end = 32.dp, bottom = 16.dp),
                                                onClick = {
                                                    selectedScore?.let {
                                                        // Built with null text so isPositive can classify
                                                        // the score. On the positive branch this same object
                                                        // is what gets sent.
                                                        val feedback = FeedbackRequest(it, null)
                                                        AppSession.getInstance().trackEvent(AnalyticsEvents.NPS_SCORE_SUBMITTED)
                                                        // The positive or negative decision belongs to
                                                        // FeedbackRequest.isPositive, not to this view. Only
                                                        // the negative branch waits for text, and on that
                                                        // branch the callback is not called yet.
                                                        if (!feedback.isPositive()) {
                                                            feedbackPage = FeedbackPage.NEGATIVE_FEEDBACK
                                                        } else {
                                                            feedbackPage = FeedbackPage.POSITIVE_FEEDBACK
                                                            onSendFeedbackCallback?.invoke(feedback)
                                                        }
                                                    }
                                                },
                                                colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.accent)
                                            ) {
                                                FeedbackComposables.nextButtonLambda(this)
                                            }
                                        }

                                        FeedbackPage.NEGATIVE_FEEDBACK -> {

                                            // Every edit is written back into text, which is what
                                            // the negative page's button later sends. The field
                                            // shows at most three lines inside a 120dp-high box.
                                            TextField(
                                                modifier = Modifier.fillMaxWidth().height(120.dp)
                                                    .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                                                    .background(Color.White, RoundedCornerShape(1.dp)),
                                                value = text,
                                                onValueChange = {
                                                    text = it
                                                },
                                                textStyle = BrightmileTheme.typography.body1.copy(),
                                                placeholder = {
                                                    FeedbackComposables.surveyTextLambda()
                                                },
                                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                                                maxLines = 3,
                                                shape = RoundedCornerShape(1.dp)
                                            )
                                            // Sends the current text even if it is still empty, so
                                            // the receiver gets an empty string rather than null.
                                            // This button changes neither the page nor calls
                                            // onDismissCallback.
                                            Button(
                                                modifier = Modifier.height(80.dp).fillMaxWidth().padding(
                                                    start = 32.dp, end = 32.dp, top = 16.dp, bottom = 16.dp
                                                ), onClick = {
                                                    selectedScore?.let {
                                                        AppSession.getInstance().trackEvent(AnalyticsEvents.NPS_SURVEY_COMPLETED)
                                                        onSendFeedbackCallback?.invoke(
                                                            FeedbackRequest(it, text)
                                                        )
                                                    }
                                                },
                                                colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.accent)
                                            ) {
                                                FeedbackComposables.closeButtonLambda(this)
                                            }
                                        }

                                        FeedbackPage.POSITIVE_FEEDBACK -> {
                                            // Unlike the other submit buttons, this one tracks no
                                            // event before calling its callback.
                                            Button(
                                                modifier = Modifier.height(80.dp).fillMaxWidth().padding(
                                                    start = 32.dp, end = 32.dp, top = 16.dp
                                                ), onClick = {
                                                    onRateBrightmileCallback?.invoke()
                                                },
                                                colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.accent)
                                            ) {
                                                FeedbackComposables.positiveButtonLambda(this)
                                            }
                                            // Records survey completion first, then hands control
                                            // to the host through onDismissCallback.
                                            Button(
                                                modifier = Modifier.height(80.dp).fillMaxWidth().padding(
                                                    start = 32.dp, end = 32.dp, top = 4.dp, bottom = 32.dp
                                                ), onClick = {
                                                    AppSession.getInstance().trackEvent(AnalyticsEvents.NPS_SURVEY_COMPLETED)
                                                    onDismissCallback?.invoke()
                                                },
                                                colors = ButtonDefaults.buttonColors(containerColor = BrightmileTheme.colors.onPrimary)
                                            ) {
                                                FeedbackComposables.closeStyledLambda(this)
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Fills only the selected cell with the primary colour. For example, with selectedScore =
         * 7, cell 7 is primary and cells 0 to 6 and 8 to 10 are transparent; with nothing
         * selected, every cell is transparent.
         */
        @Composable
        fun getBackgroundColor(i: Int): Color {
            val currentSelectedScore = selectedScore ?: return Color.Transparent
            return if (currentSelectedScore == i) BrightmileTheme.colors.primary
            else Color.Transparent
        }

        /**
         * Mirrors getBackgroundColor so the selected number stays readable: onPrimary text on the
         * primary fill for the chosen cell, and primary text on a transparent background for every
         * other cell or when nothing is selected.
         */
        @Composable
        fun getForegroundColor(i: Int): Color {
            val currentSelectedScore = selectedScore ?: return BrightmileTheme.colors.primary
            return if (currentSelectedScore == i) BrightmileTheme.colors.onPrimary
            else BrightmileTheme.colors.primary
        }

        /**
         * Supplies the body text under the title; each page has its own string resource.
         */
        @Composable
        fun getDescription(): String = when (feedbackPage) {
            FeedbackPage.NEED_FEEDBACK -> stringResource(id = R.string.nps_survey_question_one_copy)
            FeedbackPage.NEGATIVE_FEEDBACK -> stringResource(id = R.string.nps_survey_negative_response_copy)
            FeedbackPage.POSITIVE_FEEDBACK -> stringResource(id = R.string.nps_survey_positive_response_copy)
        }

        /**
         * The negative and positive pages share one header resource, so only the description tells
         * them apart in the text.
         */
        @Composable
        fun getTitle(): String = when (feedbackPage) {
            FeedbackPage.NEED_FEEDBACK -> stringResource(id = R.string.nps_survey_question_one_header)
            FeedbackPage.NEGATIVE_FEEDBACK -> stringResource(id = R.string.nps_survey_question_two_header)
            FeedbackPage.POSITIVE_FEEDBACK -> stringResource(id = R.string.nps_survey_question_two_header)
        }
    }
