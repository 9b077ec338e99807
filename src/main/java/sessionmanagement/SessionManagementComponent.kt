package sessionmanagement

import sessions.SessionComponent

/**
 * The session store's component: the sessions the kit's callers read and write (SessionComponent).
 */
interface SessionManagementComponent : SessionComponent
