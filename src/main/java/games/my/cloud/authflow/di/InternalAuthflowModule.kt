/*
 * Declares a binding that exposes an AuthWorkflowImpl as the AuthWorkflow interface.
 */
package games.my.cloud.authflow.di

import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.authflow.AuthWorkflowImpl

interface InternalAuthflowModule {
    fun bindAuthWorkflow(impl: AuthWorkflowImpl): AuthWorkflow
}
