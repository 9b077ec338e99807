/*
 * Checks MemberFilter.NotPlatformDependent against built-in Map members, ClassReceiverContext's
 * type and text, and AnnotationFlagVisitor's flag. The first test builds KotlinBuiltIns whose
 * platform-dependent filter accepts everything, so such members stay in Map's member scope. Each
 * member is looked up there by name and passed to the filter. The second test feeds annotations to
 * the visitor one at a time and reads the shared BooleanRef after each.
 */
package reflect.scope

import android.app.Application
import app.metadata.AnnotationFlagVisitor
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import typecontext.ClassReceiverContext
import typecontext.ClassTypeHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberFilterTest {

    @Test
    fun platformDependentBuiltInMembersAreFilteredOut() {
        // Built-ins that keep their platform-dependent members, so the filter sees them.
        val builtIns = object : KotlinBuiltIns(LockBasedStorageManager("test")) {
            init { createBuiltInsModule(true) }
            override fun getPlatformDependentDeclarationFilter() = PlatformDependentDeclarationFilter.All.INSTANCE
        }
        val map = builtIns.getBuiltInClassByFqName(FqName("kotlin.collections.Map"))
        // single() throws unless Map's scope holds exactly one function with that name.
        fun member(name: String) = map.unsubstitutedMemberScope
            .getContributedFunctions(Name.identifier(name), NoLookupLocation.FROM_REFLECTION)
            .single() as DeserializedSimpleFunctionDescriptor
        // getOrDefault is rejected as platform-dependent, and containsKey passes.
        assertFalse(MemberFilter.NotPlatformDependent.accept(map, member("getOrDefault")))
        assertTrue(MemberFilter.NotPlatformDependent.accept(map, member("containsKey")))

        // The context takes Map's class and ClassTypeHolder's type; its type must equal Map's
        // defaultType, and its text starts with that type.
        val receiver = ClassReceiverContext(map, ClassTypeHolder(map).type, Name.identifier("m"))
        assertEquals(map.defaultType, receiver.type)
        assertTrue(receiver.toString().startsWith("Map<K, V>: Ctx { "))
    }

    @Test
    fun onlyTheRepeatableContainerAnnotationRaisesTheFlag() {
        // The flag starts false and is written only by the visitor.
        val flag = Ref.BooleanRef()
        val visitor = AnnotationFlagVisitor(flag)
        // Deprecated leaves the flag false, and only RepeatableContainer sets it.
        visitor.visitAnnotation(ClassId.topLevel(FqName("kotlin.Deprecated")), SourceElement.NO_SOURCE)
        assertFalse(flag.element)
        visitor.visitAnnotation(ClassId.topLevel(FqName("kotlin.jvm.internal.RepeatableContainer")), SourceElement.NO_SOURCE)
        assertTrue(flag.element)
    }
}
