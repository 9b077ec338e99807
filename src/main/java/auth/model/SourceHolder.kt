package auth.model

/**
 * The source a sub-app's silent sign-in answer came from, as the sub-app handlers pass it on
 * (IsSilentFlagExtractor, JalsaVelResponseHandler); they read nothing of it.
 */
class SourceHolder
