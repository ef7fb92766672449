/*
 * Binds one LicenseState to the visibility of the views in a constraint layout and to the value of
 * a progress bar. setState and onFieldChange record what changed as bits in mDirtyFlags.
 * executeBindings then takes the bits, calls only the getters those bits make necessary, and
 * updates only the matching views. A title-visibility property gates most other views: when it is
 * false they are hidden whatever their own getters return. A second long, mOldDirtyFlags, holds
 * extra bits that record which branch was taken during a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.licensing.LicenseState;
import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

public class LicenseDetailsBinding extends FragmentMapDownloadBinding   {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array.
     * Those views, slots 19 to 21, are passed to the superclass but are never tagged or updated
     * here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_map_installation_title, 19);
        sViewsWithIds.put(R.id.view_map_installation_download_barrier, 20);
        sViewsWithIds.put(R.id.view_map_license_barrier, 21);
    }
    // views
    private final ConstraintLayout mRootView;

    /**
     * Bit 0x1 means the whole state changed, each bit from 0x2 to 0x20000 stands for one observed
     * property, and 0x40000 is set by invalidateAll. Higher bits are set only inside
     * executeBindings, to remember which side of a condition was taken. The field starts at -1,
     * with every bit set, until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    public LicenseDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree into a 22-slot array. Slot 0 is the root, tagged views
        // go to the slots named by their tags, and the others go to the slots given by
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LicenseDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means one observable, the state, which setState registers at
        // slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (ImageView) bindings[13]
            , (Barrier) bindings[20]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[9]
            , (LoaderAnimationView) bindings[7]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (Button) bindings[14]
            , (TextView) bindings[18]
            , (Button) bindings[17]
            , (Button) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (LoaderAnimationView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[12]
            , (Barrier) bindings[21]
            );
        // Each bound view is found through its tag, so the tag is cleared once the view has been
        // captured.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.statusImage.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        this.checkImage.setTag(null);
        this.warningImage.setTag(null);
        this.loadingView.setTag(null);
        this.retryLabel.setTag(null);
        this.closeImage.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryText.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.footerTextOne.setTag(null);
        this.loadingOverlay.setTag(null);
        this.footerTextThree.setTag(null);
        this.footerIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views reflect a
        // null state until setState is called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both longs are checked because either one may hold bits waiting for a pass.
            if (mDirtyFlags != 0L || mOldDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40000 appears in every mask that executeBindings tests, so the next pass
            // recomputes and rewrites every bound view.
            mDirtyFlags = 0x40000L;
            mOldDirtyFlags = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable id is accepted. Any other id leaves the binding unchanged and
        // returns false.
        if (com.oblazo.zenefleet.BR.state == variableId) {
            setState((LicenseState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        // Slot 0 is the only observable registered, so changes from any other slot are ignored.
        case 0 :
            return onStateChanged((LicenseState) variable, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id of the observed state into its dirty bit, where fieldId 0 means the
     * whole object changed. Returning true requests a rebind, and an unknown id returns false
     * without one. For example, id 80 sets 0x8. Among the view masks only the progress bar's
     * 0x4000b contains that bit, so the next pass reads isTitleVisible and isProgressBarVisible
     * and sets the visibility of the progress bar alone.
     */
    private boolean onStateChanged(LicenseState State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 134: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 79: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 80: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 77: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 71: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
            case 72: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 84: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 83: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
            case 82: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 81: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 65: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
            case 135: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 64: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
            case 133: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(LicenseState State) {
        // Moves observation at slot 0 to the new object, so that its later property changes arrive
        // through onFieldChange.
        updateRegistration(0, State);
        this.state = State;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new state rebinds all views.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its state property changed, before the rebind is
        // requested.
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long oldDirtyFlags;
        // The flags are copied and cleared together under the lock. A change that arrives during
        // the pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            oldDirtyFlags = mOldDirtyFlags;
            mOldDirtyFlags = 0L;
        }
        // The state is read once. If it is null, every getter result falls back to false: all
        // bound views are hidden, footerTextOne becomes invisible, and progress is 0.
        LicenseState state = this.state;
        // 8 is View.GONE. It is used below for the footer icon.
        int gone = 8;
        int primaryButtonVisibility;
        boolean actionGroupVisible;
        boolean titleVisible;
        int secondaryTextVisibility;
        int progress;
        int titleVisibility;
        // 0x7ffff covers all nineteen property, state and invalidate bits. If none of them is set,
        // every view mask below also fails and no view is touched.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // The primary button depends only on the whole-state bit, its own property bit 0x4000
            // and the invalidate bit.
            long primaryButtonFlags = dirtyFlags & 0x44001L;
            if (primaryButtonFlags != 0L) {
                boolean primaryButtonVisible;
                if (state != null) {
                    primaryButtonVisible = state.isPrimaryButtonVisible();
                } else {
                    primaryButtonVisible = false;
                }
                if (primaryButtonFlags != 0L) {
                    oldDirtyFlags |= primaryButtonVisible ? 4L : 2L;
                }
                // A hidden button becomes GONE (8), and a shown one becomes VISIBLE (0).
                if (!primaryButtonVisible) {
                    primaryButtonVisibility = 8;
                } else {
                    primaryButtonVisibility = 0;
                }
            } else {
                primaryButtonVisibility = 0;
            }
            // The secondary text follows the same pattern with property bit 0x20000.
            long secondaryTextFlags = dirtyFlags & 0x60001L;
            if (secondaryTextFlags != 0L) {
                boolean secondaryTextVisible;
                if (state != null) {
                    secondaryTextVisible = state.isSecondaryTextVisible();
                } else {
                    secondaryTextVisible = false;
                }
                if (secondaryTextFlags != 0L) {
                    dirtyFlags |= secondaryTextVisible ? 70368744177664L : 35184372088832L;
                }
                if (!secondaryTextVisible) {
                    secondaryTextVisibility = 8;
                } else {
                    secondaryTextVisibility = 0;
                }
            } else {
                secondaryTextVisibility = 0;
            }
            // The action group gates both action buttons and footerTextOne. Its mask holds its own
            // bit 0x10000 and the buttons' bit 0x8000. When the group is visible, a marker bit is
            // set that lets the buttons' getter be called further down.
            long actionGroupFlags = dirtyFlags & 0x58001L;
            if (actionGroupFlags != 0L) {
                if (state != null) {
                    actionGroupVisible = state.isActionGroupVisible();
                } else {
                    actionGroupVisible = false;
                }
                if (actionGroupFlags != 0L) {
                    if (actionGroupVisible) {
                        dirtyFlags |= 0x100000000000000L;
                    } else {
                        dirtyFlags |= 0x80000000000000L;
                    }
                }
            } else {
                actionGroupVisible = false;
            }
            // The progress value is read only for the state, invalidate or progress bit (0x4).
            // Otherwise it stays 0, and setProgress is skipped because it uses the same mask.
            if ((dirtyFlags & 0x40005L) != 0L && state != null) {
                progress = state.getProgress();
            } else {
                progress = 0;
            }
            // 0x43ffb joins the title mask with every child bit from 0x8 to 0x2000. The title is
            // read whenever any of those children changed, because each child's visibility is
            // ANDed with it. Bit 0x4 is left out, so a change to progress alone does not read the
            // title.
            if ((dirtyFlags & 0x43ffbL) != 0L) {
                if (state != null) {
                    titleVisible = state.isTitleVisible();
                } else {
                    titleVisible = false;
                }
                // Each test pairs the title bits with one child's property bit. A visible title
                // sets a marker bit that allows that child's getter to be called below. A hidden
                // title sets the other bit, and the getter is skipped because the child will be
                // hidden anyway.
                if ((dirtyFlags & 0x40403L) != 0L) {
                    if (titleVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x40203L) != 0L) {
                    if (titleVisible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x40803L) != 0L) {
                    if (titleVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x40023L) != 0L) {
                    dirtyFlags |= titleVisible ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x42003L) != 0L) {
                    dirtyFlags |= titleVisible ? 274877906944L : 137438953472L;
                }
                if ((dirtyFlags & 0x40103L) != 0L) {
                    dirtyFlags |= titleVisible ? 17592186044416L : 8796093022208L;
                }
                if ((dirtyFlags & 0x40043L) != 0L) {
                    dirtyFlags |= titleVisible ? 281474976710656L : 140737488355328L;
                }
                if ((dirtyFlags & 0x4000bL) != 0L) {
                    dirtyFlags |= titleVisible ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x40013L) != 0L) {
                    dirtyFlags |= titleVisible ? 4503599627370496L : 2251799813685248L;
                }
                if ((dirtyFlags & 0x40003L) != 0L) {
                    dirtyFlags |= titleVisible ? 1152921504606846976L : 576460752303423488L;
                }
                if ((dirtyFlags & 0x40083L) != 0L) {
                    dirtyFlags |= titleVisible ? 4611686018427387904L : 2305843009213693952L;
                }
                // The footer icon's marker goes into the second long as bit 0x100 instead of into
                // dirtyFlags.
                if ((dirtyFlags & 0x41003L) != 0L) {
                    oldDirtyFlags |= titleVisible ? 256L : 128L;
                }
                // The same visibility is applied to both the title text and the message text.
                if ((dirtyFlags & 0x40003L) != 0L) {
                    titleVisibility = titleVisible ? 0 : 8;
                } else {
                    titleVisibility = 0;
                }
            } else {
                titleVisibility = 0;
                titleVisible = false;
            }
        } else {
            primaryButtonVisibility = 0;
            titleVisibility = 0;
            actionGroupVisible = false;
            titleVisible = false;
            secondaryTextVisibility = 0;
            progress = 0;
        }
        boolean actionButtonsVisible;
        // Each child getter runs only when its marker bit was set above, which needs both a
        // matching dirty bit and a visible title. Otherwise the value stays false and the state is
        // not queried.
        if ((dirtyFlags & 0x100000000000000L) != 0L && state != null) {
            actionButtonsVisible = state.isActionButtonsVisible();
        } else {
            actionButtonsVisible = false;
        }
        boolean retryLabelVisible;
        if ((dirtyFlags & 0x1000000000000L) != 0L && state != null) {
            retryLabelVisible = state.isRetryLabelVisible();
        } else {
            retryLabelVisible = false;
        }
        boolean logoImageVisible;
        if ((dirtyFlags & 0x4000000000L) != 0L && state != null) {
            logoImageVisible = state.isLogoImageVisible();
        } else {
            logoImageVisible = false;
        }
        boolean checkImageVisible;
        if ((dirtyFlags & 0x10000000000000L) != 0L && state != null) {
            checkImageVisible = state.isCheckImageVisible();
        } else {
            checkImageVisible = false;
        }
        boolean loadingOverlayVisible;
        if ((0x4000000L & dirtyFlags) != 0L && state != null) {
            loadingOverlayVisible = state.isLoadingOverlayVisible();
        } else {
            loadingOverlayVisible = false;
        }
        boolean loadingViewVisible;
        if ((dirtyFlags & 0x4000000000000000L) != 0L && state != null) {
            loadingViewVisible = state.isLoadingViewVisible();
        } else {
            loadingViewVisible = false;
        }
        boolean warningImageVisible = (0x1000000L & dirtyFlags) != 0L && state != null ? state.isWarningImageVisible() : false;
        boolean statusImageVisible;
        if ((dirtyFlags & 0x1000000000L) != 0L && state != null) {
            statusImageVisible = state.isStatusImageVisible();
        } else {
            statusImageVisible = false;
        }
        boolean progressBarVisible;
        if ((dirtyFlags & 0x4000000000000L) != 0L && state != null) {
            progressBarVisible = state.isProgressBarVisible();
        } else {
            progressBarVisible = false;
        }
        boolean footerTextThreeVisible;
        if ((0x400000L & dirtyFlags) != 0L && state != null) {
            footerTextThreeVisible = state.isFooterTextThreeVisible();
        } else {
            footerTextThreeVisible = false;
        }
        boolean footerIconVisible;
        // The footer icon's marker is read from the second long, where it was set at the title
        // step.
        if ((oldDirtyFlags & 0x100L) != 0L && state != null) {
            footerIconVisible = state.isFooterIconVisible();
        } else {
            footerIconVisible = false;
        }
        boolean closeImageVisible = (dirtyFlags & 0x100000000000L) != 0L && state != null ? state.isCloseImageVisible() : false;
        long footerTextThreeFlags = dirtyFlags & 0x40403L;
        int footerTextThreeVisibility;
        if (footerTextThreeFlags != 0L) {
            // A hidden title forces the child off. For example, titleVisible false with
            // isFooterTextThreeVisible true still yields 8, GONE.
            if (!titleVisible) {
                footerTextThreeVisible = false;
            }
            if (footerTextThreeFlags != 0L) {
                dirtyFlags |= footerTextThreeVisible ? 4398046511104L : 2199023255552L;
            }
            if (!footerTextThreeVisible) {
                footerTextThreeVisibility = 8;
            } else {
                footerTextThreeVisibility = 0;
            }
        } else {
            footerTextThreeVisibility = 0;
        }
        // The warning image is GONE unless both the title and the image are visible. The 0 used
        // when the mask fails is never applied, since the setter below uses the same mask.
        int warningImageVisibility = (dirtyFlags & 0x40203L) != 0L && (!titleVisible ? true : !warningImageVisible) ? 8 : 0;
        long loadingOverlayFlags = dirtyFlags & 0x40803L;
        int loadingOverlayVisibility;
        if (loadingOverlayFlags != 0L) {
            if (!titleVisible) {
                loadingOverlayVisible = false;
            }
            if (loadingOverlayFlags != 0L) {
                dirtyFlags |= loadingOverlayVisible ? 1048576L : 524288L;
            }
            if (!loadingOverlayVisible) {
                loadingOverlayVisibility = 8;
            } else {
                loadingOverlayVisibility = 0;
            }
        } else {
            loadingOverlayVisibility = 0;
        }
        long statusImageFlags = dirtyFlags & 0x40023L;
        int statusImageVisibility;
        if (statusImageFlags != 0L) {
            if (!titleVisible) {
                statusImageVisible = false;
            }
            if (statusImageFlags != 0L) {
                dirtyFlags |= statusImageVisible ? 288230376151711744L : 144115188075855872L;
            }
            if (!statusImageVisible) {
                statusImageVisibility = 8;
            } else {
                statusImageVisibility = 0;
            }
        } else {
            statusImageVisibility = 0;
        }
        long logoImageFlags = dirtyFlags & 0x42003L;
        int logoImageVisibility;
        if (logoImageFlags != 0L) {
            if (!titleVisible) {
                logoImageVisible = false;
            }
            if (logoImageFlags != 0L) {
                dirtyFlags |= logoImageVisible ? 17179869184L : 8589934592L;
            }
            if (!logoImageVisible) {
                logoImageVisibility = 8;
            } else {
                logoImageVisibility = 0;
            }
        } else {
            logoImageVisibility = 0;
        }
        // The close image follows the same rule as the warning image, with its own bit 0x100.
        int closeImageVisibility = (dirtyFlags & 0x40103L) != 0L && (!titleVisible ? true : !closeImageVisible) ? 8 : 0;
        long retryLabelFlags = dirtyFlags & 0x40043L;
        int retryLabelVisibility;
        if (retryLabelFlags != 0L) {
            if (!titleVisible) {
                retryLabelVisible = false;
            }
            // Unlike its neighbours, this step sets a branch bit only when the label ends up
            // hidden.
            if (retryLabelFlags != 0L && !retryLabelVisible) {
                dirtyFlags |= 0x8000000000000000L;
            }
            if (!retryLabelVisible) {
                retryLabelVisibility = 8;
            } else {
                retryLabelVisibility = 0;
            }
        } else {
            retryLabelVisibility = 0;
        }
        long progressBarFlags = dirtyFlags & 0x4000bL;
        int progressBarVisibility;
        if (progressBarFlags != 0L) {
            if (!titleVisible) {
                progressBarVisible = false;
            }
            if (progressBarFlags != 0L) {
                dirtyFlags |= progressBarVisible ? 268435456L : 134217728L;
            }
            // 0 is VISIBLE and 8 is GONE. The progress bar's visibility is separate from its
            // value, which is set from progress.
            progressBarVisibility = progressBarVisible ? 0 : 8;
        } else {
            progressBarVisibility = 0;
        }
        long checkImageFlags = dirtyFlags & 0x40013L;
        int checkImageVisibility;
        if (checkImageFlags != 0L) {
            if (!titleVisible) {
                checkImageVisible = false;
            }
            if (checkImageFlags != 0L) {
                dirtyFlags |= checkImageVisible ? 4294967296L : 2147483648L;
            }
            checkImageVisibility = checkImageVisible ? 0 : 8;
        } else {
            checkImageVisibility = 0;
        }
        long actionButtonsFlags = dirtyFlags & 0x58001L;
        int actionButtonsVisibility;
        int footerTextOneVisibility;
        if (actionButtonsFlags != 0L) {
            // The action buttons can be shown only while the action group is visible, whatever
            // isActionButtonsVisible returned.
            if (!actionGroupVisible) {
                actionButtonsVisible = false;
            }
            if (actionButtonsFlags != 0L) {
                dirtyFlags |= actionButtonsVisible ? 18015498021109760L : 9007749010554880L;
            }
            actionButtonsVisibility = actionButtonsVisible ? 0 : 8;
            // the footer text keeps its space while hidden
            footerTextOneVisibility = actionButtonsVisible ? 0 : 4;
        } else {
            actionButtonsVisibility = 0;
            footerTextOneVisibility = 0;
        }
        long loadingViewFlags = dirtyFlags & 0x40083L;
        int loadingViewVisibility;
        if (loadingViewFlags != 0L) {
            if (!titleVisible) {
                loadingViewVisible = false;
            }
            if (loadingViewFlags != 0L) {
                dirtyFlags |= loadingViewVisible ? 1073741824L : 536870912L;
            }
            loadingViewVisibility = loadingViewVisible ? 0 : 8;
        } else {
            loadingViewVisibility = 0;
        }
        long footerIconFlags = dirtyFlags & 0x41003L;
        // The footer icon is VISIBLE only when both the title and the icon are visible, and GONE
        // otherwise. The mask is stored so that the setter at the end uses the same test.
        int footerIconVisibility = footerIconFlags != 0L ? (!titleVisible ? false : footerIconVisible) ? 0 : gone : 0;
        // Each view is written only when its mask matched, so views whose inputs did not change
        // keep their current visibility.
        if ((dirtyFlags & 0x40003L) != 0L) {
            this.titleText.setVisibility(titleVisibility);
            this.messageText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x42003L) != 0L) {
            this.logoImage.setVisibility(logoImageVisibility);
        }
        if ((dirtyFlags & 0x40023L) != 0L) {
            this.statusImage.setVisibility(statusImageVisibility);
        }
        if ((0x40005L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x4000bL) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x40013L) != 0L) {
            this.checkImage.setVisibility(checkImageVisibility);
        }
        if ((dirtyFlags & 0x40203L) != 0L) {
            this.warningImage.setVisibility(warningImageVisibility);
        }
        if ((dirtyFlags & 0x40083L) != 0L) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x40043L) != 0L) {
            this.retryLabel.setVisibility(retryLabelVisibility);
        }
        if ((dirtyFlags & 0x40103L) != 0L) {
            this.closeImage.setVisibility(closeImageVisibility);
        }
        if ((dirtyFlags & 0x44001L) != 0L) {
            this.primaryButton.setVisibility(primaryButtonVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            this.secondaryText.setVisibility(secondaryTextVisibility);
        }
        if ((dirtyFlags & 0x58001L) != 0L) {
            // Both action buttons share one visibility. The footer text next to them turns
            // INVISIBLE instead of GONE.
            this.secondaryButton.setVisibility(actionButtonsVisibility);
            this.tertiaryButton.setVisibility(actionButtonsVisibility);
            this.footerTextOne.setVisibility(footerTextOneVisibility);
        }
        if ((dirtyFlags & 0x40803L) != 0L) {
            this.loadingOverlay.setVisibility(loadingOverlayVisibility);
        }
        if ((dirtyFlags & 0x40403L) != 0L) {
            this.footerTextThree.setVisibility(footerTextThreeVisibility);
        }
        // footerIconFlags was taken before later bits were added to dirtyFlags, so this test
        // matches the one used to compute the value.
        if (footerIconFlags != 0L) {
            this.footerIcon.setVisibility(footerIconVisibility);
        }
    }
    // dirty flag
    private  long mOldDirtyFlags = -1L;

}
