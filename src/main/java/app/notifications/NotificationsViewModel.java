package app.notifications;

import android.app.Application;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.notifications2.NotificationsGenerator;
import app.notifications2.NotificationsManager;
import app.viewmodel2.DrivingBaseViewModel;

/**
 * View model of the notifications list. The base constructor injects the auth and user
 * controllers; this constructor then injects the notifications generator and manager.
 */
public class NotificationsViewModel extends DrivingBaseViewModel {
    NotificationsGenerator notificationsGenerator;
    NotificationsManager notificationsManager;

    public NotificationsViewModel(Application application) {
        super(application);
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
    }
}
