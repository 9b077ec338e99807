/*
 * Wraps one context value that Gson reads and writes under a long snake_case key. equals compares
 * it with ==, hashCode is null-aware, and toString prints it.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

public final class FollowersModeOnboardingEntrypointView {
    @SerializedName("followers_mode_onboarding_entrypoint_displaying_context")
    private final MobileOfficialAppsSocGraphStat.FollowersModeOnboardingEntrypointDisplayingContext followersModeOnboardingEntrypointDisplayingContext;

    /**
     * The no-arg constructor fixes the final field at null. A Gson without serializeNulls, such as
     * the one from SchemeGsonRegistry, then leaves the key out of the JSON.
     */
    public FollowersModeOnboardingEntrypointView() {
        this.followersModeOnboardingEntrypointDisplayingContext = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FollowersModeOnboardingEntrypointView)) return false;

        FollowersModeOnboardingEntrypointView other = (FollowersModeOnboardingEntrypointView) o;
        // Comparison is by ==, so two instances whose field is null are equal.
        return this.followersModeOnboardingEntrypointDisplayingContext == other.followersModeOnboardingEntrypointDisplayingContext;
    }

    @Override
    public final int hashCode() {
        MobileOfficialAppsSocGraphStat.FollowersModeOnboardingEntrypointDisplayingContext context =
                this.followersModeOnboardingEntrypointDisplayingContext;
        // Null maps to 0, which keeps hashCode consistent with equals treating two nulls as equal.
        return context == null ? 0 : context.hashCode();
    }

    @Override
    public final String toString() {
        return "FollowersModeOnboardingEntrypointView(followersModeOnboardingEntrypointDisplayingContext=" +
                followersModeOnboardingEntrypointDisplayingContext + ")";
    }
}
