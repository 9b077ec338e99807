/*
 * Final class with no members, so it carries no state or behaviour.
 */
package com.vk.auth.modal.base;

public final class ModalConfig {

}
