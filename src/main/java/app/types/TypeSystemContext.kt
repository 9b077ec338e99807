/*
 * Declares the queries and conversions a type system context offers over Kotlin reflection's
 * internal type model. These cover nullability, flexibility and capture checks, reading a type's
 * arguments and a constructor's parameters, variance, and turning markers into concrete types such
 * as SimpleType, UnwrappedType and DefinitelyNotNullType. As a TypeSubtyping it also requires
 * isSameType. Parameters mix the app's narrower markers (TypeMarker, SimpleTypeMarker,
 * CapturedTypeMarker, TypeConstructorProvider) with the library's model markers, so a value typed
 * only as KotlinTypeMarker cannot go where a TypeMarker is required without a cast.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker as ModelCapturedTypeMarker
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.FlexibleType

/**
 * The suppression silences unused-declaration warnings for the interface and its members.
 */
@Suppress("unused")
interface TypeSystemContext : TypeSubtyping {

    /**
     * Takes the narrower TypeConstructorProvider rather than any TypeConstructorMarker, and may
     * return null, so callers must handle a missing descriptor.
     */
    fun getDeclarationDescriptor(typeConstructor: TypeConstructorProvider): TypeParameterDescriptor?

    fun lowerBoundIfFlexible(type: TypeMarker): TypeMarker

    fun isMarkedNullable(type: TypeMarker): Boolean

    fun isPrimitiveType(type: TypeMarker): Boolean

    fun isUnitType(type: TypeMarker): Boolean

    fun isDynamic(type: TypeMarker): Boolean

    fun isNullableType(type: TypeMarker): Boolean

    fun getPossibleSupertypes(type: TypeMarker): Collection<KotlinTypeMarker>

    fun getSubtypeChecker(type: TypeMarker): kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

    fun isDefinitelyNotNull(type: TypeMarker): Boolean

    /**
     * The result is always a SimpleType, whatever kind of type is passed in.
     */
    fun withNullability(type: TypeMarker, nullable: Boolean): SimpleType

    fun getTypeArgumentAt(type: TypeMarker, index: Int): TypeArgumentMarker
    /**
     * Returns nothing, so an implementation can only take effect through side effects on its
     * arguments or its own state.
     */
    fun bindTypeConstructor(type: TypeMarker, typeConstructor: TypeConstructorMarker)
    fun areEqualConstructors(a: TypeConstructorMarker, b: TypeConstructorMarker): Boolean
    fun isIntegerLiteralType(typeConstructor: TypeConstructorMarker): Boolean
    /**
     * The list it returns is the type that getArgumentCount and getArgumentOfConstructor take.
     */
    fun getTypeOfArgument(type: TypeMarker): TypeArgumentListMarker
    fun getParameterCount(typeConstructor: TypeConstructorMarker): Int
    /**
     * Gives a TypeParameterMarker, the kind that getVariance and isEqualTypeConstructor accept,
     * while getArgumentAt gives a TypeArgumentMarker.
     */
    fun getArgument(typeConstructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun getPossibleSupertypesOfConstructor(typeConstructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun getSupertypes(typeConstructor: TypeConstructorMarker): List<TypeParameterMarker>
    fun isIntersection(type: KotlinTypeMarker): Boolean

    /**
     * The argument queries take TypeArgumentMarker, but getVariance takes TypeParameterMarker, so the
     * two cannot be swapped.
     */
    fun isStarProjection(typeArgument: TypeArgumentMarker): Boolean
    fun getVariance(typeArgument: TypeParameterMarker): TypeVariance
    fun getArgumentVariance(typeArgument: TypeArgumentMarker): TypeVariance
    fun getArgumentType(typeArgument: TypeArgumentMarker): UnwrappedType
    fun getArgumentCount(type: TypeArgumentListMarker): Int
    fun getArgumentAt(type: KotlinTypeMarker, index: Int): TypeArgumentMarker
    fun getArgumentOfConstructor(type: TypeArgumentListMarker, index: Int): TypeArgumentMarker

    /**
     * asSimpleType may return null, while toRigidType must always yield a SimpleType.
     */
    fun asSimpleType(type: KotlinTypeMarker): SimpleType?
    fun isAnyType(type: KotlinTypeMarker): Boolean
    fun toRigidType(type: KotlinTypeMarker): SimpleType

    fun isTypeVariableType(type: KotlinTypeMarker): Boolean

    fun isStubType(type: KotlinTypeMarker): Boolean

    /**
     * The nullable counterpart of asDefinitelyNotNullOrSelf, which must always return a
     * DefinitelyNotNullType.
     */
    fun asRigidType(type: TypeMarker): DefinitelyNotNullType?

    fun isDenotable(typeConstructor: TypeConstructorMarker): Boolean
    fun createCapturedType(type: TypeMarker, captureStatus: CaptureStatus): SimpleType
    /**
     * Takes the app's CapturedTypeMarker, whereas lowerType and getProperSuperType take the
     * library's model CapturedTypeMarker imported as ModelCapturedTypeMarker; these are separate
     * interfaces with the same simple name.
     */
    fun captureFromArguments(type: CapturedTypeMarker): SimpleType?
    fun isFlexibleType(type: KotlinTypeMarker): Boolean
    fun isInlineClass(typeConstructor: TypeConstructorMarker): Boolean
    fun isInlineClassType(type: KotlinTypeMarker): Boolean
    fun isTypeParameterConstructor(typeConstructor: TypeConstructorMarker): Boolean
    fun isClassTypeConstructor(typeConstructor: TypeConstructorMarker): Boolean
    fun isFinalClass(typeConstructor: TypeConstructorMarker): Boolean
    /**
     * Compares a TypeParameterMarker with a TypeConstructorMarker, unlike areEqualConstructors, which
     * takes two constructors.
     */
    fun isEqualTypeConstructor(typeConstructor: TypeParameterMarker, other: TypeConstructorMarker): Boolean
    fun lowerType(type: ModelCapturedTypeMarker): SimpleType?
    fun getCaptureStatus(type: SimpleTypeMarker): CaptureStatus
    fun isIntegerType(type: SimpleTypeMarker): Boolean
    /**
     * Returns KotlinTypeMarker, while makeNotNullable returns UnwrappedType, so the two results are not
     * interchangeable.
     */
    fun makeNullable(type: KotlinTypeMarker): KotlinTypeMarker
    fun makeNotNullable(type: SimpleTypeMarker): UnwrappedType
    fun makeDefinitelyNotNull(type: KotlinTypeMarker): UnwrappedType
    /**
     * Requires an ArrayList, so a read-only List must be copied into one before it is passed.
     */
    fun combineTypes(types: ArrayList<KotlinTypeMarker>): UnwrappedType

    fun isCommonFinalClassConstructor(typeConstructor: TypeConstructorMarker): Boolean
    fun getCapturedTypeConstructor(type: SimpleTypeMarker): NewCapturedTypeConstructor
    /**
     * Returns a nullable TypeProjectionImpl rather than a type, unlike getLowerBoundOrSelf, which
     * always gives a SimpleType.
     */
    fun getLowerBound(type: KotlinTypeMarker): TypeProjectionImpl?
    fun isCapturedType(type: TypeMarker): Boolean
    fun isCapturedStubType(type: SimpleTypeMarker): Boolean
    fun asCapturedType(type: TypeMarker): SimpleTypeMarker?
    fun getInferenceVariableType(type: kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor): TypeProjection
    fun getProperSuperType(type: ModelCapturedTypeMarker): SimpleType

    fun getLowerBoundOrSelf(type: KotlinTypeMarker): SimpleType

    /**
     * getArguments returns a whole list of TypeArgumentMarker, whereas getArgumentAt takes one
     * index at a time.
     */
    fun getArguments(type: KotlinTypeMarker): List<TypeArgumentMarker>
    fun getTypeParameter(type: KotlinTypeMarker): FlexibleType?

    fun getTypeArgumentCount(type: KotlinTypeMarker): Int

    fun asDefinitelyNotNullOrSelf(type: KotlinTypeMarker): DefinitelyNotNullType

    /**
     * FlexibleTypeImpl is fully qualified because only FlexibleType is imported; the return value
     * is nullable.
     */
    fun asFlexibleTypeInfo(type: TypeMarker): kotlin.reflect.jvm.internal.impl.types.FlexibleTypeImpl?
}
