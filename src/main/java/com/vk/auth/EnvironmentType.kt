package com.vk.auth

/**
 * Definitions of environments
 */
enum class EnvironmentType(
    /**
     * Returns string representation of the environment
     */
    val value: String
) {
    /**
     * Development environment type
     */
    DEVELOPMENT("development"),
    /**
     * Production environment type
     */
    PRODUCTION("production"),
    /**
     * Testing environment type
     */
    TESTING("testing")
}
