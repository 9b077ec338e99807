/*
 * Empty interface that declares no methods, so any class may implement it.
 */
package com.vk.auth.modal.base;

public interface ModalListener {
}
