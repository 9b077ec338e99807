/*
 * Gson-mapped result of a workout sync: a required duration plus three nullable strings for an
 * error description and two service versions. The nullable strings have no defaults, so callers
 * must pass all four arguments even when three are null. Equals stays data-class generated over
 * the same four properties, which keeps it consistent with the hand-written hashCode.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class VkSyncWorkoutsItem(
    /**
     * длительность синхронизации тренировок
     */
    @SerializedName("workout_sync_time")
    var workoutSyncTime: Int,
    /**
     * описание ошибки, если синхронизация не удалась
     */
    @SerializedName("native_error_description")
    var nativeErrorDescription: String?,
    /**
     * версия GoogleFit
     */
    @SerializedName("google_fit_version")
    var googleFitVersion: String?,
    /**
     * версия Google Mobile Services
     */
    @SerializedName("gms_version")
    var gmsVersion: String?
) {
    /**
     * With workoutSyncTime 5 and every string null: 5, then 31 * 5 = 155, then 31 * 155 = 4805,
     * then 31 * 4805 = 148955.
     */
    override fun hashCode(): Int {
        var result = workoutSyncTime.hashCode()
        result = 31 * result + (nativeErrorDescription?.hashCode() ?: 0)
        result = 31 * result + (googleFitVersion?.hashCode() ?: 0)
        result = 31 * result + (gmsVersion?.hashCode() ?: 0)
        return result
    }

    /**
     * Nulls print as the text "null".
     */
    override fun toString(): String {
        return "VkSyncWorkoutsItem(workoutSyncTime=$workoutSyncTime, nativeErrorDescription=$nativeErrorDescription, googleFitVersion=$googleFitVersion, gmsVersion=$gmsVersion)"
    }
}
