package app.types

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as IframeSettings
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker as PasswordCheckData
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker as TypeConstructorRef
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker as TypeParameterRef
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker as TypeArgumentList
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker as AdConfig
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as Q_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as A_2
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType as O_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection as T_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl as V_2
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as c0_2
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as r_2

/**
 * Declarations only. Types are passed through marker interfaces, so callers depend on these
 * signatures and not on concrete classes.
 */
@Suppress("unused")
interface TypeSystemContext : TypeSubtyping {

    /**
     * The nullable result means callers must handle a constructor with no descriptor.
     */
    fun getDeclarationDescriptor(typeConstructor: TypeConstructorProvider): Q_2?

    fun lowerBoundIfFlexible(type: TypeMarker): TypeMarker

    fun isMarkedNullable(type: TypeMarker): Boolean

    fun isPrimitiveType(type: TypeMarker): Boolean

    fun isUnitType(type: TypeMarker): Boolean

    fun isDynamic(type: TypeMarker): Boolean

    fun isNullableType(type: TypeMarker): Boolean

    fun getPossibleSupertypes(type: TypeMarker): Collection<IframeSettings>

    fun getSubtypeChecker(type: TypeMarker): kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker

    fun isDefinitelyNotNull(type: TypeMarker): Boolean

    fun withNullability(type: TypeMarker, nullable: Boolean): A_2

    fun getTypeArgumentAt(type: TypeMarker, index: Int): PasswordCheckData
    /**
     * Returns nothing, so any binding lives in the implementation's own state.
     */
    fun bindTypeConstructor(type: TypeMarker, typeConstructor: TypeConstructorRef)
    fun areEqualConstructors(a: TypeConstructorRef, b: TypeConstructorRef): Boolean
    fun isIntegerLiteralType(typeConstructor: TypeConstructorRef): Boolean
    fun getTypeOfArgument(type: TypeMarker): TypeArgumentList
    fun getParameterCount(typeConstructor: TypeConstructorRef): Int
    fun getArgument(typeConstructor: TypeConstructorRef, index: Int): TypeParameterRef

    fun getPossibleSupertypesOfConstructor(typeConstructor: TypeConstructorRef): Collection<IframeSettings>

    fun getSupertypes(typeConstructor: TypeConstructorRef): List<TypeParameterRef>
    fun isIntersection(type: IframeSettings): Boolean

    /**
     * The argument queries take PasswordCheckData, but getVariance takes TypeParameterRef, so the
     * two cannot be swapped.
     */
    fun isStarProjection(typeArgument: PasswordCheckData): Boolean
    fun getVariance(typeArgument: TypeParameterRef): TypeVariance
    fun getArgumentVariance(typeArgument: PasswordCheckData): TypeVariance
    fun getArgumentType(typeArgument: PasswordCheckData): c0_2
    fun getArgumentCount(type: TypeArgumentList): Int
    fun getArgumentAt(type: IframeSettings, index: Int): PasswordCheckData
    fun getArgumentOfConstructor(type: TypeArgumentList, index: Int): PasswordCheckData

    /**
     * May give null, unlike toRigidType, which must always return a value.
     */
    fun asSimpleType(type: IframeSettings): A_2?
    fun isAnyType(type: IframeSettings): Boolean
    fun toRigidType(type: IframeSettings): A_2

    fun isTypeVariableType(type: IframeSettings): Boolean

    fun isStubType(type: IframeSettings): Boolean

    fun asRigidType(type: TypeMarker): O_2?

    fun isDenotable(typeConstructor: TypeConstructorRef): Boolean
    /**
     * Always yields a type, whereas captureFromArguments may yield null.
     */
    fun createCapturedType(type: TypeMarker, captureStatus: CaptureStatus): A_2
    fun captureFromArguments(type: CapturedTypeMarker): A_2?
    fun isFlexibleType(type: IframeSettings): Boolean
    fun isInlineClass(typeConstructor: TypeConstructorRef): Boolean
    fun isInlineClassType(type: IframeSettings): Boolean
    fun isTypeParameterConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun isClassTypeConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun isFinalClass(typeConstructor: TypeConstructorRef): Boolean
    /**
     * Compares a TypeParameterRef with a TypeConstructorRef, unlike areEqualConstructors, which
     * takes two constructors.
     */
    fun isEqualTypeConstructor(typeConstructor: TypeParameterRef, other: TypeConstructorRef): Boolean
    fun lowerType(type: AdConfig): A_2?
    fun getCaptureStatus(type: SimpleTypeMarker): CaptureStatus
    fun isIntegerType(type: SimpleTypeMarker): Boolean
    /**
     * Returns IframeSettings, while makeNotNullable returns c0_2, so the two results are not
     * interchangeable.
     */
    fun makeNullable(type: IframeSettings): IframeSettings
    fun makeNotNullable(type: SimpleTypeMarker): c0_2
    fun makeDefinitelyNotNull(type: IframeSettings): c0_2
    /**
     * Takes an ArrayList specifically, so a read-only List must be copied first.
     */
    fun combineTypes(types: ArrayList<IframeSettings>): c0_2

    fun isCommonFinalClassConstructor(typeConstructor: TypeConstructorRef): Boolean
    fun getCapturedTypeConstructor(type: SimpleTypeMarker): NewCapturedTypeConstructor
    fun getLowerBound(type: IframeSettings): V_2?
    fun isCapturedType(type: TypeMarker): Boolean
    fun isCapturedStubType(type: SimpleTypeMarker): Boolean
    fun asCapturedType(type: TypeMarker): SimpleTypeMarker?
    fun getInferenceVariableType(type: kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor): T_2
    fun getProperSuperType(type: AdConfig): A_2

    /**
     * Never null, unlike getLowerBound, so callers need no fallback.
     */
    fun getLowerBoundOrSelf(type: IframeSettings): A_2

    fun getArguments(type: IframeSettings): List<PasswordCheckData>
    fun getTypeParameter(type: IframeSettings): r_2?

    fun getTypeArgumentCount(type: IframeSettings): Int

    fun asDefinitelyNotNullOrSelf(type: IframeSettings): O_2

    fun asFlexibleTypeInfo(type: TypeMarker): kotlin.reflect.jvm.internal.impl.types.FlexibleTypeImpl?
}
