/*
 * Drives the profile settings screen from an observable Profile and an editable flag. It mostly
 * toggles view visibility, switch and check state, and a few labels. setProfile sets 0x1,
 * setEditable sets 0x2, invalidateAll sets the full-rebind bit 0x10000, and onChangeProfile maps
 * each known profile property id to one bit from 0x8 to 0x8000. executeBindings snapshots and
 * clears these flags and reads only the getters whose mask overlaps them. It adds high bits to
 * request values that a later choice needs, then writes only the views whose mask overlaps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.view.legacy.ui.views.CheckableImageView;
import com.oblazo.zenefleet.view.legacy.ui.views.SettingsRowView;
import com.oblazo.zenefleet.view.profile.Profile;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding implementation for the profile settings.
 */
public class ProfileSettingsBinding extends AbstractProfileSettingsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 26 to 55 are listed, so mapBindings can fill slots 1 to 25 only from the binding
    // tags those views carry in the layout.
    sViewsWithIds.put(R.id.scrollview, 26);
    sViewsWithIds.put(R.id.top_view, 27);
    sViewsWithIds.put(R.id.logo_main, 28);
    sViewsWithIds.put(R.id.help_top_menu, 29);
    sViewsWithIds.put(R.id.profile_details_view, 30);
    sViewsWithIds.put(R.id.trip_profile_team, 31);
    sViewsWithIds.put(R.id.profile_layout, 32);
    sViewsWithIds.put(R.id.profile_improve_driving_text, 33);
    sViewsWithIds.put(R.id.profile_improve_driving_subtitle, 34);
    sViewsWithIds.put(R.id.profile_details_container, 35);
    sViewsWithIds.put(R.id.vehicle_details_container, 36);
    sViewsWithIds.put(R.id.trip_classification_layout, 37);
    sViewsWithIds.put(R.id.profile_details, 38);
    sViewsWithIds.put(R.id.driver_compliance, 39);
    sViewsWithIds.put(R.id.incident_report, 40);
    sViewsWithIds.put(R.id.trip_measurement_system, 41);
    sViewsWithIds.put(R.id.trip_measurement_system_img, 42);
    sViewsWithIds.put(R.id.trip_measurement_system_text, 43);
    sViewsWithIds.put(R.id.measurement_system_switch_container, 44);
    sViewsWithIds.put(R.id.geolocation_trip_recording_img, 45);
    sViewsWithIds.put(R.id.geolocation_trip_recording_text, 46);
    sViewsWithIds.put(R.id.profile_security_layout, 47);
    sViewsWithIds.put(R.id.trip_help_center, 48);
    sViewsWithIds.put(R.id.demo_mode_software_img, 49);
    sViewsWithIds.put(R.id.demo_mode_software_text, 50);
    sViewsWithIds.put(R.id.demo_mode_hardware_img, 51);
    sViewsWithIds.put(R.id.demo_mode_hardware_text, 52);
    sViewsWithIds.put(R.id.chat_with_us, 53);
    sViewsWithIds.put(R.id.signout, 54);
    sViewsWithIds.put(R.id.support_version_number, 55);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x10000 before any
   * pass runs. Bits 0x1 to 0x10000 are the inputs, and executeBindings adds higher bits only to
   * its local copy.
   */
  private long mDirtyFlags = -1L;
  // views
  private final TextView mboundView16;
  private final TextView mboundView17;

  public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
  }

  private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the 56 mapped slots to the superclass in its parameter order, which is not slot
    // order, with an observed-field count of 1 for the profile. A new view needs matching
    // positions in both the slot map and this argument list.
    super(bindingComponent, root, 1, (SettingsRowView) bindings[53], (CardView) bindings[23], (ImageView) bindings[51], (SwitchCompat) bindings[24],
        (TextView) bindings[52], (CardView) bindings[21], (ImageView) bindings[49], (SwitchCompat) bindings[22], (TextView) bindings[50],
        (SettingsRowView) bindings[39], (CardView) bindings[18], (ImageView) bindings[45], (SwitchCompat) bindings[19],
        (TextView) bindings[46], (ImageView) bindings[29], (SettingsRowView) bindings[40], (ImageView) bindings[28],
        (SwitchCompat) bindings[15], (RelativeLayout) bindings[44], (SettingsRowView) bindings[12], (SettingsRowView) bindings[38],
        (CheckableImageView) bindings[5], (LinearLayout) bindings[35], (CardView) bindings[30], (CardView) bindings[4],
        (TextView) bindings[34], (TextView) bindings[33], (LinearLayout) bindings[32], (SettingsRowView) bindings[9],
        (LinearLayout) bindings[47], (SettingsRowView) bindings[25], (LinearLayout) bindings[14], (CoordinatorLayout) bindings[0],
        (SettingsRowView) bindings[13], (NestedScrollView) bindings[26], (SettingsRowView) bindings[54], (TextView) bindings[55],
        (ConstraintLayout) bindings[27], (CheckableImageView) bindings[7], (LinearLayout) bindings[6], (SettingsRowView) bindings[20],
        (SettingsRowView) bindings[10], (LinearLayout) bindings[37], (SettingsRowView) bindings[11], (SettingsRowView) bindings[48],
        (CardView) bindings[41], (ImageView) bindings[42], (TextView) bindings[43], (TextView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[31], (CheckableImageView) bindings[8], (LinearLayout) bindings[36], (TextView) bindings[1]);
    // Clears the binding tags of every view that executeBindings writes, plus
    // coordinatorLayoutMain; the tags were needed only while mapBindings placed the views.
    cardFirst.setTag(null);
    switchFirst.setTag(null);
    cardSecond.setTag(null);
    switchSecond.setTag(null);
    cardThird.setTag(null);
    switchThird.setTag(null);
    this.mboundView16 = (TextView) bindings[16];
    this.mboundView16.setTag(null);
    this.mboundView17 = (TextView) bindings[17];
    this.mboundView17.setTag(null);
    switchFourth.setTag(null);
    settingsRowFourth.setTag(null);
    checkableImageFirst.setTag(null);
    cardSeventh.setTag(null);
    settingsRowSixth.setTag(null);
    settingsRowSeventh.setTag(null);
    linearLayoutFourth.setTag(null);
    coordinatorLayoutMain.setTag(null);
    settingsRowEighth.setTag(null);
    checkableImageSecond.setTag(null);
    linearLayoutFifth.setTag(null);
    settingsRowTenth.setTag(null);
    settingsRowEleventh.setTag(null);
    settingsRowTwelfth.setTag(null);
    labelEighth.setTag(null);
    labelNinth.setTag(null);
    checkableImageThird.setTag(null);
    labelEleventh.setTag(null);
    // Registers this binding on the root and sets the full-rebind bit, so the first pass writes
    // every view.
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.oblazo.zenefleet.BR.editable == variableId) {
            // The cast unboxes, so a null value for BR.editable throws NullPointerException; an id
            // matching neither branch returns false and changes nothing.
            setEditable((boolean) variable);
        }
        else if (com.oblazo.zenefleet.BR.profile == variableId) {
            setProfile((Profile) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only observed slot 0, registered by setProfile, exists; anything else returns false and does
    // not rebind.
    switch (localFieldId) {
      case 0:
        return onChangeProfile((Profile) object, fieldId);
    }
    return false;
  }
  /**
   * Set whether the object can be edited
   *
   * @param value true if object can be edited false otherwise
   */
  @Override
  public void setEditable(boolean value) {
    // The flag is kept in hasChanges, which executeBindings reads as editable. Bit 0x2 reruns
    // every part whose mask contains it: settingsRowSeventh, linearLayoutFourth and
    // settingsRowEighth, then settingsRowSixth and cardSeventh, then the rows that combine
    // editable with the hardware app type.
    this.hasChanges = value;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setProfile(Profile Profile) {
    // Moves the observed registration to the new profile, or to nothing for null. It then sets
    // 0x1, which every per-getter mask contains, so the next pass rereads all profile values.
    updateRegistration(0, Profile);
    this.profile = Profile;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock. Flags set during this pass survive for the next one,
      // and the local copy can gain derived bits without touching the shared field.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // editable starts as the stored flag and is later widened to include hardware app types. View
    // values computed before that point see the stored flag; those computed after see the combined
    // one.
    boolean editable = this.hasChanges;
    Profile profile = this.profile;
    // Bit 0x2 or the full-rebind bit selects this branch. When editable is true,
    // settingsRowSeventh, linearLayoutFourth and settingsRowEighth are later set GONE; otherwise
    // they are VISIBLE.
    long flagEditable = dirtyFlags & 0x10002L;
    int editableGoneVisibility;
    if (flagEditable != 0L) {
      if (flagEditable != 0L) {
        if (editable) {
          dirtyFlags |= 0x4000000000L;
        } else {
          dirtyFlags |= 0x2000000000L;
        }
      }
      if (editable) {
        editableGoneVisibility = View.GONE;
      } else {
        editableGoneVisibility = View.VISIBLE;
      }
    } else {
      editableGoneVisibility = View.VISIBLE;
    }
    // Shared by the two parameter-reading blocks below; it stays null unless one of them runs with
    // a non-null profile.
    Parameters profileParameters = null;
    boolean profileIsHardwareAppType;
    boolean profileIsFederated;
    boolean profileIsComplete;
    int bluetoothAssistantVisibility;
    String profileDisplayName;
    boolean profileIsAutoClassificationComplete;
    int demoModeHardwareVisibility;
    String profileDomainUserName;
    boolean profileIsDetailsComplete;
    String profileBrightCoins;
    boolean profileSoftwareDemoModeEnabled;
    boolean profileHardwareDemoModeEnabled;
    int demoModeSoftwareVisibility;
    boolean profileIsVehicleComplete;
    boolean profileIsRecordingEnabled;
    boolean profileNotUsingMetric;
    int metricVisibility;
    int imperialVisibility;
    // 0x1fffb covers every input bit except 0x4, which no setter or field handler sets. When no
    // input bit is present, the else branch assigns defaults only to satisfy definite assignment.
    // Every view write below is gated by a mask inside 0x1fffb, so none of them fires.
    if ((dirtyFlags & 0x1fffbL) != 0L) {
      // Reread on a whole-profile change, field id 60 (bit 0x80), an editable change or a full
      // rebind. A null profile counts as not a hardware app type.
      long flagHardwareAppType = dirtyFlags & 0x10083L;
      if (flagHardwareAppType != 0L) {
        if (profile != null) {
          profileIsHardwareAppType = profile.isHardwareAppType();
        } else {
          profileIsHardwareAppType = false;
        }
        if (flagHardwareAppType != 0L) {
          dirtyFlags |= profileIsHardwareAppType ? 17179869184L : 8589934592L;
        }
        // When the profile is not a hardware app type, 0x800000000 is added. That bit gates
        // reading the auto-classification parameter, which tripClassificationVisibility needs only
        // in this case; for a hardware app type the trip classification layout is GONE regardless.
        if ((dirtyFlags & 0x10081L) != 0L) {
          if (profileIsHardwareAppType) {
            dirtyFlags |= 0x1000000000L;
          } else {
            dirtyFlags |= 0x800000000L;
          }
        }
      } else {
        profileIsHardwareAppType = false;
      }
      // Mask 0x10001 has no property bit of its own, so this value updates only on a whole-profile
      // change or a full rebind. A null profile gives false and hides settingsRowTenth.
      long flagBluetoothAssistant = dirtyFlags & 0x10001L;
      if (flagBluetoothAssistant != 0L) {
        boolean profileShowBluetoothClassificationAssistant;
        if (profile != null) {
          profileShowBluetoothClassificationAssistant = profile.showBluetoothClassificationAssistant();
        } else {
          profileShowBluetoothClassificationAssistant = false;
        }
        if (flagBluetoothAssistant != 0L) {
          dirtyFlags |= profileShowBluetoothClassificationAssistant ? 1048576L : 524288L;
        }
        if (!profileShowBluetoothClassificationAssistant) {
          bluetoothAssistantVisibility = View.GONE;
        } else {
          bluetoothAssistantVisibility = View.VISIBLE;
        }
      } else {
        bluetoothAssistantVisibility = View.VISIBLE;
      }
      // Each plain getter here follows one pattern. It is read when its own property bit, 0x1 or
      // 0x10000 is set, and falls back to null or false when profile is null. Example: field id 23
      // sets only 0x10, which of all the masks only 0x10011 contains, so the pass rewrites just
      // labelNinth.
      if ((dirtyFlags & 0x10011L) != 0L && profile != null) {
        profileDisplayName = profile.getDisplayName();
      } else {
        profileDisplayName = null;
      }
      if ((dirtyFlags & 0x10101L) != 0L && profile != null) {
        profileIsAutoClassificationComplete = profile.isAutoClassificationComplete();
      } else {
        profileIsAutoClassificationComplete = false;
      }
      // Both flags are reread on a whole-profile change, an editable change or a full rebind;
      // neither has a property bit of its own.
      long flagFederatedComplete = dirtyFlags & 0x10003L;
      if (flagFederatedComplete != 0L) {
        if (profile != null) {
          profileIsFederated = profile.isFederated();
          profileIsComplete = profile.isComplete();
        } else {
          profileIsFederated = false;
          profileIsComplete = false;
        }
        if (flagFederatedComplete != 0L) {
          dirtyFlags |= profileIsFederated ? 67108864L : 33554432L;
        }
        if ((dirtyFlags & 0x10003L) != 0L) {
          dirtyFlags |= profileIsComplete ? 17592186044416L : 8796093022208L;
        }
      } else {
        profileIsFederated = false;
        profileIsComplete = false;
      }
      // A false value or a missing profile hides cardFirst; field id 18 (bit 0x4000) alone also
      // reruns this.
      long flagDemoModeHardware = dirtyFlags & 0x14001L;
      if (flagDemoModeHardware != 0L) {
        boolean profileDemoModeHardware;
        if (profile != null) {
          profileDemoModeHardware = profile.getDemoModeHardware();
        } else {
          profileDemoModeHardware = false;
        }
        if (flagDemoModeHardware != 0L) {
          dirtyFlags |= profileDemoModeHardware ? 1073741824L : 536870912L;
        }
        if (!profileDemoModeHardware) {
          demoModeHardwareVisibility = View.GONE;
        } else {
          demoModeHardwareVisibility = View.VISIBLE;
        }
      } else {
        demoModeHardwareVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x10021L) != 0L && profile != null) {
        profileDomainUserName = profile.getDomainUserName();
      } else {
        profileDomainUserName = null;
      }
      if ((dirtyFlags & 0x10041L) != 0L && profile != null) {
        profileIsDetailsComplete = profile.isDetailsComplete();
      } else {
        profileIsDetailsComplete = false;
      }
      if ((dirtyFlags & 0x10009L) != 0L && profile != null) {
        profileBrightCoins = profile.getBrightCoins();
      } else {
        profileBrightCoins = null;
      }
      if ((dirtyFlags & 0x12001L) != 0L && profile != null) {
        profileSoftwareDemoModeEnabled = profile.getSoftwareDemoModeEnabled();
      } else {
        profileSoftwareDemoModeEnabled = false;
      }
      if ((dirtyFlags & 0x18001L) != 0L && profile != null) {
        profileHardwareDemoModeEnabled = profile.getHardwareDemoModeEnabled();
      } else {
        profileHardwareDemoModeEnabled = false;
      }
      // A false value or a missing profile hides cardSecond; bit 0x1000 from field id 19 reruns
      // only this and its write.
      long flagDemoModeSoftware = dirtyFlags & 0x11001L;
      if (flagDemoModeSoftware != 0L) {
        boolean profileDemoModeSoftware;
        if (profile != null) {
          profileDemoModeSoftware = profile.getDemoModeSoftware();
        } else {
          profileDemoModeSoftware = false;
        }
        if (flagDemoModeSoftware != 0L) {
          dirtyFlags |= profileDemoModeSoftware ? 4398046511104L : 2199023255552L;
        }
        if (!profileDemoModeSoftware) {
          demoModeSoftwareVisibility = View.GONE;
        } else {
          demoModeSoftwareVisibility = View.VISIBLE;
        }
      } else {
        demoModeSoftwareVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x10201L) != 0L && profile != null) {
        profileIsVehicleComplete = profile.isVehicleComplete();
      } else {
        profileIsVehicleComplete = false;
      }
      if ((dirtyFlags & 0x10801L) != 0L && profile != null) {
        profileIsRecordingEnabled = profile.isRecordingEnabled();
      } else {
        profileIsRecordingEnabled = false;
      }
      // Example: when isUsingMetric is true, metricVisibility is VISIBLE, imperialVisibility is
      // GONE and profileNotUsingMetric is false, so mboundView17 shows, mboundView16 hides and
      // switchFourth is unchecked. A null profile counts as false, which shows mboundView16 and
      // checks the switch.
      long flagUsingMetric = dirtyFlags & 0x10401L;
      if (flagUsingMetric != 0L) {
        boolean profileIsUsingMetric;
        if (profile != null) {
          profileIsUsingMetric = profile.isUsingMetric();
        } else {
          profileIsUsingMetric = false;
        }
        if (flagUsingMetric != 0L) {
          dirtyFlags |= profileIsUsingMetric ? 268435456L : 134217728L;
        }
        profileNotUsingMetric = !profileIsUsingMetric;
        metricVisibility = profileIsUsingMetric ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x10401L) != 0L) {
          dirtyFlags |= profileNotUsingMetric ? 1099511627776L : 549755813888L;
        }
        imperialVisibility = profileNotUsingMetric ? View.VISIBLE : View.GONE;
      } else {
        profileNotUsingMetric = false;
        metricVisibility = View.VISIBLE;
        imperialVisibility = View.VISIBLE;
      }
    } else {
      profileDisplayName = null;
      profileDomainUserName = null;
      profileBrightCoins = null;
      bluetoothAssistantVisibility = View.VISIBLE;
      profileIsHardwareAppType = false;
      profileIsFederated = false;
      profileIsComplete = false;
      profileIsAutoClassificationComplete = false;
      demoModeHardwareVisibility = View.VISIBLE;
      profileIsDetailsComplete = false;
      profileSoftwareDemoModeEnabled = false;
      profileHardwareDemoModeEnabled = false;
      demoModeSoftwareVisibility = View.VISIBLE;
      profileIsVehicleComplete = false;
      profileIsRecordingEnabled = false;
      profileNotUsingMetric = false;
      metricVisibility = View.VISIBLE;
      imperialVisibility = View.VISIBLE;
    }
    boolean profileParametersShowAutoClassification;
    int autoClassificationVisibility;
    // Runs only when the non-hardware bit was added above. A missing profile or null Parameters
    // counts as false and hides auto classification.
    if ((dirtyFlags & 0x800000000L) != 0L) {
      if (profile != null) {
        profileParameters = profile.getParameters();
      }
      if (profileParameters != null) {
        profileParametersShowAutoClassification = profileParameters.getShowAutoClassification();
      } else {
        profileParametersShowAutoClassification = false;
      }
      if ((dirtyFlags & 0x800800000000L) != 0L) {
        dirtyFlags |= profileParametersShowAutoClassification ? 16777216L : 8388608L;
      }
      if (!profileParametersShowAutoClassification) {
        autoClassificationVisibility = View.GONE;
      } else {
        autoClassificationVisibility = View.VISIBLE;
      }
    } else {
      profileParametersShowAutoClassification = false;
      autoClassificationVisibility = View.VISIBLE;
    }
    if ((dirtyFlags & 0x80202000000L) != 0L && (dirtyFlags & 0x10002L) != 0L) {
      if (editable) {
        dirtyFlags |= 0x4000000000L;
      } else {
        dirtyFlags |= 0x2000000000L;
      }
    }
    // Example: a profile that is not federated and is complete, with editable false, gives
    // federatedOrEditable false, so settingsRowSixth is VISIBLE. It also gives completeOrEditable
    // true, so cardSeventh is GONE. editable here is still the stored flag.
    long flagFederatedOrComplete = dirtyFlags & 0x10003L;
    int passwordVisibility;
    int improveDrivingVisibility;
    if (flagFederatedOrComplete != 0L) {
      boolean federatedOrEditable;
      if (profileIsFederated) {
        federatedOrEditable = true;
      } else {
        federatedOrEditable = editable;
      }
      boolean completeOrEditable;
      if (profileIsComplete) {
        completeOrEditable = true;
      } else {
        completeOrEditable = editable;
      }
      if (flagFederatedOrComplete != 0L) {
        dirtyFlags |= federatedOrEditable ? 4194304L : 2097152L;
      }
      if ((dirtyFlags & 0x10003L) != 0L) {
        dirtyFlags |= completeOrEditable ? 70368744177664L : 35184372088832L;
      }
      passwordVisibility = federatedOrEditable ? View.GONE : View.VISIBLE;
      if (completeOrEditable) {
        improveDrivingVisibility = View.GONE;
      } else {
        improveDrivingVisibility = View.VISIBLE;
      }
    } else {
      passwordVisibility = View.VISIBLE;
      improveDrivingVisibility = View.VISIBLE;
    }
    // Example: stored editable false but a hardware app type makes editable true, so
    // settingsRowFourth and settingsRowTwelfth go GONE. settingsRowSeventh, computed earlier from
    // the stored flag, stays VISIBLE.
    long flagHardwareOrEditable = dirtyFlags & 0x10083L;
    int softwareOnlyVisibility;
    if (flagHardwareOrEditable != 0L) {
      // from here on, editable also stands for hardware app types
      if (profileIsHardwareAppType) {
        editable = true;
      }
      if (flagHardwareOrEditable != 0L) {
        // 703689589260288 is 0x2800080000000. Its 0x2000000000000 and 0x800000000000 bits make the
        // block below read the private-mode and auto-classification parameters. 1407379178520576
        // is 0x5000100000000 and contains neither, so those reads are skipped when editable is
        // true, since the rows needing them are then GONE.
        dirtyFlags |= editable ? 1407379178520576L : 703689589260288L;
      }
      if (editable) {
        softwareOnlyVisibility = View.GONE;
      } else {
        softwareOnlyVisibility = View.VISIBLE;
      }
    } else {
      editable = false;
      softwareOnlyVisibility = View.VISIBLE;
    }
    // Uses the same mask as the write to linearLayoutFifth. A hardware app type gives GONE;
    // otherwise the value comes from autoClassificationVisibility, filled in by the block that the
    // non-hardware bit enabled.
    int tripClassificationVisibility = (dirtyFlags & 0x10081L) != 0L ? profileIsHardwareAppType ? View.GONE : autoClassificationVisibility : View.VISIBLE;
    int privateModeVisibility;
    // Entered only through bits added when the widened editable is false. Parameters are fetched
    // again because the earlier block may not have run. An editable change alone, for example,
    // sets 0x2, which lies outside the 0x10081 mask that adds the earlier block's bit.
    if ((dirtyFlags & 0x2800000000000L) != 0L) {
      if (profile != null) {
        profileParameters = profile.getParameters();
      }
      if ((dirtyFlags & 0x800000000000L) != 0L) {
        if (profileParameters != null) {
          profileParametersShowAutoClassification = profileParameters.getShowAutoClassification();
        }
        if ((dirtyFlags & 0x800800000000L) != 0L) {
          dirtyFlags |= profileParametersShowAutoClassification ? 16777216L : 8388608L;
        }
        if (profileParametersShowAutoClassification) {
          autoClassificationVisibility = View.VISIBLE;
        } else {
          autoClassificationVisibility = View.GONE;
        }
      }
      long flagPrivateMode = dirtyFlags & 0x2000000000000L;
      if (flagPrivateMode != 0L) {
        boolean profileParametersShowPrivateMode;
        if (profileParameters != null) {
          profileParametersShowPrivateMode = profileParameters.getShowPrivateMode();
        } else {
          profileParametersShowPrivateMode = false;
        }
        if (flagPrivateMode != 0L) {
          dirtyFlags |= profileParametersShowPrivateMode ? 262144L : 131072L;
        }
        if (!profileParametersShowPrivateMode) {
          privateModeVisibility = View.GONE;
        } else {
          privateModeVisibility = View.VISIBLE;
        }
      } else {
        privateModeVisibility = View.VISIBLE;
      }
    } else {
      privateModeVisibility = View.VISIBLE;
    }
    long flagEditableRows = dirtyFlags & 0x10083L;
    int recordingCardVisibility;
    int autoClassificationRowVisibility;
    if (flagEditableRows != 0L) {
      // Example: with editable false and private mode shown, cardThird is VISIBLE. With editable
      // or a hardware app type true, cardThird and settingsRowEleventh are GONE whatever the
      // parameters say.
      recordingCardVisibility = editable ? View.GONE : privateModeVisibility;
      autoClassificationRowVisibility = editable ? View.GONE : autoClassificationVisibility;
    } else {
      recordingCardVisibility = View.VISIBLE;
      autoClassificationRowVisibility = View.VISIBLE;
    }
    // Each write below is gated by the same mask that computed its value, so a value still at its
    // default is never written.
    if ((dirtyFlags & 0x14001L) != 0L) {
      this.cardFirst.setVisibility(demoModeHardwareVisibility);
    }
    if ((dirtyFlags & 0x18001L) != 0L) {
      // The adapter calls setChecked only when the state differs, so an unchanged value does not
      // fire the switch's change listeners.
      CompoundButtonBindingAdapter.setChecked(this.switchFirst, profileHardwareDemoModeEnabled);
    }
    if ((dirtyFlags & 0x11001L) != 0L) {
      this.cardSecond.setVisibility(demoModeSoftwareVisibility);
    }
    if ((dirtyFlags & 0x12001L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchSecond, profileSoftwareDemoModeEnabled);
    }
    if (flagEditableRows != 0L) {
      this.cardThird.setVisibility(recordingCardVisibility);
      this.settingsRowFourth.setVisibility(softwareOnlyVisibility);
      this.settingsRowEleventh.setVisibility(autoClassificationRowVisibility);
      this.settingsRowTwelfth.setVisibility(softwareOnlyVisibility);
    }
    if ((dirtyFlags & 0x10801L) != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.switchThird, profileIsRecordingEnabled);
    }
    if ((dirtyFlags & 0x10401L) != 0L) {
      this.mboundView16.setVisibility(imperialVisibility);
      this.mboundView17.setVisibility(metricVisibility);
      CompoundButtonBindingAdapter.setChecked(this.switchFourth, profileNotUsingMetric);
    }
    if ((dirtyFlags & 0x10041L) != 0L) {
      this.checkableImageFirst.setChecked(profileIsDetailsComplete);
    }
    if ((dirtyFlags & 0x10003L) != 0L) {
      this.cardSeventh.setVisibility(improveDrivingVisibility);
      this.settingsRowSixth.setVisibility(passwordVisibility);
    }
    if ((dirtyFlags & 0x10002L) != 0L) {
      this.settingsRowSeventh.setVisibility(editableGoneVisibility);
      this.linearLayoutFourth.setVisibility(editableGoneVisibility);
      this.settingsRowEighth.setVisibility(editableGoneVisibility);
    }
    if ((dirtyFlags & 0x10101L) != 0L) {
      this.checkableImageSecond.setChecked(profileIsAutoClassificationComplete);
    }
    if ((dirtyFlags & 0x10081L) != 0L) {
      this.linearLayoutFifth.setVisibility(tripClassificationVisibility);
    }
    if ((dirtyFlags & 0x10001L) != 0L) {
      this.settingsRowTenth.setVisibility(bluetoothAssistantVisibility);
    }
    if ((dirtyFlags & 0x10021L) != 0L) {
      // TextViewBindingAdapter.setText leaves the label alone when the text is unchanged; a null
      // value shows an empty label.
      TextViewBindingAdapter.setText(this.labelEighth, profileDomainUserName);
    }
    if ((dirtyFlags & 0x10011L) != 0L) {
      TextViewBindingAdapter.setText(this.labelNinth, profileDisplayName);
    }
    if ((dirtyFlags & 0x10201L) != 0L) {
      this.checkableImageThird.setChecked(profileIsVehicleComplete);
    }
    if ((dirtyFlags & 0x10009L) != 0L) {
      TextViewBindingAdapter.setText(this.labelEleventh, profileBrightCoins);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10000 is part of every mask built from input bits in executeBindings, so a full rebind
      // rereads and rewrites everything.
      mDirtyFlags = 0x10000L;
    }
    requestRebind();
  }
  /**
   * Maps each recognised property id to one dirty bit and returns true so the base class schedules
   * a rebind. fieldId 0 sets 0x1, which every getter mask includes. An unknown id returns false
   * and triggers nothing. 0x2 belongs to setEditable, and 0x4 is not assigned.
   */
  private boolean onChangeProfile(Profile Profile, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 8) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 23) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 60) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 4) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 178) {
      // Bit 0x200 appears only in mask 0x10201, so this change rewrites just checkableImageThird.
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 174) {
      // Bit 0x400 reruns the metric block: mboundView16, mboundView17 and switchFourth.
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 114) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 19) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 141) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 18) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 61) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
}
