/*
 * Wires the messaging service's dependencies into Hilt's service component. The running Service is
 * cast to MessagesService, which then also serves as MessagesView. MessagesPresenterImpl backs
 * MessagesPresenter, and MessageRegistration is handed out as the AccountFetcher that
 * RegisterDeviceUseCasesImpl wraps. No provider has a scope annotation, so each injection builds a
 * new instance.
 */
package com.telmerio.vls.app.messages

import android.app.Service
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import app.messages.MessageRegistration
import app.account.token.AccountFetcher

@InstallIn(ServiceComponent::class)
@Module
class MessagesModule {

    @Provides
    fun provideRegisterDeviceUseCases(registerDevice: AccountFetcher): RegisterDeviceUseCases {
        return RegisterDeviceUseCasesImpl(registerDevice)
    }

    @Provides
    fun provideMessagesService(service: Service): MessagesService {
        return service as MessagesService
    }

    @Provides
    fun bindPresenter(impl: MessagesPresenterImpl): MessagesPresenter = impl

    @Provides
    fun bindView(service: MessagesService): MessagesView = service

    @Provides
    fun bindRegisterDevice(impl: MessageRegistration): AccountFetcher = impl

    class RegisterDeviceUseCasesImpl(
        override val registerDevice: AccountFetcher
    ) : RegisterDeviceUseCases
}
