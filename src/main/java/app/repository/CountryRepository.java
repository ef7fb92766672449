/*
 * Builds the list of region codes paired with display country names, sorted by name, and delivers
 * it through LiveData. When online it asks the server for the codes. Being offline, a failed call
 * or an unsuccessful response all fall back to the bundled country_codes resource array.
 * getCountries creates the LiveData once and returns that same instance afterwards, so the list
 * loads at most once per repository. CountryCallback routes both callback outcomes into
 * loadCountryNames.
 */
package app.repository;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.AppLog;
import app.util.ConnectivityObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.api2.ApiClient;

import com.oblazo.zenefleet.utils.network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This repository handles requests to download the list of allowed country codes.
 */
public class CountryRepository  {
    private static final String TAG = AppLog.tagFor(CountryRepository.class);

    private ApiClient serviceFactory;
    /**
     * Created on the first getCountries call and never replaced.
     */
    private MutableLiveData<List<Pair<String, String>>> result;

    public CountryRepository(ApiClient serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    /**
     * A null array selects the bundled codes; the finished list is posted with postValue because
     * this can run on a callback thread.
     */
    private void loadCountryNames(String[] countryCodes) {
        AppLog.logIfInitialized(TAG, "loadCountryNames");
        Context context = ZeneFleetApplication.getInstance();

        if (null == countryCodes) {
            countryCodes = context.getResources().getStringArray(R.array.country_codes);
        }

        List<Pair<String, String>> pairs = new ArrayList<>();
        // One builder is reused for every code; clear() below resets it so the region of one code
        // does not carry into the next locale. A code that is not a well-formed region (two
        // letters or three digits) makes setRegion throw IllformedLocaleException.
        Locale.Builder builder = new Locale.Builder();
        for (String code : countryCodes) {
            // Names follow the device's default locale, so "DE" gives "Germany" in English and
            // "Deutschland" in German.
            String countryName = builder
                    .setRegion(code)
                    .build()
                    .getDisplayCountry();
            pairs.add(new Pair<>(code, countryName));
            builder.clear();
        }
        // Null pairs sort first, then pairs by name with null names first. String.compareTo
        // compares UTF-16 code units, not locale collation, so "Åland Islands" (Å is U+00C5) sorts
        // after "Zambia" (Z is U+005A).
        Collections.sort(pairs, (p1, p2) -> {
            if (p1 == p2) {
                return 0;
            }
            if (p1 == null || p2 == null) {
                return p1 == null ? -1 : 1;
            }
            if (TextUtils.equals(p1.second, p2.second)) {
                return 0;
            }
            if (p1.second != null && p2.second != null) {
                return p1.second.compareTo(p2.second);
            }
            return p1.second == null ? -1 : 1;
        });
        result.postValue(pairs);
    }

    /**
     * Requests a list of country codes and names. This can be delivered directly when the local
     * resources are used or after a server call has completed successfully.
     */
    public LiveData<List<Pair<String, String>>> getCountries() {
        // Later calls return this LiveData even while the load is still in progress.
        if (null == result) {
            result = new MutableLiveData<>();
            if (ConnectivityObserver.isNetworkConnected()) {
                serviceFactory.getApi().getCountryCodes().enqueue(new CountryCallback());
            } else {
                AppLog.logVerbose(TAG, "getCountries: no connectivity");
                loadCountryNames(null);
            }
        }
        return result;
    }

    private class CountryCallback implements Callback<String[]> {
        @Override
        public void onFailure(Call<String[]> call, Throwable t) {
            // A cancelled call posts nothing, not even the fallback list.
            if (call.isCanceled()) {
                return;
            }
            AppLog.logException(TAG, "CountryCodesCallback.onFailure: ", t);
            loadCountryNames(null);
        }

        @Override
        public void onResponse(Call<String[]> call, Response<String[]> response) {
            AppLog.logIfInitialized(TAG, "CountryCodesCallback.onResponse: " + response);
            String[] countryCodes = null;
            // An unsuccessful response leaves the codes null, and a successful one with a null
            // body does too; both load the bundled array.
            if (NetworkUtils.isSuccessful(response)) {
                countryCodes = response.body();
            }
            loadCountryNames(countryCodes);
        }
    }
}
