package games.my.cloud.feature_library.adapters

import games.my.cloud.feature_library.R
import games.my.cloud.feature_library.databinding.ItemCopyrightTvBinding
import app.support.ViewFades
import binding.AdapterItem

object CopyrightTVBinder : (AdapterItem<CopyrightTVViewItem, ItemCopyrightTvBinding>) -> Unit {
    override fun invoke(adapterDelegate: AdapterItem<CopyrightTVViewItem, ItemCopyrightTvBinding>) {
        adapterDelegate.onBind {
            ViewFades.enableTouchFocusOnTv(adapterDelegate.binding.root)
            adapterDelegate.binding.root.nextFocusUpId = R.id.rv
        }
    }
}
