/*
 * Covers two parts of the multi-account API: the DI context falling back to an inert
 * MultiAccountComponent when no holder provides one, and SimpleDate parsing, printing, parceling
 * and JSON output.
 */
package com.vk.superapp.multiaccount.api

import android.os.Parcel
import com.vk.di.ComponentHolderProvider
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContextFactory
import graph.ComponentKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiAccountComponentTest {

    @Test
    fun anUnboundComponentResolvesToTheInertStub() {
        // A holder that finds nothing for any class, so the context has to produce the component
        // itself.
        val holder = object : ComponentHolderProvider {
            override fun <T : DiComponent> find(kClass: KClass<T>, arguments: Any?): T? = null
        }
        val context = DiContextFactory(holder).create(emptyList(), listOf(MultiAccountComponent::class))
        val key = ComponentKey(MultiAccountComponent::class, null)
        // The context was created with MultiAccountComponent in its second list, and the node it
        // builds is expected to hold a disabled component with the no-op switcher.
        val component = context.getOrCreateNode(key).component as MultiAccountComponent
        assertFalse(component.enabledProvider())
        assertSame(SwitcherLauncher.NO_OP, component.switcherLauncher)
        // A second lookup with the same key returns the same instance, so the node is kept rather
        // than rebuilt.
        assertSame(component, context.getOrCreateNode(key).component)
    }

    @Test
    fun birthdayParsesPrintsAndSurvivesAParcel() {
        val date = SimpleDate.Parser.parse("5.3.2020")
        assertEquals("05.03.2020", date.toString())
        // An unparsable month gives -1, and so does the missing year, while the day 5 is kept.
        assertEquals(SimpleDate(5, -1, -1), SimpleDate.Parser.parse("5.x"))
        val parcel = Parcel.obtain()
        date.writeToParcel(parcel, 0)
        // Rewinds the parcel so the read starts at the data just written.
        parcel.setDataPosition(0)
        assertEquals(date, SimpleDate.CREATOR.createFromParcel(parcel))
        // The month is kept as written, 3 for "5.3.2020", not shifted to zero-based.
        assertEquals(3, date.toJSONObject().getInt("month"))
    }
}
