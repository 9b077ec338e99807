package com.vk.stat.utils;

import event.SakEvent;

public interface StatConditionFactory {

    /**
     * create returns the EventData built from a timestamp, an event and its scope.
     */
    EventData create(
        final long capacity,
        final SakEvent event,
        final EventScope statSink
    );

}
