/*
 * Holds a mapper that SuperAppMapperFactory builds on first access.
 */
package com.vk.superapp.api.contract

class SuperApp {

    val mapper = lazy(SuperAppMapperFactory)
}
