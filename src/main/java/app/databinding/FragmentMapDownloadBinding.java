/*
 * Exposes the views of the fragment_map_download layout as final typed fields and lets a
 * LicenseState be attached for the layout's expressions. The static inflate methods inflate that
 * layout through the data-binding runtime, which builds a concrete subclass and fills every field
 * through the constructor. Callers then call setState to supply the state. Two
 * LoaderAnimationViews, two Barriers and several Buttons, ImageViews and TextViews share types, so
 * only parameter position decides which view lands in which field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.oblazo.zenefleet.feature.licensing.LicenseState;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public abstract class FragmentMapDownloadBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null until the concrete subclass's setState stores a value.
     */
    protected LicenseState state;
    public final Button primaryButton;
    public final Barrier contentBarrier;
    public final ImageView checkImage;
    public final ImageView warningImage;
    public final TextView retryLabel;
    public final TextView messageText;
    public final ImageView logoImage;
    public final Button secondaryButton;
    public final LoaderAnimationView loadingOverlay;
    public final TextView footerTextOne;
    public final Barrier footerBarrier;
    public final TextView footerTextTwo;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView footerTextThree;
    public final ImageView closeImage;
    public final ImageView footerIcon;
    public final TextView secondaryText;
    public final ImageView statusImage;
    public final LoaderAnimationView loadingView;
    public final Button tertiaryButton;

    /**
     * Called once by the concrete subclass with views already located in the inflated hierarchy;
     * each is stored unchanged in its matching field and none is checked for null.
     */
    protected FragmentMapDownloadBinding(Object bindingComponent, View view, int localFieldCount,
        TextView titleText, ImageView logoImage, Barrier contentBarrier, ImageView statusImage,
        ProgressBar progressBar, TextView messageText, ImageView checkImage, ImageView warningImage,
        LoaderAnimationView loadingView, TextView retryLabel, ImageView closeImage,
        Button primaryButton, TextView secondaryText, Button secondaryButton,
        Button tertiaryButton, TextView footerTextOne, TextView footerTextTwo,
        LoaderAnimationView loadingOverlay, TextView footerTextThree, ImageView footerIcon,
        Barrier footerBarrier) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.contentBarrier = contentBarrier;
        this.statusImage = statusImage;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.checkImage = checkImage;
        this.warningImage = warningImage;
        this.loadingView = loadingView;
        this.retryLabel = retryLabel;
        this.closeImage = closeImage;
        this.primaryButton = primaryButton;
        this.secondaryText = secondaryText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
        this.loadingOverlay = loadingOverlay;
        this.footerTextThree = footerTextThree;
        this.footerIcon = footerIcon;
        this.footerBarrier = footerBarrier;
    }

    /**
     * Supplies the state read by the layout's binding expressions; the body lives in the concrete
     * binding.
     */
    public abstract void setState(LicenseState state);

    /**
     * Uses the default component registered with DataBindingUtil, so callers without a custom
     * component need only the inflater.
     */
    public static FragmentMapDownloadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself; with no parent, layout_ attributes on the layout's root element are
     * not resolved against any container.
     */
    @Deprecated
    public static FragmentMapDownloadBinding inflate(LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.oblazo.zenefleet.R.layout.fragment_map_download, null, false, component);
    }
}
