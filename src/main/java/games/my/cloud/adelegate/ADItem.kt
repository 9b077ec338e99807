/*
 * Item and content comparisons, both defaulting to equals; override to differ.
 */
package games.my.cloud.adelegate

interface ADItem {
  fun isSameContent(other: ADItem): Boolean = this == other
  fun isSameItem(other: ADItem): Boolean = this == other
}
