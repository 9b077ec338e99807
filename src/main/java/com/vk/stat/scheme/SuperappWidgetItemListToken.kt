package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken as GenericTypeHolder

/**
 * This named subclass keeps List<TypeSuperappWidgetItem> in its supertype signature, which erasure
 * would otherwise drop.
 */
class SuperappWidgetItemListToken : GenericTypeHolder<List<SchemeStat.TypeSuperappWidgetItem>>()
