/*
 * Final class with no fields or methods, so it holds no state.
 */
package com.vk.auth.modal.base;

public final class ModalSpec {

}
