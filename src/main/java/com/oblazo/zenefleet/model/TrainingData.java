/*
 * Summarizes a list of training modules for display by sorting them into new (assigned but never
 * viewed), in progress (assigned and viewed but not completed) and overdue (by each module's own
 * flag). getDueDate combines isOverdue and getNewModules, then formats the first new module's date
 * through getDateText. The methods that check for a null list return an empty string, false or
 * zero. The list is held by reference and can be replaced with setModules.
 */
package com.oblazo.zenefleet.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrainingData {
    private List<TrainingModule> modules;

    public TrainingData(List<TrainingModule> modules) {
        this.modules = modules;
    }

    /**
     * Converts a date from dd.MM.yy format to MM.dd.yy if the device's locale is US.
     * Returns an empty string if the date can't be parsed.
     */
    public static String getDateText(String date) {
        // Parses the input only to validate it and to re-format it. For example, "25.12.21"
        // becomes "12.25.21" when the default locale's country is US, and is returned unchanged in
        // any other country. Input that fails to parse gives "".
        DateFormat formatter = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
        try {
            final Date parsedDate = formatter.parse(date);
            if (parsedDate != null) {
                final String code = Locale.getDefault().getCountry();
                return "US".equals(code) ? new SimpleDateFormat("MM.dd.yy", Locale.getDefault()).format(parsedDate) : date;
            }
        } catch (ParseException e) {
        }
        return "";
    }

    public String getDueDate() {
        if (modules == null) {
            return "";
        }

        // Any overdue module hides the due date entirely, even when new modules exist.
        if (isOverdue()) {
            return "";
        }

        List<TrainingModule> modulesToComplete = getNewModules();

        // The first new module in list order supplies the date; the modules are not sorted by
        // date.
        if (!modulesToComplete.isEmpty()) {
            return getDateText(modulesToComplete.get(0).getCompleteBy());
        }
        return "";
    }

    public List<TrainingModule> getModules() {
        return modules;
    }

    public ArrayList<TrainingModule> getNewModules() {
        ArrayList<TrainingModule> modulesNew = new ArrayList<>();
        for (TrainingModule module : modules) {
            // Counters count as set when above zero, so assigned 1 with viewed 0 makes a module
            // new.
            if (module.getStatus().getAssigned() > 0 && module.getStatus().getViewed() <= 0) {
                modulesNew.add(module);
            }
        }
        return modulesNew;
    }

    public ArrayList<TrainingModule> getOverdueModules() {
        ArrayList<TrainingModule> overdueModulesNew = new ArrayList<>();
        for (TrainingModule module : modules) {
            if (module.isOverdue()) {
                overdueModulesNew.add(module);
            }
        }
        return overdueModulesNew;
    }

    public Boolean isOverdue() {
        if (modules == null) {
            return false;
        }

        ArrayList<TrainingModule> overdueModulesNew = getOverdueModules();
        return !overdueModulesNew.isEmpty();
    }

    public Integer numModulesNew() {
        if (modules == null) {
            return 0;
        }

        return getNewModules().size();
    }

    public Integer numModulesToComplete() {
        if (modules == null) {
            return 0;
        }

        int numModules = 0;
        for (TrainingModule module : modules) {
            // This middle state excludes new modules (viewed must be above zero) and finished ones
            // (completed must be zero or less).
            if (module.getStatus().getAssigned() > 0 && module.getStatus().getViewed() > 0 && module.getStatus().getCompleted() <= 0) {
                numModules++;
            }
        }
        return numModules;
    }

    public void setModules(List<TrainingModule> modules) {
        this.modules = modules;
    }
}
