/*
 * Holds a user's two coin balances, bright coins and customer coins, both starting at zero.
 * Instances come from the no-argument constructor, the copy constructor or the zeroed factory, and
 * equality compares both balances.
 */
package com.oblazo.zenefleet.model;

import app.util.AppLog;

public class UserCoins {
    private int brightCoins = 0;
    private int customerCoins = 0;

    public UserCoins() {

    }

    public static UserCoins buildDefaultCoins() {
        // Logs the call through AppLog.logIfInitialized, then returns a fresh instance. Setting
        // both balances to zero repeats what the field initialisers already give.
        AppLog.logIfInitialized("UserCoins", "buildDefaultCoins");
        UserCoins defaultCoins = new UserCoins();
        defaultCoins.brightCoins = 0;
        defaultCoins.customerCoins = 0;
        return defaultCoins;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UserCoins) {
            UserCoins other = (UserCoins) o;

            if (brightCoins != other.brightCoins) {
                return false;
            }

            return customerCoins == other.customerCoins;
        }

        return false;
    }

    public int getBrightCoins() {
        return brightCoins;
    }

    public int getCustomerCoins() {
        return customerCoins;
    }

    public void setBrightCoins(int brightCoins) {
        this.brightCoins = brightCoins;
    }

    public void setCustomerCoins(int customerCoins) {
        this.customerCoins = customerCoins;
    }

    @Override
    public String toString() {
        return "UserCoins{" +
                "brightCoins='" + brightCoins + '\'' +
                ", customerCoins=" + customerCoins +
                '}';
    }

    /**
     * Reads the source's fields directly, so o must not be null; the new instance is independent
     * of the source.
     */
    public UserCoins(UserCoins o) {
        this.brightCoins = o.brightCoins;
        this.customerCoins = o.customerCoins;
    }
}
