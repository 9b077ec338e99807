package runapi

import com.google.gson.annotations.SerializedName

/** The run method group's speed reply: the user's speed and the distance it was measured over, in metres. */
class RunSpeedDto(
    @SerializedName("speed")
    val speed: Float,
    @SerializedName("distance")
    val distance: Int,
)
