/*
 * Static helper that returns the AppModule's BluetoothSource and fails with NullPointerException
 * when the module returns null.
 */
package com.oblazo.zenefleet.controller;

import app.bluetooth.BluetoothSource;

public final class BluetoothSourceFactory {
  public static BluetoothSource provide(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBluetoothSource());
  }
}
