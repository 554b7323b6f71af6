package app.usecase

import io.reactivex.rxjava3.core.Observable
import usecase.UseCase

/**
 * Runs with the default input and yields a list of Long ids wrapped in Observable.
 */
interface IdsUseCase : UseCase.DefaultInputUseCase<Observable<List<Long>>>
