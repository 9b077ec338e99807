/*
 * Assembles a DslListAdapterDelegateVB whose configurator receives two String callbacks, one for
 * picking a card and one for deleting it.
 */
package games.my.cloud.feature_settings.adelegates

import games.my.cloud.adelegate.ADItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

fun paymentPickerCardAdapterDelegate(
    onCardPickerItemClicked: (String) -> Unit,
    onCardPickerDeleteClicked: (String) ->Unit,
) = DslListAdapterDelegateVB(
    PaymentPickerCardInflater(),
    PaymentPickerCardItemMatcher,
    PaymentPickerCardConfigurator(
            onCardPickerItemClicked,
            onCardPickerDeleteClicked
    ),
)
