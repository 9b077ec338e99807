/*
 * Wires a tag adapter delegate so that each bind shows the tag's genre. Clicks pass that genre to
 * the supplied callback, and focus changes play a focus or unfocus animation.
 */
package games.my.cloud.feature_game_open.adapters

import android.view.View
import extensions.startViewAnimation
import delegate.AdapterDelegate
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.ItemTagBinding

internal class TagDelegateBinder(
	private val onCategoryClicked: (String) -> Unit,
) : (AdapterDelegate<Tag, ItemTagBinding>) -> Unit {

	override fun invoke(adapterDelegate: AdapterDelegate<Tag, ItemTagBinding>) = with(adapterDelegate) {
		onBind = {
			binding.tagTv.text = item.genre

			binding.tagTv.setOnClickListener { view -> onCategoryClick(onCategoryClicked, adapterDelegate, view) }

			binding.tagTv.setOnFocusChangeListener { _, isFocused ->
				val focusAnim = if (isFocused) R.anim.tag_focus else R.anim.tag_unfocus
				// Animates the whole item root, not only the text view.
				binding.root.startViewAnimation(focusAnim)
			}
		}
	}

	private fun onCategoryClick(
		onCategoryClicked: (String) -> Unit,
		adapterDelegate: AdapterDelegate<Tag, ItemTagBinding>,
		view: View,
	) {
		// Reads the delegate's current item at click time, so it reports whichever tag is bound
		// when tapped.
		onCategoryClicked(adapterDelegate.item.genre)
	}
}
