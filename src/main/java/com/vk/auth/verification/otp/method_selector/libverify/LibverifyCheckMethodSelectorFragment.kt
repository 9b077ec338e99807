package com.vk.auth.verification.otp.method_selector.libverify

import androidx.fragment.app.Fragment

/**
 * The libverify code check's screen, as StartActivityForResultFunction's second kind names it:
 * a fragment that starts activities for their results. Nothing opens it, as its presenter
 * (LibverifyMethodSelectorPresenter) can't be built without the phone-verification library's
 * controller; no member of its own is named anywhere.
 */
class LibverifyCheckMethodSelectorFragment : Fragment()
