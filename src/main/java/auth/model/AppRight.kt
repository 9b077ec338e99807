package auth.model

/** A right an app asks of the user, as the sign-in carousel shows it. */
class AppRight
