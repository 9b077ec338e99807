/*
 * Plain LiveData subclass with no initial value and no behaviour of its own.
 */
package games.my.cloud.featureroot

import androidx.lifecycle.LiveData

class EmptyResultLiveData<T> : LiveData<T>()
