package app.model

/** A country of the identity card, filled in after it is made. */
class AppCategoryModel {
    var id: Int = 0
    var name: String = ""
}
