package app.model

/** A limit of the identity card: the most cards ([id]) of a type ([title]). */
data class AppTagModel(val title: String, val id: Int)
