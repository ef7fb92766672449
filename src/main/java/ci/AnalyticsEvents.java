/*
 * Gathers the analytics names in four groups: screen names, event names, parameter keys and
 * parameter values. It also declares the logging calls that receive them. All fields of a Java
 * interface are public static final, so implementers and callers use them as compile-time String
 * constants. The string value, not the constant's name, is what gets passed on. Renaming a
 * constant changes nothing that is recorded, but editing a value changes the name every call site
 * sends. Whether logEventImmediate with identifyUser set can add an id depends on an earlier
 * identifyUser call.
 */
package ci;

import android.app.Activity;
import android.os.Bundle;

import app.screens.BaseFragment;

/**
 * Analytics names and the calls that record them. Screen names go to logScreen, event names to
 * logEvent with PARAM_ keys (and VALUE_ values) in the bundle.
 */
public interface AnalyticsEvents {
    // Screens
    String ACCELERATION_PILLAR_SCREEN = "acceleration_pillar_screen";
    /**
     * Screen values follow two patterns: a "_screen" suffix, as here, or a "screen_" prefix, as in
     * SCREEN_PRIVACY "screen_privacy". Check both forms when matching screen names by text.
     */
    String ACCOUNT_DETAILS_SCREEN = "account_details_screen";
    String BRAKING_PILLAR_SCREEN = "braking_pillar_screen";
    String CHANGE_PASSWORD_SCREEN = "change_password_screen";
    String COACH_SCREEN = "coach_screen";
    String DASHBOARD_SCREEN = "dashboard_screen";
    String DELETE_ACCOUNT_SCREEN = "delete_account_screen";
    String DEVICE_OPTIMISATION_SCREEN = "device_optimisation_screen";
    String DISTRACTIONS_PILLAR_SCREEN = "distractions_pillar_screen";
    String ECO_PILLAR_SCREEN = "eco_pillar_screen";
    String FAQ_SCREEN = "faq_screen";
    String FATIGUE_PILLAR_SCREEN = "fatigue_pillar_screen";
    String LAUNCH_SCREEN = "launch_screen";
    String LEADERBOARD_DRIVER_SCREEN = "leaderboard_driver_screen";
    String LEADERBOARD_SCREEN = "leaderboard_screen";
    String LEADERBOARD_TEAM_SCREEN = "leaderboard_team_screen";
    String MILEAGE_REPORT_SCREEN = "mileage_report_screen";
    String MISSING_TRIPS_SCREEN = "missing_trips_screen";
    String PROFILE_SCREEN = "profile_screen";
    String RISK_PILLAR_SCREEN = "risk_pillar_screen";
    /**
     * Declaration order does not matter; each field is an independent constant. This one sits
     * between RISK_ and SCREEN_ even though the rest of the block is alphabetical.
     */
    String OVERVIEW_PILLAR_SCREEN = "overview_pillar_screen";
    String SCREEN_AUTO_OPTIMISATION = "screen_auto_optimisation";
    String SCREEN_MANUAL_OPTIMISATION = "screen_manual_optimisation";
    String SCREEN_ONBOARDING_TERMS = "screen_onboarding_terms";
    String SCREEN_PRIVACY = "screen_privacy";
    String SCREEN_PROFILE_BLUETOOTH_ENABLE_GEOFENCE = "screen_profile_bluetooth_enable_geofence";
    String SCREEN_SAVED_LOCATIONS_DELETE_LOCATION_CONFIRMATION = "screen_saved_locations_delete_location_confirmation";
    String SCREEN_SAVED_LOCATIONS_NEW = "screen_saved_locations_new";
    String SCREEN_SYNC = "screen_sync";
    String SCREEN_TERMS = "screen_terms";
    String SPEEDING_PILLAR_SCREEN = "speeding_pillar_screen";
    /**
     * The TAB_ names sit in the screens group, so under the interface's rule they go to logScreen
     * rather than logEvent.
     */
    String TAB_DASHBOARD = "tab_dashboard";
    String TAB_JOURNEYS = "tab_journeys";
    String TAB_PROFILE = "tab_profile";
    String TAB_SUPPORT = "tab_support";
    String TAB_TROPHIES = "tab_trophies";
    String TRIP_DETAILS_SCREEN = "trip_details_screen";
    String VEHICLE_DETAILS_SCREEN = "vehicle_details_screen";
    /**
     * The WALKTHROUGH_ values name walkthrough screens. Their numbered steps are separate event
     * names, e.g. screen WALKTHROUGH_DASHBOARD "walkthrough_dashboard" against events
     * DASHBOARD_WALKTHROUGH_1 to _4.
     */
    String WALKTHROUGH_DASHBOARD = "walkthrough_dashboard";
    String WALKTHROUGH_DASHBOARD_SINGLESCORE_CHART = "walkthrough_dashboard_singlescore_chart";
    String WALKTHROUGH_LEADERBOARDS = "walkthrough_leaderboards";
    String WALKTHROUGH_NOTIFICATIONS = "walkthrough_notifications";
    String WALKTHROUGH_PILLAR_ACCELERATION = "walkthrough_pillar_acceleration";
    String WALKTHROUGH_PILLAR_BRAKING = "walkthrough_pillar_braking";
    String WALKTHROUGH_PILLAR_DISTRACTIONS = "walkthrough_pillar_distractions";
    String WALKTHROUGH_PILLAR_ECO = "walkthrough_pillar_eco";
    String WALKTHROUGH_PILLAR_FATIGUE = "walkthrough_pillar_fatigue";
    String WALKTHROUGH_PILLAR_RISK = "walkthrough_pillar_risk";
    String WALKTHROUGH_PILLAR_SPEEDING = "walkthrough_pillar_speeding";
    String WALKTHROUGH_TRIP_HAS_TRIPS = "walkthrough_trip_has_trips";
    String WALKTHROUGH_TRIP_WELCOME = "walkthrough_trip_welcome";
    String WALKTHROUGH_TROPHIES = "walkthrough_trophies";
    String WALKTHROUGH_WELCOME = "walkthrough_welcome";
    /**
     * These four use lower camel case names but are constants like the rest. Alphabetical order
     * puts fourth before second and third, so the ordinal in the name, not the position, tells
     * them apart.
     */
    String firstHelpTopic = "first_help_topic";
    String fourthHelpTopic = "fourth_help_topic";
    String secondHelpTopic = "second_help_topic";
    String thirdHelpTopic = "third_help_topic";

    // Events
    String ACCELERATION_WALKTHROUGH_1 = "acceleration_walkthrough_1";
    /**
     * The number of numbered step events differs per pillar: acceleration, braking, distraction,
     * fatigue and speeding have two, eco and risk have three, and dashboard has four. Building a
     * name from a step index only works up to that count. For example, "eco_walkthrough_3" exists
     * but there is no braking_walkthrough_3.
     */
    String ACCELERATION_WALKTHROUGH_2 = "acceleration_walkthrough_2";
    String ACCOUNT_DETAILS_CLICKED = "account_details_clicked";
    String APP_SETTINGS_OPENED = "app_settings_opened";
    String APP_UPDATE_PROMPT = "app_update_prompt";
    String AUTO_CLASSIFICATION_COMPLETE_EVENT = "auto_classification_complete_event";
    String BRAKING_WALKTHROUGH_1 = "braking_walkthrough_1";
    String BRAKING_WALKTHROUGH_2 = "braking_walkthrough_2";
    String BT_DEVICE_ASSOCIATION_CHANGED = "bt_device_association_changed";
    String CHANGE_PASSWORD_CLICKED = "change_password_clicked";
    String COACH_TILE_CLICKED = "coach_tile_clicked";
    String CONTACT_US_CLICKED = "contact_us_clicked";
    String CURRENT_WEEK_SELECTED = "current_week_selected";
    String CUSTOMER_STORE_TILE_CLICKED = "customer_store_tile_clicked";
    String DASHBOARD_WALKTHROUGH_1 = "dashboard_walkthrough_1";
    String DASHBOARD_WALKTHROUGH_2 = "dashboard_walkthrough_2";
    String DASHBOARD_WALKTHROUGH_3 = "dashboard_walkthrough_3";
    String DASHBOARD_WALKTHROUGH_4 = "dashboard_walkthrough_4";
    String DAY_SELECTED = "day_selected";
    String DELETE_ACCOUNT_CLICKED = "delete_account_clicked";
    String DETAILS_COMPLETE_EVENT = "details_complete_event";
    String DEVICE_OPTIMIZATION_NOTIFICATION = "device_optimization_notification";
    String DISTRACTION_WALKTHROUGH_1 = "distraction_walkthrough_1";
    String DISTRACTION_WALKTHROUGH_2 = "distraction_walkthrough_2";
    String DRIVER_LEADERBOARD_PREVIOUS = "driver_leaderboard_previous";
    String ECO_WALKTHROUGH_1 = "eco_walkthrough_1";
    String ECO_WALKTHROUGH_2 = "eco_walkthrough_2";
    String ECO_WALKTHROUGH_3 = "eco_walkthrough_3";
    String ENTER_ODOMETER = "enter_odometer";
    /**
     * The EVENT_ constants drop the prefix from their value, so EVENT_DRIVING_START sends
     * "driving_start", not "event_driving_start". Most other events repeat the constant name in
     * lower case.
     */
    String EVENT_DRIVING_START = "driving_start";
    String EVENT_DRIVING_STOP = "driving_stop";
    String EVENT_LAST_ALIVE = "last_alive";
    String EVENT_LAST_DETECTED = "last_detected";
    String EVENT_MAP_ERROR = "map_error";
    String EVENT_PRIVATE_MODE_CHANGED = "private_mode_changed";
    String EVENT_SAFETYNEX_ERROR = "safetynex_error";
    String EVENT_SESSION_START = "session_start";
    String EVENT_SESSION_STOP = "session_stop";
    String EVENT_SIGN_IN = "sign_in";
    String EVENT_SIGN_OUT = "sign_out";
    String EVENT_SYNC_RESULT = "sync_result";
    String EVENT_TRANSPORT_TYPE_CHANGED = "transport_type_changed";
    String EVENT_TRIP_CLASSIFICATION_CHANGED = "trip_classification_changed";
    String EVENT_TRIP_EDIT_OPENED = "trip_edit_opened";
    String EVENT_TRIP_EDIT_SAVED = "trip_edit_saved";
    String EVENT_TRIP_PURPOSE_SAVED = "trip_purpose_saved";
    String EVENT_TRIP_SELECTED = "trip_selected";
    String EVENT_VEHICLE_SAVED = "vehicle_saved";
    String FAQS_CLICKED = "faqs_clicked";
    String FATIGUE_WALKTHROUGH_1 = "fatigue_walkthrough_1";
    String FATIGUE_WALKTHROUGH_2 = "fatigue_walkthrough_2";
    String FIVE_KEYS_INVITE = "five_keys_invite";
    String FIVE_KEYS_INVITE_CLICKED = "five_keys_invite_clicked";
    String FIVE_KEYS_LOCKED_OUT = "five_keys_locked_out";
    String HELP_CLICKED = "help_clicked";
    String HELP_SCREEN_TOGGLED = "help_screen_toggled";
    String IGNORE_BATTERY_REQUESTED = "ignore_battery_requested";
    String IGNORE_DATA_REQUESTED = "ignore_data_requested";
    String INCIDENT_REPORT_CLICKED = "incident_report_clicked";
    String LEADERBOARD_DRIVER_OPENED = "leaderboard_driver_opened";
    String LEADERBOARD_TEAM_OPENED = "leaderboard_team_opened";
    String MAIN_CLOSED = "main_closed";
    String MEASUREMENT_SYSTEM_CHANGED = "measurement_system_changed";
    String MILEAGE_REPORT_NOTIFICATION = "mileage_report_notification";
    String MILEAGE_REPORT_OPENED = "mileage_report_opened";
    String MISC_BOX = "misc_box";
    String MISC_BOX_CLICKED = "misc_box_clicked";
    String MISC_BOX_OPENED = "misc_box_opened";
    String MISSED_TRIP_ACCEPTED = "missed_trip_accepted";
    String MISSED_TRIP_REJECTED = "missed_trip_rejected";
    String NEXT_SCORE_CLICKED = "next_score_clicked";
    String NO_VEHICLE = "no_vehicle";
    String NPS_PROMPT_SHOWN = "nps_prompt_shown";
    String NPS_SCORE_SUBMITTED = "nps_score_submitted";
    String NPS_SURVEY_COMPLETED = "nps_survey_completed";
    String ODOMETER_MENU_SELECTED = "odometer_menu_selected";
    String ODOMETER_SAVED = "odometer_saved";
    String ODOMETER_SCAN_OPENED = "odometer_scan_opened";
    String PAYMENT_METHODS_CLICKED = "payment_methods_clicked";
    String PERMISSIONS_SCREEN_RESUMED = "permissions_screen_resumed";
    String PERMISSION_DENIED = "permission_denied";
    String PILLAR_DESELECTED = "pillar_deselected";
    String PILLAR_DISTRACTION_CLICK = "pillar_distraction_click";
    String PILLAR_ECO_CLICK = "pillar_eco_click";
    String PILLAR_FATIGUE_CLICK = "pillar_fatigue_click";
    String PILLAR_OVERVIEW_CLICK = "pillar_overview_click";
    String PILLAR_RISK_CLICK = "pillar_risk_click";
    String PILLAR_SPEEDING_CLICK = "pillar_speeding_click";
    String PREVIOUS_SCORE_CLICKED = "previous_score_clicked";
    String PRIVACY_MODE_TOGGLED = "privacy_mode_toggled";
    String PRIZE_CUSTOM_WON_VIEW_REWARDS = "prize_custom_won_view_rewards";
    String PRIZE_LOST = "prize_lost";
    String PRIZE_LOST_CLOSE = "prize_lost_close";
    String PRIZE_LOST_VIEW_REWARDS = "prize_lost_view_rewards";
    String PRIZE_RUNNERUP_CLOSE = "prize_runnerup_close";
    String PRIZE_RUNNERUP_VIEW_REWARDS = "prize_runnerup_view_rewards";
    /**
     * This value is "prize_runner_up", with an underscore inside runner_up, while the two
     * PRIZE_RUNNERUP_ values have none. A text match on "prize_runnerup" finds only those two.
     */
    String PRIZE_RUNNER_UP = "prize_runner_up";
    String PRIZE_WON = "prize_won";
    String PRIZE_WON_CLAIM_LATER = "prize_won_claim_later";
    String PRIZE_WON_REDEEM = "prize_won_redeem";
    String PROFILE_STEP_COMPLETE_EVENT = "profile_step_complete_event";
    String PROFILE_VEHICLE_OPENED = "profile_vehicle_opened";
    String REVIEW_REQUESTED = "review_requested";
    /**
     * REWARDS, REWARDS_CLICK, REWARDS_CLICKED, REWARDS_OPENED and REWARDS_TILE_CLICKED are five
     * distinct strings. Each is logged as its own event name, so picking a neighbour by mistake
     * records the action under another name.
     */
    String REWARDS = "rewards";
    String REWARDS_CLICK = "rewards_click";
    String REWARDS_CLICKED = "rewards_clicked";
    String REWARDS_OPENED = "rewards_opened";
    String REWARDS_TILE_CLICKED = "rewards_tile_clicked";
    String RISK_WALKTHROUGH_1 = "risk_walkthrough_1";
    String RISK_WALKTHROUGH_2 = "risk_walkthrough_2";
    String RISK_WALKTHROUGH_3 = "risk_walkthrough_3";
    String SAVED_LOCATION_WITHOUT_ARGUMENTS = "saved_location_without_arguments";
    String SAVED_LOCATION_WITH_ARGUMENTS = "saved_location_with_arguments";
    String SPEEDING_WALKTHROUGH_1 = "speeding_walkthrough_1";
    String SPEEDING_WALKTHROUGH_2 = "speeding_walkthrough_2";
    String SUPPORT_CHAT_CLICKED = "support_chat_clicked";
    String TEAM_LEADERBOARD_PREVIOUS = "team_leaderboard_previous";
    String TEAM_VIEW_CLICKED = "team_view_clicked";
    String TERMS_CLICKED = "terms_clicked";
    String TRIPS_CLICKED = "trips_clicked";
    String TRIPS_HELP_OPENED = "trips_help_opened";
    String TRIPS_SCREEN_STARTED = "trips_screen_started";
    String TRIP_ADD_SAVE = "trip_add_save";
    String TRIP_ADD_VIEW = "trip_add_view";
    String TRIP_EDIT_SAVE = "trip_edit_save";
    String TRIP_EDIT_VIEW = "trip_edit_view";
    String TRIP_EVENT_EXPANDED = "trip_event_expanded";
    String TRIP_HELP_CONTENT = "trip_help_content";
    String TRIP_HELP_DASHBOARD = "trip_help_dashboard";
    String TRIP_HELP_SECTION = "trip_help_section";
    String TRIP_HELP_SUPPORT = "trip_help_support";
    /**
     * The trip walkthrough events have two steps for has_trips and three for welcome. Their
     * screens are WALKTHROUGH_TRIP_HAS_TRIPS and WALKTHROUGH_TRIP_WELCOME.
     */
    String TRIP_WALKTHROUGH_HAS_TRIPS_STEP_1 = "trip_walkthrough_has_trips_step_1";
    String TRIP_WALKTHROUGH_HAS_TRIPS_STEP_2 = "trip_walkthrough_has_trips_step_2";
    String TRIP_WALKTHROUGH_WELCOME_STEP_1 = "trip_walkthrough_welcome_step_1";
    String TRIP_WALKTHROUGH_WELCOME_STEP_2 = "trip_walkthrough_welcome_step_2";
    String TRIP_WALKTHROUGH_WELCOME_STEP_3 = "trip_walkthrough_welcome_step_3";
    String TROPHY_CABINET_OPENED = "trophy_cabinet_opened";
    String TROPHY_COLLECTED = "trophy_collected";
    String TROPHY_NOT_COLLECTED = "trophy_not_collected";
    String TROPHY_OPENED = "trophy_opened";
    String TROPHY_VIEWED = "trophy_viewed";
    String TROPHY_WON_VIEWED = "trophy_won_viewed";
    String TWO_FACTOR_CLICKED = "two_factor_clicked";
    String TWO_FA_ENROLL = "two_fa_enroll";
    String TWO_FA_VERIFY = "two_fa_verify";
    String VEHICLE_COMPLETED = "vehicle_completed";
    String WEEK_SCROLLED = "week_scrolled";
    String VEHICLE_DETAILS_CLICKED = "vehicle_details_clicked";

    // Parameter keys
    String KEY_SUCCESS = "key_success";
    /**
     * Not every key has the PARAM_ prefix: this one, ODOMETER_VALUE, PILLAR_KEY and others are
     * keys too. The PARAM_ values drop the prefix, so PARAM_COUNT puts its value under "count".
     */
    String MEASUREMENT_SYSTEM_PARAM = "measurement_system_param";
    String ODOMETER_VALUE = "odometer_value";
    String PARAM_COUNT = "count";
    String PARAM_ERROR = "error";
    String PARAM_ERROR_CODE = "error_code";
    String PARAM_ERROR_TYPE = "error_type";
    String PARAM_EXPENSE_CLAIMED = "expense_claimed";
    String PARAM_EXPENSE_NUM = "expense_num";
    String PARAM_KEY = "key";
    String PARAM_OTHER_CHANGES = "other_changes";
    String PARAM_PRIVACY_STATE = "privacy_state";
    String PARAM_PRIVATE_MODE = "private_mode";
    String PARAM_PURPOSE_TYPE = "purpose_type";
    String PARAM_SESSION_ID = "session_id";
    String PARAM_START_TRIGGER = "start_trigger";
    String PARAM_START_TYPE = "start_type";
    String PARAM_STOP_TRIGGER = "stop_trigger";
    String PARAM_STOP_TYPE = "stop_type";
    String PARAM_THRESHOLD = "threshold";
    String PARAM_TRANSPORT_TYPE = "transport_type";
    String PARAM_TRIP_CLASSIFICATION = "trip_classification";
    String PARAM_TROPHY_NAME = "trophy_name";
    String PARAM_USER_ID = "user_id";
    String PERMISSION_KEY = "permission_key";
    String PILLAR_KEY = "pillar_key";
    String RESUME_PERMISSION_KEY = "resume_permission_key";
    String SCREEN_NAME = "screen_name";
    String SELECTED_DAY = "selected_day";
    String TRIP_ID = "trip_id";
    /**
     * This has the same value as PARAM_TROPHY_NAME, "trophy_name". Putting a value under either
     * key sets the same Bundle entry, and a later put replaces the earlier one.
     */
    String TROPHY_NAME = "trophy_name";
    String WORKING_DAYS_PARAM = "working_days_param";
    String WORKING_HOURS_PARAM = "working_hours_param";

    // Parameter values
    String ERROR_TYPE_ENGINE = "error_type_engine";
    String ERROR_TYPE_ENGINE_DATA = "error_type_engine_data";
    String ERROR_TYPE_LICENSE = "error_type_license";
    String PRIVATE_MODE_OFF = "private_mode_off";
    String PRIVATE_MODE_ON = "private_mode_on";
    /**
     * The VALUE_ constants drop their prefix ("business", "driver"), while PRIVATE_MODE_ON and
     * PRIVATE_MODE_OFF keep theirs in the value ("private_mode_on").
     */
    String VALUE_BUSINESS = "business";
    String VALUE_DRIVER = "driver";
    String VALUE_PASSENGER = "passenger";
    String VALUE_PERSONAL = "personal";

    /**
     * Takes one of the screen names above.
     */
    void logScreen(String screenName);

    /**
     * The bundle carries the parameter keys above mapped to their values.
     */
    void logEvent(String name, Bundle params);

    /**
     * With identifyUser, the identified user id is added to the parameters.
     */
    void logEventImmediate(String name, Bundle params, boolean identifyUser);

    /**
     * Takes only a name with no Bundle, so no parameter keys can go with it.
     */
    void track(String name);

    /**
     * Pairs a screen name with the activity it belongs to.
     */
    void trackActivity(Activity activity, String screenName);

    /**
     * Takes no name string, so the caller cannot pick one of the constants here.
     */
    void trackAction(BaseFragment fragment);

    void identifyUser(String userId);

    /**
     * Takes the same user id argument as identifyUser.
     */
    void refreshUser(String userId);

    /**
     * Takes and returns nothing, so a caller learns nothing from it about whether anything was
     * sent.
     */
    void flush();
}
