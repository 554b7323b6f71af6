package app.account.token

import device.Device2
import fo.m_2
import usecase.UseCase

/**
 * Use case that takes no input and yields m_2 wrapping Device2.
 */
interface AccountFetcher: UseCase.WithoutInput<m_2<Device2>>
