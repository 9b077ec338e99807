/*
 * Presenter for the choose-method screen, which it reports as AuthStatSender.Screen.CHOOSE_METHOD.
 * Its back action is forwarded to the host activity's OnBackPressedDispatcher, as a system back
 * would be. This works only when the view is a Fragment attached to an activity.
 */
package com.vk.auth.init.welcome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.vk.auth.base.BaseAuthPresenter;
import com.vk.auth.main.AuthStatSender;

public final class ChooseAuthMethodPresenter extends BaseAuthPresenter<Object> {
    @Override
    public final AuthStatSender.Screen getScreen() {
        return AuthStatSender.Screen.CHOOSE_METHOD;
    }

    /**
     * The screen's back button: its host goes back as on the system back.
     */
    public final void onBackPressed() {
        Object view = getView();
        if (view instanceof Fragment) {
            FragmentActivity activity = ((Fragment) view).getActivity();
            // getActivity() is null while the fragment is detached, and then the press is dropped.
            if (activity != null) {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }
}
