package app.model

/** A name with the id of its kind (a label the user picked, or 0 for none). */
data class AppTitleModel(val id: Int, val title: String) {
    /** The label's text as the identity screens' label list reads it. */
    val text: String get() = title
}
