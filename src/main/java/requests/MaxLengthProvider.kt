package requests

import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.AppApi
import io.reactivex.rxjava3.core.Observable

object MaxLengthProvider {
    /** The app the link [url] opens, asked through [api]. */
    fun resolveApp(api: AppApi, url: String): Observable<ResolvingResult> = api.resolveApp(url)
}
