package app.model

/**
 * Разрешение и его описание
 * @param scope - разрешение
 * @param description - описание
 */
data class ScopeItem(val scope: String, val description: String)
