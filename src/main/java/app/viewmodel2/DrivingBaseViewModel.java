/*
 * Base ViewModel whose two controllers are filled in by the application's dependency component
 * during construction. It exposes the account controller's user stream and the user-properties
 * resource stream as LiveData without transforming them.
 */
package app.viewmodel2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.auth.Authentication;
import app.util.Resource;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.model.UserProperties;

public abstract class DrivingBaseViewModel extends AndroidViewModel {

    protected AccountController driverController;
    protected UserAccountController userAccountController;

    public DrivingBaseViewModel(Application application) {

        super(application);

        // Runs before any subclass constructor body, so subclasses can use both controllers there.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }

    public LiveData<Authentication> getBranding() {
        return driverController.observeUser();
    }

    public LiveData<Resource<UserProperties>> getUserPropertiesLiveData() {
        return userAccountController.observeUserProperties();
    }
}
