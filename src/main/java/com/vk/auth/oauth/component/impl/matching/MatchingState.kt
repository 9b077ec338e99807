/*
 * Pairs the fetched email data with a fresh stats handler for each sheet.
 */
package com.vk.auth.oauth.component.impl.matching

import models.EmailMatchingData

class MatchingState(val model: EmailMatchingData) {
    val stats: MailBottomSheetStatsHandler = MailBottomSheetStatsHandler()
}
