package com.vk.superapp.api.dto.qr

/** How a sign-in to approve was started: by a QR code or from the mobile web. */
enum class ModalAuthFlowType {
    QrAuthFlow,
    MvkAuthFlow
}
