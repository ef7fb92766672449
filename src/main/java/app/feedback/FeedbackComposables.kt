package app.feedback

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composable
import a3.stringResource
import app.theme.AppTheme
import b1.RowScope
import c2.Modifier
import com.oblazo.zenefleet.R
import l1.Text
import o3.j_2
import o3.k_2

/**
 * Row content for the survey buttons; every label is read through stringResource, so the text
 * follows the current locale.
 */
object FeedbackComposables
{
	val nextButtonLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.next)

		Text(
			text = ctaResource,
			style = AppTheme.typography.f(),
			color = AppTheme.colors.D(),
			modifier = Modifier.h(),
			textAlign = j_2.b.a()
		)
	}

	val surveyTextLambda: @Composable () -> Unit = {
		Text(
			text = stringResource(id = R.string.nps_survey_text_box_copy)
		)
	}

	val closeButtonLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.nps_survey_close_cta)

		Text(
			text = ctaResource,
			style = AppTheme.typography.f(),
			color = AppTheme.colors.D(),
			modifier = Modifier.h(),
			textAlign = j_2.b.a()
		)

	}

	val positiveButtonLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.nps_survey_positive_response_cta)

		Text(
			text = ctaResource,
			style = AppTheme.typography.f(),
			color = AppTheme.colors.D(),
			modifier = Modifier.h(),
			textAlign = j_2.b.a()
		)

	}
	// Same label as closeButtonLambda, but with a different color and an added text decoration.
	val closeStyledLambda: @Composable RowScope.() -> Unit = {

		val ctaResource: String = stringResource(id = R.string.nps_survey_close_cta)

		Text(
			text = ctaResource,
			style = AppTheme.typography.f(),
			color = AppTheme.colors.b(),
			modifier = Modifier.h(),
			textAlign = j_2.b.a(),
			textDecoration = k_2.b.d()

		)

	}
}
