/*
 * An interface that declares no methods, so any class can implement it.
 */
package com.vk.superapp.sessionmanagment.impl.data.source;

public interface SessionStorage {
}
