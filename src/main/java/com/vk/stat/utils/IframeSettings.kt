package com.vk.stat.utils

/**
 * Stat settings of a page shown in an iframe; [State] is one of its states.
 */
class IframeSettings {
    class State
}
