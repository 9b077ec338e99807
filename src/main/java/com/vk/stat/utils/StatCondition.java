package com.vk.stat.utils;

import event.SakEvent;

/**
 * A condition that events are checked against.
 */
public interface StatCondition {

    /**
     * Checks that all subconditions are satisfied.
     *
     * @return true if all sub conditions are satisfied
     */
    boolean isAllSatisfied();

    /**
     * Checks that any of subconditions is satisfied.
     *
     * @return true if any of subconditions is satisfied
     */
    boolean isAnySatisfied();

    /**
     * Checks whether a given event meets the condition.
     *
     * @param event {@link SakEvent} to be checked.
     *
     * @return true if the given event meets the condition
     */
    boolean isSatisfiedBy(final SakEvent event, final boolean compare);

    /**
     * Resets the condition.
     */
    void clear();

    /**
     * Whether saved and sent events are written to the log.
     */
    default boolean shouldLog() {
        return false;
    }

    /**
     * Whether the product events are dropped instead of being sent.
     */
    default boolean shouldDrop() {
        return false;
    }

}
