package games.my.cloud.feature_game_open.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.delegate.DelegateAdapter
import com.bumptech.glide.Glide
import extensions.startViewAnimation
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.ItemLauncherBinding
import games.my.cloud.feature_game_open.launcherSlugToFullIcon

class LauncherAdapter(
    onLauncherClicked: (GameLauncher) -> Unit
): DelegateAdapter(
    DslListAdapterDelegateVB<GameLauncher, ItemLauncherBinding>(
        viewBinding = { parent -> ItemLauncherBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        on = { item -> item is GameLauncher },
        {
            onBind = {
                with(binding) {
                    // The icon is looked up again from the slug, so item.icon is not used here.
                    Glide.with(root)
                        .load(item.slug.launcherSlugToFullIcon())
                        .into(launcherIv)

                    // Setting the listener again on every bind replaces the old one, so recycled
                    // views never keep a stale item.
                    launcherIv.setOnClickListener { onLauncherClicked(item) }
                    launcherIv.setOnFocusChangeListener { _, hasFocus ->
                        root.startViewAnimation(
                            when(hasFocus) {
                                // plowly_up plays when focus is gained and plowly_down when it is
                                // lost, on the whole row.
                                true -> R.anim.plowly_up
                                else -> R.anim.plowly_down
                            }
                        )
                    }
                }
            }
        }
    )
)
