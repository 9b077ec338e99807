/*
 * Subclassing TypeToken captures List<SchemeStat.TypeSuperappWidgetItem> so Gson can convert that
 * generic list type.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class SuperappWidgetItemListToken : TypeToken<List<SchemeStat.TypeSuperappWidgetItem>>()
