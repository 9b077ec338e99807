package dialogs

/**
 * A sheet that names itself for the UI tracker (BaseBottomSheetFragment registers it under this
 * tag instead of "VkSdkDialogFragment").
 */
interface TaggedDialogHost {
    fun getFragmentTag(): String?
}
