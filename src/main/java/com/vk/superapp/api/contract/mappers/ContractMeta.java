/*
 * A final class with no declared members, holding no metadata fields.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractMeta {
}
