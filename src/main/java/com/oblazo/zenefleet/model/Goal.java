/*
 * Holds a fixed progress value toward a goal: a current count, a required count, the longest run
 * and a field string. It offers value equality and a readable form.
 */
package com.oblazo.zenefleet.model;

import java.util.Objects;

public class Goal {

    private final long current;
    private final long required;
    private final long longest;
    private final String field;

    /**
     * current and required are accepted as int and widened to long. All fields are final, so a
     * Goal never changes after construction.
     */
    public Goal(int current, int required, long longest, String field) {
        this.current = current;
        this.required = required;
        this.longest = longest;
        this.field = field;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Goal) {
            Goal other = (Goal) o;
            // Every field must match. field is compared null-safely.
            return current == other.current &&
                    required == other.required &&
                    longest == other.longest &&
                    Objects.equals(field, other.field);
        }
        return false;
    }

    public long getCurrent() {
        return current;
    }

    public String getField() {
        return field;
    }

    public long getLongest() {
        return longest;
    }

    public long getRequired() {
        return required;
    }

    @Override
    public String toString() {
        // Example: current 3, required 5, longest 7 and field "x" print as "Goal 3 /5, streak (7)
        // x".
        return String.format("Goal %d /%d, streak (%d)  %s", current, required, longest, field);
    }
}
