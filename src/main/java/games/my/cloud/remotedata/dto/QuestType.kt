/*
 * Quest kinds, each carrying the lowercase string used for it.
 */
package games.my.cloud.remotedata.dto

enum class QuestType(
    val string: String
) {
    INTRO("initial"),
    REGULAR("regular")
}
