/*
 * Declares a final class that implements LogFileCollector.LogFileCallback, with no members of its
 * own.
 */
package com.vk.log;

import com.vk.log.internal.utils.LogFileCollector;

public final class LogConfigurator implements LogFileCollector.LogFileCallback {
}
