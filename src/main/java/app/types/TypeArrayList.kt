package app.types

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker

/**
 * An ArrayList of TypeArgumentMarker that can be passed where a TypeArgumentListMarker is expected.
 * elements is only the initial capacity.
 */
class TypeArrayList(elements: Int) : ArrayList<TypeArgumentMarker>(elements), TypeArgumentListMarker {

}
