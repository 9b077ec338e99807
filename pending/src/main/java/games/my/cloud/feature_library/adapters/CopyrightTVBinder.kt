package games.my.cloud.feature_library.adapters

import games.my.cloud.feature_library.R
import games.my.cloud.feature_library.databinding.ItemCopyrightTvBinding
import holders.AdapterItem
import views.enableTouchFocusOnTv

object CopyrightTVBinder : (AdapterItem<CopyrightTVViewItem, ItemCopyrightTvBinding>) -> Unit {
    override fun invoke(adapterDelegate: AdapterItem<CopyrightTVViewItem, ItemCopyrightTvBinding>) {
        adapterDelegate.onBind {
            adapterDelegate.binding.root.enableTouchFocusOnTv()
            adapterDelegate.binding.root.nextFocusUpId = R.id.rv
        }
    }
}
