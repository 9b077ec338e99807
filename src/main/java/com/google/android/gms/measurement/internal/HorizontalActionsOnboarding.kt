package com.google.android.gms.measurement.internal

/**
 * The action menu as its horizontal-action rows keep it for their onboarding hint: [menu] is the menu
 * (the app's own class, not the measurement library's).
 */
class HorizontalActionsOnboarding(@JvmField val menu: Any)
