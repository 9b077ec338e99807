package com.google.android.gms.measurement.internal

/**
 * The action menu as its horizontal-action rows keep it for their onboarding hint: [a] is the menu
 * (the project's own class; its callers name it by this obfuscated name).
 */
class H_2(@JvmField val a: Any)
