/*
 * Handles clicks for several screens in one listener, chosen by `kind`, with `target` cast to the
 * type each branch needs. The largest branch handles a "not my account" tap on the
 * existing-profile screen. It records the tap and then routes by restriction reason, the sign-up
 * flags and whether the profile has `i` set. Routing ends at the OAuth error router, a strategy
 * router call, or a confirmation bottom sheet. Other kinds reset a dropdown, forward to a
 * presenter or view, or call a fragment's static click handler. A target of the wrong type throws
 * at the cast.
 */
package app.dispatch2

import android.view.View
import com.vk.auth.existingprofile.ExistingProfilePresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpRouter
import com.vk.auth.ui.password.askpassword.VkAskPasswordView
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.core.extensions.c
import com.vk.core.extensions.i
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.feature_search.FilterFragment
import games.my.cloud.feature_tariff.current.TariffCurrentFragment

class DispatchClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as DropdownField).reset()
            }
            1 -> {
                val fragment = target as com.vk.auth.existingprofile.b_2
                val presenter = fragment.I2() as ExistingProfilePresenter
                // The tap is recorded before any routing, so it is logged even when `E0()` later
                // stops the flow.
                RegistrationFunnelsTracker.a(
                    SchemeStatSak.TypeRegistrationItem.EventType.NO_USER_ACCOUNT_TAP, null, null, 14
                )
                if (presenter.m0().F != null) {
                    presenter.e as AuthStatSender.a_2.a
                }
                // Routing happens only when `E0()` is false; otherwise the tap is just recorded.
                if (!presenter.E0()) {
                    val reason = presenter.O
                    // reasons mapped to 1 are handed to the OAuth error router
                    val reasonCase = if (reason == null) -1
                    else ExistingProfilePresenter.a_2.`$SwitchMap$com$vk$auth$screendata$VkExistingProfileScreenData$SignUpRestrictedReason`[reason.ordinal]
                    if (reasonCase == 1) {
                        presenter.C_3.a(presenter.P)
                    } else {
                        val delegate = presenter.I_3
                        val signUpDirectly = presenter.R
                        val phone = presenter.K
                        val profileInfo = presenter.M
                        // When `R` is set, profiles with `i` go to `router.f`. It gets a value
                        // built from both credential parts, or null if credentials or either part
                        // is missing. Other profiles go to `router.d` with `N`, or an empty string
                        // when `N` is null.
                        if (signUpDirectly) {
                            val strategy = presenter.o0()
                            val router = strategy.c
                            if (profileInfo.i) {
                                val credentials = presenter.Q
                                val firstPart = credentials?.b()
                                val secondPart = credentials?.a()
                                router.f(if (firstPart != null && secondPart != null) g8.a_2(firstPart, secondPart) else null)
                            } else {
                                router.d(profileInfo, phone, strategy.b.N ?: "")
                            }
                        } else {
                            val strategy = presenter.o0()
                            val signUpModel = strategy.b
                            // With `e` set on the sign-up model, profiles without `i` go straight
                            // to `router.d`, and those with `i` go to the PHONE data screen
                            // through `g`.
                            if (signUpModel.e) {
                                if (!profileInfo.i) {
                                    strategy.c.d(profileInfo, phone, signUpModel.N ?: "")
                                } else {
                                    strategy.g(SignUpRouter.DataScreen.PHONE, delegate)
                                }
                            } else {
                                // With neither flag set, the user confirms in a bottom sheet
                                // before any routing.
                                val context = strategy.a
                                val icon = context.c(2131232085)?.apply {
                                    // `mutate` gives this drawable its own state, so the tint does
                                    // not spread to other users of the same resource. If `c`
                                    // returns null, no tint is applied and a null icon is passed.
                                    mutate()
                                    setTint(context.i(2130970488))
                                }
                                // One listener serves both buttons and receives the same strategy,
                                // profile, phone and delegate the direct paths would use.
                                val dialogClickListener = com.vk.auth.main.o_2(strategy, profileInfo, phone, delegate)
                                val builder = ModalBottomSheet.Builder(context)
                                Db.b_2.a(builder)
                                builder.setIcon(icon)
                                    .setTitle(2132084120)
                                    .setPositiveButton(2132084121, dialogClickListener)
                                    .setNegativeButton(2132084119, dialogClickListener)
                                    .show("NotMyAccount")
                            }
                        }
                    }
                }
            }
            2 -> {
                val askPasswordView = target as VkAskPasswordView
                askPasswordView.P.b.C2()
            }
            3 -> {
                val checkFragment = target as BaseCheckFragment<*>
                val presenter = checkFragment.I2() as com.vk.auth.verification.base.j_2
                val sid = checkFragment.B
                // The presenter is called with the fragment's `B` value.
                presenter.K(sid)
            }
            4 -> {
                // `v!!` throws on a null view, here and in the default branch.
                FilterFragment.onViewClicked(target as FilterFragment, v!!)
            }
            else -> {
                TariffCurrentFragment.onViewClicked(target as TariffCurrentFragment, v!!)
            }
        }
    }
}
