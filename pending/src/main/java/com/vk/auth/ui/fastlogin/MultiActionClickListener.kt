/*
 * Routes one click to one of five screens chosen by kind, casting target to that screen's type, so
 * kind and target must be paired when the listener is built.
 */
package com.vk.auth.ui.fastlogin

import android.view.View
import com.vk.auth.ui.password.askpassword.VkAskPasswordView
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import games.my.cloud.feature_search.FilterFragment
import games.my.cloud.feature_tariff.current.TariffCurrentFragment

class MultiActionClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(p: View?) {
        // A target of the wrong type for its kind throws ClassCastException, and every kind other
        // than 0 to 3 falls to the else branch.
        when(kind) {
            0 -> (target as VkFastLoginView).Q.run {
                RegistrationFunnelsTracker.a(TypeRegistrationItem.EventType.CHOOSE_ANOTHER_WAY, null, null, 14)
            }
            1 -> (target as VkAskPasswordView).run {
                val password = N.getPassword()
                P.b(password)
            }
            2 -> {
                val fragment = target as BaseCheckFragment<*>
                fragment.I2().E(fragment.E)
            }
            3 -> FilterFragment.onViewClicked(target as FilterFragment, p)
            else -> TariffCurrentFragment.onViewClicked(target as TariffCurrentFragment, p)
        }

    }
}
