package games.my.cloud.feature_onboarding.adapters

import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB

/** The delegate of the onboarding's icon-and-title pages. */
fun onboardingSimpleAdapterDelegate() =
    DslListAdapterDelegateVB(OnboardingSimpleBindingFactory, OnboardingSimpleMatcher, OnboardingSimpleBinder)

/** The delegate of the onboarding's play-everywhere pages (icon, title, description). */
fun onboardingEverywhereAdapterDelegate() =
    DslListAdapterDelegateVB(OnboardingEverywhereBindingFactory, OnboardingEverywhereMatcher, OnboardingEverywhereBinder)

/** The delegate of the onboarding's games page, whose background pans. */
fun onboardingGamesAdapterDelegate() =
    DslListAdapterDelegateVB(OnboardingGamesBindingFactory, OnboardingGamesMatcher, OnboardingGamesBinder)
