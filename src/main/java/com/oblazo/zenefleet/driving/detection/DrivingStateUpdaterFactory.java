/*
 * Supplies the list of updaters to run for a given driving state.
 */
package com.oblazo.zenefleet.driving.detection;

import java.util.List;

public interface DrivingStateUpdaterFactory {
    List<DrivingStateUpdater>    getUpdaters(DrivingState state);
}
