/*
 * Screen that mirrors the licensing controller's installation status. Each status posted to its
 * LiveData goes into a LicenseState, which the data-bound layout reads for visibility, while the
 * message text and the primary button label are set by hand. Clicks go to the controller
 * (reinstall, cancelInstall) or to close, which pops this fragment from its parent's back stack.
 * The observer is tied to the view lifecycle, so updates stop when the view is destroyed and the
 * latest value is delivered again when a new view observes.
 */
package com.oblazo.zenefleet.feature.licensing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.AppSession;
import app.databinding.FragmentMapDownloadBinding;
import app.util.AppLog;

import com.oblazo.zenefleet.R;

/**
 * Shown by MainActivity while the offline map and the engine licences are installed. It follows
 * the LicensingController installation status; the driver may leave once the installation is
 * complete, or retry or cancel a failed one. Leaving pops it off the back stack, after which
 * MainActivity finishes its initialisation.
 */
public class MapInstallFragment extends Fragment {
    private static final String TAG = AppLog.tagFor(MapInstallFragment.class);

    private FragmentMapDownloadBinding binding;
    /**
     * A single state object for the fragment's lifetime; it outlives view recreation, and each new
     * binding is given the same instance.
     */
    private final LicenseState state = new LicenseState();
    private LicensingController licensingController;

    public static MapInstallFragment newInstance() {
        return new MapInstallFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentMapDownloadBinding.inflate(inflater);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setState(state);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        licensingController = AppSession.getInstance().getLicensingController();

        binding.primaryButton.setOnClickListener(v -> onPrimaryClick());
        binding.secondaryButton.setOnClickListener(v -> cancelInstall());
        binding.tertiaryButton.setOnClickListener(v -> close());
        binding.closeImage.setOnClickListener(v -> close());

        licensingController.getStatusData().observe(getViewLifecycleOwner(), this::onStatusChanged);
    }

    @Override
    public void onDestroyView() {
        // Cleared so a late status cannot write into a dead binding; onStatusChanged checks for
        // null.
        binding = null;
        super.onDestroyView();
    }

    private void onStatusChanged(InstallationStatus status) {
        AppLog.logIfInitialized(TAG, "onStatusChanged: " + status);
        state.setInstallation(status);
        if (binding != null) {
            binding.messageText.setText(messageFor(status));
            // The same button serves both cases; onPrimaryClick reads the state again to choose
            // between retry and close.
            binding.primaryButton.setText(state.isFailed() ? R.string.error_retry : R.string.close);
        }
    }

    private static String messageFor(InstallationStatus status) {
        if (status == null) {
            return "";
        }
        if (InstallationStatus.isComplete(status)) {
            return "The map is installed.";
        }
        if (InstallationStatus.isFailed(status)) {
            return "The map installation failed.";
        }
        // A running status without a step shows nothing, because a switch on a null enum would
        // throw.
        if (status.step == null) {
            return "";
        }
        switch (status.step) {
            case DOWNLOAD:
            case UPDATE:
                // For example, a DOWNLOAD step whose status reports progress 42 shows "Downloading
                // the map… 42%".
                return "Downloading the map… " + status.status.getProgress() + "%";
            case INSTALLATION:
                return "Installing the map… " + status.status.getProgress() + "%";
            case VALTARIO_LICENSE:
            case SYTERIX_LICENSE:
                return "Fetching the licences…";
            // IDLE and any step not listed above end here.
            default:
                return "Preparing the map installation…";
        }
    }

    private void onPrimaryClick() {
        // A click while the installation runs does nothing; isPrimaryButtonVisible hides the
        // button then anyway.
        if (state.isFailed()) {
            AppLog.logIfInitialized(TAG, "retry the installation");
            licensingController.reinstall();
        } else if (state.isComplete()) {
            close();
        }
    }

    private void cancelInstall() {
        AppLog.logIfInitialized(TAG, "cancel the installation");
        licensingController.cancelInstall();
        close();
    }

    private void close() {
        // getParentFragmentManager throws when the fragment is not attached, so a late click or
        // back press stops here.
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        // Popping after the state was saved would throw, so the close is dropped rather than
        // deferred.
        if (!fragmentManager.isStateSaved()) {
            fragmentManager.popBackStack();
        }
    }

    /**
     * Back leaves only once nothing runs any more; while the installation runs it is consumed.
     *
     * @return true when the press was handled here
     */
    public boolean handleBackPress() {
        // Both branches report the press as handled, so a caller that obeys the return value never
        // runs its own back action here.
        if (state.isRunning()) {
            return true;
        }
        close();
        return true;
    }
}
