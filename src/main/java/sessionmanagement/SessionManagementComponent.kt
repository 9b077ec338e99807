package sessionmanagement

import com.vk.di.component.DiComponent

/**
 * The session store's component.
 */
interface SessionManagementComponent : DiComponent
