package exchange

/** The exchange-token login a sign-in continues, handed on to the step that completes it. */
class ExchangeLoginInfo
