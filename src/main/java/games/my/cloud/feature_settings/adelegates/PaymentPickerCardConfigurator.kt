/*
 * Builds the bind step for a payment card row. Each bind sets the visibility of the active marker,
 * the delete button and the divider from the item's flags, then fills in the name and icon. It
 * also wires the row and delete clicks to the two callbacks, passing the card id. Every visibility
 * is set in both branches, so a view bound for an active, removable card and then bound to an
 * inactive, fixed one shows neither the marker nor the delete button.
 */
package games.my.cloud.feature_settings.adelegates

import binding.AdapterItem
import android.view.View
import games.my.cloud.feature_settings.databinding.ItemPaymentPickerCardBinding

@Suppress("FunctionName")
internal fun PaymentPickerCardConfigurator(
    onCardPickerItemClicked: (String) -> Unit,
    onCardPickerDeleteClicked: (String) -> Unit
): (AdapterItem<PaymentPickerCardItem, ItemPaymentPickerCardBinding>) -> Unit {
    return { adapterDelegate ->
        adapterDelegate.onBind = {
            if (adapterDelegate.item.isActive) {
                adapterDelegate.binding.paymentActive.visibility = View.VISIBLE
            } else {
                adapterDelegate.binding.paymentActive.visibility = View.GONE
            }
            adapterDelegate.binding.delete.visibility = if (adapterDelegate.item.isRemovable) View.VISIBLE else View.GONE
            if (adapterDelegate.item.isRemovable) {
                // The divider follows isRemovable, as the delete button does.
                adapterDelegate.binding.divider.visibility = View.VISIBLE
            } else {
                adapterDelegate.binding.divider.visibility = View.GONE
            }

            adapterDelegate.binding.paymentName.text = adapterDelegate.item.name
            adapterDelegate.binding.paymentType.setImageResource(adapterDelegate.item.icon)

            // The bound item is read on click, not at bind time
            adapterDelegate.binding.root.setOnClickListener { onCardPickerItemClicked(adapterDelegate.item.id) }

            adapterDelegate.binding.delete.setOnClickListener { onCardPickerDeleteClicked(adapterDelegate.item.id) }
        }
    }
}
