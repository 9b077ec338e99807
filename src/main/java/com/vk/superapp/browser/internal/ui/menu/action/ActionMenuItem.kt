/*
 * Models the kinds of rows in the action menu list as a sealed hierarchy. Each kind passes a
 * view-type number to the base class, which the adapter maps to a view holder. Each kind also
 * supplies an id and value equality, so the diff callback can match and compare rows between list
 * updates. Header, recommendations, horizontal actions and banner rows use fixed ids 1 to 4, while
 * other-action rows take their id from the action.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import banner.PersonalBannerData
import recycler.RecyclerItem

/**
 * type is the adapter view type: 0 header, 1 recommendations, 2 horizontal actions, 3 other
 * action, 4 banner; the adapter reserves 10 for its spacer.
 */
internal sealed class ActionMenuItem(val type: Int) : RecyclerItem() {
    class HeaderItem(val title: String, val iconUrl: String, val canShowMore: Boolean) : ActionMenuItem(0) {
        override fun getItemId(): Long {
            return 1
        }

        /**
         * Field-by-field equality lets DiffUtil treat a rebuilt header with the same title, icon
         * and flag as unchanged.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderItem) return false
            if (title != other.title) return false
            if (iconUrl != other.iconUrl) return false
            if (canShowMore != other.canShowMore) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + iconUrl.hashCode()
            result = 31 * result + canShowMore.hashCode()
            return result
        }

        override fun toString(): String =
            "Header(title=$title, iconUrl=$iconUrl, canShowMore=$canShowMore)"
    }

    class RecommendationsItem(val title: String?, val data: List<RecommendationItem>) : ActionMenuItem(1) {
        override fun getItemId(): Long {
            return 2
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendationsItem) return false
            if (title != other.title) return false
            // List equality compares element by element, so a recommendations row changes when any
            // item or their order differs.
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            // A null title hashes as 0, in line with equals, which treats two null titles as
            // equal.
            var result = title?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String = "Recommendations(title=$title, data=$data)"
    }

    class HorizontalActionsItem @JvmOverloads constructor(val actions: List<HorizontalAction>, val hideSeparator: Boolean = false) : ActionMenuItem(2) {
        override fun getItemId(): Long {
            return 3
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HorizontalActionsItem) return false
            if (actions != other.actions) return false
            if (hideSeparator != other.hideSeparator) return false
            return true
        }

        override fun hashCode(): Int {
            var result = actions.hashCode()
            result = 31 * result + hideSeparator.hashCode()
            return result
        }

        override fun toString(): String =
            "HorizontalActions(actions=$actions, hideSeparator=$hideSeparator)"
    }

    class OtherActionsItem(val action: OtherAction, val showHint: Boolean) : ActionMenuItem(3) {
        override fun getItemId(): Long {
            // The action's id becomes the row id, so DiffUtil pairs other-action rows by action:
            // an action with id 7 keeps id 7 across updates even if showHint flips.
            return action.id.toLong()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherActionsItem) return false
            if (action != other.action) return false
            if (showHint != other.showHint) return false
            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + showHint.hashCode()
            return result
        }

        override fun toString(): String =
            "OtherActions(action=$action, showHint=$showHint)"
    }

    class BannerItem(val personalBanner: PersonalBannerData) : ActionMenuItem(4) {
        override fun getItemId(): Long {
            return 4
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerItem) return false
            if (personalBanner != other.personalBanner) return false
            return true
        }

        override fun hashCode(): Int {
            return personalBanner.hashCode()
        }

        override fun toString(): String =
            "Banner(personalBanner=$personalBanner)"
    }
}
