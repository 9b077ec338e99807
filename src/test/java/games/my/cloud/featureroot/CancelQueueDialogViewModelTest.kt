package games.my.cloud.featureroot

import app.intent.QueuePreferenceStorage
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.games.GamesRepositoryImpl_Factory
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancelQueueDialogViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun confirmDeletesTheQueuePlaceThenAsksToLeaveAndDeclineOnlyGoesBack() {
        graph.server.answer("DELETE", "api/queue/delete/", "")
        val vm = CancelQueueDialogViewModel_Factory.newInstance(GamesRepositoryImpl_Factory.newInstance(graph.cloudApi,
            graph.db.getGamesDao(), graph.auth, QueuePreferenceStorage(InternalPreferencesModule().providePreferencesFabric(graph.context))) { graph.tracker })

        vm.onDecline()
        assertEquals(CancelQueueDialogEvent.GoBack, vm.oneTimeEvents.value)
        vm.onConfirm()
        graph.waitFor { vm.oneTimeEvents.value == CancelQueueDialogEvent.CancelQueue }
        assertEquals(1, graph.posted("api/queue/delete/").size)
    }
}
