package components;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

import app.util.AppLog;

/**
 * Application-wide parts that live as long as the process. It follows the activity lifecycle and
 * holds the app's activity that is in the foreground, or null while none is.
 */
public class ModuleComponent implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = AppLog.tagFor(ModuleComponent.class);

    private final Application application;
    // Starts with a null value, so a new observer learns at once that no activity is shown.
    private final MutableLiveData<BaseActivity> currentActivity = new MutableLiveData<>(null);

    public ModuleComponent(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The resumed activity, or null while no activity of the app is in the foreground. Values are
     * set on the main thread.
     */
    public LiveData<BaseActivity> getCurrentActivity() {
        return currentActivity;
    }

    public void shutdown() {
        AppLog.logIfInitialized(TAG, "shutdown");
        application.unregisterActivityLifecycleCallbacks(this);
        currentActivity.setValue(null);
    }

    private void clearIfCurrent(Activity activity) {
        if (currentActivity.getValue() == activity) {
            currentActivity.setValue(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof BaseActivity) {
            currentActivity.setValue((BaseActivity) activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        clearIfCurrent(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        clearIfCurrent(activity);
    }
}
