/*
 * Base for mileage reports: it caches one summary LiveData per date range and scope, and starts
 * report submissions. The protected startDate, endDate and scope are set before each abstract
 * call, so implementations can read them there. sendMileageReport overwrites those same fields, so
 * the private summary* copies keep the cache key unaffected by sends.
 */
package com.oblazo.zenefleet.controller;

import android.text.TextUtils;

import app.livedata.TimedLiveData;
import app.mileage.MileageReportSummary;
import app.util.AppLog;
import app.util.Resource;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class MileageReportController {
  private static final String logTag = AppLog.tagFor(MileageReportController.class);

  protected TimedLiveData<MileageReportSummary> reportCache;
  protected MutableLiveData<Resource<Void>> reportResult;
  protected long startDate;
  protected long endDate;
  protected String scope;
  protected final AccountController controller;
  /**
   * Cache key for reportCache, written only by getMileageSummary.
   */
  private long summaryStartDate;
  private long summaryEndDate;
  private String summaryScope;

  public MileageReportController(AccountController controller) {
    this.controller = controller;
  }

  /**
   * Reuses the cached summary only while it is fresh and the range and scope are unchanged. A
   * second call with the same arguments returns the same object and fetches nothing.
   * TextUtils.equals treats two null scopes as equal.
   */
  public LiveData<MileageReportSummary> getMileageSummary(
      String userId, long startDate, long end, String scope) {
    // Example: (u, 100, 200, "a") followed by (u, 100, 300, "a") differs in end, so a new
    // TimedLiveData is made and fetched. userId is not part of the key, so a different user with
    // the same range and scope gets the cached object.
    if (reportCache == null
        || !reportCache.isFresh()
        || summaryStartDate != startDate
        || summaryEndDate != end
        || !TextUtils.equals(summaryScope, scope)) {
      AppLog.logIfInitialized(logTag, "getMileageReportSummary: " + startDate + " to  " + end);
      this.startDate = startDate;
      endDate = end;
      this.scope = scope;
      summaryStartDate = startDate;
      summaryEndDate = end;
      summaryScope = scope;
      reportCache = new TimedLiveData<>();

      fetchMileageSummary(userId);
    }
    return reportCache;
  }

  protected abstract void fetchMileageSummary(String userId);

  /**
   * Each call replaces reportResult with a new LiveData before submitMileageReport runs, so the
   * field always refers to the latest request.
   */
  public LiveData<Resource<Void>> sendMileageReport(String userId, long sDate, long eDate, String scope) {
    AppLog.logIfInitialized(logTag, "sendMileageReport: " + sDate + " to  " + eDate);
    startDate = sDate;
    endDate = eDate;
    this.scope = scope;
    reportResult = new MutableLiveData<>();
    submitMileageReport(userId);
    return reportResult;
  }

  protected abstract void submitMileageReport(String userId);
}
