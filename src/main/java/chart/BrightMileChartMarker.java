/*
 * Draws the tooltip bubble shown for a highlighted chart entry: a rounded, colored background
 * behind one text view that holds the entry's value. The constructor fixes the font, the corner
 * radius and the color set. On each highlight, refreshContent reads the PillarScoreGraphItem
 * attached to the entry, decides whether its mileage is excluded, picks a background color,
 * formats the text, and may overwrite the entry's Y value. It also sets zeroValue, which getOffset
 * reads afterwards to place the bubble, so refreshContent has to run before getOffset for the same
 * highlight.
 */
package chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.PillarScoreGraphItem;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * The ViewConstructor lint check is suppressed because the only constructor takes chart-specific
 * arguments, so this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class BrightMileChartMarker extends MarkerView {

    /**
     * The label found in the inflated layout; it carries both the text and the rounded background
     * drawable.
     */
    private final TextView valueText;
    /**
     * Set on every refreshContent call from the highlight's Y (not the entry's) and read by
     * getOffset to choose the vertical shift.
     */
    private boolean zeroValue = false;
    /**
     * Threshold that target mode compares with the entry's original Y to choose between colors[0]
     * and colors[2].
     */
    private Double targetMileage;
    /**
     * The Y value written back into an excluded entry that is above target in target mode.
     */
    private Double referenceMileage;
    /**
     * Holds either one or three colors, as the constructor enforces. Target mode reads indexes 0
     * and 2, so it needs the three-color form; index 1 is not read in this class.
     */
    private int[] colors;

    private Typeface typeface;
    private GradientDrawable markerBackground;

    private boolean targetMode;

    public BrightMileChartMarker(Context context, int layoutResource, Double targetMileage, Double referenceMileage, int[] colors,
                                 boolean targetMode) {
        super(context, layoutResource);
        // Rejects any other array length up front, so refreshContent never has to check the length
        // before indexing.
        if (colors.length != 1 && colors.length != 3) {
            throw new IllegalArgumentException("BrightMileChartMarker can have either 1 or 3 colors to represent target");
        }
        this.targetMileage = targetMileage;
        this.referenceMileage = referenceMileage;

        this.typeface = ResourcesCompat.getFont(context, R.font.barlow_semi_bold);
        this.colors = colors;
        this.targetMode = targetMode;

        valueText = findViewById(R.id.markerYText);
        valueText.setTypeface(typeface);
        // Converts 10dp to pixels for the current screen density, so the corner rounding looks the
        // same on every device.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        markerBackground = new GradientDrawable();
        markerBackground.setCornerRadius(radius);
        // Every call to refreshContent passes its chosen color to markerBackground.setColor, so this red never
        // survives past the first refreshContent call.
        markerBackground.setColor(Color.RED);

        valueText.setBackground(markerBackground);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {

        // The original Y is captured before any entry.setY call below, so the color and the
        // displayed number come from the real value, not from the replacement.
        final float y = entry.getY();

        // -1 means no color has been chosen yet. The excluded-mileage and missing-data branches
        // set grey or transparent, and only entries still at -1 go through the target comparison
        // further down.
        int color = -1;

        Boolean diffTextWithArrow = false;
        zeroValue = highlight.getY() == 0.0F;

        DecimalFormat yValueFormat = new DecimalFormat("0.#");

        // The color and size are reset on every call because the missing-data branch makes the
        // text transparent, and this marker instance is reused for later highlights.
        this.valueText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        this.valueText.setTextSize(9f);
        // True only when the entry is above target and the field enables target mode.
        boolean aboveTarget = false;

        // Entries with no PillarScoreGraphItem attached get a transparent bubble and text showing
        // "-". Only the branch above explicitly makes the view visible.
        if (entry.getData() != null && entry.getData() instanceof PillarScoreGraphItem) {

            PillarScoreGraphItem data = (PillarScoreGraphItem) entry.getData();
            Double mileage;

            if (data.getBusinessMileage() != null) {
                mileage = data.getBusinessMileage().doubleValue();
            } else {
                mileage = 0.0;
            }


            // A null minimum becomes 0. In that case no mileage falls below it, so only a mileage
            // of exactly zero is excluded.
            final Double minMileage = data.getMinMileage() != null ? data.getMinMileage().intValue() : 0.0;

            aboveTarget = data.getAboveTarget() && this.targetMode;

            // Both branches use the same exclusion test. They differ only in the value passed to
            // entry.setY, which is referenceMileage (it must be non-null) when above target in target
            // mode, otherwise 0.
            if (!this.targetMode) {

                // For example, a mileage of 40 against a minimum of 50 is excluded: the bubble
                // turns grey and shows "-", and the chart value is forced to 0.
                if (mileage < minMileage || mileage.doubleValue() == 0.0) {
                    // mileage to be excluded.
                    color = ContextCompat.getColor(getContext(), R.color.grey_03);
                    this.valueText.setText("-");
                    entry.setY(0.0f);
                    diffTextWithArrow = true;
                }
            } else {
                if (mileage < minMileage || mileage.doubleValue() == 0.0) {
                    // mileage to be excluded.
                    color = ContextCompat.getColor(getContext(), R.color.grey_03);

                    entry.setY(aboveTarget ? referenceMileage.floatValue() : 0.0f);

                    this.valueText.setText("-");
                    diffTextWithArrow = true;

                }
            }

            // A mileage of zero is treated like an excluded one, and the written Y again depends
            // on aboveTarget.
            if (mileage.doubleValue() == 0.0) {
                color = ContextCompat.getColor(getContext(), R.color.grey_03);
                this.valueText.setText("-");
                entry.setY(aboveTarget ? referenceMileage.floatValue() : 0.0f);
                diffTextWithArrow = true;
            }

            this.valueText.setVisibility(VISIBLE);
        } else {
            diffTextWithArrow = true;
            color = ContextCompat.getColor(getContext(), R.color.transparent);
            this.valueText.setText("-");
            this.valueText.setTextColor(ContextCompat.getColor(getContext(), R.color.transparent));
        }

        // Worked example in target mode with targetMileage 100: when not above target, y 120 picks
        // colors[0] and y 80 picks colors[2]; when above target, the test is mirrored, so y 80
        // picks colors[0] and y 120 picks colors[2].
        if (color == -1) {
            if (this.targetMode) {
                if (aboveTarget) {
                    if (y <= targetMileage) {
                        color = this.colors[0];
                    } else {
                        color = this.colors[2];
                    }

                } else {

                    if (y > targetMileage) {
                        color = this.colors[0];
                    } else {
                        color = this.colors[2];
                    }
                }
            } else {
                color = this.colors[0];
            }
        }

        markerBackground.setColor(color);
        // Excluded, zero and missing entries already show "-", so only real values are formatted
        // here.
        if (!diffTextWithArrow) {
            // "0.#" keeps at most one decimal, so 12.34 gives "12.3" and 12.0 gives "12". The
            // separator follows the default locale, which is why a ',' branch follows.
            String formattedValue = yValueFormat.format(y);

            // Apply different text sizes to different parts of the texta
            String toSetVal;
            // "12.3" splits into "12" and "3", and the text is rebuilt as "12.3". The span then
            // covers index 3 to 4, so the decimal digit is drawn at 80% of the 9sp size.
            if (formattedValue.contains(".")) {
                String[] arr = formattedValue.split("\\.");
                if (arr.length > 1) {
                    toSetVal = arr[0] + ".";
                    String subText = arr[1];
                    if (!subText.isEmpty()) {
                        toSetVal += subText;

                        SpannableStringBuilder spannable = new SpannableStringBuilder(toSetVal);

                        // Find the index where the subtext starts
                        int startIndex = toSetVal.indexOf('.') + 1;


                        // Apply size span to subtext
                        int subTextSize = toSetVal.length();
                        spannable.setSpan(new RelativeSizeSpan(0.8f), startIndex, subTextSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        this.valueText.setText(spannable, TextView.BufferType.SPANNABLE);
                        this.valueText.setTextSize(9f);

                    } else {
                        this.valueText.setText(toSetVal);
                    }
                } else {
                    this.valueText.setText(formattedValue);
                }
            } else if (formattedValue.contains(",")) {
                if (formattedValue.contains(",")) {
                    String[] arr = formattedValue.split("\\,");
                    if (arr.length > 1) {
                        toSetVal = arr[0] + ",";
                        String subText = arr[1];
                        if (!subText.isEmpty()) {
                            toSetVal += subText;
                            SpannableStringBuilder spannable = new SpannableStringBuilder(toSetVal);

                            // Find the index where the subtext starts
                            int startIndex = toSetVal.indexOf(',') + 1;


                            // Apply size span to subtext
                            int subTextSize = toSetVal.length();
                            spannable.setSpan(new RelativeSizeSpan(0.8f), startIndex, subTextSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            this.valueText.setText(spannable, TextView.BufferType.SPANNABLE);
                            this.valueText.setTextSize(9f);
                        } else {
                            this.valueText.setText(toSetVal);
                        }
                    } else {
                        this.valueText.setText(formattedValue);
                    }

                } else {
                    this.valueText.setText(formattedValue);
                }
            } else {
                this.valueText.setText(formattedValue);
            }
        }
        // Runs last so the base marker is measured with the final text; getOffset depends on the
        // resulting width and height.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        int height = getHeight();
        float offsetY = -height;
        // Centers the bubble horizontally on the point. With a height of 40px, a zero highlight
        // lifts it by 40px so it sits fully above the point; otherwise it moves up 20px and is
        // centered on the point.
        return new MPPointF(-(getWidth() / 2f), zeroValue ? offsetY : offsetY / 2);
    }
}
