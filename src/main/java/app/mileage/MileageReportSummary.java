/*
 * Holds one mileage summary result: the fragment shows the error message when hasError is true,
 * and otherwise the mileage and trip count.
 */
package app.mileage;

public class MileageReportSummary {
    /**
     * Only mileage, trip count and the error fields have getters; units, expense total, cost per
     * mile and currency are written but never read in this class.
     */
    private double mileage;
    private String units;
    private double expenseTotal;
    private double costPerMile;
    private String currency;
    private int tripCount;

    private boolean error;
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public double getMileage() {
        return mileage;
    }

    public int getTripCount() {
        return tripCount;
    }

    public boolean hasError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setCostPerMile(double costPerMile) {
        this.costPerMile = costPerMile;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public void setExpenseTotal(double expenseTotal) {
        this.expenseTotal = expenseTotal;
    }

    public void setTripCount(int tripCount) {
        this.tripCount = tripCount;
    }
}
