/*
 * Holds status and navigation bar colours, either of which may be null, with a style string.
 */
package app.nav

class StatusNavBarConfig(
    val statusColor: Int?,
    val navColor: Int?,
    val style: String
) {
    /**
     * Compares all three fields by value, so two separately built configs with the same values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatusNavBarConfig) return false
        return statusColor == other.statusColor && style == other.style && navColor == other.navColor
    }

    override fun hashCode(): Int {
        // A null colour hashes as 0, which stays consistent with equals treating two nulls as
        // equal.
        var result = statusColor?.hashCode() ?: 0
        result = 31 * result + style.hashCode()
        result = 31 * result + (navColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatusNavBarConfig(statusColor=$statusColor, style=$style, navColor=$navColor)"
    }
}
