/*
 * Enumerates two mileage source constants that carry no fields or behaviour.
 */
package app.api2;

public enum MileageSource {
    MIX,

    BRIGHTMILE
}
