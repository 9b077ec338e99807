/*
 * Shows the migration password screen as a bottom-sheet dialog. onCreateDialog builds a themed
 * BottomSheetDialog and attaches BottomSheetShowListener, so the sheet opens at full height.
 * onViewCreated reads AskPasswordData from the arguments and passes it to the
 * VkcMigrationPasswordView in the layout. The toolbar's navigation button hides the keyboard and
 * dismisses the dialog.
 */
package com.vk.auth.ui.password.migrationpassword

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.ui.ContextWrappingBaseActivity
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.core.util.KeyboardUtils
import games.my.cloud.R

class VkcMigrationPasswordBottomSheetFragment : ContextWrappingBaseActivity() {
    private val layoutRes = R.layout.vk_connect_migration_password_bottom_sheet

    override fun getLayoutId(): Int = layoutRes

    override fun getTheme(): Int =
        R.style.VkAuthBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(this@VkcMigrationPasswordBottomSheetFragment))
        }

    override fun onViewCreated(view: View, inst: Bundle?) {
        super.onViewCreated(view, inst)
        // Requires arguments that hold the data under EXTRA_EXTEND_TOKEN_PASSWORD_DATA; if the
        // arguments or that entry are missing, the non-null assertion throws.
        askPasswordData = arguments?.getParcelable<AskPasswordData>(EXTRA_EXTEND_TOKEN_PASSWORD_DATA)!!

        ViewCompat.requireViewById<VkcMigrationPasswordView>(view, R.id.validate_profile_extend_token_view).apply {
            setAskPasswordData(askPasswordData)
            requestFocus()
        }

        ViewCompat.requireViewById<VkAuthToolbar>(view, R.id.toolbar).apply {
            setNavigationIconVisible(true)
            setNavigationOnClickListener {
                KeyboardUtils.hideKeyboard(it.context)
                dialog?.dismiss()
            }
        }

    }

    /**
     * Set only in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var askPasswordData: AskPasswordData

    companion object {
        private const val EXTRA_EXTEND_TOKEN_PASSWORD_DATA = "extra_extend_token_password_data"

    }
}
