/*
 * Two reward kinds used by offerwall code: PRODUCT and PROMOCODE.
 */
package games.my.cloud.repositories.offerwall

enum class RewardType {
    PRODUCT,
    PROMOCODE,
}
