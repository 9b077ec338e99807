package com.vk.auth.main

/**
 * Data model for setting signUp params in [VkClientAuthLib].
 * @property [screensOrder] The order of Data screens
 */
class VkSignUpStrategyInfo internal constructor(
    val screensOrder: List<SignUpRouter.DataScreen>,
    val askForVKCOnPhoneConfirm: Boolean
) {
    class Builder {

        private var askForVKCOnPhoneConfirm: Boolean = false
        private var askForVKCOnNotMyAccountClick: Boolean = false
        /**
         * The default order is read from the companion object when a Builder is created.
         */
        private var screensOrder: List<SignUpRouter.DataScreen> = defaultScreensOrder

        /**
         * Sets the order of Data screens. [screensOrder] must not contain any element twice.
         */
        fun setScreensOrder(screensOrder: List<SignUpRouter.DataScreen>): Builder = apply {
            this.screensOrder = screensOrder
        }

        /**
         * Default is false.
         */
        fun setAskForVKCOnPhoneConfirm(askForVKCOnPhoneConfirm: Boolean): Builder = apply {
            this.askForVKCOnPhoneConfirm = askForVKCOnPhoneConfirm
        }

        /**
         * Default is false. The value is not used by [build].
         */
        fun setAskForVKCOnNotMyAccountClick(askForVKCOnNotMyAccountClick: Boolean): Builder = apply {
            this.askForVKCOnNotMyAccountClick = askForVKCOnNotMyAccountClick
        }

        fun build(): VkSignUpStrategyInfo {
            // A set drops repeats. For example, [PHONE, EMAIL, PHONE] gives sizes 3 and 2, so this
            // throws.
            if (screensOrder.size != screensOrder.toSet().size) {
                throw IllegalArgumentException("signUpDataScreenOrder should not contain any element twice")
            }
            return VkSignUpStrategyInfo(
                screensOrder = screensOrder,
                askForVKCOnPhoneConfirm = askForVKCOnPhoneConfirm
            )
        }
    }

    companion object {
        val defaultScreensOrder: List<SignUpRouter.DataScreen> = listOf(
            SignUpRouter.DataScreen.AGREEMENT,
            SignUpRouter.DataScreen.PHONE,
            SignUpRouter.DataScreen.EMAIL,
            SignUpRouter.DataScreen.NAME,
            SignUpRouter.DataScreen.PASSWORD
        )

        /**
         * Built eagerly at class initialization. It must stay below defaultScreensOrder, because
         * the Builder reads that list while it initializes.
         */
        val defaultInfo: VkSignUpStrategyInfo = Builder().build()
    }

}
