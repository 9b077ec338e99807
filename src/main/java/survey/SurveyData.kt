/*
 * Holds an optional match flag and an optional script string.
 */
package survey

data class SurveyData(
    val match: Boolean? = null,
    val script: String? = null
) {
    constructor(script: String?, match: Boolean?) : this(match, script)
}
