/*
 * A final class with no members, so instances carry no error details.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractError {
}
