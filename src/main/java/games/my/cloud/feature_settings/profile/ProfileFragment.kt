/*
 * Shows the user's profile: the nickname, a rounded avatar and a list of settings, all fed by
 * ProfileViewModel's LiveData. onViewCreated attaches the adapter, wires the back arrow, asks the
 * view model to load, and then subscribes to its profile and settings streams. Load failures come
 * back as ProfileEvent.Error and are passed to handleLoadError. Tapping a value in the list copies
 * it to the clipboard and shows a toast.
 */
package games.my.cloud.feature_settings.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.support.loadRoundedImage
import app.support.dpToPx
import extensions.handleLoadError
import com.vk.auth.ui.odnoklassniki.ClickDelegate
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.feature_settings.adapters.ProfileSettingsAdapter
import games.my.cloud.feature_settings.databinding.FragmentProfileBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment() {

    override val viewModel: ProfileViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProfileBinding =
        FragmentProfileBinding::inflate

    /**
     * Created lazily on first use in onViewCreated. Its callback receives the tapped string and
     * copies it as a plain-text clip labelled userId.
     */
    private val adapter by lazy {
        ProfileSettingsAdapter {
            // The cast is nullable, so if no clipboard service is returned, the copy step is
            // skipped.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("userId", it)
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(requireContext(), games.my.cloud.res_main.R.string.copied, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingList.adapter = adapter

        val navBack: View? = binding.navBack
        navBack?.setOnClickListener(ClickDelegate(2, this))
        viewModel.loadData()
        observeData()
    }

    private fun observeData() {
        // Tied to viewLifecycleOwner, so these observers stop with the view rather than with the
        // fragment.
        viewModel.profileLD.observe(viewLifecycleOwner) { item ->
            binding.nickname.text = item.nickName
            // With a null URL the avatar view is left unchanged. Otherwise the image is loaded
            // with all corners rounded by 24 dp.
            item.avatarUrl?.let {
                binding.avatar.loadRoundedImage(
                    it,
                    24.dpToPx(),
                    RoundedCornersTransformation.CornerType.ALL
                )
            }
        }

        viewModel.settingsData.observe(viewLifecycleOwner) {
            adapter.replace(it)
        }
    }

    /**
     * Used as an expression over a sealed class, so any new ProfileEvent subtype needs a branch
     * here to compile.
     */
    override fun handleEvents(screenEvent: ProfileEvent) = when (screenEvent) {
        is ProfileEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
    }

    companion object {
        /** The back arrow (ClickDelegate's last kind). */
        internal fun handleNavBackClick(fragment: ProfileFragment, v: View) = fragment.navigation?.back()
    }
}
