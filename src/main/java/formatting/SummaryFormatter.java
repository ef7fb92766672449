package formatting;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;

import com.oblazo.zenefleet.view.trips.TripSummary;

/**
 * Formats a trip summary's score for the status labels: the rounded score with a smaller "%"
 * sign, or a dash when there is no score to show.
 */
public class SummaryFormatter {

    private static final String NO_SCORE = "-";
    private static final String PERCENT = "%";

    public static SpannableString format(Context context, TripSummary summary) {
        if (summary == null || summary.isEmpty() || !summary.isScoreAvailable()) {
            return new SpannableString(NO_SCORE);
        }
        String score = String.valueOf(Math.round(summary.getScore()));
        SpannableString text = new SpannableString(score + PERCENT);
        text.setSpan(new RelativeSizeSpan(0.5f), score.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
