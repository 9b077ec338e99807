/*
 * Checks that a failure thrown inside the update view model's launchCatching becomes an error
 * event carrying the same exception. It also checks that the update layout inflates with its title
 * and button text.
 */
package games.my.cloud.feature_library.update

import android.app.Application
import android.view.LayoutInflater
import games.my.cloud.feature_library.databinding.FragmentUpdateBinding
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryUpdateTest {

    @Test
    fun failedLoadBecomesErrorEvent() {
        val viewModel = LibraryUpdateViewModel()
        val failure = IOException("offline")
        // The block throws at once, so launchCatching must catch the IOException instead of
        // letting it escape.
        viewModel.launchCatching<Unit> { throw failure }
        // Idling the main looper lets the launched work finish before the event is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LibraryUpdateEvent.Error(failure), viewModel.oneTimeEvents.value)
    }

    @Test
    fun updateScreenBindsTitleAndStoreButton() {
        // Inflated without a parent from the application, so only the layout's own texts are
        // checked.
        val binding = FragmentUpdateBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        assertEquals("A new version is out", binding.updateTitle.text.toString())
        assertEquals("Update", binding.updateAction.text.toString())
    }
}
