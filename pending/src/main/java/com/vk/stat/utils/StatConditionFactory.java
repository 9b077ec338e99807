package com.vk.stat.utils;

import events.SakEvent;

public interface StatConditionFactory {

    /**
     * create returns a WebRequestQueue built from a capacity, an event and a sink.
     */
    WebRequestQueue create(
        final long capacity,
        final SakEvent event,
        final StatSink statSink
    );

}
