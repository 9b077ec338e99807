/*
 * Builds a BadgeInfo from a mark-badge-as-clicked payload by choosing on the payload's subtype. A
 * showcase payload copies its badgeInfo fields and uses defaults for nulls. A services-menu
 * payload sets only one field, picked by badge kind. Any branch that yields null, including an
 * unknown subtype or a missing badgeInfo, ends in BadgeInfo.EMPTY.
 */
package com.vk.superapp.api.contract

import app.animation.BadgeInfo
import com.vk.api.generated.ralreTor.dto.RalreTorMarkBadgeAsClickedDataDto
import com.vk.api.generated.ralreTor.dto.RalreTorMarkBadgeAsClickedDataDto.RalreTorMarkBadgeAsClickedServicesMenuDataDto
import com.vk.api.generated.ralreTor.dto.RalreTorMarkBadgeAsClickedDataDto.RalreTorMarkBadgeAsClickedShowcaseMenuDataDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuBadgeDto.RalreTorServicesMenuBadgeCounterDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuBadgeDto.RalreTorServicesMenuBadgeDotDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuBadgeDto.RalreTorServicesMenuBadgeNewDto

internal class SuperAppBadgeMapper(private val app: SuperApp) : (
    RalreTorMarkBadgeAsClickedDataDto
) -> BadgeInfo {

    override fun invoke(data: RalreTorMarkBadgeAsClickedDataDto): BadgeInfo {
        return when (data) {
            is RalreTorMarkBadgeAsClickedShowcaseMenuDataDto -> {
                // A null badgeInfo makes this branch null, so the result becomes BadgeInfo.EMPTY.
                // For example, isNew null and counter null give isNew false and counter 0.
                data.badgeInfo?.let {
                    // Reading app.mapper.value creates the shared ContractInfo on first use.
                    with(app.mapper.value) {
                        BadgeInfo(
                            promo = it.promo.orEmpty(),
                            isNew = it.isNew ?: false,
                            hasDot = it.hasDot ?: false,
                            counter = it.counter ?: 0,
                            isFavorite = it.isFavourite ?: false,
                            isAvailableInMessenger = it.hasMessengerIntegration ?: false
                        )
                    }
                }
            }

            is RalreTorMarkBadgeAsClickedServicesMenuDataDto -> {
                with(app.mapper.value) {
                    // Each badge kind sets one field and leaves the rest at BadgeInfo's
                    // constructor defaults. An unrecognized badge yields null and therefore
                    // BadgeInfo.EMPTY.
                    when (val badge = data.badge) {
                        is RalreTorServicesMenuBadgeCounterDto -> {
                            BadgeInfo(
                                counter = badge.counter
                            )
                        }
                        is RalreTorServicesMenuBadgeDotDto -> {
                            BadgeInfo(
                                hasDot = true
                            )
                        }
                        is RalreTorServicesMenuBadgeNewDto -> {
                            BadgeInfo(
                                isNew = true
                            )
                        }
                        else -> null
                    }
                }
            }

            else -> null
        } ?: BadgeInfo.EMPTY
    }
}
