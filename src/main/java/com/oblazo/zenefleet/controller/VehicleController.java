/*
 * Base class for vehicle operations, holding the session, user account controller and odometer
 * store given at construction. The constructor subscribes the instance to the session's user
 * LiveData, so onUserChanged receives each user value. Subclasses supply the vehicle fetch, update
 * and action methods, each returning a LiveData that carries a Resource.
 */
package com.oblazo.zenefleet.controller;

import androidx.lifecycle.LiveData;

import app.odometer.OdometerReadingRepository;
import app.util.Resource;

import com.oblazo.zenefleet.model.VehicleProperties;
import com.oblazo.zenefleet.view.profile.Vehicle;

public abstract class VehicleController implements AccountController.SessionListener {

  protected final AccountController session;
  protected final UserAccountController repository;
  protected final OdometerReadingRepository store;

  public VehicleController(AccountController session, UserAccountController repository,
      OdometerReadingRepository store) {
    this.session = session;
    this.repository = repository;
    this.store = store;

    // The subscription happens inside the constructor, so an overriding observeSession in a
    // subclass runs before that subclass's own field initializers.
    observeSession();
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // Lifecycle

  protected void observeSession() {
    // observeForever keeps delivering regardless of any lifecycle owner, and a value the LiveData
    // already holds reaches onUserChanged during construction.
    session.observeUser().observeForever(this::onUserChanged);
  }

  ////////////////////////////////////////////////////////////////////////////////////////////////
  // Vehicle sync operations

  public abstract LiveData<Resource<VehicleProperties>> fetchVehicleProperties(String vehicleId);

  public abstract LiveData<Resource<Void>> updateVehicle(Vehicle vehicle);

  public abstract LiveData<Resource<Void>> performVehicleAction(String action, Object param);
}
