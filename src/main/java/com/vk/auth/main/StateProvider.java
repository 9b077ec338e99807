/*
 * Supplies the current ClientState through getState().
 */
package com.vk.auth.main;

public interface StateProvider {

    ClientState getState();
}
