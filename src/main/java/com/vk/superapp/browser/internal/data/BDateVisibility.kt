package com.vk.superapp.browser.internal.data

/**
 * How a user shows their birth date, as the API's "bdate_visibility" gives it (0 hidden, 1 shown,
 * 2 day and month only).
 */
enum class BDateVisibility(val value: Int) {
    HIDE(0),
    SHOW(1),
    HIDE_YEAR(2);

    companion object {
        /** The visibility of [value]; a value the API doesn't name shows the date. */
        fun parseBDateVisibilityField(value: Int): BDateVisibility = entries.firstOrNull { it.value == value } ?: SHOW
    }
}
