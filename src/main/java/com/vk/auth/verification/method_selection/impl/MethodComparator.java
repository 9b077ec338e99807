package com.vk.auth.verification.method_selection.impl;

import com.vk.auth.verification.method_selection.api.VerificationMethodItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The class also ordered Sentry's session-replay events by timestamp (another kind): that is the
 * library's own code and stays with it.
 */
public final class MethodComparator implements Comparator {
    public final int kind;

    public MethodComparator(int priority) {
        this.kind = priority;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Orders DetailedMethodItem values by priority, the lowest first; elements of another type
        // throw ClassCastException.
        return ComparisonsKt.compareValues(((VerificationMethodItem.DetailedMethodItem) obj).getPriority(), ((VerificationMethodItem.DetailedMethodItem) obj2).getPriority());
    }
}
