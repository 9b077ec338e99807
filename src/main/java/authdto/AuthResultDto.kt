package authdto

/** A sign-in method's result reply, which its callers discard (they map it to Unit). */
class AuthResultDto
