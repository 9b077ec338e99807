/*
 * Declares an empty final class with no fields or methods.
 */
package com.vk.log.internal.logger;

public final class FileLogger {
}
