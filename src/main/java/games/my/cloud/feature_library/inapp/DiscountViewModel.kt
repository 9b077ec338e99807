/*
 * Fetches discount banner data from the user repository and exposes each piece through its own
 * read-only StateFlow. Every flow holds null until loadValues runs; one call to getBanners then
 * fills the link, header, subheader, action and gradient flows in turn. The errorHandler turns a
 * thrown error into a DiscountEvent.Error one-time event.
 */
package games.my.cloud.feature_library.inapp

import android.content.res.Resources
import app.support.selectDensityImage
import games.my.cloud.base.BaseViewModel
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DiscountViewModel(
    private val userRepository: UserRepository
) : BaseViewModel<DiscountEvent>() {

    private val _sharedBannerLink: MutableStateFlow<String?> = MutableStateFlow(null)
    val sharedBannerLink: StateFlow<String?> get() = _sharedBannerLink

    private val _discountHeader: MutableStateFlow<String?> = MutableStateFlow(null)
    val discountHeader: StateFlow<String?> get() = _discountHeader

    private val _discountSubheader: MutableStateFlow<String?> = MutableStateFlow(null)
    val discountSubheader: StateFlow<String?> get() = _discountSubheader

    private val _discountAction: MutableStateFlow<String?> = MutableStateFlow(null)
    val discountAction: StateFlow<String?> get() = _discountAction

    private val _discountGradient: MutableStateFlow<Pair<String, String>?> = MutableStateFlow(null)
    val discountGradient: StateFlow<Pair<String, String>?> get() = _discountGradient

    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(DiscountEvent.Error(throwable))
    }

    fun loadValues(resources: Resources) {
        launchCatching {
            // If getBanners returns null, the link, header, subheader and action flows are set to
            // null, but the gradient flow still gets the black pair.
            userRepository.getBanners().also { discountInformation ->
                _sharedBannerLink.value = discountInformation?.shared?.let { selectDensityImage(it, resources) }
                _discountHeader.value = discountInformation?.header
                _discountSubheader.value = discountInformation?.subheader
                _discountAction.value = discountInformation?.action
                // Missing gradient colors fall back to black
                val gradientPair = Pair(discountInformation?.gradientColor1 ?: "#000000",
                        discountInformation?.gradientColor2 ?: "#000000")
                // For example, gradientColor1 "#FF0000" with no gradientColor2 gives the pair
                // ("#FF0000", "#000000").
                _discountGradient.value = gradientPair
            }
        }
    }
}
