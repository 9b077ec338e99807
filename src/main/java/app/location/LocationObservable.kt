package app.location

import android.content.Context
import com.google.android.gms.common.api.Api
import io.reactivex.rxjava3.core.ObservableOnSubscribe

/**
 * A location stream over a Play services client with [apis].
 */
abstract class LocationObservable<T : Any>(
    context: Context,
    apis: Array<Api<Api.ApiOptions.NoOptions>>
) : LocationTracker(context, apis), ObservableOnSubscribe<T>
