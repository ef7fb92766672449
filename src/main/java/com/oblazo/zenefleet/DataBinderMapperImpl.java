/*
 * Turns an Android layout resource id plus the tag on its inflated root view into the matching
 * ViewDataBinding object, and maps tags and BR variable ids back to layout ids and names. The
 * static layoutCodes table turns each R.layout id into a dense local code from 1 to 84.
 * getDataBinder splits that code into blocks of 50 and hands it to one of two switch methods. Each
 * case checks the root view's tag against the layout's known folder variants and constructs the
 * binding class for that variant. A separate tag-to-layout HashMap serves getLayoutId, and a
 * SparseArray of names serves convertBrIdToString. All tables are filled once in static
 * initialisers and only read afterwards.
 */
package com.oblazo.zenefleet;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.BottomNavBindingImpl;
import app.databinding.OnboardingContentBinding;
import app.databinding.SupportChatActivityBindingImpl;
import app.databinding.EnjoyBrightmileBindingImpl;
import app.databinding.PairNewDeviceBindingImpl;
import app.databinding.BrightmileWebviewBindingImpl;
import app.databinding.WorkingEndTimeBindingImpl;
import app.databinding.TermsToolbarBindingImpl;
import app.databinding.RatingGraphDisplayBindingImpl;
import app.databinding.FaqsBindingImpl;
import app.databinding.SupportContentBinding;
import app.databinding.ImageViewBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.TitledListBinding;
import app.databinding.TextItemBinding;
import app.databinding.SingleScoreBinding;
import app.databinding.SupportChatContentBinding;
import app.databinding.ImageOverlayBindingImpl;
import app.databinding.DevSettingsBindingImpl;
import app.databinding.ChangePasswordBindingImpl;
import app.databinding.TrophyGridItemMinimalBindingImpl;
import app.databinding.ComposeHostBindingImpl;
import app.databinding.TermsConditionBindingImpl;
import app.databinding.FiveKeysInviteBinding;
import app.databinding.BatteryOptimisationBinding;
import app.databinding.ProfileDetailsBinding;
import app.databinding.SnackbarLayoutBinding;
import app.databinding.SyncStatusBinding;
import app.databinding.CoordinatorOnlyBinding;
import app.databinding.MainContentBinding;
import app.databinding.HeaderTitleBinding;
import app.databinding.BatteryOptimisationBindingImpl;
import app.databinding.ProfileSettingsBinding;
import app.databinding.TitledEditBinding;
import app.databinding.ViewTripSummaryBinding;
import app.databinding.LoaderToolbarBindingImpl;
import app.databinding.ProfileSettingsBindingLdrtlImpl;
import app.databinding.TripDetailsBindingImpl;
import app.databinding.TripHeaderBinding;
import app.databinding.TripSummaryBindingLdrtlImpl;
import app.databinding.WebViewLayoutBinding;
import app.databinding.DashboardErrorCardBinding;
import app.databinding.PermissionBindingImpl;
import app.databinding.VehicleEditBinding;
import app.databinding.TripCardBindingImpl;
import app.databinding.AddressItemBinding;
import app.databinding.TrophyAwardCardBinding;
import app.databinding.EmailConfirmationBinding;
import app.databinding.TripCardBindingLdrtlImpl;
import app.databinding.CheckableOptionsBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.ReasonCardBinding;
import app.databinding.DrivingDaysBinding;
import app.databinding.InviteCardBinding;
import app.databinding.TripPurposeBinding;
import app.databinding.TwoFaLayoutBinding;
import app.databinding.TermsFragmentBinding;
import app.databinding.SavedLocationsBinding;
import app.databinding.WereYouDrivingBinding;
import app.databinding.WorkingDaysBinding;
import app.databinding.TwoFactorAuthBinding;
import app.databinding.LicenseDetailsBinding;
import app.databinding.TripsBinding;
import app.databinding.ReportBinding;
import app.databinding.CameraScanBindingImpl;
import app.databinding.TripsFragmentBindingImpl;
import app.databinding.DriveStatusItemBindingImpl;
import app.databinding.FragmentMfaBindingImpl;
import app.databinding.ReportErrorBindingImpl;
import app.databinding.LocationBindingImpl;
import app.databinding.SecuritySettingsBindingImpl;
import app.databinding.TrophyDialogBindingImpl;
import app.databinding.TransportTypeItemBindingImpl;
import app.databinding.MileageReportBindingImpl;
import app.databinding.LoaderViewBindingImpl;
import app.databinding.AddOdoBindingImpl;
import app.databinding.FragmentSigninBindingImpl;
import app.databinding.TrophyProgressBindingImpl;
import app.databinding.TripSummaryCardBinding;
import app.databinding.ProfileBrightCoinsBinding;
import app.databinding.RatingGraphCardBinding;
import app.databinding.RecyclerLoaderBinding;
import app.databinding.WebViewLoaderBinding;
import app.databinding.BtDeviceItemBinding;
import app.databinding.SaveToolbarBinding;
import app.databinding.FragmentProfileAutoClassificationBinding;
import app.databinding.SaveToolbarBindingImpl;
import app.databinding.ViewRatingRiskDetailsDisplayBinding;
import app.databinding.FragmentAlreadySignupBinding;

/**
 * Mapper that the data binding runtime asks to build bindings for this module's layouts. It also
 * lists one dependency mapper. The four lookup paths share no mutable state, only the read-only
 * tables built at class or holder-class initialisation. The LAYOUT_ constants, the numbers stored
 * in layoutCodes, the switch cases in the two bind methods and the tag strings in LayoutTags must
 * be kept consistent by hand. A layout added to one place but not the others either returns null
 * or throws at inflation time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout codes run densely from 1 to 84 with no gaps. Zero is left unused on purpose:
     * layoutCodes.get returns 0 for an unknown layout, so getDataBinder treats any code of 0 as
     * "not mine". The dispatch arithmetic (code - 1) / 50 depends on this dense numbering, so a
     * renumbered constant must stay in the block whose switch method carries its case.
     */
    private static final int LAYOUT_ACTIVITYFAQS = 1;
    private static final int LAYOUT_ACTIVITYFIVEKEYSLOCKEDOUT = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYMISCBOX = 4;
    private static final int LAYOUT_ACTIVITYONBOARDING = 5;
    private static final int LAYOUT_ACTIVITYPERMISSION = 6;
    private static final int LAYOUT_ACTIVITYSUPPORTCHAT = 7;
    private static final int LAYOUT_ACTIVITYTERMSCONDITIONS = 8;
    private static final int LAYOUT_FRAGMENT2FA = 9;
    private static final int LAYOUT_FRAGMENTADDEDITSAVEDLOCATION = 10;
    private static final int LAYOUT_FRAGMENTADDODOREADING = 11;
    private static final int LAYOUT_FRAGMENTALLODOREADINGS = 12;
    private static final int LAYOUT_FRAGMENTALREADYSIGNUP = 13;
    private static final int LAYOUT_FRAGMENTBRIGHTMILEWEBVIEW = 14;
    private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 15;
    private static final int LAYOUT_FRAGMENTDEVSETTINGS = 16;
    private static final int LAYOUT_FRAGMENTDEVICEOPTIMISATION = 17;
    private static final int LAYOUT_FRAGMENTDEVICEOPTIMISATIONMANUAL = 18;
    private static final int LAYOUT_FRAGMENTDRIVERDOCUMENTS = 19;
    private static final int LAYOUT_FRAGMENTEMAILCONFIRMATION = 20;
    private static final int LAYOUT_FRAGMENTFIVEKEYSINVITE = 21;
    private static final int LAYOUT_FRAGMENTMAPDOWNLOAD = 22;
    private static final int LAYOUT_FRAGMENTMFA = 23;
    private static final int LAYOUT_FRAGMENTMILEAGEREPORT = 24;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 25;
    private static final int LAYOUT_FRAGMENTPROFILEAUTOCLASSIFICATION = 26;
    private static final int LAYOUT_FRAGMENTPROFILEBTASSOCIATIONFIRST = 27;
    private static final int LAYOUT_FRAGMENTPROFILEBTDEVICEASSOCIATION = 28;
    private static final int LAYOUT_FRAGMENTPROFILECHANGEPASSWORD = 29;
    private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 30;
    private static final int LAYOUT_FRAGMENTPROFILESUMMARY = 31;
    private static final int LAYOUT_FRAGMENTPROFILEVEHICLE = 32;
    private static final int LAYOUT_FRAGMENTRESETPASSWORD = 33;
    private static final int LAYOUT_FRAGMENTSAVEDLOCATIONS = 34;
    private static final int LAYOUT_FRAGMENTSCANODOREADING = 35;
    private static final int LAYOUT_FRAGMENTSECURITY = 36;
    private static final int LAYOUT_FRAGMENTSIGNIN = 37;
    private static final int LAYOUT_FRAGMENTSIGNINFEDERATED = 38;
    private static final int LAYOUT_FRAGMENTSIGNUPGETSTARTED = 39;
    private static final int LAYOUT_FRAGMENTSUPPORT = 40;
    private static final int LAYOUT_FRAGMENTSUPPORTCHAT = 41;
    private static final int LAYOUT_FRAGMENTTERMSCONDITION = 42;
    private static final int LAYOUT_FRAGMENTTOOLBARBASE = 43;
    private static final int LAYOUT_FRAGMENTTRIPDETAILS = 44;
    private static final int LAYOUT_FRAGMENTTRIPMAPVIEW = 45;
    private static final int LAYOUT_FRAGMENTTRIPPURPOSE = 46;
    private static final int LAYOUT_FRAGMENTTRIPS = 47;
    private static final int LAYOUT_FRAGMENTTROPHY = 48;
    private static final int LAYOUT_FRAGMENTTROPHYPROGRESS = 49;
    /**
     * Code 50 is the last one handled by bindLayouts1To50; (50 - 1) / 50 is 0.
     */
    private static final int LAYOUT_ITEMBTDEVICEVIEW = 50;
    /**
     * Code 51 is the first one handled by bindLayouts51To84; (51 - 1) / 50 is 1.
     */
    private static final int LAYOUT_ITEMPAIRNEWBTDEVICE = 51;
    private static final int LAYOUT_LAYOUTADDNEWREADING = 52;
    private static final int LAYOUT_LAYOUTADDSAVEDLOCATION = 53;
    private static final int LAYOUT_LAYOUTFIVEKEYSLOCKEDOUT = 54;
    private static final int LAYOUT_LAYOUTHEADERPREVIOUSREADING = 55;
    private static final int LAYOUT_LAYOUTODOREADING = 56;
    private static final int LAYOUT_LAYOUTSAVEDLOCATION = 57;
    private static final int LAYOUT_LISTITEMBLOCKEDDISABLED = 58;
    private static final int LAYOUT_LISTITEMMISSEDTRIP = 59;
    private static final int LAYOUT_LISTITEMPURPOSEGRID = 60;
    private static final int LAYOUT_LISTITEMTRANSPORTTYPE = 61;
    private static final int LAYOUT_LISTITEMTRIPSUMMARY = 62;
    private static final int LAYOUT_SAVETOOLBAR = 63;
    private static final int LAYOUT_TERMSTOOLBAR = 64;
    private static final int LAYOUT_TROPHYGRIDITEM = 65;
    private static final int LAYOUT_TROPHYGRIDITEMMINIMAL = 66;
    private static final int LAYOUT_VIEWBRIGHTMILESNACKBAR = 67;
    private static final int LAYOUT_VIEWCHILD2FA = 68;
    private static final int LAYOUT_VIEWDASHBOARDDISPLAYCARDERROR = 69;
    private static final int LAYOUT_VIEWDRIVECLASSIFICATION = 70;
    private static final int LAYOUT_VIEWENROLL2FA = 71;
    private static final int LAYOUT_VIEWMILEAGEREPORTBUSINESSSUMMARY = 72;
    private static final int LAYOUT_VIEWMILEAGEREPORTERRORSTATE = 73;
    private static final int LAYOUT_VIEWMILEAGEREPORTLOADING = 74;
    private static final int LAYOUT_VIEWRATINGGRAPHDISPLAY = 75;
    private static final int LAYOUT_VIEWRATINGRISKDETAILSDISPLAY = 76;
    private static final int LAYOUT_VIEWRATINGSPEEDINGDETAILSDISPLAY = 77;
    private static final int LAYOUT_VIEWSINGLESCOREDISPLAY = 78;
    private static final int LAYOUT_VIEWTRIPDETAILSDRIVINGPERFORMANCE = 79;
    private static final int LAYOUT_VIEWTRIPDETAILSMETA = 80;
    private static final int LAYOUT_VIEWTRIPSUMMARY = 81;
    private static final int LAYOUT_VIEWTROPHYAWARDCARD = 82;
    private static final int LAYOUT_WEEKDAYSPAGER = 83;
    /**
     * Highest code, 84. It matches the capacity passed to layoutCodes and the upper bound in the
     * name bindLayouts51To84; (84 - 1) / 50 is 1. Codes 101 and above would give block 2, which
     * has no case.
     */
    private static final int LAYOUT_WORKINGDAYSSELECTIONGROUP = 84;

    /**
     * Keyed by R.layout resource id, valued by local code. The capacity of 84 equals the number of
     * entries put in the static block, so the array never has to grow. SparseIntArray.get returns
     * 0 for an absent key, which is the "unknown layout" signal getDataBinder tests with > 0.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(84);

    static {
        // The values here are written as number literals rather than as the LAYOUT_ constants, so
        // each must equal the constant of the same layout. For example, activity_faqs maps to 1,
        // and LAYOUT_ACTIVITYFAQS is 1, so its case is found in bindLayouts1To50. A renumbering
        // that touches only one side sends the layout to the wrong case, and that case then
        // rejects the tag.
        layoutCodes.put(R.layout.activity_faqs, 1);
        layoutCodes.put(R.layout.activity_five_keys_locked_out, 2);
        layoutCodes.put(R.layout.activity_main, 3);
        layoutCodes.put(R.layout.activity_misc_box, 4);
        layoutCodes.put(R.layout.activity_onboarding, 5);
        layoutCodes.put(R.layout.activity_permission, 6);
        layoutCodes.put(R.layout.activity_support_chat, 7);
        layoutCodes.put(R.layout.activity_terms_conditions, 8);
        layoutCodes.put(R.layout.fragment_2fa, 9);
        layoutCodes.put(R.layout.fragment_add_edit_saved_location, 10);
        layoutCodes.put(R.layout.fragment_add_odo_reading, 11);
        layoutCodes.put(R.layout.fragment_all_odo_readings, 12);
        layoutCodes.put(R.layout.fragment_already_signup, 13);
        layoutCodes.put(R.layout.fragment_brightmile_webview, 14);
        layoutCodes.put(R.layout.fragment_change_password, 15);
        layoutCodes.put(R.layout.fragment_dev_settings, 16);
        layoutCodes.put(R.layout.fragment_device_optimisation, 17);
        layoutCodes.put(R.layout.fragment_device_optimisation_manual, 18);
        layoutCodes.put(R.layout.fragment_driver_documents, 19);
        layoutCodes.put(R.layout.fragment_email_confirmation, 20);
        layoutCodes.put(R.layout.fragment_fivekeys_invite, 21);
        layoutCodes.put(R.layout.fragment_map_download, 22);
        layoutCodes.put(R.layout.fragment_mfa, 23);
        layoutCodes.put(R.layout.fragment_mileage_report, 24);
        layoutCodes.put(R.layout.fragment_notifications, 25);
        layoutCodes.put(R.layout.fragment_profile_auto_classification, 26);
        layoutCodes.put(R.layout.fragment_profile_b_t_association_first, 27);
        layoutCodes.put(R.layout.fragment_profile_bt_device_association, 28);
        layoutCodes.put(R.layout.fragment_profile_change_password, 29);
        layoutCodes.put(R.layout.fragment_profile_details, 30);
        layoutCodes.put(R.layout.fragment_profile_summary, 31);
        layoutCodes.put(R.layout.fragment_profile_vehicle, 32);
        layoutCodes.put(R.layout.fragment_reset_password, 33);
        layoutCodes.put(R.layout.fragment_saved_locations, 34);
        layoutCodes.put(R.layout.fragment_scan_odo_reading, 35);
        layoutCodes.put(R.layout.fragment_security, 36);
        layoutCodes.put(R.layout.fragment_signin, 37);
        layoutCodes.put(R.layout.fragment_signin_federated, 38);
        layoutCodes.put(R.layout.fragment_signup_get_started, 39);
        layoutCodes.put(R.layout.fragment_support, 40);
        layoutCodes.put(R.layout.fragment_support_chat, 41);
        layoutCodes.put(R.layout.fragment_terms_condition, 42);
        layoutCodes.put(R.layout.fragment_toolbar_base, 43);
        layoutCodes.put(R.layout.fragment_trip_details, 44);
        layoutCodes.put(R.layout.fragment_trip_map_view, 45);
        layoutCodes.put(R.layout.fragment_trip_purpose, 46);
        layoutCodes.put(R.layout.fragment_trips, 47);
        layoutCodes.put(R.layout.fragment_trophy, 48);
        layoutCodes.put(R.layout.fragment_trophy_progress, 49);
        // Last entry of the first block, code 50. The next layout starts the 51 to 84 block.
        layoutCodes.put(R.layout.item_bt_device_view, 50);
        layoutCodes.put(R.layout.item_pair_new_bt_device, 51);
        layoutCodes.put(R.layout.layout_add_new_reading, 52);
        layoutCodes.put(R.layout.layout_add_saved_location, 53);
        layoutCodes.put(R.layout.layout_fivekeys_locked_out, 54);
        layoutCodes.put(R.layout.layout_header_previous_reading, 55);
        layoutCodes.put(R.layout.layout_odo_reading, 56);
        layoutCodes.put(R.layout.layout_saved_location, 57);
        layoutCodes.put(R.layout.list_item_blocked_disabled, 58);
        layoutCodes.put(R.layout.list_item_missed_trip, 59);
        layoutCodes.put(R.layout.list_item_purpose_grid, 60);
        layoutCodes.put(R.layout.list_item_transport_type, 61);
        layoutCodes.put(R.layout.list_item_trip_summary, 62);
        layoutCodes.put(R.layout.save_toolbar, 63);
        layoutCodes.put(R.layout.terms_toolbar, 64);
        layoutCodes.put(R.layout.trophy_grid_item, 65);
        layoutCodes.put(R.layout.trophy_grid_item_minimal, 66);
        layoutCodes.put(R.layout.view_brightmile_snackbar, 67);
        layoutCodes.put(R.layout.view_child_2fa, 68);
        layoutCodes.put(R.layout.view_dashboard_display_card_error, 69);
        layoutCodes.put(R.layout.view_drive_classification, 70);
        layoutCodes.put(R.layout.view_enroll_2fa, 71);
        layoutCodes.put(R.layout.view_mileage_report_business_summary, 72);
        layoutCodes.put(R.layout.view_mileage_report_error_state, 73);
        layoutCodes.put(R.layout.view_mileage_report_loading, 74);
        layoutCodes.put(R.layout.view_rating_graph_display, 75);
        layoutCodes.put(R.layout.view_rating_risk_details_display, 76);
        layoutCodes.put(R.layout.view_rating_speeding_details_display, 77);
        layoutCodes.put(R.layout.view_single_score_display, 78);
        layoutCodes.put(R.layout.view_trip_details_driving_performance, 79);
        layoutCodes.put(R.layout.view_trip_details_meta, 80);
        layoutCodes.put(R.layout.view_trip_summary, 81);
        layoutCodes.put(R.layout.view_trophy_award_card, 82);
        layoutCodes.put(R.layout.week_days_pager, 83);
        // Final entry, code 84. After this block the array holds exactly 84 keys.
        layoutCodes.put(R.layout.working_days_selection_group, 84);
    }

    /**
     * Returns a fresh one-element list each call, holding a new instance of the base adapters
     * library's mapper. Lookups that this class answers with null can then be tried against that
     * library's layouts and BR ids. The list is built with capacity 1 because exactly one mapper
     * is added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single add below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds a binding for a single root view. First it translates layoutId through layoutCodes. A
     * code of 0 returns null at once without reading the tag. A known code requires a non-null
     * tag, and the code picks one of two switch methods. Example: the id of activity_faqs gives
     * code 1, (1 - 1) / 50 = 0, so bindLayouts1To50 compares the tag with
     * "layout/activity_faqs_0". The id of week_days_pager gives code 83, (83 - 1) / 50 = 1, so
     * bindLayouts51To84 handles it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any id not put in the static block, including ids from other modules, comes back as 0.
        int localizedLayoutId = layoutCodes.get(layoutId);
        // Only positive codes are this mapper's layouts. Zero skips everything and falls through
        // to the null at the end.
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known. A null view therefore fails here
            // only for a known layout.
            final Object tag = view.getTag();
            // A missing tag is reported with a plain RuntimeException. A tag that is present but
            // unrecognised is reported by the switch methods with an IllegalArgumentException
            // instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are dispatched in blocks of 50
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers codes 1 to 50, since integer division gives (1 - 1) / 50 = 0 up
                // to (50 - 1) / 50 = 0.
                case 0: {
                    return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
                }
                // Block 1 covers codes 51 to 84, for example (51 - 1) / 50 = 1 and (84 - 1) / 50 =
                // 1. No layout produces block 2 or higher, so there is no case for it.
                case 1: {
                    return bindLayouts51To84(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for layoutId.
        return null;
    }

    /**
     * Holds one case for every code from 1 to 50. Each case compares the tag exactly with the
     * string for each folder variant of that layout and constructs that variant's binding class on
     * a match. Otherwise it throws IllegalArgumentException naming the layout and the tag
     * received. The match is case-sensitive and exact, so a tag with a different suffix or folder
     * prefix is rejected rather than approximated.
     */
    private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Calling equals on the string literal means a tag that is not a String simply fails
            // the comparison and reaches the throw, instead of raising a ClassCastException.
            case  LAYOUT_ACTIVITYFAQS: {
                if ("layout/activity_faqs_0".equals(tag)) {
                    return new FaqsBindingImpl(bindingComponent, view);
                }
                // The tag is appended with string concatenation, so any non-String tag appears in
                // the message through its toString.
                throw new IllegalArgumentException("The tag for activity_faqs is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFIVEKEYSLOCKEDOUT: {
                if ("layout/activity_five_keys_locked_out_0".equals(tag)) {
                    return new OnboardingContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_five_keys_locked_out is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new BottomNavBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMISCBOX: {
                if ("layout/activity_misc_box_0".equals(tag)) {
                    return new CoordinatorOnlyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_misc_box is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new LoaderToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPERMISSION: {
                if ("layout/activity_permission_0".equals(tag)) {
                    return new PermissionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSUPPORTCHAT: {
                if ("layout/activity_support_chat_0".equals(tag)) {
                    return new SupportChatActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_support_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYTERMSCONDITIONS: {
                if ("layout/activity_terms_conditions_0".equals(tag)) {
                    return new TermsFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_terms_conditions is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENT2FA: {
                if ("layout/fragment_2fa_0".equals(tag)) {
                    return new TwoFactorAuthBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_2fa is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDEDITSAVEDLOCATION: {
                if ("layout/fragment_add_edit_saved_location_0".equals(tag)) {
                    return new LocationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_edit_saved_location is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTADDODOREADING: {
                if ("layout/fragment_add_odo_reading_0".equals(tag)) {
                    return new AddOdoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_odo_reading is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTALLODOREADINGS: {
                if ("layout/fragment_all_odo_readings_0".equals(tag)) {
                    return new RecyclerLoaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_odo_readings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTALREADYSIGNUP: {
                if ("layout/fragment_already_signup_0".equals(tag)) {
                    return new FragmentAlreadySignupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_already_signup is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTBRIGHTMILEWEBVIEW: {
                if ("layout/fragment_brightmile_webview_0".equals(tag)) {
                    return new BrightmileWebviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_example_webview is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
                if ("layout/fragment_change_password_0".equals(tag)) {
                    return new ChangePasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVSETTINGS: {
                if ("layout/fragment_dev_settings_0".equals(tag)) {
                    return new DevSettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dev_settings is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICEOPTIMISATION: {
                if ("layout/fragment_device_optimisation_0".equals(tag)) {
                    return new BatteryOptimisationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_optimisation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDEVICEOPTIMISATIONMANUAL: {
                if ("layout/fragment_device_optimisation_manual_0".equals(tag)) {
                    return new BatteryOptimisationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_device_optimisation_manual is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTDRIVERDOCUMENTS: {
                if ("layout/fragment_driver_documents_0".equals(tag)) {
                    return new WebViewLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_driver_documents is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTEMAILCONFIRMATION: {
                if ("layout/fragment_email_confirmation_0".equals(tag)) {
                    return new EmailConfirmationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_email_confirmation is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTFIVEKEYSINVITE: {
                if ("layout/fragment_fivekeys_invite_0".equals(tag)) {
                    return new InviteCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_fivekeys_invite is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMAPDOWNLOAD: {
                if ("layout/fragment_map_download_0".equals(tag)) {
                    return new LicenseDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map_download is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMFA: {
                if ("layout/fragment_mfa_0".equals(tag)) {
                    return new FragmentMfaBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mfa is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTMILEAGEREPORT: {
                if ("layout/fragment_mileage_report_0".equals(tag)) {
                    return new MileageReportBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mileage_report is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                if ("layout/fragment_notifications_0".equals(tag)) {
                    return new ProfileBrightCoinsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEAUTOCLASSIFICATION: {
                if ("layout/fragment_profile_auto_classification_0".equals(tag)) {
                    return new FragmentProfileAutoClassificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_auto_classification is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEBTASSOCIATIONFIRST: {
                if ("layout/fragment_profile_b_t_association_first_0".equals(tag)) {
                    return new WorkingEndTimeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_b_t_association_first is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEBTDEVICEASSOCIATION: {
                if ("layout/fragment_profile_bt_device_association_0".equals(tag)) {
                    return new TitledListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_bt_device_association is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILECHANGEPASSWORD: {
                if ("layout/fragment_profile_change_password_0".equals(tag)) {
                    return new ChangePasswordBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_change_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEDETAILS: {
                if ("layout/fragment_profile_details_0".equals(tag)) {
                    return new ProfileDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
            }
            // Two folder variants share this layout id: the default folder and the ldrtl
            // (right-to-left) folder. Each variant is built into its own binding class. The tag
            // alone decides which class is constructed, because layoutId is the same for both.
            case  LAYOUT_FRAGMENTPROFILESUMMARY: {
                if ("layout/fragment_profile_summary_0".equals(tag)) {
                    return new ProfileSettingsBinding(bindingComponent, view);
                }
                // The ldrtl variant is tested second. The two strings differ, so the order of the
                // checks does not change which class is chosen.
                if ("layout-ldrtl/fragment_profile_summary_0".equals(tag)) {
                    return new ProfileSettingsBindingLdrtlImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTPROFILEVEHICLE: {
                if ("layout/fragment_profile_vehicle_0".equals(tag)) {
                    return new VehicleEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_profile_vehicle is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESETPASSWORD: {
                if ("layout/fragment_reset_password_0".equals(tag)) {
                    return new ResetPasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSAVEDLOCATIONS: {
                if ("layout/fragment_saved_locations_0".equals(tag)) {
                    return new SavedLocationsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saved_locations is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSCANODOREADING: {
                if ("layout/fragment_scan_odo_reading_0".equals(tag)) {
                    return new CameraScanBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_scan_odo_reading is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSECURITY: {
                if ("layout/fragment_security_0".equals(tag)) {
                    return new SecuritySettingsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_security is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNIN: {
                if ("layout/fragment_signin_0".equals(tag)) {
                    return new FragmentSigninBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNINFEDERATED: {
                if ("layout/fragment_signin_federated_0".equals(tag)) {
                    return new WebViewLoaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signin_federated is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSIGNUPGETSTARTED: {
                if ("layout/fragment_signup_get_started_0".equals(tag)) {
                    return new EnjoyBrightmileBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_signup_get_started is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUPPORT: {
                if ("layout/fragment_support_0".equals(tag)) {
                    return new SupportContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUPPORTCHAT: {
                if ("layout/fragment_support_chat_0".equals(tag)) {
                    return new SupportChatContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_support_chat is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTERMSCONDITION: {
                if ("layout/fragment_terms_condition_0".equals(tag)) {
                    return new TermsConditionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_terms_condition is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTOOLBARBASE: {
                if ("layout/fragment_toolbar_base_0".equals(tag)) {
                    return new MainContentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_toolbar_base is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPDETAILS: {
                if ("layout/fragment_trip_details_0".equals(tag)) {
                    return new TripDetailsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trip_details is invalid. Received: " + tag);
            }
            // Like fragment_profile_summary, this layout has a default and an ldrtl variant, and
            // each gets its own binding class chosen by tag.
            case  LAYOUT_FRAGMENTTRIPMAPVIEW: {
                if ("layout/fragment_trip_map_view_0".equals(tag)) {
                    return new TripCardBindingImpl(bindingComponent, view);
                }
                if ("layout-ldrtl/fragment_trip_map_view_0".equals(tag)) {
                    return new TripCardBindingLdrtlImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trip_map_view is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTRIPPURPOSE: {
                if ("layout/fragment_trip_purpose_0".equals(tag)) {
                    return new TripPurposeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trip_purpose is invalid. Received: " + tag);
            }
            // A third layout with default and ldrtl variants. Each tag selects a different binding
            // class here too.
            case  LAYOUT_FRAGMENTTRIPS: {
                if ("layout/fragment_trips_0".equals(tag)) {
                    return new TripsBinding(bindingComponent, view);
                }
                if ("layout-ldrtl/fragment_trips_0".equals(tag)) {
                    return new TripsFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trips is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROPHY: {
                if ("layout/fragment_trophy_0".equals(tag)) {
                    return new TrophyDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trophy is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTROPHYPROGRESS: {
                if ("layout/fragment_trophy_progress_0".equals(tag)) {
                    return new TrophyProgressBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_trophy_progress is invalid. Received: " + tag);
            }
            // Code 50 is the last case in this method. Code 51 is never routed here by
            // getDataBinder.
            case  LAYOUT_ITEMBTDEVICEVIEW: {
                if ("layout/item_bt_device_view_0".equals(tag)) {
                    return new BtDeviceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_bt_device_view is invalid. Received: " + tag);
            }
        }
        // Every code from 1 to 50 has a case that either returns or throws, so this null is
        // reached only for a code outside that range. getDataBinder never passes one.
        return null;
    }

    /**
     * Same pattern as bindLayouts1To50, for codes 51 to 84, which are all covered by a case. It is
     * reached from getDataBinder when (code - 1) / 50 is 1. Each case either builds the binding
     * for a matching tag or throws IllegalArgumentException with the received tag.
     */
    private final ViewDataBinding bindLayouts51To84(DataBindingComponent bindingComponent,
            View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  LAYOUT_ITEMPAIRNEWBTDEVICE: {
                if ("layout/item_pair_new_bt_device_0".equals(tag)) {
                    return new PairNewDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_pair_new_bt_device is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTADDNEWREADING: {
                if ("layout/layout_add_new_reading_0".equals(tag)) {
                    return new ImageViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_add_new_reading is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTADDSAVEDLOCATION: {
                if ("layout/layout_add_saved_location_0".equals(tag)) {
                    return new ImageOverlayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_add_saved_location is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFIVEKEYSLOCKEDOUT: {
                if ("layout/layout_fivekeys_locked_out_0".equals(tag)) {
                    return new FiveKeysInviteBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_fivekeys_locked_out is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADERPREVIOUSREADING: {
                if ("layout/layout_header_previous_reading_0".equals(tag)) {
                    return new HeaderTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_previous_reading is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTODOREADING: {
                if ("layout/layout_odo_reading_0".equals(tag)) {
                    return new TripHeaderBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_odo_reading is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSAVEDLOCATION: {
                if ("layout/layout_saved_location_0".equals(tag)) {
                    return new AddressItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_saved_location is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMBLOCKEDDISABLED: {
                if ("layout/list_item_blocked_disabled_0".equals(tag)) {
                    return new ReasonCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_blocked_disabled is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMMISSEDTRIP: {
                if ("layout/list_item_missed_trip_0".equals(tag)) {
                    return new WereYouDrivingBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_missed_trip is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMPURPOSEGRID: {
                if ("layout/list_item_purpose_grid_0".equals(tag)) {
                    return new DriveStatusItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_purpose_grid is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMTRANSPORTTYPE: {
                if ("layout/list_item_transport_type_0".equals(tag)) {
                    return new TransportTypeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_transport_type is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMTRIPSUMMARY: {
                if ("layout/list_item_trip_summary_0".equals(tag)) {
                    return new TripSummaryCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for list_item_trip_summary is invalid. Received: " + tag);
            }
            // save_toolbar exists in two folders, a layout-bg variant and the default one. Each
            // maps to a different binding class. The layout-bg tag is checked first, but since the
            // tags are distinct exact strings, swapping the two checks would not change any
            // result.
            case  LAYOUT_SAVETOOLBAR: {
                if ("layout-bg/save_toolbar_0".equals(tag)) {
                    return new SaveToolbarBinding(bindingComponent, view);
                }
                if ("layout/save_toolbar_0".equals(tag)) {
                    return new SaveToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for save_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_TERMSTOOLBAR: {
                if ("layout/terms_toolbar_0".equals(tag)) {
                    return new TermsToolbarBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for terms_toolbar is invalid. Received: " + tag);
            }
            case  LAYOUT_TROPHYGRIDITEM: {
                if ("layout/trophy_grid_item_0".equals(tag)) {
                    return new TextItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trophy_grid_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TROPHYGRIDITEMMINIMAL: {
                if ("layout/trophy_grid_item_minimal_0".equals(tag)) {
                    return new TrophyGridItemMinimalBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for trophy_grid_item_minimal is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBRIGHTMILESNACKBAR: {
                if ("layout/view_brightmile_snackbar_0".equals(tag)) {
                    return new SnackbarLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_example_snackbar is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWCHILD2FA: {
                if ("layout/view_child_2fa_0".equals(tag)) {
                    return new TitledEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_child_2fa is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWDASHBOARDDISPLAYCARDERROR: {
                if ("layout/view_dashboard_display_card_error_0".equals(tag)) {
                    return new DashboardErrorCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_dashboard_display_card_error is invalid. Received: " + tag);
            }
            // This is the only layout whose binding is constructed from a View array. Here the
            // single root view is wrapped in a one-element array, the same constructor form the
            // View[] overload of getDataBinder uses. A change to this binding class's constructor
            // therefore affects both paths.
            case  LAYOUT_VIEWDRIVECLASSIFICATION: {
                if ("layout/view_drive_classification_0".equals(tag)) {
                    // The array holds only the one view passed to this overload.
                    return new CheckableOptionsBinding(bindingComponent, new View[]{view});
                }
                throw new IllegalArgumentException("The tag for view_drive_classification is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWENROLL2FA: {
                if ("layout/view_enroll_2fa_0".equals(tag)) {
                    return new TwoFaLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_enroll_2fa is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMILEAGEREPORTBUSINESSSUMMARY: {
                if ("layout/view_mileage_report_business_summary_0".equals(tag)) {
                    return new ReportBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mileage_report_business_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMILEAGEREPORTERRORSTATE: {
                if ("layout/view_mileage_report_error_state_0".equals(tag)) {
                    return new ReportErrorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mileage_report_error_state is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMILEAGEREPORTLOADING: {
                if ("layout/view_mileage_report_loading_0".equals(tag)) {
                    return new LoaderViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_mileage_report_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRATINGGRAPHDISPLAY: {
                if ("layout/view_rating_graph_display_0".equals(tag)) {
                    return new RatingGraphCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rating_graph_display is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRATINGRISKDETAILSDISPLAY: {
                if ("layout/view_rating_risk_details_display_0".equals(tag)) {
                    return new ViewRatingRiskDetailsDisplayBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rating_risk_details_display is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRATINGSPEEDINGDETAILSDISPLAY: {
                if ("layout/view_rating_speeding_details_display_0".equals(tag)) {
                    return new RatingGraphDisplayBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_rating_speeding_details_display is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSINGLESCOREDISPLAY: {
                if ("layout/view_single_score_display_0".equals(tag)) {
                    return new SingleScoreBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_single_score_display is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTRIPDETAILSDRIVINGPERFORMANCE: {
                if ("layout/view_trip_details_driving_performance_0".equals(tag)) {
                    return new ComposeHostBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_trip_details_driving_performance is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTRIPDETAILSMETA: {
                if ("layout/view_trip_details_meta_0".equals(tag)) {
                    return new SyncStatusBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_trip_details_meta is invalid. Received: " + tag);
            }
            // The ldrtl variant of view_trip_summary is tested before the default one. The tags
            // never overlap, so the order only affects which comparison runs first.
            case  LAYOUT_VIEWTRIPSUMMARY: {
                if ("layout-ldrtl/view_trip_summary_0".equals(tag)) {
                    return new TripSummaryBindingLdrtlImpl(bindingComponent, view);
                }
                if ("layout/view_trip_summary_0".equals(tag)) {
                    return new ViewTripSummaryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_trip_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWTROPHYAWARDCARD: {
                if ("layout/view_trophy_award_card_0".equals(tag)) {
                    return new TrophyAwardCardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for view_trophy_award_card is invalid. Received: " + tag);
            }
            case  LAYOUT_WEEKDAYSPAGER: {
                if ("layout/week_days_pager_0".equals(tag)) {
                    return new DrivingDaysBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for week_days_pager is invalid. Received: " + tag);
            }
            // Code 84, the highest, is the last case. A code above it would need a new case here
            // and a new block check if it went past 100.
            case  LAYOUT_WORKINGDAYSSELECTIONGROUP: {
                if ("layout/working_days_selection_group_0".equals(tag)) {
                    return new WorkingDaysBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for working_days_selection_group is invalid. Received: " + tag);
            }
        }
        // All codes 51 to 84 return or throw above, so this null is reached only for a code
        // outside that range.
        return null;
    }

    /**
     * Overload for layouts inflated into several root views. A null or empty array returns null
     * before any lookup. Otherwise layoutId is translated through layoutCodes just as in the
     * single-view overload. Only code 70, view_drive_classification, has a case. Every other known
     * layout falls through to null here even when its tag is valid. Example: the id of
     * view_drive_classification gives 70, and a first-view tag of
     * "layout/view_drive_classification_0" builds the binding from the whole array.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The empty check has to run first, because views[0] below would throw for a zero-length
        // array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read and checked. The other views in the array are
            // passed to the binding without inspection.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // As in the single-view overload, a missing tag is a RuntimeException, separate
                // from the IllegalArgumentException for a wrong tag.
                throw new RuntimeException("view must have a tag");
            }
            // A switch with a single case. Any other positive code leaves the switch and returns
            // null.
            switch(localizedLayoutId) {
                case  LAYOUT_VIEWDRIVECLASSIFICATION: {
                    if ("layout/view_drive_classification_0".equals(tag)) {
                        // The caller's array is handed straight to the constructor, the same
                        // constructor that the single-view path feeds with a one-element array.
                        return new CheckableOptionsBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_drive_classification is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unknown layout ids, and for known layouts other than
        // view_drive_classification.
        return null;
    }

    /**
     * Looks the id up in InnerBrLookup.sKeys. The holder class is initialised on first access, so
     * its table is built only when this method is first called. Ids 0 to 26 have entries. For
     * example, 11 returns "item" and 26 returns "viewModel". Negative ids, or ids above 26, have
     * no entry.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids give null.
        return InnerBrLookup.sKeys.get(localId);
    }

    /** Names of the BR variable ids, for convertBrIdToString. */
    private static class InnerBrLookup {
        /**
         * Capacity 27 matches the 27 keys, 0 through 26, put in the static block below.
         */
        static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(27);

        static {
            // Ids are dense and ascending from 0. After "_all", the names run in alphabetical
            // order, so id 1 is "actionHandler" and id 26 is "viewModel".
            sKeys.put(0, "_all");
            sKeys.put(1, "actionHandler");
            sKeys.put(2, "busy");
            sKeys.put(3, "classification");
            sKeys.put(4, "deviceInfo");
            sKeys.put(5, "editViewModel");
            sKeys.put(6, "editable");
            sKeys.put(7, "expanded");
            sKeys.put(8, "flagged");
            sKeys.put(9, "formModel");
            sKeys.put(10, "fuelTypeOptions");
            sKeys.put(11, "item");
            sKeys.put(12, "loading");
            sKeys.put(13, "model");
            sKeys.put(14, "permissionHandler");
            sKeys.put(15, "profile");
            sKeys.put(16, "purpose");
            sKeys.put(17, "selectedDay");
            sKeys.put(18, "showDetails");
            sKeys.put(19, "showMapRoute");
            sKeys.put(20, "state");
            sKeys.put(21, "trip");
            sKeys.put(22, "tripItem");
            sKeys.put(23, "tripSelected");
            sKeys.put(24, "tripSummary");
            sKeys.put(25, "vehicle");
            // Last entry, id 26. The table holds 27 names in total.
            sKeys.put(26, "viewModel");
        }
    }

    /**
     * Returns the R.layout id recorded for an exact tag string, or 0 when the tag is null or not
     * listed. Several tags can map to one id. For example, "layout/fragment_trips_0" and
     * "layout-ldrtl/fragment_trips_0" both return the id of fragment_trips, so this method cannot
     * tell folder variants apart; getDataBinder does that from the tag itself.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key and would also give 0 here. The early return just skips the
        // map access, and with it the first-time initialisation of LayoutTags.
        if (tag == null) {
            return 0;
        }
        // The first access to LayoutTags runs its static block. The Integer is unboxed on return
        // only after the null check, which avoids a NullPointerException for unknown tags.
        Integer tmpVal = LayoutTags.tagLayouts.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class whose static map is built on first use by getLayoutId. It holds 89 entries: one
     * per layout (84), plus 5 extra variant tags. Those are the ldrtl variants of
     * fragment_profile_summary, fragment_trip_map_view, fragment_trips and view_trip_summary, and
     * the layout-bg variant of save_toolbar.
     */
    private static class LayoutTags {
        static final HashMap<String, Integer> tagLayouts;

        static {
            // An initial capacity of 89 rounds up to a 128-slot table. With HashMap's default load
            // factor of 0.75, the resize threshold is 96, so filling 89 entries causes no rehash.
            tagLayouts = new HashMap<String, Integer>(89);
            // Every tag string here must match, character for character, the string compared in
            // the corresponding switch case. Otherwise getLayoutId and getDataBinder disagree
            // about which tags belong to a layout.
            tagLayouts.put("layout/activity_faqs_0", R.layout.activity_faqs);
            tagLayouts.put("layout/activity_five_keys_locked_out_0", R.layout.activity_five_keys_locked_out);
            tagLayouts.put("layout/activity_main_0", R.layout.activity_main);
            tagLayouts.put("layout/activity_misc_box_0", R.layout.activity_misc_box);
            tagLayouts.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
            tagLayouts.put("layout/activity_permission_0", R.layout.activity_permission);
            tagLayouts.put("layout/activity_support_chat_0", R.layout.activity_support_chat);
            tagLayouts.put("layout/activity_terms_conditions_0", R.layout.activity_terms_conditions);
            tagLayouts.put("layout/fragment_2fa_0", R.layout.fragment_2fa);
            tagLayouts.put("layout/fragment_add_edit_saved_location_0", R.layout.fragment_add_edit_saved_location);
            tagLayouts.put("layout/fragment_add_odo_reading_0", R.layout.fragment_add_odo_reading);
            tagLayouts.put("layout/fragment_all_odo_readings_0", R.layout.fragment_all_odo_readings);
            tagLayouts.put("layout/fragment_already_signup_0", R.layout.fragment_already_signup);
            tagLayouts.put("layout/fragment_brightmile_webview_0", R.layout.fragment_brightmile_webview);
            tagLayouts.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            tagLayouts.put("layout/fragment_dev_settings_0", R.layout.fragment_dev_settings);
            tagLayouts.put("layout/fragment_device_optimisation_0", R.layout.fragment_device_optimisation);
            tagLayouts.put("layout/fragment_device_optimisation_manual_0", R.layout.fragment_device_optimisation_manual);
            tagLayouts.put("layout/fragment_driver_documents_0", R.layout.fragment_driver_documents);
            tagLayouts.put("layout/fragment_email_confirmation_0", R.layout.fragment_email_confirmation);
            tagLayouts.put("layout/fragment_fivekeys_invite_0", R.layout.fragment_fivekeys_invite);
            tagLayouts.put("layout/fragment_map_download_0", R.layout.fragment_map_download);
            tagLayouts.put("layout/fragment_mfa_0", R.layout.fragment_mfa);
            tagLayouts.put("layout/fragment_mileage_report_0", R.layout.fragment_mileage_report);
            tagLayouts.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            tagLayouts.put("layout/fragment_profile_auto_classification_0", R.layout.fragment_profile_auto_classification);
            tagLayouts.put("layout/fragment_profile_b_t_association_first_0", R.layout.fragment_profile_b_t_association_first);
            tagLayouts.put("layout/fragment_profile_bt_device_association_0", R.layout.fragment_profile_bt_device_association);
            tagLayouts.put("layout/fragment_profile_change_password_0", R.layout.fragment_profile_change_password);
            tagLayouts.put("layout/fragment_profile_details_0", R.layout.fragment_profile_details);
            tagLayouts.put("layout/fragment_profile_summary_0", R.layout.fragment_profile_summary);
            // This second key for fragment_profile_summary maps to the same resource id as the
            // default tag above, matching the two-variant case in bindLayouts1To50.
            tagLayouts.put("layout-ldrtl/fragment_profile_summary_0", R.layout.fragment_profile_summary);
            tagLayouts.put("layout/fragment_profile_vehicle_0", R.layout.fragment_profile_vehicle);
            tagLayouts.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
            tagLayouts.put("layout/fragment_saved_locations_0", R.layout.fragment_saved_locations);
            tagLayouts.put("layout/fragment_scan_odo_reading_0", R.layout.fragment_scan_odo_reading);
            tagLayouts.put("layout/fragment_security_0", R.layout.fragment_security);
            tagLayouts.put("layout/fragment_signin_0", R.layout.fragment_signin);
            tagLayouts.put("layout/fragment_signin_federated_0", R.layout.fragment_signin_federated);
            tagLayouts.put("layout/fragment_signup_get_started_0", R.layout.fragment_signup_get_started);
            tagLayouts.put("layout/fragment_support_0", R.layout.fragment_support);
            tagLayouts.put("layout/fragment_support_chat_0", R.layout.fragment_support_chat);
            tagLayouts.put("layout/fragment_terms_condition_0", R.layout.fragment_terms_condition);
            tagLayouts.put("layout/fragment_toolbar_base_0", R.layout.fragment_toolbar_base);
            tagLayouts.put("layout/fragment_trip_details_0", R.layout.fragment_trip_details);
            tagLayouts.put("layout/fragment_trip_map_view_0", R.layout.fragment_trip_map_view);
            // The ldrtl tag for fragment_trip_map_view resolves to the same layout id as its
            // default tag.
            tagLayouts.put("layout-ldrtl/fragment_trip_map_view_0", R.layout.fragment_trip_map_view);
            tagLayouts.put("layout/fragment_trip_purpose_0", R.layout.fragment_trip_purpose);
            tagLayouts.put("layout/fragment_trips_0", R.layout.fragment_trips);
            // Both fragment_trips tags give one id. The binding class still differs by tag in
            // getDataBinder.
            tagLayouts.put("layout-ldrtl/fragment_trips_0", R.layout.fragment_trips);
            tagLayouts.put("layout/fragment_trophy_0", R.layout.fragment_trophy);
            tagLayouts.put("layout/fragment_trophy_progress_0", R.layout.fragment_trophy_progress);
            tagLayouts.put("layout/item_bt_device_view_0", R.layout.item_bt_device_view);
            tagLayouts.put("layout/item_pair_new_bt_device_0", R.layout.item_pair_new_bt_device);
            tagLayouts.put("layout/layout_add_new_reading_0", R.layout.layout_add_new_reading);
            tagLayouts.put("layout/layout_add_saved_location_0", R.layout.layout_add_saved_location);
            tagLayouts.put("layout/layout_fivekeys_locked_out_0", R.layout.layout_fivekeys_locked_out);
            tagLayouts.put("layout/layout_header_previous_reading_0", R.layout.layout_header_previous_reading);
            tagLayouts.put("layout/layout_odo_reading_0", R.layout.layout_odo_reading);
            tagLayouts.put("layout/layout_saved_location_0", R.layout.layout_saved_location);
            tagLayouts.put("layout/list_item_blocked_disabled_0", R.layout.list_item_blocked_disabled);
            tagLayouts.put("layout/list_item_missed_trip_0", R.layout.list_item_missed_trip);
            tagLayouts.put("layout/list_item_purpose_grid_0", R.layout.list_item_purpose_grid);
            tagLayouts.put("layout/list_item_transport_type_0", R.layout.list_item_transport_type);
            tagLayouts.put("layout/list_item_trip_summary_0", R.layout.list_item_trip_summary);
            // Both save_toolbar tags, layout-bg and default, map to one resource id. The duplicate
            // values are expected, and only the keys must be unique.
            tagLayouts.put("layout-bg/save_toolbar_0", R.layout.save_toolbar);
            tagLayouts.put("layout/save_toolbar_0", R.layout.save_toolbar);
            tagLayouts.put("layout/terms_toolbar_0", R.layout.terms_toolbar);
            tagLayouts.put("layout/trophy_grid_item_0", R.layout.trophy_grid_item);
            tagLayouts.put("layout/trophy_grid_item_minimal_0", R.layout.trophy_grid_item_minimal);
            tagLayouts.put("layout/view_brightmile_snackbar_0", R.layout.view_brightmile_snackbar);
            tagLayouts.put("layout/view_child_2fa_0", R.layout.view_child_2fa);
            tagLayouts.put("layout/view_dashboard_display_card_error_0", R.layout.view_dashboard_display_card_error);
            tagLayouts.put("layout/view_drive_classification_0", R.layout.view_drive_classification);
            tagLayouts.put("layout/view_enroll_2fa_0", R.layout.view_enroll_2fa);
            tagLayouts.put("layout/view_mileage_report_business_summary_0", R.layout.view_mileage_report_business_summary);
            tagLayouts.put("layout/view_mileage_report_error_state_0", R.layout.view_mileage_report_error_state);
            tagLayouts.put("layout/view_mileage_report_loading_0", R.layout.view_mileage_report_loading);
            tagLayouts.put("layout/view_rating_graph_display_0", R.layout.view_rating_graph_display);
            tagLayouts.put("layout/view_rating_risk_details_display_0", R.layout.view_rating_risk_details_display);
            tagLayouts.put("layout/view_rating_speeding_details_display_0", R.layout.view_rating_speeding_details_display);
            tagLayouts.put("layout/view_single_score_display_0", R.layout.view_single_score_display);
            tagLayouts.put("layout/view_trip_details_driving_performance_0", R.layout.view_trip_details_driving_performance);
            tagLayouts.put("layout/view_trip_details_meta_0", R.layout.view_trip_details_meta);
            // The ldrtl key for view_trip_summary is listed before the default one. Insertion
            // order has no effect on HashMap lookups.
            tagLayouts.put("layout-ldrtl/view_trip_summary_0", R.layout.view_trip_summary);
            tagLayouts.put("layout/view_trip_summary_0", R.layout.view_trip_summary);
            tagLayouts.put("layout/view_trophy_award_card_0", R.layout.view_trophy_award_card);
            tagLayouts.put("layout/week_days_pager_0", R.layout.week_days_pager);
            // Final entry. The map now holds 89 keys, below the 96-entry resize threshold of its
            // 128-slot table.
            tagLayouts.put("layout/working_days_selection_group_0", R.layout.working_days_selection_group);
        }
    }
}
