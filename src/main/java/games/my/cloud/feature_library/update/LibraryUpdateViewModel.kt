/*
 * Reports any throwable passed to errorHandler by setting _oneTimeEvents to an Error event holding
 * it.
 */
package games.my.cloud.feature_library.update

import games.my.cloud.base.BaseViewModel

class LibraryUpdateViewModel : BaseViewModel<LibraryUpdateEvent>() {

    override val errorHandler: (Throwable) -> Unit = { e: Throwable -> _oneTimeEvents.value = LibraryUpdateEvent.Error(e) }
}
