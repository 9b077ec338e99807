package app.types

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker

/**
 * Adds nothing to TypeConstructorMarker; getDeclarationDescriptor accepts only this narrower type.
 */
interface TypeConstructorProvider: TypeConstructorMarker
