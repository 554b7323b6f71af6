/*
 * Fetches the contract and hands each one to the app behavior to initialize. On a fetch error the
 * behavior's stub contract is initialized instead, so the Completable completes rather than
 * failing.
 */
package account4

import ia.Contract as Contract2
import app.service.ContractService
import app.behavior.AppBehavior
import usecase.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

interface InitializationTask : UseCase.DefaultInputUseCase<Completable> {

  fun isInitialized(): Boolean

  class InitializationTaskImpl @Inject constructor(
    private val repository: ContractService,
    private val behavior: AppBehavior
  ): InitializationTask {

    override fun build(): Completable {
      // onErrorReturn emits the stub and then ends the stream, so nothing after an error is
      // received.
      return repository.getContract()
          .onErrorReturn { e1 -> fallbackOnError(e1) }
          .doOnNext { contract -> behavior.initialize(contract) }.ignoreElements()
    }

    private fun fallbackOnError(e1: Throwable): Contract2 {
        return behavior.stubContract
    }

    override fun isInitialized(): Boolean {
      return behavior.isInitialized()
    }
  }
}
