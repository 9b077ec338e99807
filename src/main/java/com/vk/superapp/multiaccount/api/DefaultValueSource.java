/*
 * Value source that always returns the shared empty MultiAccountIdData.
 */
package com.vk.superapp.multiaccount.api;

public final class DefaultValueSource implements ValueSource {
    public final MultiAccountIdData value = MultiAccountIdData.EMPTY;

    @Override
    public final MultiAccountIdData getValue() {
        return value;
    }
}
