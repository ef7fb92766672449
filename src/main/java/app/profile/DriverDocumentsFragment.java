/*
 * Shows a compliance web page inside the inherited web-view screen, choosing its query string from
 * the app type. The first time the screen is opened it asks for the web cache to be cleared.
 * onCreateView stores the binding that setupViews and createBinding later read.
 */
package app.profile;

import ui.web.RewardsFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblazo.zenefleet.R;

import app.AppSession;
import app.databinding.BrightmileWebviewBinding;
import app.webview.JsBridge;

public class DriverDocumentsFragment extends RewardsFragment {

    private BrightmileWebviewBinding binding;

    /**
     * TrainingFragment uses the same file name and first_run key, so both screens share one flag.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("rewards_prefs_file", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, first_run included, so the next open of either screen clears
     * the cache again. commit writes synchronously.
     */
    public static void clearPrefs(Context context) {
        getPreferences(context).edit().clear().commit();
    }

    public static DriverDocumentsFragment newInstance() {
        return new DriverDocumentsFragment();
    }

    protected String getUrl() {

        boolean isElearning = AppSession.getAppType() == AppSession.AppType.E_LEARNING;
        // E-learning builds get a display-mode parameter, and every other app type gets a variant
        // parameter.
        String queryParams = isElearning ? "?appDisplayMode=eLearningOnly" : "?variant=brightmile";
        return String.format("https://compliance.fleet.example/%s",queryParams);
    }

    @Override
    protected JsBridge createJsBridge() {
        return new JsBridge(this, false);
    }

    @Override
    protected void setupViews() {
        binding.errorTitle.setText(R.string.rewards_webview_error_message);
    }



    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BrightmileWebviewBinding.inflate(inflater, container, false);
        // A missing flag reads as false, so only the first open after install or after clearPrefs
        // sets clearCacheOnLoad. The flag is then stored so later opens skip this.
        if (!getPreferences(getContext()).getBoolean("first_run", false)) {
            clearCacheOnLoad = true;
            getPreferences(getContext()).edit()
                    .putBoolean("first_run", true)
                    .commit();
        }
        return binding.getRoot();
    }
    
    public BrightmileWebviewBinding createBinding() {
        return binding;
    }

    @Override
    public String getScreenName() {
        return "DRIVER DOCUMENTS Screen";
    }


}
