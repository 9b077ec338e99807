package com.vk.stat.scheme

/**
 * Social graph part of the analytics scheme.
 */
class MobileOfficialAppsSocGraphStat private constructor() {

    /** Where the followers-mode onboarding entry point was shown. */
    class FollowersModeOnboardingEntrypointDisplayingContext
}
