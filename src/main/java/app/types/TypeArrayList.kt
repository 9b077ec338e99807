package app.types

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker as PasswordCheckData
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker as TypeArgumentList

/**
 * An ArrayList of PasswordCheckData that can be passed where a TypeArgumentList is expected.
 * elements is only the initial capacity.
 */
class TypeArrayList(elements: Int) : ArrayList<PasswordCheckData>(elements), TypeArgumentList {

}
