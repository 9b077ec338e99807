/*
 * Property reference whose get reads the view of the receiver presenter as an OAuthView.
 */
package com.vk.auth.oauth

import kotlin.jvm.internal.PropertyReference0Impl

class PresenterPropertyReference : PropertyReference0Impl {

    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(receiver, owner, name, signature, flags)

    /**
     * Throws a cast exception if the receiver or its view has another type.
     */
    override fun get(): Any? = (receiver as VkOAuthServicePresenter).view as OAuthView

}
