package com.vk.superapp.multiaccount.api;

public interface StateSource {
    final class StateSourceHolder {
        /**
         * The one shared DefaultStateSource, created when the holder class loads.
         */
        public static final DefaultStateSource INSTANCE = new DefaultStateSource();
    }
}
