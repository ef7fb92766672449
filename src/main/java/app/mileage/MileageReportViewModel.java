/*
 * Builds the report state through a chain of forever-observers and forwards summary and send
 * requests to the mileage controller. getReportState creates the state LiveData and starts
 * watching the account; a signed-in account starts watching user properties, which in turn starts
 * watching parameters, and each parameters emission posts a fresh MileageReportState. Signing out
 * clears the stored account, properties, parameters and the state LiveData, and onCleared removes
 * the three observers. getMileageReport and submitMileageReport read account.id, so a signed-in
 * account must have arrived first.
 */
package app.mileage;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.controller.MileageReportController;
import com.oblazo.zenefleet.controller.ParametersManager;
import com.oblazo.zenefleet.controller.TripManager;
import com.oblazo.zenefleet.controller.VehicleController;
import com.oblazo.zenefleet.model.Parameters;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.VehicleProperties;

import app.auth.Authentication;
import app.auth.User;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel2.DrivingBaseViewModel;

public class MileageReportViewModel extends DrivingBaseViewModel {
    private static final String TAG = "r";

    MileageReportController mileageRepository;
    ParametersManager parametersRepository;
    TripManager tripRepository;
    VehicleController vehicleController;

    /**
     * Created lazily by getReportState and cleared on sign-out and in onCleared; while it is null,
     * onParametersChanged posts nothing.
     */
    private MutableLiveData<MileageReportState> reportState;
    private Parameters parameters;
    private Observer<Parameters> parametersObserver;


    private UserProperties userProperties;
    private Observer<Resource<UserProperties>> userPropertiesObserver;

    private User account;
    private Observer<Authentication> accountObserver;

    public MileageReportViewModel(Application application) {
        super(application);

        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        // Observers are held in fields so the same instances can be removed in onCleared.
        this.accountObserver = this::onAccountChanged;
        this.userPropertiesObserver = this::onUserPropertiesChanged;
        this.parametersObserver = this::onParametersChanged;
    }

    private static void onVehicleMileageUpdated(Resource<Void> result) {
        AppLog.logIfInitialized(TAG, "updateVehicleMileageExpenses update result " + result);
    }

    private void onAccountChanged(Authentication result) {
        if (AccountController.isSignedIn(result)) {
            account = result.user;

            getUserPropertiesLiveData().observeForever(userPropertiesObserver);

        } else {
            reportState = null;
            parameters = null;
            userProperties = null;
            account= null;
        }
    }

    private void onParametersChanged(Parameters data) {
        parameters = data;

        MileageReportState state = new MileageReportState();
        // Relies on userProperties being set. After sign-out it is null and the emission is skipped.
        if (userProperties == null) {
            return;
        }
        state.setImperial(userProperties.useImperialMeasure());
        // Expense-claimed follows the choice stored on the vehicle: only a stored false clears it,
        // so a vehicle not loaded yet, or one never asked, keeps it set.
        Resource<VehicleProperties> vehicle = vehicleController.fetchVehicleProperties(userProperties.getVehicleId()).getValue();
        state.setExpenseClaimed(vehicle == null || vehicle.getData() == null
                || !Boolean.FALSE.equals(vehicle.getData().isExpenseClaimed()));
        // Parameters values go into the state as given; postValue lets the state be published from
        // whatever thread delivered the parameters.
        state.setDefaultExpenseNum(parameters.getDefaultExpenseNum());
        state.setDefaultExpenseSymbol(parameters.getDefaultExpenseSymbol());

        if (reportState != null) {
            reportState.postValue(state);
        }
    }

    private void onUserPropertiesChanged(Resource<UserProperties> result) {
        AppLog.logIfInitialized(TAG, "MileAgeReport - onUserPropertiesChanged");
        if (Resource.isOk(result)) {
            // Properties are stored before parameters are observed, so onParametersChanged finds
            // them set.
            userProperties = result.getData();
            parametersRepository.getParameters().observeForever(parametersObserver);
        }
    }

    public LiveData<MileageReportState> getReportState() {
        if (reportState == null) {
            reportState = new MutableLiveData<>();
            getBranding().observeForever(accountObserver);
        }

        return reportState;
    }

    /**
     * scope is passed through as given; the fragment sends BUSINESS or ALL.
     */
    public LiveData<MileageReportSummary> getMileageReport(long start, long end, String scope) {
        return mileageRepository.getMileageSummary(account.id, start, end, scope);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        parametersRepository.getParameters().removeObserver(parametersObserver);
        getUserPropertiesLiveData().removeObserver(userPropertiesObserver);
        getBranding().removeObserver(accountObserver);
        reportState = null;
    }

    /**
     * The result is only logged; the fragment does not wait for it.
     */
    public void saveExpenseClaimed(boolean value) {
        vehicleController.performVehicleAction("expenseClaimed", value)
                .observeForever(result -> onVehicleMileageUpdated(result));
    }

    public LiveData<Resource<Void>> submitMileageReport(long start, long end, String scope) {
        return mileageRepository.sendMileageReport(account.id, start, end, scope);
    }
}
