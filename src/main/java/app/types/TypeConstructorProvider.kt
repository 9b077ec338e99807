package app.types

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker as TypeConstructorRef

/**
 * Adds nothing to TypeConstructorRef; getDeclarationDescriptor accepts only this narrower type.
 */
interface TypeConstructorProvider: TypeConstructorRef
