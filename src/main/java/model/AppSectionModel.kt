package model

/** A city of the database's list as a picker shows it: its id, name, area and region, and whether it is a main one. */
class AppSectionModel(
    val id: Int,
    val title: String,
    val area: String,
    val region: String,
    val important: Boolean,
)
