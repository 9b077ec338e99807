package com.vk.auth.verification.method_selection.impl;

import app.util2.CoreUtils;

import com.vk.auth.verification.method_selection.api.VerificationMethodItem;

import java.util.Comparator;

public final class MethodComparator implements Comparator {
    public final int kind;

    public MethodComparator(int priority) {
        this.kind = priority;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Kind 0 orders DetailedMethodItem values by getOrder. Every other kind casts to a
        // different type, so elements must match the kind or a ClassCastException follows.
        switch (kind) {
            case 0:
                return CoreUtils.compareNullable(((VerificationMethodItem.DetailedMethodItem) obj).getOrder(), ((VerificationMethodItem.DetailedMethodItem) obj2).getOrder());
            default:
                io.sentry.rrweb.b_2 first = (io.sentry.rrweb.b_2) obj;
                io.sentry.rrweb.b_2 second = (io.sentry.rrweb.b_2) obj2;
                return CoreUtils.compareNullable(first.b, second.b);
        }
    }
}
