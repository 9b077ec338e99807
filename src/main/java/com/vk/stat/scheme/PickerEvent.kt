/*
 * Gson model of a picker event: contentType is required, while the selection and upload sub-events
 * are nullable and default to null.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class PickerEvent(
    @SerializedName("content_type")
    val contentType: MobileOfficialAppsConPhotosStat.ContentType,
    @SerializedName("picker_selection_event")
    val pickerSelectionEvent: MobileOfficialAppsConPhotosStat.PickerSelectionEvent? = null,
    @SerializedName("picker_upload_event")
    val pickerUploadEvent: MobileOfficialAppsConPhotosStat.PickerUploadEvent? = null
)
