package app.model

/** A country of the identity card, filled in after it is made, or made with its id and name (a picked country). */
class AppCategoryModel() {
    var id: Int = 0
    var name: String = ""

    constructor(id: Int, name: String) : this() {
        this.id = id
        this.name = name
    }
}
