package com.vk.auth.modal.base

import com.vk.superapp.api.contract.mappers.AppNameMapper
import com.vk.superapp.multiaccount.api.AbstractMultiAccountModel
import identity.AppNameDto
import kotlin.jvm.internal.FunctionReferenceImpl
import app.model.AppTitleModel

/**
 * Function reference whose target is chosen by [variant]:
 * 0 selects an account on the presenter, anything else maps app name DTOs.
 */
internal class ApiMappingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val variant: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Variant 0 needs a ModalPresenter receiver and an AbstractMultiAccountModel argument. Any other
        // pairing throws ClassCastException.
        when (variant) {
            0 -> {
                return (receiver as ModalPresenter<*>).onAccountSelected(p0 as AbstractMultiAccountModel)
            }
            else -> {
                // The receiver is only type-checked here and is not used for the mapping.
                receiver as AppNameMapper
                // A missing appId becomes 0.
                return (p0 as List<AppNameDto>).map { AppTitleModel(it.id ?: 0, it.title) }
            }
        }
    }
}
