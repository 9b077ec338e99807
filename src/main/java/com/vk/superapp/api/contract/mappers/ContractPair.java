/*
 * Immutable holder pairing a ContractInfo with an ApiMapper, both assigned once in the
 * constructor.
 */
package com.vk.superapp.api.contract.mappers;

import support.ApiMapper;

public final class ContractPair {

    public final ContractInfo contract;

    public final ApiMapper profile;

    public ContractPair(ContractInfo contract, ApiMapper apiMapper) {
        this.contract = contract;
        // The mapper argument is stored under the field name profile.
        this.profile = apiMapper;
    }
}
