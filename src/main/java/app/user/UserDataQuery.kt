package app.user

import app.auth.model2.CreateUser as CreateUser2
import app.auth.model2.User as User2
import app.service.UserService
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import usecase.UseCase

interface UserDataQuery : UseCase<UserDataQuery.Input, Observable<User2>> {
    data class Input(val user: CreateUser2)

    class UserDataQueryImpl @Inject constructor(private val repository: UserService) : UserDataQuery {
        /**
         * Although named a query, this creates the user through the service and passes its Observable
         * result straight back.
         */
        override fun execute(input: Input): Observable<User2> {
            return repository.createUser(input.user)
        }
    }
}
