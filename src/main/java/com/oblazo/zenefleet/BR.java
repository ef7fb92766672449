/*
 * Fixed integer ids for data-binding layout variables: 27 consecutive values from 0 to 26, one per
 * name, with _all at 0 and the rest numbered by name order.
 */
package com.oblazo.zenefleet;

/**
 * Ids of the layout variables, in alphabetical order after _all, as the bindings' setVariable
 * methods look them up.
 */
public class BR {
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int busy = 2;
    public static final int classification = 3;
    public static final int deviceInfo = 4;
    /**
     * The ordering compares characters by code, so capital V sorts before lowercase a, and
     * editViewModel takes 5 ahead of editable at 6.
     */
    public static final int editViewModel = 5;
    public static final int editable = 6;
    public static final int expanded = 7;
    public static final int flagged = 8;
    public static final int formModel = 9;
    public static final int fuelTypeOptions = 10;
    public static final int item = 11;
    public static final int loading = 12;
    public static final int model = 13;
    public static final int permissionHandler = 14;
    public static final int profile = 15;
    public static final int purpose = 16;
    public static final int selectedDay = 17;
    public static final int showDetails = 18;
    public static final int showMapRoute = 19;
    public static final int state = 20;
    public static final int trip = 21;
    public static final int tripItem = 22;
    public static final int tripSelected = 23;
    public static final int tripSummary = 24;
    public static final int vehicle = 25;
    /**
     * Adding a name that sorts before this one shifts every later id by one.
     */
    public static final int viewModel = 26;
}
