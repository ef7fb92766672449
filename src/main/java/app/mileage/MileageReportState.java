/*
 * Data-binding model that the view model builds on each parameters emission and the fragment binds
 * to its layout; the fragment reads isExpenseClaimed to choose between the intro dialog and
 * loading the report.
 */
package app.mileage;

import androidx.databinding.BaseObservable;

import app.AppSession;

public class MileageReportState extends BaseObservable {
    private double defaultExpenseNum;
    private String defaultExpenseSymbol;
    private boolean imperial;
    private boolean expenseClaimed;

    /**
     * Read from AppSession on every call rather than stored.
     */
    public boolean isHardwareTracking() {
        return AppSession.getAppType() == AppSession.AppType.HARDWARE;
    }

    public void setDefaultExpenseNum(double defaultExpenseNum) {
        this.defaultExpenseNum = defaultExpenseNum;
    }

    public void setDefaultExpenseSymbol(String defaultExpenseSymbol) {
        this.defaultExpenseSymbol = defaultExpenseSymbol;
    }

    public void setImperial(boolean imperial) {
        this.imperial = imperial;
    }

    public boolean isExpenseClaimed() {
        return expenseClaimed;
    }

    public void setExpenseClaimed(boolean expenseClaimed) {
        this.expenseClaimed = expenseClaimed;
    }
}
