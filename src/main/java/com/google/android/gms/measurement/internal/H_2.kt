package com.google.android.gms.measurement.internal

/**
 * The action menu as its horizontal-action rows keep it for their onboarding hint: [a] is the menu
 * (the app's own class, not the measurement library's).
 */
class H_2(@JvmField val a: Any)
