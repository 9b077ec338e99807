/*
 * A singleton marker item, so every no-card row is the same instance.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem

object PaymentHistoryNoCardItem : ADItem
