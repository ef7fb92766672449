/*
 * Shows a training web page in the inherited web-view screen with fixed e-learning query
 * parameters, and asks the base class on each resume to refresh it if expired. Each view creation
 * resets the walkthrough's session flag, and on the first open recorded in the shared preferences
 * flag it asks for the cache to be cleared. Once the view exists, the settings button is bound and
 * the welcome walkthrough is requested. When the view is destroyed, the button is hidden and
 * unhooked again.
 */
package app.profile;

import ui.web.RewardsFragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;

import app.AppSession;
import app.databinding.BrightmileWebviewBinding;
import app.devsettings.DevSettingsFragment;
import app.walkthrough.WalkthroughManager;
import app.walkthrough.WalkthroughType;
import app.webview.JsBridge;

public class TrainingFragment extends RewardsFragment {

    private BrightmileWebviewBinding binding;

    /**
     * This is the same file and first_run key that DriverDocumentsFragment uses, so opening either
     * screen first marks both as run.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("rewards_prefs_file", Context.MODE_PRIVATE);
    }


    /**
     * Casts the host to MainActivity, so this fragment must be hosted there.
     */
    private void onHelpClick(View v) {
        ((MainActivity) getActivity()).showFragment(DevSettingsFragment.newInstance());
    }

    public static TrainingFragment newInstance() {
        return new TrainingFragment();
    }

    /**
     * The button is shown for two particular fleet identifiers or in the e-learning app type. With
     * null user properties, only the app type check applies, and otherwise the button keeps its
     * existing visibility.
     */
    private void bindHelpButton() {
        UserProperties props = AppSession.getInstance().getUserProperties();
        boolean shouldShowButton = props != null &&
                ("zenefleet".equals(props.getFleetId()) || "brightmile-geo-tab".equals(props.getFleetId()));
        if (shouldShowButton || AppSession.getAppType() == AppSession.AppType.E_LEARNING
        ) {
            binding.settingsButton.setVisibility(View.VISIBLE);
            binding.settingsButton.setOnClickListener(this::onHelpClick);
        }
    }

    protected String getUrl() {
        String queryParams = "?variant=5keysengage&appDisplayMode=eLearningOnly";
        return String.format("https://training.fleet.example/%s",queryParams);
    }

    @Override
    protected JsBridge createJsBridge() {
        return new JsBridge(this, false);
    }

    @Override
    protected void setupViews() {
        binding.errorTitle.setText(R.string.rewards_webview_error_message);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BrightmileWebviewBinding.inflate(inflater, container, false);
        // Reset on every view creation, before onViewCreated requests the welcome walkthrough.
        WalkthroughManager.Companion.setSessionShown(false);
        // A missing flag reads as false, so only the first open sets clearCacheOnLoad, and the
        // stored flag stops later opens from doing so.
        if (!getPreferences(getContext()).getBoolean("first_run", false)) {
            clearCacheOnLoad = true;
            getPreferences(getContext()).edit()
                    .putBoolean("first_run", true)
                    .commit();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the click listener so the button no longer references this fragment after its
        // view is gone.
        binding.settingsButton.setVisibility(View.INVISIBLE);
        binding.settingsButton.setOnClickListener(null);
    }
    
    public BrightmileWebviewBinding createBinding() {
        return binding;
    }



    @Override
    public void onResume() {
        super.onResume();
        refreshIfExpired("E-LEARNING");
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindHelpButton();
        WalkthroughManager.Companion.showWalkthrough(this, WalkthroughType.WELCOME, null, null);

        Activity activity = getActivity();
        // With no attached activity the orientation request is skipped; otherwise any orientation
        // is allowed.
        if (activity == null) return;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public String getScreenName() {
        return "TRAINING Screen";
    }

}
