/*
 * An empty final class with no fields, constructors or methods of its own.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractBody {
}
