package app.model

/** An entry of the user's identity card as the identity editor shows, saves and deletes it; its callers here name no member of it. */
interface IdentityCard
