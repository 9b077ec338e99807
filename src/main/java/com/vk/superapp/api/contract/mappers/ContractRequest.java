/*
 * An empty final class with no fields or methods declared here.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractRequest {
}
