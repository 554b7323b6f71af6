package app.account.token

import device.Device as Device2
import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

/**
 * Use case that takes no input and yields Observable wrapping Device2.
 */
interface AccountFetcher: UseCase.WithoutInput<Observable<Device2>>
