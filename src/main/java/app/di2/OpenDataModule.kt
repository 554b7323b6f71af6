/*
 * Creates the Retrofit instance and OpenDataService proxy for the open-data base URL. It builds no
 * client of its own. The OkHttpClient parameter is whatever client the component binds, with that
 * client's interceptors, timeouts and cache.
 */
package app.di2

import api.OpenDataService as OpenDataApi
import app.behavior.AppBehavior
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit.annotations.ApiDefinitions
import retrofit.annotations.withAnnotationSupport
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class OpenDataModule {

    @Provides
    @Singleton
    fun provideRetrofit(
        behavior: AppBehavior,
        httpClient: OkHttpClient,
        rxCallAdapterFactory: CallAdapter.Factory,
        rxConverterFactory: Converter.Factory
    ) =
        Retrofit.Builder()
            .baseUrl(behavior.opendataUrl)
            .addCallAdapterFactory(rxCallAdapterFactory)
            .addConverterFactory(rxConverterFactory)
            .withAnnotationSupport(httpClient)
            .add(ApiDefinitions.Primary::class.java)
            .add(ApiDefinitions.Secondary::class.java)
            .build()

    @Provides
    @Singleton
    fun provideOpenDataApi(retrofit: Retrofit): OpenDataApi =
        retrofit.create(OpenDataApi::class.java)
}
