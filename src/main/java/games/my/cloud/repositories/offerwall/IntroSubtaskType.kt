/*
 * Names the five intro subtask kinds, DEFAULT among them.
 */
package games.my.cloud.repositories.offerwall

enum class IntroSubtaskType {
    CREATE_ACCOUNT,
    VK_CONNECT,
    NEWSLETTER_CONSENT,
    VK_GROUP,
    DEFAULT,
}
