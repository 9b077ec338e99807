/*
 * Returns ObsoleteEventsStrategy.testStorage on each call; the companion holds a ready instance.
 */
package com.vk.stat.storage

import com.vk.stat.strategy.ObsoleteEventsStrategy

internal class TestStorageProvider : () -> Any {

  override fun invoke(): Any = ObsoleteEventsStrategy.testStorage

  companion object {

    val instance = TestStorageProvider()
  }
}
