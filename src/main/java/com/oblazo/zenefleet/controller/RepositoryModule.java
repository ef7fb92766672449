/*
 * Builds the data-layer objects from the dependencies passed in and sets up a shared
 * FirebaseDatabase once, when the class loads. Each create method returns a new instance on every
 * call and keeps nothing, so sharing one object is up to the caller.
 * createDrivingSessionController takes a TripManager, so that manager has to be built first.
 */
package com.oblazo.zenefleet.controller;

import app.auth2.FirebaseAuthRepository;
import app.auth2.FirebaseSessionSync;
import app.auth2.FirebaseTripManager;
import app.auth2.UserManager;
import app.auth2.VehicleRepository;
import app.odometer.OdometerReadingRepository;
import app.util.DeviceHelper;

import com.google.firebase.database.FirebaseDatabase;

public class RepositoryModule {

    static public  FirebaseDatabase firebaseDatabase;

    static {
        // Firebase requires setPersistenceEnabled before any other use of the instance. The static
        // block runs on class load, ahead of every create method and any read of firebaseDatabase
        // through this class.
        firebaseDatabase = FirebaseDatabase.getInstance();
        firebaseDatabase.setPersistenceEnabled(DeviceHelper.isSamsungManualSettingsRequired());

        // Level NONE turns off the database client's own logging.
        firebaseDatabase.setLogLevel(com.google.firebase.database.Logger.Level.NONE);
    }

    public AccountController createAuthRepository() {
        return new FirebaseAuthRepository();
    }

    public UserAccountController createUserPropertiesRepository(AccountController authProvider) {
        return new UserManager(authProvider);
    }

    public VehicleController createVehicleController(AccountController authProvider,
                                                  UserAccountController userPropertiesRepository,
                                                  OdometerReadingRepository stepsRepository) {
        return new VehicleRepository(authProvider, userPropertiesRepository, stepsRepository);
    }

    public TripManager createTripManager(AccountController authProvider,
                                         UserAccountController userPropertiesRepository,
                                         ParametersManager parametersRepository,
                                         DetectionAvoidance dataSource
    )
    {
        return new FirebaseTripManager(authProvider, userPropertiesRepository, parametersRepository, dataSource);
    }

    public DrivingSessionController createDrivingSessionController(AccountController authProvider,
                                                          UserAccountController userPropertiesRepository,
                                                          TripManager tripManager,
                                                          ParametersManager parametersRepository,
                                                          WorkingHoursTracker workingHoursTracker)
    {
        return new FirebaseSessionSync(authProvider, userPropertiesRepository, tripManager, parametersRepository, workingHoursTracker);
    }
}
