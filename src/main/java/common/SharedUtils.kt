package common

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import bridges.SuperappBridges
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.generated.ApiRequest
import com.vk.superapp.bridges.AuthResultCallbacks
import io.reactivex.rxjava3.core.Observable
import requests.ApiRequestExecutor
import requests.toApiCommand

/**
 * The kit's shared calls the OAuth screens make: its API groups, a method sent through the kit's
 * API manager, a drawable by id.
 */
internal object SharedUtils {

    /** The API groups the host app's bridge holds. */
    @JvmStatic
    fun getSuperappApi(): AuthResultCallbacks = SuperappBridges.apiBridge

    /** Sends [request] with the signed-in user's token when subscribed; its parser reads the reply. */
    @JvmStatic
    fun <T : Any> toObservable(request: ApiRequest<T>): Observable<T> =
        ApiRequestExecutor.toObservable(toApiCommand(request), SuperappApiCore.apiManager, null, null, request.methodName, false)

    @JvmStatic
    fun getDrawableCompat(context: Context, id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
