package com.vk.superapp.browser.internal.bridges.js.features.libverify

/** The phone verification's state as JsLibverifyDelegate keeps it: [Initial] until a verification starts. */
interface HourTariff {
    data object Initial : HourTariff
}
