/*
 * Loads the user's profile from UserRepository and exposes it as read-only LiveData for
 * ProfileFragment, together with settings rows built from it. Failures become ProfileEvent.Error
 * one-time events.
 */
package games.my.cloud.feature_settings.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_settings.toSettingsItems
import games.my.cloud.userrepository.user.UserRepository
import games.my.cloud.userrepository.user.UserProfileInfo
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : BaseViewModel<ProfileEvent>() {

    /**
     * Uses postValue, which LiveData accepts from any thread, to emit the error as a one-time
     * event.
     */
    override val errorHandler: (Throwable) -> Unit = {
        _oneTimeEvents.postValue(ProfileEvent.Error(it))
    }

    private val _profileLD = MutableLiveData<UserProfileInfo>()
    val profileLD: LiveData<UserProfileInfo> = _profileLD

    private val _settingsData = MutableLiveData<List<ADItem>>()
    val settingsData : LiveData<List<ADItem>> = _settingsData


    fun loadData() {
        launchCatching {
            val profileInfo = userRepository.getUserProfileInfo()
            // Both streams come from one fetch, so the nickname and the settings rows always
            // match. Unlike postValue, setting .value must happen on the main thread.
            _profileLD.value = profileInfo
            _settingsData.value = profileInfo.toSettingsItems()
        }
    }
}
