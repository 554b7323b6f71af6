/*
 * Declares a default-input use case whose output type is Unit.
 */
package app.usecase

import usecase.UseCase

interface VoidUseCase : UseCase.DefaultInputUseCase<Unit>
