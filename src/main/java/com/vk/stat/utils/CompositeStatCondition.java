/*
 * Combines several child conditions into one: the all-check needs every child, while the any-check
 * and the per-event check succeed as soon as one child does.
 */
package com.vk.stat.utils;

import event.SakEvent;

public final class CompositeStatCondition implements StatCondition {

    /**
     * Checked in argument order; with no children the all-check is true and the any-check and
     * per-event check are false.
     */
    public final StatCondition[] conditions;

    public CompositeStatCondition(final StatCondition... conditions) {
        this.conditions = conditions;
    }

    // In composite condition AND means that each child condition is satisfied.
    @Override
    public final boolean isAllSatisfied() {
        for (final StatCondition condition : conditions) {
            if (!condition.isAllSatisfied()) {
                return false;
            }
        }
        return true;
    }

    // In composite condition ANY means that one or more child condition is satisfied.
    @Override
    public final boolean isAnySatisfied() {
        for (final StatCondition condition : conditions) {
            if (condition.isAnySatisfied()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isSatisfiedBy(final SakEvent event, final boolean verbose) {
        // Returns on the first child that accepts the event, so later children are not consulted;
        // the flag goes to each child unchanged.
        for (final StatCondition condition : conditions) {
            if (condition.isSatisfiedBy(event, verbose)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clear() {
        // Resets every child in order, with no early exit.
        for (final StatCondition condition : conditions) {
            condition.clear();
        }
    }

}
