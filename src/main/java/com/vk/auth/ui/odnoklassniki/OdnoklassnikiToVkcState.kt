/*
 * Immutable state of the migration screen; AppRight reads the chosen user from userList, plus sid
 * and flowType, to pick the sign-in path.
 */
package com.vk.auth.ui.odnoklassniki

import com.vk.superapp.api.dto.auth.FlowType

data class OdnoklassnikiToVkcState(
    val mainInformation: VkcMigrationUserInfo,
    val userList: List<MigrationUser>,
    val sid: String?,
    val flowType: FlowType?,
    val sakToken: String,
    val maskedPhone: String?
) {
    override fun toString(): String =
        "State(mainInformation=$mainInformation, userList=$userList, sid=$sid, flowType=$flowType, " +
            "sakToken=$sakToken, maskedPhone=$maskedPhone)"
}
