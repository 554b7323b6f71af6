package app.usecase

import fo.m_2
import usecase.UseCase

/**
 * Runs with the default input and yields a list of Long ids wrapped in m_2.
 */
interface IdsUseCase : UseCase.DefaultInputUseCase<m_2<List<Long>>>
