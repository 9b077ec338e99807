/*
 * Gives Gson the runtime type List<SchemeStat.TypeSuperappSectionItem> for parsing such lists.
 */
package com.vk.stat.scheme

import com.google.gson.reflect.TypeToken

class SuperappSectionItemListToken : TypeToken<List<SchemeStat.TypeSuperappSectionItem>>()
