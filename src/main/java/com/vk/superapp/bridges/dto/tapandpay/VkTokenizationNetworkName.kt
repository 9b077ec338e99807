package com.vk.superapp.bridges.dto.tapandpay

/** The card network a card is tokenized for in the wallet; the page names it in "network_name". */
enum class VkTokenizationNetworkName {
    MASTERCARD,
    VISA
}
