package fd

/** The result callback the super-app-token sign-in (SatAuthController) is handed and passes on. */
interface b_2
