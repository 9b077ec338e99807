/*
 * An empty final class, used as the contract value held by ContractPair and ContractWrapper.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractInfo {
}
