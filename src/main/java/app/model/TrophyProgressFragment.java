/*
 * Shows a full-screen dialog for one trophy: its title, badge, description, coin reward and a
 * four-column grid of its collection's badges. Below that it shows either leaderboard text or a
 * progress bar with collection status. newInstance stores the collection, trophy and mode flags in
 * fields, and onCreateView reads all of them. In CTA mode the main button dismisses and then
 * notifies dismissListener; otherwise both buttons just dismiss. Confetti plays on open when
 * requested.
 */
package app.model;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Collection;
import com.oblazo.zenefleet.model.Trophy;

import app.util.AppLog;
import app.util.LanguageUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.databinding.TrophyProgressBinding;
import app.trophies.TrophyWidgetViewKt;
import app.ui.dialog.BaseDialogFragment;

public class TrophyProgressFragment extends BaseDialogFragment {

    public static String TAG = AppLog.tagFor(TrophyProgressFragment.class);

    private Collection collection;
    private Trophy trophy;
    private boolean isCtaMode;
    private boolean hasBackground;
    private TrophyProgressBinding binding;
    public OnDismissListener dismissListener;
    private boolean showConfetti;


    private void onCtaClick(View v) {
        onCtaClicked();

    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The listener fires only in CTA mode, after dismiss().
     */
    private void onCtaClicked() {
        dismiss();
        if (isCtaMode && dismissListener != null) {
            dismissListener.onDismiss();

        }
    }

    /**
     * Data goes into fields rather than arguments, so an instance without setData has a null
     * trophy and dismisses itself in onCreateView.
     */
    public static TrophyProgressFragment newInstance(Collection collection, Trophy trophy, boolean isCtaMode, boolean hasBackground, boolean showConfetti) {

        TrophyProgressFragment fragment = new TrophyProgressFragment();
        fragment.setData(collection, trophy, isCtaMode, hasBackground, showConfetti);
        return fragment;
    }

    /**
     * Sets the bar and status text. A completed trophy shows a full bar, 1 of 1. An incomplete
     * trophy with a goal shows a percentage of required, e.g. current 3 of 8 gives 0.375, rounded
     * to 38 of 100, and adds the best streak to the text when it is above zero. An incomplete
     * trophy without a goal shows an empty bar.
     */
    private void bindProgress() {
        String statusText;

        if (trophy.getGoal() != null) {
            if (trophy.isCompleted()) {
                statusText = getString(R.string.profile_section_complete);
                binding.trophyProgressBar.setProgress(1);
                binding.trophyProgressBar.setMax(1);
            } else {
                long current = trophy.getGoal().getCurrent();
                long required = trophy.getGoal().getRequired();
                long best = trophy.getGoal().getLongest();

                if (best > 0) {
                    statusText = getString(R.string.dashboard_trophies_remaining_goals_with_streak, current, required, best);
                } else {
                    statusText = getString(R.string.dashboard_trophies_remaining_goals, current, required);
                }

                // The float cast avoids integer division, which would give 0 whenever current is
                // below required; a required of zero gives infinity or NaN here instead of
                // throwing.
                float progress = current / (float) required;
                int percent = Math.round(progress * 100);
                binding.trophyProgressBar.setProgress(percent);
                binding.trophyProgressBar.setMax(100);
            }
        } else {
            if (trophy.isCompleted()) {
                statusText = getString(R.string.profile_section_complete);
                binding.trophyProgressBar.setProgress(1);
                binding.trophyProgressBar.setMax(1);
            } else {
                statusText = getString(R.string.dashboard_trophies_incomplete);
                binding.trophyProgressBar.setProgress(0);
                binding.trophyProgressBar.setMax(1);
            }
        }
        binding.trophyProgressBarText.setText(statusText);

        // Color.parseColor throws IllegalArgumentException for an unparseable string, and nothing
        // here catches it.
        int color = Color.parseColor(trophy.getColor());
        binding.trophyProgressBarText.setTextColor(color);
        Drawable progressDrawable =
                getResources().getDrawable(R.drawable.progress_bar_drawable_untinted);
        // The untinted drawable takes the trophy colour so the bar matches the status text.
        progressDrawable.setTint(color);
        binding.trophyProgressBar.setProgressDrawable(progressDrawable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate;
        // STYLE_NO_FRAME drops the default frame for the full-screen window set in onStart.
        setStyle(STYLE_NO_FRAME, getTheme());
    }
    public interface OnDismissListener {
        void onDismiss();
    }

    public void setData(Collection collection, Trophy trophy, boolean isCtaMode, boolean hasBackground, boolean showConfetti) {
        this.collection = collection;
        this.trophy = trophy;
        this.isCtaMode = isCtaMode;
        this.hasBackground = hasBackground;
        this.showConfetti = showConfetti;
    }


    /**
     * Takes the first locale of the current resource configuration, which formatMonthYear uses for
     * month names; it needs an attached context.
     */
    public Locale getLocale() {
        return getContext().getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Counts trophies whose collected value is 0, which this code treats as not yet collected.
     */
    private int countUncollected(Collection collection) {
        int localSum = 0;

        for (Trophy trophy : collection.getTrophies()) {

            if (trophy.getCollected() == 0) {
                localSum++;

            }

        }
        return localSum;
    }

    /**
     * Formats the midpoint of start and end, read as epoch milliseconds, as the full month name
     * and year. The label therefore names the month the range mostly covers, even when end falls
     * in the next month. Example: start 1,000 and end 3,000 format the instant 2,000.
     */
    public String formatMonthYear(long start, long end) {
        Calendar calendar = Calendar.getInstance();
        long midpoint = (start + end) / 2;
        calendar.setTime(new Date(midpoint));
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", getLocale());
        return sdf.format(calendar.getTime());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trophy_progress, container, false);

        // With no trophy there is nothing to show; dismiss is called, but a view still has to be
        // returned.
        if (trophy == null) {
            dismiss();
            return binding.getRoot();
        }

        binding.trophyAwardCardTitle.setText(trophy.getName());
        TrophyWidgetViewKt.setTrophyWidgetView(binding.trophyAwardCardBadgeComposeView, trophy);
        // Leaderboard trophies are matched on type regardless of case and show a period subtitle
        // and collection text instead of the progress bar.
        if (Objects.equals(trophy.getType().toUpperCase(), "LEADERBOARD")) {
            if (trophy.getMeta() != null) {
                // When meta is null this block is skipped, and the subtitle made visible below
                // keeps the layout's own text.
                binding.trophyAwardCardSubtitle.setText(formatMonthYear(trophy.getMeta().getStart(), trophy.getMeta().getEnd()));

                String type = trophy.getMeta().getLeaderboardType();
                String name = trophy.getMeta().getLeaderboardName();
                Integer rank = trophy.getMeta().getRank();
                // The number of trophies in this collection selects the single or plural wording.
                int count = collection.getTrophies().size();

                String text;
                boolean isArabic = LanguageUtils.isSpecialLanguage();

                // Group leaderboards use the team strings and every other type uses the driver
                // strings. Rank 1 gets the winner wording; any other rank, including a missing one
                // read as 0, gets the runner-up wording.
                if (Objects.equals(type, "group")) {
                    if (rank == null) {
                        rank = 0;
                    }
                    if (rank == 1) {
                        if (count == 1) {
                            text = getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_team_collection_single, name, count);
                        } else {
                            text = getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_team_collection_plural, name, count);
                        }
                    } else {
                        if (count == 1) {
                            // For the language set flagged by LanguageUtils, name and rank are
                            // passed in swapped order to the same string resource.
                            text = isArabic
                                    ? getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_team_collection_single_runnerup, name, rank, count)
                                    : getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_team_collection_single_runnerup, rank, name, count);
                        } else {
                            text = isArabic
                                    ? getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_team_collection_plural_runnerup, name, rank, count)
                                    : getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_team_collection_plural_runnerup, rank, name, count);
                        }
                    }
                } else {
                    if (rank == null) {
                        rank = 0;
                    }

                    if (rank == 1) {
                        if (count == 1) {
                            text = getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_driver_collection_single, name, count);
                        } else {
                            text = getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_driver_collection_plural, name, count);
                        }
                    } else {
                        if (count == 1) {
                            text = isArabic
                                    ? getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_driver_collection_single_runnerup, name, rank, count)
                                    : getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_driver_collection_single_runnerup, rank, name, count);
                        } else {
                            text = isArabic
                                    ? getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_driver_collection_plural_runnerup, name, rank, count)
                                    : getResources().getString(com.oblazo.zenefleet.R.string.leaderboard_driver_collection_plural_runnerup, rank, name, count);
                        }
                    }
                }

                binding.trophyAwardCardCollectionText.setText(text);

            }
            binding.trophyAwardCardSubtitle.setVisibility(View.VISIBLE);
            binding.trophyProgressBar.setVisibility(View.GONE);
            binding.trophyProgressBarText.setVisibility(View.GONE);
        } else {
            binding.trophyAwardCardSubtitle.setVisibility(View.GONE);
            binding.trophyProgressBar.setVisibility(View.VISIBLE);
            binding.trophyProgressBarText.setVisibility(View.VISIBLE);
            String collectionText;
            // A complete collection reports its bright coins, and an incomplete one reports how
            // many of its trophies have a collected value of 0.
            if (collection.isCompleted()) {
                collectionText = getResources().getString(R.string.dashboard_trophy_award_collection_complete_text,
                        collection.getName(),
                        collection.getBrightCoins());
            } else {
                collectionText = getResources().getString(R.string.dashboard_trophy_award_collection_incomplete_text,
                        collection.getName(),
                        countUncollected(collection));
            }
            binding.trophyAwardCardCollectionText.setText(collectionText);

        }


        binding.trophyAwardCardMessage.setText(trophy.getDisplayDescription());
        binding.trophyAwardCardCoinsText.setText(String.valueOf(trophy.getBrightCoins()));
        // RTL is read from the default locale, not the resource locale used by getLocale.
        boolean rtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.trophyAwardCardCoins.getLayoutParams();
        // 105 dp converted to pixels for this screen; at density 2.0 that is 210 px.
        int dp105 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 105, getResources().getDisplayMetrics());
        if (rtl) {
            // In RTL the coin image is mirrored and the offset becomes an end margin; in LTR the
            // scale is reset and a start margin is used.
            binding.brightcoinImageView.setScaleX(-1f);
            params.setMarginEnd(dp105);
        } else {
            binding.brightcoinImageView.setScaleX(1f);
            params.setMarginStart(dp105);
        }
        binding.trophyAwardCardCoins.setLayoutParams(params);
        if (!hasBackground) {
            // Without a background the dialog area is transparent, so whatever lies behind it
            // shows through.
            binding.trophyDialogBackground.setBackground(getContext().getDrawable(R.color.transparent));
        }
        if (isCtaMode) {
            binding.trophyAwardCardOkButton.setText(getResources().getString(R.string.trophy_popup_cta));
            binding.closeImageView.setVisibility(View.VISIBLE);
        } else {
            binding.trophyAwardCardOkButton.setText(getResources().getString(R.string.close));
            binding.closeImageView.setVisibility(View.GONE);
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.trophyAwardCardCollectionBadges.setLayoutManager(gridLayoutManager);


        // Each trophy in the collection becomes a no-background icon cell, four per row.
        TrophyAdapter adapter = new TrophyAdapter(collection.getTrophies());
        binding.trophyAwardCardCollectionBadges.setAdapter(adapter);

        // The main button goes through onCtaClicked, so it is the only control that can notify
        // dismissListener; the close icon just dismisses.
        binding.trophyAwardCardOkButton.setOnClickListener(this::onCtaClick);
        binding.closeImageView.setOnClickListener(this::onCloseClick);
        // Runs for leaderboard trophies too, but their bar and text were hidden above.
        bindProgress();

        if (showConfetti) {
            binding.konfettiView.setVisibility(View.VISIBLE);
            // One emitter runs for two seconds, capped by max(100). Particles start at points
            // along the top edge between relative x 0 and 1, aimed at 90 degrees with a 360 degree
            // spread.
            var emitterConfig = new nl.dionsegijn.konfetti.core.emitter.Emitter(2L, TimeUnit.SECONDS).max(100);
            binding.konfettiView.start(new nl.dionsegijn.konfetti.core.PartyFactory(emitterConfig)
                    .angle(90)
                    .spread(360)
                    .shapes(java.util.Arrays.asList(nl.dionsegijn.konfetti.core.models.Shape.Square.INSTANCE, nl.dionsegijn.konfetti.core.models.Shape.Circle.INSTANCE))
                    .colors(java.util.Arrays.asList(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                    .setSpeedBetween(0f, 15f)
                    .position(new nl.dionsegijn.konfetti.core.Position.Relative(0.0, 0.0).between(new nl.dionsegijn.konfetti.core.Position.Relative(1.0, 0.0)))
                    .build());
        }

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is available by onStart; the window is stretched to fill the screen in both
        // directions.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

}
