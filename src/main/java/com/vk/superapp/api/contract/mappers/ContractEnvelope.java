/*
 * An empty final class that holds no state and defines no behavior.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractEnvelope {
}
