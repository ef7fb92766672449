/*
 * Shows the benchmark content: it inflates its own layout, then builds rewards, trophy and
 * misc-box helpers around it and passes data and click listeners straight through to them. Trophy
 * data goes to both the trophy and the rewards helper.
 */
package com.oblazo.zenefleet.driver.dashboard.benchmark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.TrophyData;

import cards.MiscBoxView;
import cards.RewardsView;

import trophies.TrophyView;

import app.util.AppLog;
import app.util.Resource;

public class BenchmarkContentView extends FrameLayout {

    private static final String TAG = AppLog.tagFor(BenchmarkContentView.class);

    private final RewardsView rewardsView;
    private final TrophyView trophyView;
    private final MiscBoxView miscBoxView;

    public BenchmarkContentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setWillNotDraw(false);
        // The layout is inflated before the helpers are built, so its children already exist when
        // each helper receives this view.
        inflate(getContext(), R.layout.view_benchmark_content, this);

        rewardsView = new RewardsView(this);
        trophyView = new TrophyView(this);
        miscBoxView = new MiscBoxView(this);

        // This trophy helper is marked standalone before init and made active right away;
        // PillarContentView instead sets it non-standalone and toggles active per pillar.
        trophyView.setStandalone(true);
        trophyView.init();
        trophyView.setActive(true);
    }

    public void refreshTrophies() {
        trophyView.refresh();
    }

    /**
     * Null or empty strings leave the earlier title, button colour or logo in place, while the
     * enabled flag is always applied; the subheader text goes to setLogo.
     */
    public void setRewardsDetails(String buttonColor, String heading, String subheader, boolean enabled) {
        if (heading != null && !heading.isEmpty())
            rewardsView.setTitle(heading);

        if (buttonColor != null && !buttonColor.isEmpty())
            rewardsView.setButtonColour(buttonColor);

        if (subheader != null && !subheader.isEmpty())
            rewardsView.setLogo(subheader);

        rewardsView.setStoreEnabled(enabled);

    }

    /**
     * Same rule as for rewards: blank strings keep the earlier value, but visibility is always
     * applied, and GONE also removes the box from the layout.
     */
    public void setMiscBoxDetails(boolean isVisible, String ctaColour, String ctaTitle, String body) {
        if (ctaColour != null && !ctaColour.isEmpty())
            miscBoxView.setCtaColour(ctaColour);

        if (ctaTitle != null && !ctaTitle.isEmpty())
            miscBoxView.setCtaTitle(ctaTitle);

        if (body != null && !body.isEmpty())
            miscBoxView.setBody(body);
        miscBoxView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public void setBrightcoins(float brightcoins) {
        rewardsView.setBrightcoins(brightcoins);
    }

    public void setBrightmiles(float brightmiles) {
        rewardsView.setBrightmiles(brightmiles);
    }

    public void setExploreTrophiesListener(View.OnClickListener listener) {
        trophyView.setExploreClickListener(listener);
    }

    public void setMiscBoxClickListener(View.OnClickListener listener) {
        miscBoxView.setClickListener(listener);
    }

    public void setRewardsClickListener(View.OnClickListener listener) {
        rewardsView.setClickListener(listener);
    }

    /**
     * The same resource goes to both helpers, so trophy and rewards cards stay in step.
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
