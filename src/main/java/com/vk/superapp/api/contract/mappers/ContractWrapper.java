/*
 * Immutable single-field holder that wraps one ContractInfo set at construction.
 */
package com.vk.superapp.api.contract.mappers;

public final class ContractWrapper {

    public final ContractInfo contract;

    public ContractWrapper(ContractInfo contract) {
        this.contract = contract;
    }
}
