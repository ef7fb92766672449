package com.oblazo.zenefleet.controller;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * The dashboard's NPS prompt (DashboardFragment) asks at most once a month in a quarter's first month:
 * it asks again only when the last prompt was in another month.
 */
public class MonthUtilsTest {
    private final MonthUtils monthUtils = new MonthUtils();

    @Test
    public void aPromptThisMonthIsNotRepeatedButOneFromLastMonthIs() {
        long now = System.currentTimeMillis();
        assertFalse(monthUtils.isInDifferentMonth(now));
        // 31 days back is always in an earlier month.
        assertTrue(monthUtils.isInDifferentMonth(now - TimeUnit.DAYS.toMillis(31)));
    }
}
