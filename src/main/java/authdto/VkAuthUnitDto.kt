package authdto

/** A sign-in method's reply that carries nothing its callers read (they map it to Unit). */
class VkAuthUnitDto
