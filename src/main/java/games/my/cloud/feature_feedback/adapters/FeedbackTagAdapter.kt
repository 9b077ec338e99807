/*
 * Builds a list adapter with one delegate for FeedbackTagViewItem entries: it inflates the tag
 * layout, shows the item's text and checked state, and flips the selection when the tag is
 * clicked.
 */
package games.my.cloud.feature_feedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.delegate.DelegateAdapter
import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_feedback.databinding.ItemTagFeedbackBinding

class FeedbackTagAdapter(
    onFeedbackTagClicked: (tagId: Int, isSelected: Boolean) -> Unit
) : DelegateAdapter(
    DslListAdapterDelegateVB<FeedbackTagViewItem, ItemTagFeedbackBinding>(
        { parent: ViewGroup ->
            ItemTagFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        { item: ADItem ->
            item is FeedbackTagViewItem
        }, {
            onBind {
                this.binding.tag.text = this.item.text
                this.binding.tag.isChecked = this.item.isSelected
                // Setting the listener on every bind replaces the old one, so a recycled view acts
                // on the item it now shows.
                this.binding.tag.setOnClickListener {
                    // The item is changed in place so a later rebind shows the same state; the
                    // view is updated right away, and then the callback gets the new value.
                    this.item.isSelected = !this.item.isSelected
                    this.binding.tag.isChecked = this.item.isSelected
                    onFeedbackTagClicked(this.item.id, this.item.isSelected)
                }
            }
        }
    )
)
