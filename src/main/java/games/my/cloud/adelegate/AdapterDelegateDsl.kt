package games.my.cloud.adelegate

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import binding.AdapterItem
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

/**
 * A delegate for the items of type [T], each shown through the binding [viewBinding] inflates;
 * [block] runs once per holder and sets its bind callbacks.
 */
inline fun <reified T : ADItem, VB : ViewBinding> adapterDelegate(
    noinline viewBinding: (ViewGroup) -> VB,
    noinline block: AdapterItem<T, VB>.() -> Unit
) = DslListAdapterDelegateVB<T, VB>(viewBinding, { it is T }, block)
