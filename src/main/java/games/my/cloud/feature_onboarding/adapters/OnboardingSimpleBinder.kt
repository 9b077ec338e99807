/*
 * Installs a bind callback that sets a simple onboarding row's image and title from the item's
 * resource ids.
 */
package games.my.cloud.feature_onboarding.adapters

import binding.AdapterItem
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingSimpleBinding
import app.support.loadResourceImage

object OnboardingSimpleBinder : (AdapterItem<OnboardingSimpleItem, ItemOnboardingSimpleBinding>) -> Unit {
    override fun invoke(delegate: AdapterItem<OnboardingSimpleItem, ItemOnboardingSimpleBinding>) {
        // The views are filled only when this callback runs, so the item present at bind time is
        // used.
        delegate.bindCallback = {
            delegate.binding.image.loadResourceImage(delegate.item.iconRes)
            delegate.binding.title.setText(delegate.item.titleRes)
        }
    }
}
