/*
 * Declares setting, dismissing and reading the flag that decides whether a review shows.
 */
package app.feedback

interface ReviewController {

	suspend fun setShowReview(show: Boolean)

	suspend fun dismissReview()

	suspend fun getShowReview(): Boolean
}
