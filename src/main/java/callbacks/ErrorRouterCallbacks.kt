package callbacks

/** What an OAuth error's sheets are handed to act on (the sheets' own deps implement it). */
interface ErrorRouterCallbacks
