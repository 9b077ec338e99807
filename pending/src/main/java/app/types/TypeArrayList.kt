package app.types

/**
 * An ArrayList of PasswordCheckData that can be passed where a TypeArgumentList is expected.
 * elements is only the initial capacity.
 */
class TypeArrayList(elements: Int) : ArrayList<PasswordCheckData>(elements), TypeArgumentList {

}
