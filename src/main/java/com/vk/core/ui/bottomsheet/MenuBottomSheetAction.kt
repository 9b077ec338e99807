/*
 * Value holder for one menu entry: an action id, icon and name resources, an ordinal, and display
 * fields. equals, hashCode and toString all cover the same ten properties, so two actions with
 * equal values compare equal and hash alike.
 */
package com.vk.core.ui.bottomsheet

class MenuBottomSheetAction(
    val actionId: Int,
    val iconResId: Int,
    val nameResId: Int,
    val ordinal: Int
) {
    /**
     * These are vals fixed at their defaults, so every instance has a null name, zero colors and
     * false flags; only the four constructor values can differ between instances.
     */
    val name: String? = null
    val isHighlighted: Boolean = false
    val iconColor: Int = 0
    val textColor: Int = 0
    val isShowOnboarding: Boolean = false
    val shouldHideActionIcon: Boolean = false

    /**
     * The identity check returns early for the same instance; otherwise comparison stops at the
     * first property that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MenuBottomSheetAction) {
            return false
        }
        if (actionId != other.actionId) {
            return false
        }
        if (iconResId != other.iconResId) {
            return false
        }
        if (nameResId != other.nameResId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (ordinal != other.ordinal) {
            return false
        }
        if (isHighlighted != other.isHighlighted) {
            return false
        }
        if (iconColor != other.iconColor) {
            return false
        }
        if (textColor != other.textColor) {
            return false
        }
        if (isShowOnboarding != other.isShowOnboarding) {
            return false
        }
        return shouldHideActionIcon == other.shouldHideActionIcon
    }

    override fun hashCode(): Int {
        // Folds the values with factor 31 in a fixed order; for example, actionId 1, iconResId 2
        // and nameResId 3 with a null name give result 1023 and result3 (1023 + 3) * 961 = 985986,
        // and later steps may overflow and wrap as Int arithmetic does.
        val result = (actionId.hashCode() * 31 + iconResId.hashCode()) * 31
        val result2 = nameResId.hashCode()
        val result3 = ((result + result2) * 31 + (name?.hashCode() ?: 0)) * 31
        val result4 = ordinal.hashCode()
        val result5 = (isHighlighted.hashCode() + (result3 + result4) * 31) * 31
        val result6 = iconColor.hashCode()
        val result7 = (isShowOnboarding.hashCode() + ((result5 + result6) * 31 + textColor.hashCode()) * 31) * 31
        val result8 = shouldHideActionIcon.hashCode()
        return result7 + result8
    }

    override fun toString(): String {
        return "MenuBottomSheetAction(id=" + actionId + ", iconResId=" + iconResId + ", nameResId=" + nameResId +
            ", name=" + name + ", ordinal=" + ordinal + ", isHighlighted=" + isHighlighted + ", iconColor=" +
            iconColor + ", textColor=" + textColor + ", isShowOnboarding=" + isShowOnboarding +
            ", shouldHideActionIcon=" + shouldHideActionIcon + ")"
    }
}
