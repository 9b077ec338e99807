package app.types

/**
 * Adds nothing to TypeConstructorRef; getDeclarationDescriptor accepts only this narrower type.
 */
interface TypeConstructorProvider: TypeConstructorRef
