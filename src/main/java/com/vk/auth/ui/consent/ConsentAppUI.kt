/*
 * Pairs a consent app with its selection flag and gives the pair value equality, so two instances
 * are equal exactly when both the app and the flag match.
 */
package com.vk.auth.ui.consent

import com.vk.auth.ui.consent.ConsentScreenData.ConsentApp

internal class ConsentAppUI(
    val consentApp: ConsentApp,
    val isSelected: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentAppUI) return false

        if (consentApp != other.consentApp) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consentApp.hashCode()
        // Mixes in the flag with the multiplier 31, so the same app selected and unselected
        // usually hash differently, consistent with equals.
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsentAppUI(" +
            "consentApp=$consentApp, " +
            "isSelected=$isSelected" +
        ")"
    }
}
