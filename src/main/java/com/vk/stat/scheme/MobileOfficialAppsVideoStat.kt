package com.vk.stat.scheme

/**
 * Video part of the analytics scheme.
 */
class MobileOfficialAppsVideoStat private constructor() {

    /** What the in-app review prompt in the video player was shown from. */
    class TypeVideoInAppReviewSourceItem
}
