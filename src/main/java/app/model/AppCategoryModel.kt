package app.model

/** A category of the catalogue, filled in after it is made. */
class AppCategoryModel {
    var id: Int = 0
    var name: String = ""
}
