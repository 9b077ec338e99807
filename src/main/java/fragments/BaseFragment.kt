package fragments

import androidx.fragment.app.Fragment

/**
 * The SDK's screens' fragment base.
 */
open class BaseFragment : Fragment()
