/*
 * Holds the state of the feedback-reason screen. It loads tags from the repository, tracks which
 * tag ids the user has checked plus an optional free-text reason, and exposes the tag list, the
 * send-button state and a loader flag as LiveData. The visible list is always rebuilt from
 * loadedTags and selectedTags, with the free-text entry appended last. Sending drops the free-text
 * id from the tag ids and passes the text separately, and screen outcomes go out as one-time
 * events.
 */
package games.my.cloud.feature_feedback.reason

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.feedback.FeedbackRepository
import app.feedback.RepoFeedbackTag
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.feature_feedback.R
import games.my.cloud.feature_feedback.adapters.FeedbackTagViewItem
import games.my.cloud.feature_feedback.toTagViewItem

internal class ReasonViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val resources: Resources
) : BaseViewModel<ReasonEvent>() {
    companion object {
        // Id of the free-text "other" tag
        private const val OTHER_ID = 0
    }

    /**
     * Ids of checked tags, including OTHER_ID while the free-text entry is on; the send button is
     * enabled exactly when this set is non-empty.
     */
    private val selectedTags: MutableSet<Int> = mutableSetOf()
    private var otherText = String()
    private val _tagsLD = MutableLiveData<List<ADItem>>()
    val tagsLD: LiveData<List<ADItem>> = _tagsLD
    private var loadedTags: List<RepoFeedbackTag> = emptyList()
    private val _sendEnabledLD = MutableLiveData(false)
    val sendEnabledLD = _sendEnabledLD as LiveData<Boolean>
    private val _showLoader = MutableLiveData(false)
    val showLoader = _showLoader as LiveData<Boolean>

    /**
     * Uses postValue so the error can be delivered even when this runs off the main thread, and
     * hides the loader first.
     */
    override val errorHandler: (Throwable) -> Unit = { throwable ->
        _showLoader.value = false
        _oneTimeEvents.postValue(ReasonEvent.Error(throwable))
    }

    private fun redrawScreenData() {
        // Rebuilds the whole list so each item's checked state mirrors selectedTags; for example,
        // loaded tags 3 and 5 with only 5 selected give [3 off, 5 on, other off].
        _tagsLD.value = mutableListOf<ADItem>().apply {
            loadedTags.forEach { tag ->
                this += tag.toTagViewItem(selectedTags.contains(tag.id))
            }
            this += FeedbackTagViewItem(OTHER_ID, resources.getString(R.string.feedback_other_reason_title), selectedTags.contains(OTHER_ID))
        }
    }

    // PUBLIC

    fun loadScreenData() {
        launchCatching {
            _showLoader.value = true
            makeRepeatable(ReasonEvent.LoadScreen)
            loadedTags = feedbackRepository.getFeedbackTags()
            redrawScreenData()
            _showLoader.value = false
            clearRepeatable()
        }
    }

    /**
     * Updates only the selection and the button state; the list is not redrawn here. Checking
     * OTHER_ID also asks the screen to open the text dialog.
     */
    fun onFeedbackTagClicked(id: Int, checked: Boolean) {
        if (checked) {
            selectedTags += id
            if (id == OTHER_ID) {
                _oneTimeEvents.value = ReasonEvent.ShowOtherTextDialog
            }
        } else {
            selectedTags -= id
        }
        _sendEnabledLD.value = selectedTags.isNotEmpty()
    }

    fun onMissClicked() {
        launchCatching {
            _oneTimeEvents.value = ReasonEvent.GoToMain
        }
    }

    /**
     * An empty text unchecks the other entry and a non-empty one checks it, so the list is redrawn
     * to show that change.
     */
    fun onOtherTextChanged(text: String) {
        otherText = text
        if (text.isEmpty()) {
            selectedTags.remove(OTHER_ID)
        } else {
            selectedTags += OTHER_ID
        }
        _sendEnabledLD.value = selectedTags.isNotEmpty()
        redrawScreenData()
    }

    fun onSendClicked(sessionId: String, rating: Int) {
        launchCatching {
            _showLoader.value = true
            makeRepeatable(ReasonEvent.SendFeedback)
            // OTHER_ID is not a repository tag; the free-text reason travels as otherText instead.
            val tags = selectedTags.filter { it != OTHER_ID }
            feedbackRepository.sendFeedback(sessionId, rating, tags, otherText)
            _showLoader.value = false
            _oneTimeEvents.value = ReasonEvent.GoToSuccess
            clearRepeatable()
        }
    }
}
