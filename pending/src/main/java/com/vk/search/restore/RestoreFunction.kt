/*
 * Serves as a one-argument function whose behavior depends on the last constructor argument, with
 * the reference receiver cast to the matching type. Kind 0 takes a profile and finishes the
 * fragment's activity with that profile's id as the result. Kind 1 maps an email creation response
 * through EmailMapper, and any other kind maps an embedded URL response through ContractWrapper.
 */
package com.vk.search.restore

import android.content.Intent
import app.email.EmailCreationResponseDto
import com.vk.api.generated.apps.dto.AppsGetEmbeddedUrlResponseDto
import com.vk.superapp.api.contract.mappers.ContractWrapper
import com.vk.superapp.api.contract.mappers.EmailMapper
import kotlin.jvm.internal.FunctionReferenceImpl
import users.AppProfile

class RestoreFunction(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val clazz: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<Any, Any?> {
    // The kind selects which referenced function this instance stands for.
    override fun invoke(p1: Any): Any? {
        return when (clazz) {
            0 -> {
                val profile = p1 as AppProfile
                val fragment = receiver as VkRestoreSearchFragment
                val intent = Intent()
                intent.putExtra("user_id", profile.id)
                // -1 is Activity.RESULT_OK; the result is set before finish() so the caller
                // receives the user_id extra.
                fragment.requireActivity().setResult(-1, intent)
                fragment.requireActivity().finish()
                Unit
            }

            1 -> (receiver as EmailMapper).getEmailMapper(p1 as EmailCreationResponseDto)

            else -> (receiver as ContractWrapper).appEmbeddedUrl(p1 as AppsGetEmbeddedUrlResponseDto)
        }
    }
}
