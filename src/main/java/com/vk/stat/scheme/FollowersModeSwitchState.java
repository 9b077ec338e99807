/*
 * Records a boolean switch state together with a context value, and can be used as a click-event
 * payload through ClickEventSupertype. equals checks the boolean first and only then compares the
 * context with ==. hashCode mixes both values with the factor 31.
 */
package com.vk.stat.scheme;

import com.google.gson.annotations.SerializedName;

/**
 * toString labels the enabled field as isEnabled; its annotation carries the schema's is_enabled.
 * The other field's label matches its name.
 */
public final class FollowersModeSwitchState implements SchemeStat.TypeClick.ClickEventSupertype {
    @SerializedName("is_enabled")
    private boolean enabled;
    @SerializedName("followers_mode_onboarding_entrypoint_displaying_context")
    private MobileOfficialAppsSocGraphStat.FollowersModeOnboardingEntrypointDisplayingContext followersModeOnboardingEntrypointDisplayingContext;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FollowersModeSwitchState)) return false;

        FollowersModeSwitchState other = (FollowersModeSwitchState) o;
        if (this.enabled != other.enabled) return false;
        // A null context on both sides counts as equal here.
        return this.followersModeOnboardingEntrypointDisplayingContext == other.followersModeOnboardingEntrypointDisplayingContext;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. An enabled instance with a null
        // context therefore hashes to 31*1231 + 0 = 38161.
        int result = Boolean.hashCode(this.enabled);
        MobileOfficialAppsSocGraphStat.FollowersModeOnboardingEntrypointDisplayingContext context =
                this.followersModeOnboardingEntrypointDisplayingContext;
        return (31 * result) + (context == null ? 0 : context.hashCode());
    }

    @Override
    public final String toString() {
        return "FollowersModeSwitchState(isEnabled=" + enabled +
                ", followersModeOnboardingEntrypointDisplayingContext=" +
                followersModeOnboardingEntrypointDisplayingContext + ")";
    }
}
