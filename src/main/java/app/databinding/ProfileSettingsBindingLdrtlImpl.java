/*
 * Binds a Profile and an editable flag onto a profile settings screen. setProfile, setEditable and
 * the Profile's property-change callbacks each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the object lock, reads only the Profile
 * getters whose bits are set, derives visibility and checked states, and writes only the views
 * whose masks match. Bit 0x1 marks the whole Profile, 0x2 the editable flag, 0x8 to 0x8000 single
 * Profile properties, and 0x10000 a full invalidation. Every view mask therefore includes 0x10000
 * and either 0x1 or 0x2.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.view.profile.Profile;

public class ProfileSettingsBindingLdrtlImpl extends AbstractProfileSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Maps view ids to slots 25 to 55 of the bindings array. Slots below 25 are not listed
        // here.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.scrollview, 25);
        viewIds.put(R.id.top_view, 26);
        viewIds.put(R.id.logo_main, 27);
        viewIds.put(R.id.help_top_menu, 28);
        viewIds.put(R.id.profile_details_view, 29);
        viewIds.put(R.id.trip_profile_team, 30);
        viewIds.put(R.id.profile_layout, 31);
        viewIds.put(R.id.profile_improve_driving_text, 32);
        viewIds.put(R.id.profile_improve_driving_subtitle, 33);
        viewIds.put(R.id.profile_details_container, 34);
        viewIds.put(R.id.trip_auto_container, 35);
        viewIds.put(R.id.vehicle_details_container, 36);
        viewIds.put(R.id.trip_classification_layout, 37);
        viewIds.put(R.id.profile_details, 38);
        viewIds.put(R.id.driver_compliance, 39);
        viewIds.put(R.id.incident_report, 40);
        viewIds.put(R.id.trip_measurement_system, 41);
        viewIds.put(R.id.trip_measurement_system_img, 42);
        viewIds.put(R.id.trip_measurement_system_text, 43);
        viewIds.put(R.id.measurement_system_switch_container, 44);
        viewIds.put(R.id.geolocation_trip_recording_img, 45);
        viewIds.put(R.id.geolocation_trip_recording_text, 46);
        viewIds.put(R.id.profile_security_layout, 47);
        viewIds.put(R.id.trip_help_center, 48);
        viewIds.put(R.id.demo_mode_software_img, 49);
        viewIds.put(R.id.demo_mode_software_text, 50);
        viewIds.put(R.id.demo_mode_hardware_img, 51);
        viewIds.put(R.id.demo_mode_hardware_text, 52);
        viewIds.put(R.id.chat_with_us, 53);
        viewIds.put(R.id.signout, 54);
        viewIds.put(R.id.support_version_number, 55);
    }
    /**
     * The imperial and metric unit labels. usingMetric shows exactly one of them at a time.
     */
    @NonNull
    private final android.widget.TextView imperialUnitsText;
    @NonNull
    private final android.widget.TextView metricUnitsText;

    /**
     * Starts at -1, so every bit reads as pending until the constructor's invalidateAll overwrites
     * the value with 0x10000.
     */
    private long mDirtyFlags = -1L;
    public ProfileSettingsBindingLdrtlImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 56 holds bindings[0] through bindings[55].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, includes, viewIds));
    }
    private ProfileSettingsBindingLdrtlImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because setProfile registers exactly one observable, the
        // Profile at local id 0.
        super(bindingComponent, root, 1
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.ImageView) bindings[51]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (android.widget.TextView) bindings[52]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[28]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[40]
            , (android.widget.ImageView) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (android.widget.RelativeLayout) bindings[44]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[11]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[38]
            , (com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[8]
            , (android.widget.LinearLayout) bindings[47]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[25]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[35]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[19]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[9]
            , (android.widget.LinearLayout) bindings[37]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[10]
            , (com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.TextView) bindings[1]
            );
        // The root and each view that executeBindings writes have their tags cleared once
        // mapBindings has placed them in the array.
        this.cardFirst.setTag(null);
        this.switchFirst.setTag(null);
        this.cardSecond.setTag(null);
        this.switchSecond.setTag(null);
        this.cardThird.setTag(null);
        this.switchThird.setTag(null);
        // bindings[15] and bindings[16] are not passed to the superclass constructor, so this
        // class keeps them in its own final fields.
        this.imperialUnitsText = (android.widget.TextView) bindings[15];
        this.imperialUnitsText.setTag(null);
        this.metricUnitsText = (android.widget.TextView) bindings[16];
        this.metricUnitsText.setTag(null);
        this.switchFourth.setTag(null);
        this.settingsRowFourth.setTag(null);
        this.checkableImageFirst.setTag(null);
        this.cardSeventh.setTag(null);
        this.settingsRowSixth.setTag(null);
        this.settingsRowSeventh.setTag(null);
        this.linearLayoutFourth.setTag(null);
        this.coordinatorLayoutMain.setTag(null);
        this.settingsRowEighth.setTag(null);
        this.checkableImageSecond.setTag(null);
        this.settingsRowTenth.setTag(null);
        this.settingsRowEleventh.setTag(null);
        this.settingsRowTwelfth.setTag(null);
        this.labelEighth.setTag(null);
        this.labelNinth.setTag(null);
        this.checkableImageThird.setTag(null);
        this.labelEleventh.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * updateRegistration observes the new Profile as local field 0 and drops any earlier
     * registration, so the Profile's property changes arrive through onFieldChange. Bit 0x1 then
     * makes every Profile-derived value recompute on the next pass.
     */
    @Override
    public void setProfile(@Nullable Profile Profile) {
        updateRegistration(0, Profile);
        this.profile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that its profile property changed.
        notifyPropertyChanged(105);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls made before the next frame merge into one pass.
        super.requestRebind();
    }
    /**
     * Stores the flag in hasChanges and marks bit 0x2. That bit drives the rows that hide while
     * editing, and, once merged with the hardware app type, the recording card and the auto
     * classification rows.
     */
    @Override
    public void setEditable(boolean Editable) {
        this.hasChanges = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Works in three stages: take the flags, derive values only for dirty masks, then write views
     * only for dirty masks. Bits above 0x10000 are set only on the local copy, to steer later
     * stages of this pass, and never reach mDirtyFlags. A value left at its default in a skipped
     * branch is never written, because each view write checks the same mask that guarded the
     * value.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editable = this.hasChanges;
        Profile profile = this.profile;
        // 0x10002 is the editable bit plus the full-invalidation bit.
        long editableDirty = dirtyFlags & 0x10002L;
        int goneWhenEditable;
        if (editableDirty != 0L) {
            if (editableDirty != 0L) {
                if (editable) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if (editable) {
                // The rows tied to this value are hidden while editing.
                goneWhenEditable = View.GONE;
            } else {
                goneWhenEditable = View.VISIBLE;
            }
        } else {
            // 0 equals View.VISIBLE, but it is only a placeholder: the rows that use it are
            // written only under the same 0x10002 mask.
            goneWhenEditable = 0;
        }
        Parameters profileParameters = null;
        boolean hardwareAppType;
        boolean federated;
        boolean complete;
        int bluetoothClassificationVisibility;
        String displayName;
        boolean autoClassificationComplete;
        int demoModeHardwareVisibility;
        String domainUserName;
        boolean detailsComplete;
        String brightCoins;
        boolean softwareDemoModeEnabled;
        boolean hardwareDemoModeEnabled;
        int demoModeSoftwareVisibility;
        boolean vehicleComplete;
        boolean recordingEnabled;
        boolean notUsingMetric;
        int metricVisibility;
        int imperialVisibility;
        // 0x1fffb covers every flag bit from 0x1 to 0x10000 except 0x4. This block is therefore
        // skipped only when none of the Profile, editable or invalidation bits is set.
        if ((dirtyFlags & 0x1fffbL) != 0L) {
            // The hardware app type is read when the Profile, its own bit 0x200 or the editable
            // bit changes, because it is merged with editable further down.
            long hardwareAppTypeDirty = dirtyFlags & 0x10203L;
            if (hardwareAppTypeDirty != 0L) {
                // A null Profile reads as false for every flag and null for every string, here and
                // in each block below.
                if (profile != null) {
                    hardwareAppType = profile.isHardwareAppType();
                } else {
                    hardwareAppType = false;
                }
                if (hardwareAppTypeDirty != 0L) {
                    dirtyFlags |= hardwareAppType ? 4294967296L : 2147483648L;
                }
            } else {
                hardwareAppType = false;
            }
            long bluetoothClassificationDirty = dirtyFlags & 0x10001L;
            if (bluetoothClassificationDirty != 0L) {
                boolean bluetoothClassificationEnabled;
                if (profile != null) {
                    bluetoothClassificationEnabled = profile.isBluetoothClassificationEnabled();
                } else {
                    bluetoothClassificationEnabled = false;
                }
                if (bluetoothClassificationDirty != 0L) {
                    dirtyFlags |= bluetoothClassificationEnabled ? 68719476736L : 34359738368L;
                }
                // Example: bluetooth classification off gives settingsRowTenth GONE, and on gives
                // VISIBLE.
                if (!bluetoothClassificationEnabled) {
                    bluetoothClassificationVisibility = View.GONE;
                } else {
                    bluetoothClassificationVisibility = View.VISIBLE;
                }
            } else {
                bluetoothClassificationVisibility = 0;
            }
            // Each string and check state is read only under its own bit, 0x1 or 0x10000. For
            // displayName that bit is 0x10, so a pass caused only by brightCoins (0x8) leaves
            // displayName null here and does not touch labelNinth.
            if ((dirtyFlags & 0x10011L) != 0L && profile != null) {
                displayName = profile.getDisplayName();
            } else {
                displayName = null;
            }
            if ((dirtyFlags & 0x10081L) != 0L && profile != null) {
                autoClassificationComplete = profile.isAutoClassificationComplete();
            } else {
                autoClassificationComplete = false;
            }
            // federated and complete are also re-read when editable changes, because their
            // visibilities below are combined with editable.
            long federatedDirty = dirtyFlags & 0x10003L;
            if (federatedDirty != 0L) {
                if (profile != null) {
                    federated = profile.isFederated();
                    complete = profile.isComplete();
                } else {
                    federated = false;
                    complete = false;
                }
                if (federatedDirty != 0L) {
                    dirtyFlags |= federated ? 16777216L : 8388608L;
                }
                if ((dirtyFlags & 0x10003L) != 0L) {
                    dirtyFlags |= complete ? 4398046511104L : 2199023255552L;
                }
            } else {
                federated = false;
                complete = false;
            }
            // 0x14001 pairs demoModeHardware (0x4000) with the Profile and invalidation bits.
            // hardwareDemoModeEnabled uses 0x8000 on its own, so the card's visibility and its
            // switch state refresh independently.
            long demoModeHardwareDirty = dirtyFlags & 0x14001L;
            if (demoModeHardwareDirty != 0L) {
                boolean demoModeHardware;
                if (profile != null) {
                    demoModeHardware = profile.getDemoModeHardware();
                } else {
                    demoModeHardware = false;
                }
                if (demoModeHardwareDirty != 0L) {
                    dirtyFlags |= demoModeHardware ? 268435456L : 134217728L;
                }
                if (!demoModeHardware) {
                    demoModeHardwareVisibility = View.GONE;
                } else {
                    demoModeHardwareVisibility = View.VISIBLE;
                }
            } else {
                demoModeHardwareVisibility = 0;
            }
            if ((dirtyFlags & 0x10021L) != 0L && profile != null) {
                domainUserName = profile.getDomainUserName();
            } else {
                domainUserName = null;
            }
            if ((dirtyFlags & 0x10041L) != 0L && profile != null) {
                detailsComplete = profile.isDetailsComplete();
            } else {
                detailsComplete = false;
            }
            // brightCoins goes to labelEleventh as the Profile returns it.
            if ((dirtyFlags & 0x10009L) != 0L && profile != null) {
                brightCoins = profile.getBrightCoins();
            } else {
                brightCoins = null;
            }
            // softwareDemoModeEnabled (0x2000) sets the checked state of switchSecond.
            // demoModeSoftware (0x1000), further down, shows or hides cardSecond.
            if ((dirtyFlags & 0x12001L) != 0L && profile != null) {
                softwareDemoModeEnabled = profile.getSoftwareDemoModeEnabled();
            } else {
                softwareDemoModeEnabled = false;
            }
            if ((dirtyFlags & 0x18001L) != 0L && profile != null) {
                hardwareDemoModeEnabled = profile.getHardwareDemoModeEnabled();
            } else {
                hardwareDemoModeEnabled = false;
            }
            long demoModeSoftwareDirty = dirtyFlags & 0x11001L;
            if (demoModeSoftwareDirty != 0L) {
                boolean demoModeSoftware;
                if (profile != null) {
                    demoModeSoftware = profile.getDemoModeSoftware();
                } else {
                    demoModeSoftware = false;
                }
                if (demoModeSoftwareDirty != 0L) {
                    dirtyFlags |= demoModeSoftware ? 1099511627776L : 549755813888L;
                }
                if (!demoModeSoftware) {
                    demoModeSoftwareVisibility = View.GONE;
                } else {
                    demoModeSoftwareVisibility = View.VISIBLE;
                }
            } else {
                demoModeSoftwareVisibility = 0;
            }
            if ((dirtyFlags & 0x10101L) != 0L && profile != null) {
                vehicleComplete = profile.isVehicleComplete();
            } else {
                vehicleComplete = false;
            }
            if ((dirtyFlags & 0x10801L) != 0L && profile != null) {
                recordingEnabled = profile.isRecordingEnabled();
            } else {
                recordingEnabled = false;
            }
            // The two unit labels and switchFourth share bit 0x400, so all three are updated
            // together.
            long usingMetricDirty = dirtyFlags & 0x10401L;
            if (usingMetricDirty != 0L) {
                boolean usingMetric;
                if (profile != null) {
                    usingMetric = profile.isUsingMetric();
                } else {
                    usingMetric = false;
                }
                if (usingMetricDirty != 0L) {
                    dirtyFlags |= usingMetric ? 67108864L : 33554432L;
                }
                // Example: usingMetric true gives metricVisibility VISIBLE, imperialVisibility GONE and
                // switchFourth unchecked. usingMetric false gives the reverse.
                notUsingMetric = !usingMetric;
                metricVisibility = usingMetric ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x10401L) != 0L) {
                    dirtyFlags |= notUsingMetric ? 274877906944L : 137438953472L;
                }
                imperialVisibility = notUsingMetric ? View.VISIBLE : View.GONE;
            } else {
                notUsingMetric = false;
                metricVisibility = 0;
                imperialVisibility = 0;
            }
        } else {
            // Defaults for a pass that set no bit within 0x1fffb. None of them reach a view,
            // because every view write below tests a mask contained in 0x1fffb.
            displayName = null;
            domainUserName = null;
            brightCoins = null;
            bluetoothClassificationVisibility = 0;
            hardwareAppType = false;
            federated = false;
            complete = false;
            autoClassificationComplete = false;
            demoModeHardwareVisibility = 0;
            detailsComplete = false;
            softwareDemoModeEnabled = false;
            hardwareDemoModeEnabled = false;
            demoModeSoftwareVisibility = 0;
            vehicleComplete = false;
            recordingEnabled = false;
            notUsingMetric = false;
            metricVisibility = 0;
            imperialVisibility = 0;
        }
        if ((dirtyFlags & 0x20080800000L) != 0L && (dirtyFlags & 0x10002L) != 0L) {
            if (editable) {
                dirtyFlags |= 0x400000000L;
            } else {
                dirtyFlags |= 0x200000000L;
            }
        }
        // Example: with federated false and editable false, federatedOrEditable is false and
        // settingsRowSixth is VISIBLE. Setting editable to true hides the row even though the
        // Profile is not federated. cardSeventh follows complete in the same way.
        long federatedOrCompleteDirty = dirtyFlags & 0x10003L;
        int federatedRowVisibility;
        int completeCardVisibility;
        if (federatedOrCompleteDirty != 0L) {
            boolean federatedOrEditable;
            if (federated) {
                federatedOrEditable = true;
            } else {
                federatedOrEditable = editable;
            }
            boolean completeOrEditable;
            if (complete) {
                completeOrEditable = true;
            } else {
                completeOrEditable = editable;
            }
            if (federatedOrCompleteDirty != 0L) {
                dirtyFlags |= federatedOrEditable ? 1048576L : 524288L;
            }
            if ((dirtyFlags & 0x10003L) != 0L) {
                dirtyFlags |= completeOrEditable ? 17592186044416L : 8796093022208L;
            }
            federatedRowVisibility = federatedOrEditable ? View.GONE : View.VISIBLE;
            if (completeOrEditable) {
                completeCardVisibility = View.GONE;
            } else {
                completeCardVisibility = View.VISIBLE;
            }
        } else {
            federatedRowVisibility = 0;
            completeCardVisibility = 0;
        }
        // Mask 0x10203 joins the Profile, editable and hardwareAppType bits. The same mask guards
        // the later visibility block and the four view writes that block feeds.
        long hardwareOrEditableDirty = dirtyFlags & 0x10203L;
        int hardwareOrEditableVisibility;
        if (hardwareOrEditableDirty != 0L) {
            // from here on, editable also covers the hardware app type
            if (hardwareAppType) {
                editable = true;
            }
            if (hardwareOrEditableDirty != 0L) {
                // The false-branch value includes bits 0x800000000000 and 0x200000000000, which
                // the next block tests. Parameters are therefore read only when neither editable
                // nor the hardware app type holds.
                dirtyFlags |= editable ? 351844794630144L : 175922397315072L;
            }
            if (editable) {
                hardwareOrEditableVisibility = View.GONE;
            } else {
                hardwareOrEditableVisibility = View.VISIBLE;
            }
        } else {
            // false here is only a placeholder: editable is read again only under the same 0x10203
            // mask.
            editable = false;
            hardwareOrEditableVisibility = 0;
        }
        int autoClassificationVisibility;
        int privateModeVisibility;
        // Example: with editable true neither bit is set, so showAutoClassification and
        // showPrivateMode stay unread and both visibilities keep 0. The following block then
        // forces the affected rows to GONE.
        if ((dirtyFlags & 0xa00000000000L) != 0L) {
            if (profile != null) {
                // A null Profile or null Parameters makes both options false, so their rows are
                // GONE.
                profileParameters = profile.getParameters();
            }
            long showAutoClassificationDirty = dirtyFlags & 0x200000000000L;
            if (showAutoClassificationDirty != 0L) {
                boolean showAutoClassification;
                if (profileParameters != null) {
                    showAutoClassification = profileParameters.getShowAutoClassification();
                } else {
                    showAutoClassification = false;
                }
                if (showAutoClassificationDirty != 0L) {
                    dirtyFlags |= showAutoClassification ? 4194304L : 2097152L;
                }
                if (!showAutoClassification) {
                    autoClassificationVisibility = View.GONE;
                } else {
                    autoClassificationVisibility = View.VISIBLE;
                }
            } else {
                autoClassificationVisibility = 0;
            }
            long showPrivateModeDirty = dirtyFlags & 0x800000000000L;
            if (showPrivateModeDirty != 0L) {
                boolean showPrivateMode;
                if (profileParameters != null) {
                    showPrivateMode = profileParameters.getShowPrivateMode();
                } else {
                    showPrivateMode = false;
                }
                if (showPrivateModeDirty != 0L) {
                    dirtyFlags |= showPrivateMode ? 262144L : 131072L;
                }
                if (!showPrivateMode) {
                    privateModeVisibility = View.GONE;
                } else {
                    privateModeVisibility = View.VISIBLE;
                }
            } else {
                privateModeVisibility = 0;
            }
        } else {
            autoClassificationVisibility = 0;
            privateModeVisibility = 0;
        }
        // This is the same mask as the hardware-or-editable block, so editable here holds the
        // combined value.
        long visibilityDirty = dirtyFlags & 0x10203L;
        int recordingCardVisibility;
        if (visibilityDirty != 0L) {
            if (editable) {
                autoClassificationVisibility = View.GONE;
            }
            // Example: editable false with showPrivateMode true gives cardThird VISIBLE.
            // showPrivateMode false, or editable true, gives GONE. settingsRowEleventh follows
            // showAutoClassification under the same editable override.
            recordingCardVisibility = editable ? View.GONE : privateModeVisibility;
        } else {
            recordingCardVisibility = 0;
            autoClassificationVisibility = 0;
        }
        // From here on, each view write repeats the mask that guarded its value, so only views
        // whose inputs changed are touched.
        if ((dirtyFlags & 0x14001L) != 0L) {
            this.cardFirst.setVisibility(demoModeHardwareVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs, so an unchanged value does not fire the switch's change listener.
            CompoundButtonBindingAdapter.setChecked(this.switchFirst, hardwareDemoModeEnabled);
        }
        if ((dirtyFlags & 0x11001L) != 0L) {
            this.cardSecond.setVisibility(demoModeSoftwareVisibility);
        }
        if ((dirtyFlags & 0x12001L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchSecond, softwareDemoModeEnabled);
        }
        if (visibilityDirty != 0L) {
            this.cardThird.setVisibility(recordingCardVisibility);
            // settingsRowFourth and settingsRowTwelfth are hidden whenever editable is true or the
            // app type is hardware.
            this.settingsRowFourth.setVisibility(hardwareOrEditableVisibility);
            this.settingsRowEleventh.setVisibility(autoClassificationVisibility);
            this.settingsRowTwelfth.setVisibility(hardwareOrEditableVisibility);
        }
        if ((0x10801L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.switchThird, recordingEnabled);
        }
        if ((dirtyFlags & 0x10401L) != 0L) {
            this.imperialUnitsText.setVisibility(imperialVisibility);
            this.metricUnitsText.setVisibility(metricVisibility);
            CompoundButtonBindingAdapter.setChecked(this.switchFourth, notUsingMetric);
        }
        if ((dirtyFlags & 0x10041L) != 0L) {
            this.checkableImageFirst.setChecked(detailsComplete);
        }
        // Both views use the combined values from the federated-or-editable step, and 0x10003 is
        // that step's mask.
        if ((dirtyFlags & 0x10003L) != 0L) {
            this.cardSeventh.setVisibility(completeCardVisibility);
            this.settingsRowSixth.setVisibility(federatedRowVisibility);
        }
        if ((0x10002L & dirtyFlags) != 0L) {
            this.settingsRowSeventh.setVisibility(goneWhenEditable);
            // These three views depend only on hasChanges and ignore the hardware app type.
            this.linearLayoutFourth.setVisibility(goneWhenEditable);
            this.settingsRowEighth.setVisibility(goneWhenEditable);
        }
        if ((dirtyFlags & 0x10081L) != 0L) {
            this.checkableImageSecond.setChecked(autoClassificationComplete);
        }
        if ((dirtyFlags & 0x10001L) != 0L) {
            this.settingsRowTenth.setVisibility(bluetoothClassificationVisibility);
        }
        if ((dirtyFlags & 0x10021L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. A null
            // string leaves the label empty.
            TextViewBindingAdapter.setText(this.labelEighth, domainUserName);
        }
        if ((dirtyFlags & 0x10011L) != 0L) {
            TextViewBindingAdapter.setText(this.labelNinth, displayName);
        }
        if ((dirtyFlags & 0x10101L) != 0L) {
            this.checkableImageThird.setChecked(vehicleComplete);
        }
        if ((dirtyFlags & 0x10009L) != 0L) {
            TextViewBindingAdapter.setText(this.labelEleventh, brightCoins);
        }
    }

    /**
     * Assigns 0x10000 rather than adding it to the existing flags. Because every derive and write
     * mask includes 0x10000, the next pass recomputes and rewrites all bound views, so earlier
     * bits need not be kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the initial -1, counts as pending. Only executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the ids in BR and returns false for any other id, so callers can tell the
     * value was not taken. A profile value must be a Profile or null, and editable must be a
     * non-null Boolean, since the casts throw otherwise.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.profile == variableId) {
            setProfile((Profile) variable);
        }
        else if (com.oblazo.zenefleet.BR.editable == variableId) {
            setEditable((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only local field 0, the Profile registered by setProfile, is observed. Any other id needs no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProfileChanged((Profile) object, fieldId);
        }
        return false;
    }
    // fieldId is the generated property id of the Profile property that changed
    private boolean onProfileChanged(Profile Profile, int fieldId) {
        // Id 0 means the whole object changed, so it marks 0x1, which every Profile-derived mask
        // includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // brightCoins
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 23) {
            // displayName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // domainUserName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 20) {
            // detailsComplete
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            // autoClassificationComplete
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 178) {
            // vehicleComplete
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 60) {
            // hardwareAppType
            synchronized(this) {
                    // 0x200 is part of the shared 0x10203 mask, so a hardware app type change
                    // recomputes the row visibilities tied to editable.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 174) {
            // usingMetric
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 114) {
            // recordingEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // demoModeSoftware
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 141) {
            // softwareDemoModeEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // demoModeHardware
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 61) {
            // hardwareDemoModeEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
}
