/*
 * Maps a star rating to feedback handling and navigation. Rounded ratings up to three go to the
 * reasons screen, while four and five are sent at once with an empty list and null, then lead to
 * success. Skipping turns the review prompt off and returns to main.
 */
package games.my.cloud.feature_feedback.eval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback.FeedbackRepository
import app.feedback.ReviewController
import games.my.cloud.base.BaseViewModel
import javax.inject.Inject
import kotlin.math.roundToInt

class EvaluateViewModel @Inject constructor(
    private val feedbackRepository: FeedbackRepository,
    private val reviewRepository: ReviewController,
) : BaseViewModel<EvaluateEvent>() {

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> = _showLoader

    /**
     * Errors also hide the loader, so a failed send does not leave it showing.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _oneTimeEvents.postValue(EvaluateEvent.Error(throwable))
        _showLoader.value = false
    }

    fun onMissClicked() {
        launchCatching {
            reviewRepository.setShowReview(false)
            _oneTimeEvents.value = EvaluateEvent.GoToMain
        }
    }

    fun onRatingChanged(sessionId: String, rating: Float) {
        launchCatching {
            _showLoader.value = true
            // roundToInt rounds halves up: 3.5 becomes 4 and is sent directly, while 3.4 becomes 3
            // and goes to reasons.
            val r = rating.roundToInt()
            // Only a rounded 5 keeps the review prompt on.
            reviewRepository.setShowReview(r == 5)
            // Low ratings ask for reasons, higher ones are sent right away
            if (r <= 3) {
                _showLoader.value = false
                _oneTimeEvents.value = EvaluateEvent.GoToReasons
            } else {
                makeRepeatable(EvaluateEvent.SendFeedback)
                feedbackRepository.sendFeedback(sessionId, r, emptyList(), null)
                _showLoader.value = false
                _oneTimeEvents.value = EvaluateEvent.GoToSuccess
                clearRepeatable()
            }
        }
    }
}
