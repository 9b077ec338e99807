/*
 * Runs a code-entry screen on which the user can also switch to another verification method,
 * forwarding input and button clicks to a presenter and drawing whatever state it sends back.
 * Arguments are read in onAttach, before any view exists; onViewCreated then binds the shared
 * views into a CodeInputController, an EditTextsController and a CodeActionsView, and reattaches
 * the method-selector launcher. renderCodeState maps each MethodSelectorItem to a title, a
 * subtitle, a button state, a field layout and keyboard behaviour, and it needs the titles
 * controller from createTitlesController to exist first. Most router calls are thin forwards to
 * those controllers or to the presenter. Choosing or cancelling in the selector returns to the
 * presenter through one shared callback.
 */
package com.vk.auth.verification.otp.method_selector.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import bridges.SuperappBridges
import buttons.ButtonHelper
import app.auth.code.CodeInputController
import codestate.CodeState
import codestate.MethodSelectorItem
import com.vk.core.util.KeyboardUtils
import auth.ui.code.CodeActionsView
import auth.ui.code.EditTextsController
import auth.ui.code.SubstringHighlighter
import com.google.crypto.tink.integration.android.MethodSelectionHandlers
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.common.R
import com.vk.auth.ui.VkAuthErrorStatedEditText
import com.vk.auth.verification.base.VerificationState
import com.vk.auth.verification.base.ui.VkCheckEditText
import com.vk.auth.verification.method_selection.api.VerificationMethodRequest
import com.vk.auth.verification.otp.method_selector.data.MethodSelectorRepository
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setOnClickAction
import com.vk.core.snackbar.VkSnackbar
import com.vk.registration.funnels.CodeTextWatcher
import com.vk.registration.funnels.TrackingElement
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem
import com.vk.superapp.bridges.SuperappUiRouterBridge
import themes.ActivityContextResolver
import io.reactivex.rxjava3.core.Observable
import launcher.VerificationMethodLauncher
import textchanges.TextChangeEvent

/**
 * Базовый фрагмент экрана ввода кода с выбором способа подтверждения
 */
@Suppress("detekt.TooManyFunctions")
abstract class BaseCheckMethodSelectorFragment<P : CheckMethodSelectorPresenter<*>> :
    BaseAuthFragment<P>(),
    MethodSelectorRouter {

    /**
     * login, presenterInfo and validationSid are filled by readArguments during onAttach, so any
     * read before attach throws UninitializedPropertyAccessException.
     */
    protected lateinit var login: String
    protected lateinit var presenterInfo: VerificationState
    protected lateinit var validationSid: String
    /**
     * Stays null when the argument is missing or is not a MethodSelectorRepository, because
     * readArguments assigns it with a safe cast.
     */
    protected var verificationMethodState: MethodSelectorRepository? = null
    /**
     * Set in onStop and cleared in onStart, so the keyboard reopens only when the screen comes
     * back from a stopped state, not on its first start.
     */
    private var wasStopped: Boolean = false

    /**
     * The same instance is added in onViewCreated and removed in onBeforeDestroyView, so removal
     * finds the listener that was actually attached.
     */
    private val textWatcher = CodeTextWatcher(TrackingElement.Registration.SMS_CODE, TypeRegistrationItem.EventType.INPUT_CODE_INTERACTION)

    /**
     * One launcher per fragment, so launch and reattach act on the same object.
     */
    private val methodSelectionLauncher = VerificationMethodLauncher(11)

    /**
     * The first handler passes the chosen method to the presenter and the second reports a cancel;
     * the same object goes to both launch and reattach.
     */
    private val resultCallback = MethodSelectionHandlers(
        { methodSelectedResult -> presenter.onMethodSelected(methodSelectedResult) },
        { presenter.onMethodSelectionCancelled() }
    )

    /**
     * Each call of this factory builds a new listener, and every listener forwards the click to
     * the presenter's onActionButtonClick.
     */
    private val clickListenerFactory: () -> View.OnClickListener = {
        View.OnClickListener {
            (presenter as CheckMethodSelectorPresenter<*>).onActionButtonClick()
        }
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise; the request carries
     * the sid and login read at attach together with the offered method types.
     */
    override fun showMethodSelector(methodTypes: VerificationMethodTypes) {
        val fragmentManager = requireActivity().supportFragmentManager
        methodSelectionLauncher.launch(
            fragmentManager,
            resultCallback,
            VerificationMethodRequest(
                validationSid,
                login,
                methodTypes
            )
        )
    }

    /**
     * The titles controller is created in createTitlesController and the other three in
     * onViewCreated, so each method below that uses them must run after those points.
     */
    private lateinit var titlesController: SubstringHighlighter
    private lateinit var buttonsController: CodeActionsView
    private lateinit var editTextsController: EditTextsController
    private lateinit var codeViewDelegate: CodeInputController

    protected lateinit var loader: ProgressBar

    private lateinit var root: View
    /**
     * The same view objects are also handed to CodeInputController, so the fragment and the
     * delegate change one shared pair of views.
     */
    internal lateinit var codeEditText: VkAuthErrorStatedEditText
    internal lateinit var errorTextView: TextView

    /**
     * Called last in onViewCreated, after every controller is set, so subclasses can rely on all
     * of them.
     */
    abstract fun initAdditionalViews()

    /**
     * Uses the same condition as onViewCreated, so the watcher is removed only from fields it was
     * added to.
     */
    override fun onBeforeDestroyView() {
        if (presenterInfo is VerificationState.VerificationDataWithStats) {
            with(codeViewDelegate) {
                codeEditText.removeTextChangedListener(textWatcher)
                checkEditText.removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * The !! calls make a missing sid, state or login fail at once with a NullPointerException
     * during attach rather than later on the screen.
     */
    open fun readArguments() {
        // phoneMask читается, но здесь не используется
        arguments?.getString(PHONE_MASK)
        validationSid = arguments?.getString(VALIDATION_SID)!!
        presenterInfo = arguments?.getParcelable<VerificationState>(PRESENTER_INFO)!!
        verificationMethodState =
            arguments?.getParcelable<MethodSelectorRepository>(VERIFICATION_METHOD_STATE) as? MethodSelectorRepository
        arguments?.getBoolean(REQUEST_ACCESS_FACTOR)
        login = arguments?.getString(LOGIN)!!
    }

    /**
     * Only the two input fields are switched off while loading; renderCodeState switches both back
     * on for every state that shows a field.
     */
    override fun setLoading(loading: Boolean) {
        with(codeViewDelegate) {
            codeEditText.isEnabled = !loading
            checkEditText.setIsEnabled(!loading)
        }
    }

    override fun goBack() {
        activity?.onBackPressed()
    }

    /**
     * copy keeps every other button flag and only turns Continue off.
     */
    override fun resetButtons() {
        buttonsController.applyState(buttonsController.state.copy(isContinueEnable = false))
    }

    override fun createTitlesController() {
        titlesController = SubstringHighlighter(root)
    }

    /**
     * The delegate and the fragment fields point at the same views, so both halves clear one error
     * state; the buttons also leave their error look.
     */
    override fun clearErrors() {
        with(codeViewDelegate) {
            codeEditText.setErrorState(false)
            errorView.setGone()
        }
        buttonsController.applyState(buttonsController.state.copy(isInErrorState = false))
        codeEditText.setErrorState(false)
        errorTextView.setGone()
    }

    /**
     * codeChangeEvents returns this same stream.
     */
    override fun observeCode(): Observable<TextChangeEvent> = codeViewDelegate.observeTextChanges()

    /**
     * Works in three steps: texts, then buttons, then fields and keyboard; the last step compares
     * against the previously rendered state.
     */
    override fun renderCodeState(codeState: MethodSelectorItem) {
        with(titlesController) {
            titleView.isVisible = true
            subtitleView.isVisible = true

            // MobileIdScreenItem and SkipItem give null, which leaves the title text empty, and
            // ToggleItem throws, so nothing after this runs for it.
            val titleResId = when (codeState) {
                is MethodSelectorItem.EmptyItem -> {
                    R.string.vk_enter_code
                }

                is MethodSelectorItem.CallPhoneItem -> {
                    R.string.vk_wait_for_complete
                }

                is MethodSelectorItem.PhoneMaskItem,
                is MethodSelectorItem.PhoneMaskRetryItem -> {
                    R.string.vk_enter_phone_verify
                }

                is MethodSelectorItem.EmailMaskItem -> {
                    R.string.vk_enter_email_verify
                }

                is MethodSelectorItem.PhoneMaskLengthItem,
                is MethodSelectorItem.PhoneMaskSentItem -> {
                    R.string.vk_enter_phone_verify_title
                }

                is MethodSelectorItem.CountdownItem -> {
                    R.string.vk_enter_code_no_google
                }

                is MethodSelectorItem.DoneItem -> {
                    R.string.vk_enter_code_info_toggle
                }

                is MethodSelectorItem.ToggleItem -> {
                    throw IllegalArgumentException("Code entering doesn't support Passkey verification method.")
                }

                is MethodSelectorItem.MobileIdScreenItem,
                is MethodSelectorItem.SkipItem -> {
                    null
                }
            }

            // A null id sets the text to null instead of loading a string.
            titleView.text = titleResId?.let { msgId -> context.getString(msgId) }

            when {
                codeState is MethodSelectorItem.EmptyItem -> {
                    subtitleView.setText(R.string.vk_via_sms)
                }

                codeState is MethodSelectorItem.PhoneMaskLengthItem ||
                    codeState is MethodSelectorItem.PhoneMaskSentItem -> {
                    val phoneMask = when (codeState) {
                        is MethodSelectorItem.PhoneMaskSentItem -> codeState.phoneMask
                        is MethodSelectorItem.PhoneMaskLengthItem -> codeState.phoneMask
                        else -> return@with
                    }
                        ?.replace('*', '·')
                        ?: throw IllegalArgumentException("Required value was null.".toString())
                    val safePhone = phoneMask.replace(' ', '\u00A0')
                    val templateString = context.getString(R.string.vk_enter_phone_verify_message, safePhone)
                    subtitleView.text = highlightSubstring(templateString, safePhone)
                }

                codeState is MethodSelectorItem.PhoneMaskItem ||
                    codeState is MethodSelectorItem.PhoneMaskRetryItem -> {
                    // kind is used as the code length: with 6 it picks the plural form for 6,
                    // formats it with 6, and highlights that phrase inside the message.
                    val codeLength = codeState.kind
                    val lettersWithDigits = context.resources.getQuantityString(
                        R.plurals.vk_code_digits,
                        codeLength,
                        codeLength
                    )
                    val templateString = context.resources.getString(
                        R.string.vk_enter_code_digits_message,
                        lettersWithDigits
                    )
                    subtitleView.text = highlightSubstring(templateString, lettersWithDigits)
                }

                codeState is MethodSelectorItem.CountdownItem -> {
                    subtitleView.setText(R.string.vk_allow_access_comeUp)
                }

                codeState is MethodSelectorItem.EmailMaskItem -> {
                    // Email masks use a bullet instead of a middle dot and keep their spaces.
                    val emailAddress = codeState.emailMask
                        ?.replace('*', '•')
                        ?: throw IllegalArgumentException("Required value was null.".toString())
                    val templateString = context.getString(R.string.vk_enter_email_verify_message, emailAddress)
                    subtitleView.text = highlightSubstring(templateString, emailAddress)
                }

                codeState is MethodSelectorItem.DoneItem -> {
                    subtitleView.setText(R.string.vk_code_confirmed_autotoggle)
                }

                // Never reached for ToggleItem, because the title step above has already thrown.
                codeState is MethodSelectorItem.ToggleItem -> Unit

                codeState is MethodSelectorItem.CallPhoneItem -> {
                    val phoneMask = codeState.userPhoneMask
                        ?.replace('*', '·')
                        ?: throw IllegalArgumentException("Required value was null.".toString())
                    val safePhone = phoneMask.replace(' ', '\u00A0')
                    val templateString = context.resources.getString(R.string.vk_call_phone, safePhone)
                    subtitleView.text = highlightSubstring(templateString, safePhone)
                }

                // These two states hide both texts, and the field step below hides both inputs as
                // well.
                codeState is MethodSelectorItem.SkipItem || codeState is MethodSelectorItem.MobileIdScreenItem -> {
                    titleView.isVisible = false
                    subtitleView.isVisible = false
                }
            }
        }

        // Continue is hidden for a phone call and whenever ButtonHelper picks the check field; in
        // every other state it is shown.
        with(buttonsController) {
            applyState(
                state.copy(
                    codeState = codeState,
                    isContinueVisible = !(
                        codeState is MethodSelectorItem.CallPhoneItem ||
                            ButtonHelper.shouldUseCheckField(codeState)
                        )
                )
            )
        }

        with(editTextsController) {
            // A phone call, a skip and the Mobile ID screen show no input field at all.
            val isGoneBothFields = codeState is MethodSelectorItem.SkipItem ||
                codeState is MethodSelectorItem.CallPhoneItem ||
                codeState is MethodSelectorItem.MobileIdScreenItem
            val isCallPhone = codeState is MethodSelectorItem.CallPhoneItem

            when {
                isGoneBothFields -> {
                    delegate.updateFieldVisibility(false, false)
                }

                codeState is MethodSelectorItem.EmptyItem ||
                    codeState is MethodSelectorItem.PhoneMaskItem ||
                    codeState is MethodSelectorItem.EmailMaskItem ||
                    codeState is MethodSelectorItem.PhoneMaskRetryItem ||
                    codeState is MethodSelectorItem.PhoneMaskSentItem ||
                    codeState is MethodSelectorItem.ToggleItem ||
                    codeState is MethodSelectorItem.CountdownItem ||
                    codeState is MethodSelectorItem.DoneItem ||
                    codeState is MethodSelectorItem.PhoneMaskLengthItem -> {
                    // The same ButtonHelper rule as the Continue button decides between the check
                    // field and the plain code field.
                    val isCheckApplicable = ButtonHelper.shouldUseCheckField(codeState)

                    delegate.useCheckField = isCheckApplicable
                    val codeEditText = delegate.codeEditText
                    codeEditText.setErrorState(false)
                    delegate.errorView.setGone()

                    delegate.updateFieldVisibility(
                        isCheckApplicable,
                        true
                    )

                    val checkEditText = delegate.checkEditText
                    if (isCheckApplicable) {
                        // The check field gets as many digit cells as kind says, for example 4
                        // cells for kind 4.
                        checkEditText.setDigitsNumber(codeState.kind)
                    }
                    // Undoes any earlier setLoading(true), since a new state always arrives with
                    // editable fields.
                    codeEditText.isEnabled = true
                    checkEditText.setIsEnabled(true)
                }
            }

            // Runs only on a change from a different earlier state, so the first render and a
            // phone-call state leave the code and keyboard alone.
            if (currentState != null &&
                !currentState!!.equals(codeState) &&
                !isCallPhone
            ) {
                with(delegate) {
                    if (useCheckField) {
                        // The open is delayed by KEYBOARD_DELAY, so it comes after the
                        // hideKeyboard call just below and the keyboard ends up open for the check
                        // field.
                        checkEditText.postDelayed({ openKeyboard() }, KEYBOARD_DELAY)
                    } else {
                        setCode("")
                    }
                    hideKeyboard()
                }
            }
            // Saved only after the comparison, so the next render compares against this state.
            currentState = codeState
        }
    }

    /**
     * The first true case wins: check errors show a snackbar, other flagged errors mark the field
     * and buttons, check-field input shows the error inside the field, and everything else opens a
     * dialog.
     */
    override fun showError(errorText: String, isCheckError: Boolean, nonCheckError: Boolean) {
        when {
            isCheckError -> {
                // With no context the snackbar is skipped and nothing is shown; the context is
                // unwrapped to its activity before the snackbar is built.
                context?.let { context ->
                    val activityContext = ActivityContextResolver.unwrapActivity(context)
                    VkSnackbar.Builder(
                        activityContext,
                        (SuperappBridges.getUiRouterBridge() as SuperappUiRouterBridge).snackbarTheme
                    )
                        .setMessage(errorText)
                        .setIcon(R.drawable.vk_ic_error_outline_28)
                        .setIconTint(activityContext.getThemeAttrData(R.attr.vk_ui_text_muted))
                        .setShowFromTop()
                        .show()
                }
            }
            nonCheckError -> {
                with(buttonsController) {
                    codeViewDelegate.showError()
                    applyState(state.copy(isInErrorState = true))
                }
            }
            codeViewDelegate.useCheckField -> {
                with(codeViewDelegate.checkEditText) {
                    showError(errorText)
                }
            }
            else -> {
                showErrorDialog(
                    errorText,
                    null,
                    null
                )
            }
        }
    }

    override fun getEventScreen(): SchemeStatSak.EventScreen = SchemeStatSak.EventScreen.VERIFICATION_PHONE_VERIFY

    /**
     * Arguments are read before super.onAttach, so they are already set when the base class's
     * attach code runs.
     */
    override fun onAttach(context: Context) {
        readArguments()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createContentView(R.layout.vk_validation_fragment, inflater, container)
    }

    /**
     * The presenter is detached before the base teardown, so it stops calling into views that are
     * being destroyed.
     */
    override fun onDestroyView() {
        (presenter as CheckMethodSelectorPresenter<*>).detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Resuming only hides the keyboard; see refreshCodeView.
        refreshCodeView()
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            // Posting to the view queues the open behind the work already on the main thread
            // instead of opening the keyboard at once.
            view?.post { openKeyboard() }
            wasStopped = false
        }
    }

    override fun onStop() {
        wasStopped = true
        super.onStop()
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattaching hands resultCallback back to the launcher, so a selector still open across
        // recreation reports to this instance.
        methodSelectionLauncher.reattach(requireActivity().supportFragmentManager, resultCallback)
        root = view
        // requireViewById throws if the layout lacks an id, so a wrong layout fails here and not
        // later.
        ViewCompat.requireViewById<TextView>(view, R.id.contentRoot).applyTopSpacing()

        codeEditText = ViewCompat.requireViewById(view, R.id.code_edittext)
        errorTextView = ViewCompat.requireViewById(view, R.id.tv_error)
        val checkEditText = ViewCompat.requireViewById<VkCheckEditText>(view, R.id.check_edittext)
        codeViewDelegate = CodeInputController(codeEditText, errorTextView, checkEditText, null)
        editTextsController = EditTextsController(codeViewDelegate)

        loader = ViewCompat.requireViewById(view, R.id.loader)

        // Input tracking is attached only when the state carries stats, matching the removal in
        // onBeforeDestroyView.
        if (presenterInfo is VerificationState.VerificationDataWithStats) {
            with(codeViewDelegate) {
                codeEditText.addTextChangedListener(textWatcher)
                checkEditText.addTextChangedListener(textWatcher)
            }
        }
        codeEditText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // The accessibility delegate receives this fragment.
        ViewCompat.setAccessibilityDelegate(codeEditText, ErrorTextAccessibilityDelegate(this))

        // Buttons get the factory instead of a single listener, and each listener it builds calls
        // onActionButtonClick.
        buttonsController = CodeActionsView(
            ViewCompat.requireViewById<ConstraintLayout>(view, R.id.cl_buttons_container),
            clickListenerFactory
        )

        // loadingButton may be absent, in which case no continue handler is set.
        loadingButton?.setOnClickAction {
            presenter.onContinueClick()
        }

        initAdditionalViews()
    }

    override fun refreshCodeView() {
        // Refreshing only hides the keyboard through the delegate.
        codeViewDelegate.hideKeyboard()
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        buttonsController.applyState(buttonsController.state.copy(isContinueEnable = enabled))
    }

    override fun setCode(value: String) {
        codeViewDelegate.setCode(value)
    }

    override fun showLoading() {
        // Only the confirm-another-way flag changes; other button flags are kept.
        buttonsController.applyState(buttonsController.state.copy(isConfirmAnotherWayVisible = true))
    }

    override fun showRetryButton() {
        // Showing retry enables the Continue button, keeping other button flags.
        buttonsController.applyState(buttonsController.state.copy(isContinueEnable = true))
    }

    /** Shows the keyboard on the code field in use. */
    private fun openKeyboard() {
        with(codeViewDelegate) {
            KeyboardUtils.showKeyboard(if (useCheckField) checkEditText.editText else codeEditText)
        }
    }

    // The router's other members, on the screen's own pieces.

    override fun showSelectedMethod(type: VerificationMethodTypes) = showMethodSelector(type)

    override fun close() = goBack()

    override fun showError() = codeViewDelegate.showError()

    override fun hideKeyboard() = codeViewDelegate.hideKeyboard()

    override fun showKeyboard() = openKeyboard()

    override fun codeChangeEvents(): Observable<TextChangeEvent> = observeCode()

    /** The screen shows method items (renderCodeState), not the plain code check's states. */
    override fun setCodeState(codeState: CodeState) = Unit

    /**
     * The code is only placed in the field; auto and silent do not change what happens.
     */
    override fun verifyCode(code: String, auto: Boolean, silent: Boolean) = setCode(code)

    override fun clearCode() = setCode("")

    /**
     * Same path as the action button: the presenter decides what to show.
     */
    override fun showMethods() = presenter.onActionButtonClick()

    /** The selector closes itself once a method is chosen. */
    override fun hideMethods() = Unit

    /**
     * Holds the values a caller supplies for this screen; creator is a lambda with a Bundle
     * receiver that does nothing by default.
     */
    internal data class BundleArgs(
        val phoneMask: String? = null,
        val validationSid: String,
        val presenterInfo: VerificationState,
        val login: String,
        val verificationMethodState: MethodSelectorRepository? = null,
        val derivedArgsCount: Int = 0,
        val hasAnotherVerificationMethods: Boolean = false,
        val satToken: String? = null,
        val requestAccessFactor: Boolean = false,
        val creator: Bundle.() -> Unit = {}
    )

    /**
     * These keys must match the ones readArguments looks up, or the !! reads there throw at
     * attach.
     */
    protected companion object {
        const val PRESENTER_INFO : String = "presenterInfo"
        const val PHONE_MASK : String = "phoneMask"
        const val VALIDATION_SID : String = "validationSid"
        const val VERIFICATION_METHOD_STATE : String = "verificationMethod"

        const val REQUEST_ACCESS_FACTOR = "requestAccessFactor"
        const val LOGIN : String = "login"

        // Delay in milliseconds before the keyboard opens on the check field after a state change.
        private const val KEYBOARD_DELAY = 150L
    }
}
