/*
 * Chooses how Retrofit converts bodies. Responses whose method carries a MethodTag annotation are
 * parsed by the SimpleXml converter. Every other response, every request body and every string
 * parameter goes through the Jackson converter built on the shared mapper. The init block sets up
 * the mapper to read ThreeTen date-time types and Kotlin classes, and to tolerate unexpected
 * input. create() returns a new factory with its own mapper.
 */
package app.converter2

import retrofit.annotations.MethodTag
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import retrofit2.converter.jackson.JacksonConverterFactory as RetrofitJacksonConverterFactory

class JacksonConverterFactory : Converter.Factory() {

    val mapper = ObjectMapper()

    private val defaultConverter = RetrofitJacksonConverterFactory.create(mapper)

    private val annotatedConverter = retrofit2.converter.simplexml.SimpleXmlConverterFactory.create()

    /**
     * Returns true as soon as any annotation is a MethodTag; an empty array gives false.
     */
    private fun Array<out Annotation>.containsCustomAnnotation(): Boolean {
        for (annotation in this) {
            when (annotation) {
                is MethodTag -> return true

            }
        }
        return false
    }

    init {
        mapper.registerModule(ThreeTenModule())
        mapper.registerKotlinModule()
        // Unknown JSON properties are skipped instead of failing the parse, and enum strings that
        // match no constant become null rather than throwing.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        return if (annotations.containsCustomAnnotation()) {
            annotatedConverter.responseBodyConverter(type, annotations, retrofit)
        } else {
            defaultConverter.responseBodyConverter(type, annotations, retrofit)
        }
    }


    override fun requestBodyConverter(type: Type,
                                      parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>,
                                      retrofit: Retrofit): Converter<*, RequestBody>? {
        return defaultConverter.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? {
        return defaultConverter.stringConverter(type, annotations, retrofit)
    }

    companion object {
        fun create(): JacksonConverterFactory = JacksonConverterFactory()
    }

}
