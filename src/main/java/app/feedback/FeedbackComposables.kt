/*
 * Holds ready-made composable lambdas for the feedback survey: four with a RowScope receiver, the
 * shape Compose uses for row content such as a button's, and one plain text block. Each RowScope
 * lambda reads its label from string resources during composition and draws it centered across the
 * full width in the theme's button typography. Because they are stored as vals, every caller
 * shares the same lambda instance.
 */
package app.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.BrightmileTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import com.oblazo.zenefleet.R
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

object FeedbackComposables
{
	val nextButtonLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.next)

		Text(
			text = ctaResource,
			style = BrightmileTheme.typography.button,
			color = BrightmileTheme.colors.textPrimary,
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Center
		)
	}

	// Has no receiver, so it fits any composable scope, and it uses the default Text style rather
	// than the theme's button style.
	val surveyTextLambda: @Composable () -> Unit = {
		Text(
			text = stringResource(id = R.string.nps_survey_text_box_copy)
		)
	}

	val closeButtonLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.nps_survey_close_cta)

		Text(
			text = ctaResource,
			style = BrightmileTheme.typography.button,
			color = BrightmileTheme.colors.textPrimary,
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Center
		)

	}

	val positiveButtonLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.nps_survey_positive_response_cta)

		Text(
			text = ctaResource,
			style = BrightmileTheme.typography.button,
			color = BrightmileTheme.colors.textPrimary,
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Center
		)

	}
	// Shows the same label as closeButtonLambda, but in the secondary text color and underlined,
	// which gives the close action a lighter, link-like look.
	val closeStyledLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.nps_survey_close_cta)

		Text(
			text = ctaResource,
			style = BrightmileTheme.typography.button,
			color = BrightmileTheme.colors.textSecondary,
			modifier = Modifier.fillMaxWidth(),
			textAlign = TextAlign.Center,
			textDecoration = TextDecoration.Underline

		)

	}
}
