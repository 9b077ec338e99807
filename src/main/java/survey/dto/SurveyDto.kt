package survey.dto

import com.google.gson.annotations.SerializedName

/** A survey in the social API's replies: its text and whether it is on (read by askpassword's MappingFunction). */
data class SurveyDto(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
)
