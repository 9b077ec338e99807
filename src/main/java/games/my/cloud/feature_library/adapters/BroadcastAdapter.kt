/*
 * Shows broadcast messages as list rows that close themselves after a ten-second timer or on a
 * close click. The constructor builds one delegate that inflates ItemBroadcastBinding for
 * BroadcastViewItem. On each bind it sets the message, wires the close and action clicks, and
 * starts a ValueAnimator that fills the progress bar. The running animator is kept in the root
 * view's tag, which close clicks, rebinds and unbind all read so each can cancel it. Both the
 * timeout and the close click report the item to onCloseBroadcastClickListener.
 */
package games.my.cloud.feature_library.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import adapter.delegate.DelegateAdapter
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.feature_library.BuildConfig
import games.my.cloud.feature_library.databinding.ItemBroadcastBinding
import binding.AdapterItem

class BroadcastAdapter(
    onCloseBroadcastClickListener: (BroadcastViewItem) -> Unit,
    onActionClick: () -> Unit,
) : DelegateAdapter(
    DslListAdapterDelegateVB<BroadcastViewItem, ItemBroadcastBinding>(
        { parent: ViewGroup ->
            ItemBroadcastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        { item -> item is BroadcastViewItem },
        {
            onBind {
                binding.message.apply {
                    val spannableString = SpannableString(item.message)
                    // Off TV, custom messages get an underline on the first occurrence of the
                    // fixed phrase; when the phrase is absent, indexOf returns -1 and the text
                    // stays plain.
                    if (!BuildConfig.IS_TV && item.isCustomMessage) {
                        val target = "привязать банковскую карту"
                        val index = spannableString.indexOf(target)
                        if (index != -1) {
                            spannableString.setSpan(
                                UnderlineSpan(),
                                index,
                                index + target.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    text = spannableString
                }

                binding.close.setOnClickListener(BroadcastClickListener(this) { closed: BroadcastViewItem ->
                    (binding.root.tag as? Animator)?.cancel()
                    onCloseBroadcastClickListener(closed)
                })
                // Custom messages show the action button and give it focus, and off TV the whole
                // row also triggers the action; other messages focus the close button.
                if (item.isCustomMessage) {
                    binding.action?.isVisible = true
                    binding.action?.setOnClickListener {
                        onActionClick()
                    }
                    binding.action?.requestFocus()

                    if (BuildConfig.IS_TV.not())
                        binding.root.setOnClickListener { onActionClick() }
                } else {
                    binding.close.requestFocus()
                }

                val progressBar = binding.progressHorizontal
                // A missing progress bar gives 0, so the timer still runs from 0 to 15 and closes
                // the row.
                val progressValue = progressBar?.max ?: 0
                (binding.root.tag as? Animator)?.cancel()
                // The values rise linearly over 10000 ms: with max 100 they run from 0 to 115, so
                // the bar reaches 100 at about 8.7 s and the close fires at 10 s.
                val animator = ValueAnimator.ofInt(0, progressValue + 15).apply {
                    duration = 10000
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        binding.progressHorizontal?.setProgress(
                            animation.animatedValue as Int, true
                        )
                    }
                    addListener(object : AnimatorListenerAdapter() {
                        // cancel() calls onAnimationCancel before onAnimationEnd, so this flag
                        // keeps a cancelled timer from closing the broadcast.
                        private var cancelled = false

                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            if (cancelled) return
                            onCloseBroadcastClickListener(item)
                        }
                    })
                }
                // Stored in the tag so the next bind, the close click and onUnbind can find and
                // stop this timer.
                binding.root.tag = animator
                animator.start()
            }
            // A recycled view's timer stops with it; the next bind starts a new one.
            onUnbind = {
                (binding.root.tag as? Animator)?.cancel()
            }
        }
    )
) {
    companion object {
        /** The close button's click ([BroadcastClickListener]): the item's broadcast is removed. */
        @JvmStatic
        fun onBroadcastClick(onCloseBroadcastClickListener: (BroadcastViewItem) -> Unit, item: AdapterItem<BroadcastViewItem, ItemBroadcastBinding>, view: View?) {
            onCloseBroadcastClickListener(item.item)
        }
    }
}
