package com.vk.auth.main

/**
 * Data model for all legal information for user.
 */
open class VkClientLegalInfo(
    clientUserAgreementLink: String,
    clientPrivacyPolicyLink: String,
    legalNotice: String?
) {

    /**
     * A shared stateless supplier lets every instance default legalList to an empty list without
     * creating a new lambda each time.
     */
    private object EmptyLegalListSupplier : () -> List<PolicyLink> {
        override fun invoke(): List<PolicyLink> {
            return emptyList()
        }
    }

    /**
     * A link to the user agreement of the client.
     */
    open val userAgreementLink: String = clientUserAgreementLink

    /**
     * A link to the privacy policy of the client.
     */
    val privacyPolicyLink: String = clientPrivacyPolicyLink

    /**
     * Legal notice text, may be null.
     */
    val legalNotice: String? = legalNotice

    /**
     * Supplies the list of policy links, empty by default.
     */
    var legalList: () -> List<PolicyLink> = EmptyLegalListSupplier
}
