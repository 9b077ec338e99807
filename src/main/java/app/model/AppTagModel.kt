package app.model

/** A tag apps of the catalogue carry. */
data class AppTagModel(val title: String, val id: Int)
