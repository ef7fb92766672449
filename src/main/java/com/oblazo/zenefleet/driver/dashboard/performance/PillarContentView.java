/*
 * Shows the dashboard content for one selected rating, switching which cards are visible by the
 * rating's pillar. The card helpers and the rating-overview binding are created in
 * onFinishInflate, so the view must be inflated from XML before other methods are used. setRatings
 * stores the list and installs a new RatingsAdapter; setRating(pos) then picks the pillar and
 * shows the overview cards (trophy, rewards, odometer, coach, misc box) or the per-pillar cards
 * (overview, summary, trend, risk and speeding details). An index requested before the list
 * arrives is held in pendingIndex and applied by setRatings. setTransitionProgress pushes one
 * fraction to every card for animated changes.
 */
package com.oblazo.zenefleet.driver.dashboard.performance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import ci.AnalyticsEvents;

import app.AppContainer;

import bindings.RatingOverviewBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.AlertStatsCollection;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.Pillar;
import com.oblazo.zenefleet.model.PillarSummary;
import com.oblazo.zenefleet.model.Rating;
import com.oblazo.zenefleet.model.TrainingData;
import com.oblazo.zenefleet.model.TrophyData;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import cards.CoachView;
import cards.MiscBoxView;
import cards.OdometerView;
import cards.RewardsView;

import stats.TrendView;
import stats.OverviewView;

import trophies.TrophyView;

import app.util.AppLog;
import app.util.Resource;

public class PillarContentView extends LinearLayout {
    private static final String TAG = AppLog.tagFor(PillarContentView.class);

    private RewardsView rewardsView;
    private SummaryView summaryView;
    private MiscBoxView miscBoxView;
    private TrophyView trophyView;
    private CoachView coachView;
    private OverviewView overviewView;
    private OdometerView odometerView;
    private TrendView trendView;
    private RiskDetailsView riskDetailsView;
    private SpeedingView speedingView;

    /**
     * Set only by setRating; stays null until a rating is chosen, and trackScreen returns early
     * while it is null.
     */
    private Pillar pillar;
    private List<Rating> ratings;
    private RatingOverviewBinding ratingsBinding;

    /**
     * -1 means no rating index is waiting for setRatings.
     */
    private int pendingIndex = -1;

    public PillarContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The content is attached during construction, so it is already present when
        // onFinishInflate builds the helpers and looks up R.id.rating_overview.
        LayoutInflater.from(getContext()).inflate(R.layout.view_pillar_content, this, true);
    }

    /**
     * Fades each currently visible card to full alpha over 300 ms; hidden cards are skipped so
     * they are not animated.
     */
    private void animateViewsIn() {
        if (miscBoxView.isVisible()) miscBoxView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);
        if (overviewView.isVisible()) overviewView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (summaryView.isVisible()) summaryView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (rewardsView.isVisible()) rewardsView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (odometerView.isVisible()) odometerView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (speedingView.isVisible()) speedingView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (riskDetailsView.isVisible()) riskDetailsView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (trendView.isVisible()) trendView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);

        if (coachView.isVisible()) coachView.animateAlpha(1f, new AccelerateDecelerateInterpolator(), 300);
    }

    /**
     * The speeding card is refreshed before it is shown, and only for the SPEEDING pillar.
     */
    private void updateSpeedingView() {
        if (pillar == Pillar.SPEEDING) {
            speedingView.refresh();
            speedingView.setVisibility(VISIBLE);
        } else {
            speedingView.setVisibility(GONE);
        }
    }

    /**
     * The parameter must split on spaces into exactly three words with the month count in the
     * middle; any other shape means not due. If the middle word does not parse, freqInMonths stays
     * 0 and any month difference of zero or more counts as due.
     */
    private boolean isOdometerCaptureDue() {
        String odometerFreqIn_months = AppContainer.getInstance().getParameters()
                .getOdometerCaptureFrequency();
        if (odometerFreqIn_months != null && !odometerFreqIn_months.isEmpty()) {
            // Expected format has the month count as the middle of three words
            String[] strSplit = odometerFreqIn_months.split(" ");
            if (strSplit.length == 3) {
                odometerFreqIn_months = strSplit[1];
            } else {
                return false;
            }

            int freqInMonths = 0;
            try {
                freqInMonths = Integer.parseInt(odometerFreqIn_months);
            } catch (NumberFormatException e) {
                System.out.println("Problem with parsing " + e);
            }
            // A locally stored reading takes precedence; 0 means none is stored, and then the
            // vehicle's last reading is used, with null treated as 0, and 0 there means not due.
            Long odometer_last_read = getContext().getSharedPreferences("odometer_file",
                    Context.MODE_PRIVATE).getLong("odometer_last_reading", 0);

            if (odometer_last_read == 0) {
                Long lastReadingInMillis = AppContainer.getInstance()
                        .getDataManager().getVehicle().getLastOdometerReading();
                if (lastReadingInMillis == null) lastReadingInMillis = 0L;
                if (lastReadingInMillis != 0) {
                    Calendar cal = new GregorianCalendar();
                    cal.setTimeInMillis(lastReadingInMillis);

                    Calendar today = new GregorianCalendar();
                    today.setTime(new Date());

                    // Counts calendar months only, ignoring days: a reading in November and today
                    // in February of the next year gives 1*12 + (1 - 10) = 3.
                    int monthSinceLastReading =
                            (today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + (today.get(Calendar.MONTH) - cal.get(Calendar.MONTH));
                    if (monthSinceLastReading >= freqInMonths) {
                        return true;
                    }
                }
            } else {
                Calendar cal = new GregorianCalendar();
                cal.setTimeInMillis(odometer_last_read);

                Calendar today = new GregorianCalendar();
                today.setTime(new Date());
                int monthSinceLastReading =
                        (today.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + (today.get(Calendar.MONTH) - cal.get(Calendar.MONTH));
                if (monthSinceLastReading >= freqInMonths) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps the current pillar to its analytics screen event.
     */
    private void trackScreen() {
        if (pillar == null) return;
        String event = null;
        switch (pillar) {
            case OVERVIEW:
                event = AnalyticsEvents.OVERVIEW_PILLAR_SCREEN;
                break;
            case RISK:
                event = AnalyticsEvents.RISK_PILLAR_SCREEN;
                break;
            case SPEEDING:
                event = AnalyticsEvents.SPEEDING_PILLAR_SCREEN;
                break;
            case DISTRACTIONS:
                event = AnalyticsEvents.DISTRACTIONS_PILLAR_SCREEN;
                break;
            case FATIGUE:
                event = AnalyticsEvents.FATIGUE_PILLAR_SCREEN;
                break;
            case ECO:
                event = AnalyticsEvents.ECO_PILLAR_SCREEN;
                break;
        }
        AppContainer.getInstance().trackEvent(event);
    }

    /**
     * percent is used directly as the ratings overview alpha, so 0 hides it and 1 shows it fully;
     * each card receives the same fraction.
     */
    public void setTransitionProgress(float percent, Rating fromRating, Rating toRating) {
        // Setting the transition to current state based on % given
        overviewView.setProgress(percent);
        miscBoxView.setProgress(percent);
        riskDetailsView.setProgress(percent);
        speedingView.setProgress(percent);
        summaryView.setProgress(percent);
        trophyView.setProgress(percent);
        ratingsBinding.getRoot().setAlpha(percent);
        rewardsView.setProgress(percent);
        odometerView.setProgress(percent);
        coachView.setProgress(percent);
        trendView.setProgress(percent);

        // The view draws itself (setWillNotDraw(false) in the constructor), so it is redrawn at
        // each progress step.
        invalidate();
    }

    public void refreshTrophies() {
        trophyView.refresh();
    }

    public void setCoachVisible(boolean visible) {
        coachView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The rating is only pushed when showing; hiding keeps whatever rating the card held before.
     */
    public void setSummaryVisible(boolean visible, final Rating rating) {
        if (visible) {
            summaryView.setRating(rating);
        }
        summaryView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Null before onFinishInflate and in edit mode.
     */
    public RatingOverviewBinding getOverviewRatingsBinding() {
        return ratingsBinding;
    }

    /**
     * Returns the same list reference given to setRatings, or null before it is called.
     */
    public List<Rating> getRatings() {
        return ratings;
    }

    public View getRewardsDisplay() {
        return rewardsView.getView();
    }

    public View getTrophyView() {
        return trophyView.getView();
    }

    public void setMiscBoxVisible(boolean visible) {
        miscBoxView.setVisibility(visible ? VISIBLE : GONE );
    }

    public void setOdometerVisible(boolean visible) {
        odometerView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Both RISK and SPEEDING go through here: setRiskRatingDetails shows the risk card only for
     * RISK, and updateSpeedingView shows the speeding card only for SPEEDING.
     */
    public void updateRiskDetails(final Rating rating) {
        if (pillar == Pillar.RISK || pillar == Pillar.SPEEDING) {
            setRiskRatingDetails(rating);
            updateSpeedingView();
        } else {
            riskDetailsView.setVisibility(GONE);
            speedingView.setVisibility(GONE);
        }
    }

    public void setTrendVisible(boolean visible, final Rating rating) {
        if (visible) {
            trendView.setRating(rating);
        }
        trendView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOverviewVisible(boolean visible, Rating rating) {
        if (visible) {
            overviewView.setRating(pillar, rating);
        }
        overviewView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRewardsVisible(boolean visible) {
        rewardsView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The ratings overview row follows trophy visibility; its alpha is reset to 1 because
     * setTransitionProgress may have left it partly faded.
     */
    public void setTrophyVisible(boolean visible) {
        trophyView.setActive(visible);
        trophyView.setVisibility(visible ? VISIBLE : GONE);

        if (visible) {
            ratingsBinding.getRoot().setAlpha(1f);
            ratingsBinding.getRoot().setVisibility(VISIBLE);
        } else {
            ratingsBinding.getRoot().setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // In the layout editor no helpers are built, so every card field stays null there.
        if (isInEditMode()) return;

        trophyView = new TrophyView(this);
        trophyView.setStandalone(false);
        trophyView.init();

        riskDetailsView = new RiskDetailsView(this);
        speedingView = new SpeedingView(this);
        summaryView = new SummaryView(this);
        overviewView = new OverviewView(this);
        // The overview and trend cards start GONE and are shown only when setRating picks a
        // non-overview pillar.
        overviewView.setVisibility(GONE);

        rewardsView = new RewardsView(this);
        odometerView = new OdometerView(this);
        coachView = new CoachView(this);
        trendView = new TrendView(this);
        trendView.setVisibility(GONE);
        miscBoxView = new MiscBoxView(this);

        // The binding's adapter stays unset until setRatings, so the pillar click-listener setters
        // depend on that call.
        ratingsBinding = DataBindingUtil.bind(findViewById(R.id.rating_overview));
    }

    public void setBrightcoins(float brightcoins) {
        rewardsView.setBrightcoins(brightcoins);
    }

    /**
     * Null or empty store strings keep the earlier title, button colour or logo; the coin store
     * flag is always applied as the enabled state.
     */
    public void setBrightcoinsStoreUI(Parameters parameters) {
        String buttonColor = parameters.getCoinStoreColour();
        String heading = parameters.getCoinStoreTitle();
        String subheader = parameters.getCoinStoreLogo();
        boolean isVisible = parameters.getCoinStore();

        if (heading != null && !heading.isEmpty())
            rewardsView.setTitle(heading);

        if (buttonColor != null && !buttonColor.isEmpty())
            rewardsView.setButtonColour(buttonColor);

        if (subheader != null && !subheader.isEmpty())
            rewardsView.setLogo(subheader);

        rewardsView.setStoreEnabled(isVisible);
    }

    public void setBrightmiles(float brightmiles) {
        rewardsView.setBrightmiles(brightmiles);
    }

    public void setCoachClickListener(View.OnClickListener listener) {
        coachView.setClickListener(listener);
    }

    /**
     * Counts are applied only while the coach card is visible, so this must follow a setRating
     * that showed it, or the counts are not shown until it is called again.
     */
    public void setCoachData(TrainingData trainingData) {
        if (coachView.isVisible()) {
            coachView.setModuleCounts(trainingData.numModulesNew(), trainingData.numModulesToComplete());
        }
    }

    public void setCoachLogoUrl(String coachLogo) {
        if (coachView.isVisible()){
            coachView.setLogoUrl(coachLogo);
        }
    }

    /**
     * Goes through the adapter installed by setRatings, so call it after that; a later setRatings
     * installs a fresh adapter without this listener.
     */
    public void setDistractionClickListener(View.OnClickListener listener) {
        ratingsBinding.getAdapter().setDistractionClickListener(listener);
    }

    public void setEcoClickListener(View.OnClickListener listener) {
        ratingsBinding.getAdapter().setEcoClickListener(listener);
    }

    public void setExploreTrophiesListener(View.OnClickListener listener) {
        trophyView.setExploreClickListener(listener);
    }

    public void setFatigueClickListener(View.OnClickListener listener) {
        ratingsBinding.getAdapter().setFatigueClickListener(listener);
    }

    public void setMiscBoxClickListener(View.OnClickListener listener) {
        miscBoxView.setClickListener(listener);
    }

    /**
     * Only text and colour are set here; whether the box shows is decided by setRating from
     * getShowMiscBox.
     */
    public void setMiscBoxUI(Parameters parameters) {
        String ctaColour = parameters.getMiscBoxCtaColor();
        String ctaTitle = parameters.getMiscBoxCtaCopy();
        String body = parameters.getMiscBoxCopy();
        parameters.getShowMiscBox();

        if (ctaColour != null && !ctaColour.isEmpty())
            miscBoxView.setCtaColour(ctaColour);

        if (ctaTitle != null && !ctaTitle.isEmpty())
            miscBoxView.setCtaTitle(ctaTitle);

        if (body != null && !body.isEmpty())
            miscBoxView.setBody(body);
    }

    public void setOdometerClickListener(View.OnClickListener listener) {
        odometerView.setClickListener(listener);
    }

    /**
     * The resource message is passed as the period label alongside the summary data, to both the
     * trend and the speeding cards.
     */
    public void setPillarStatData(final Resource<PillarSummary> dataResource) {
        PillarSummary data = dataResource.getData();
        String period = dataResource.getMessage();

        trendView.setData(data, period);
        speedingView.setData(data, period);
    }

    /**
     * Before the list arrives, the index is only remembered; afterwards pos must be a valid index
     * into ratings, or get throws IndexOutOfBoundsException.
     */
    public void setRating(int pos) {
        if (ratings == null) {
            pendingIndex = pos;
            return;
        }

        final Rating rating = ratings.get(pos);
        pillar = rating.getPillar();

        // Example: an OVERVIEW rating shows trophy and rewards and hides the overview, summary and
        // trend cards; any other pillar does the reverse.
        boolean isOverview = pillar == Pillar.OVERVIEW;

        AppLog.debug(TAG, "setRating: " + rating + " show overview " + isOverview);

        // Sets the variables again based on the selected pillar
        setTrophyVisible(isOverview);
        setRewardsVisible(isOverview);
        // The due check is evaluated first, so it reads preferences and parameters for every
        // pillar, not only for the overview.
        setOdometerVisible(isOdometerCaptureDue() && isOverview);
        setCoachVisible(isOverview && AppContainer.getInstance().getParameters().getTraining());
        setMiscBoxVisible(isOverview && AppContainer.getInstance().getParameters().getShowMiscBox());
        setOverviewVisible(!isOverview, rating);
        setSummaryVisible(!isOverview, rating);
        setTrendVisible(!isOverview, rating);
        // Runs after pillar is updated, because both risk and speeding visibility read the new
        // pillar.
        updateRiskDetails(rating);

        trackScreen();
        // Called after all visibility changes, so only cards visible for the new pillar fade in.
        animateViewsIn();
        invalidate();
    }

    /**
     * A new adapter is created on every call, so click listeners set through the earlier adapter
     * must be set again.
     */
    public void setRatings(List<Rating> ratings) {
        this.ratings = ratings;
        RatingsAdapter adapter = new RatingsAdapter(getContext(), ratings);
        ratingsBinding.setAdapter(adapter);

        // A waiting index is applied first, then cleared, so it is used only once.
        if (pendingIndex != -1) {
            setRating(pendingIndex);
            pendingIndex = -1;
        }
    }

    public void setRewardsClickListener(View.OnClickListener listener) {
        rewardsView.setClickListener(listener);
    }

    public void setRiskClickListener(View.OnClickListener listener) {
        ratingsBinding.getAdapter().setRiskClickListener(listener);
    }

    public void setRiskRatingDetails(final Rating rating) {
        // Risk details appear only for RISK ratings whose extras are an AlertStatsCollection; the
        // rating is set before refresh so the refresh uses it.
        if (pillar == Pillar.RISK && rating.getRatingExtras() instanceof AlertStatsCollection) {
            riskDetailsView.setVisibility(VISIBLE);
            riskDetailsView.setRating(rating);
            riskDetailsView.refresh();
        } else {
            riskDetailsView.setVisibility(GONE);
        }
    }

    public void setSpeedingClickListener(View.OnClickListener listener) {
        ratingsBinding.getAdapter().setSpeedingClickListener(listener);
    }

    public void setTrendErrorClickListener(View.OnClickListener listener) {
        trendView.setErrorClickListener(listener);
    }

    /**
     * The same resource goes to both the trophy and the rewards card so they stay in step.
     */
    public void setTrophyData(Resource<TrophyData> tdata) {
        AppLog.debug(TAG, "setTrophyData " + tdata);

        trophyView.setData(tdata);
        rewardsView.setTrophyData(tdata);
    }

    public void setTrophyErrorClickListener(View.OnClickListener listener) {
        trophyView.setErrorClickListener(listener);
    }
}
