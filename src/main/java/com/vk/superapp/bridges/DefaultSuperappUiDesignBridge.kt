package com.vk.superapp.bridges

/**
 * The design bridge the host app hands the kit at its start (ThisApp.initVK): the kit's screens
 * keep their own look.
 */
class DefaultSuperappUiDesignBridge : SuperappUiDesignBridge
