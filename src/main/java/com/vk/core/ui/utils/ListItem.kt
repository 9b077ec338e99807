package com.vk.core.ui.utils

/**
 * A row of ItemAdapter's list; getItemType picks the layout it is shown in.
 */
sealed class ListItem(val text: String?) {

    abstract fun getItemType(): ItemType

    /**
     * A text row with an optional icon (0 for none).
     */
    class ListItemDefault(text: String?, val iconRes: Int = 0) : ListItem(text) {
        override fun getItemType() = ItemType.DEFAULT
    }

    /**
     * A text row whose check mark shows while checked.
     */
    class ListItemWithCheck(text: String?, val iconRes: Int = 0, val checked: Boolean = false) : ListItem(text) {
        override fun getItemType() = ItemType.DEFAULT_WITH_CHECK
    }

    /**
     * A title row with an optional subtitle and image (0 for none).
     */
    class Title(
        val title: String?,
        val subTitle: String? = null,
        val image: Int = 0,
        val titleColor: TitleColorAttr = TitleColorAttr.DEFAULT
    ) : ListItem(title) {
        override fun getItemType() = ItemType.TITLE
    }
}

/**
 * A resource id of 0 stands for no icon.
 */
fun Int.iconResOrNull(): Int? = takeIf { it != 0 }

/**
 * A resource id of 0 stands for no image.
 */
fun Int.imageResOrNull(): Int? = takeIf { it != 0 }

/**
 * Empty text stands for none.
 */
fun String?.textOrNull(): String? = this?.ifEmpty { null }
