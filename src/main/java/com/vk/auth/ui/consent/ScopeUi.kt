package com.vk.auth.ui.consent

import androidx.annotation.DrawableRes

/** A row of the consent's scope list: an optional [icon], the scope's [title] and what it allows ([subtitle]). */
internal data class ScopeUi(@DrawableRes val icon: Int?, val title: String, val subtitle: String?)
