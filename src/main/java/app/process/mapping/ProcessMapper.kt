/*
 * Maps use case inputs onto request models: login input becomes an UpdateUser2 tagged
 * "update_user", and change-email input seeds a new ProcessBuilder with the new email.
 */
package app.process.mapping

import account.auth.LoginUseCase
import app.account.email.ChangeEmailUseCase
import app.auth.model2.UpdateUser as UpdateUser2
import com.telmerio.cyclocity.vls.core.domain.model.processes.Process

object ProcessMapper {

    fun createUpdateUser(input: LoginUseCase.Input): UpdateUser2 {
        return UpdateUser2(input.email, input.password, "update_user")
    }

    fun createProcess(input: ChangeEmailUseCase.Input): Process.ProcessBuilder {
        return Process.ProcessBuilder().withNewEmail(input.newEmail)
    }
}
