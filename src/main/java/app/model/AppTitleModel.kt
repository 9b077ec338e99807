package app.model

/** A name with the id of its kind (a label the user picked, or 0 for none). */
data class AppTitleModel(val id: Int, val title: String)
