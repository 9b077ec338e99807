package app.locale

/**
 * The locales of one LocaleList, in its order.
 */
class LocaleListWrapper(val localeList: List<LocaleWrapper>)
