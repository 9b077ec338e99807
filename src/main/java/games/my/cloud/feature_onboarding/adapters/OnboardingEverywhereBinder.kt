/*
 * Installs a bind callback that fills an everywhere onboarding row's image, title and description
 * views from the item's resource ids.
 */
package games.my.cloud.feature_onboarding.adapters

import binding.AdapterItem
import games.my.cloud.feature_onboarding.databinding.ItemOnboardingEverywhereBinding
import app.support.loadResourceImage

object OnboardingEverywhereBinder : (AdapterItem<OnboardingEverywhereItem, ItemOnboardingEverywhereBinding>) -> Unit {
    override fun invoke(delegate: AdapterItem<OnboardingEverywhereItem, ItemOnboardingEverywhereBinding>) {
        // The views are filled only when this callback runs, so the item present at bind time is
        // the one shown.
        delegate.bindCallback = {
            delegate.binding.image.loadResourceImage(delegate.item.iconRes)
            delegate.binding.title.setText(delegate.item.titleRes)
            delegate.binding.description.setText(delegate.item.subtitleRes)
        }
    }
}
