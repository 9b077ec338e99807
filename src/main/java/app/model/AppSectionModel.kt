package app.model

/** A city of the identity card, filled in after it is made. */
class AppSectionModel {
    var id: Int = 0
    var title: String = ""
    var subtitle: String = ""
    var actionUrl: String = ""
    var isHighlighted: Boolean = false
}
