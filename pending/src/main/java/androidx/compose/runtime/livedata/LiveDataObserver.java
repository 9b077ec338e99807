/*
 * Bridges a LiveData observer to Compose state by passing each onChanged value, together with the
 * held MutableState, to LiveDataAdapterKt$observeAsState$1$1.a.
 */
package androidx.compose.runtime.livedata;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer {
    public final MutableState state;

    public LiveDataObserver(MutableState state) {
        this.state = state;
    }

    @Override
    public final void onChanged(Object value) {
        LiveDataAdapterKt$observeAsState$1$1.a(this.state, value);
    }
}
