package statinteractor

import com.vk.di.component.DiComponent
import stat.SessionStatInteractor

/**
 * Gives the interactor that reports the session store's errors to the stats.
 */
interface StatInteractorComponent : DiComponent {
    val statInteractor: SessionStatInteractor
}
