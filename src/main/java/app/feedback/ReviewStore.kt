package app.feedback

import games.my.cloud.base.BuildConfig
import games.my.cloud.localdata.prefs.ReviewPreferences
import javax.inject.Inject

class ReviewStore @Inject constructor(
	private val reviewPreferences: ReviewPreferences
) : ReviewController {

	override suspend fun setShowReview(show: Boolean) {
		reviewPreferences.setShowReview(show)
	}

	/**
	 * Same effect as setShowReview(false).
	 */
	override suspend fun dismissReview() {
		reviewPreferences.setShowReview(false)
	}

	// The flag is reset once read, so the review is offered only once
	override suspend fun getShowReview(): Boolean {
		// TV builds never show the review, and the stored flag is left unchanged.
		if (BuildConfig.IS_TV) {
			return false
		}
		val show = reviewPreferences.getShowReview()
		reviewPreferences.setShowReview(false)
		return show
	}
}
