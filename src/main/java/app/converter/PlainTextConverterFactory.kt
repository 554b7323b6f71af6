/*
 * Supplies Retrofit request-body converters that send a value's toString() as a text/plain body.
 * The type check walks up the class hierarchy, so every type that reaches String, UUID or Enum
 * gets the one shared converter. Everything else is left to the base factory.
 */
package app.converter

import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.UUID

/**
 * Converter factory turning [String], [UUID] and enum values into "text/plain" request bodies
 */
class PlainTextConverterFactory : Converter.Factory() {
    /**
     * Example: an enum class Color has Enum as its superclass, so the recursive call matches.
     * Integer climbs through Number to Object, whose superclass is null, and falls back to the
     * base factory. A parameterized type is not a Class, so it falls back at once.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return if (type === String::class.java || type === UUID::class.java || type === Enum::class.java) {
            STRING_CONVERTER
        } else if (type is Class<*>
                && type.getSuperclass() !== null
                && type !== type.getSuperclass()) {
            // retry with the superclass, so enum types end up matching Enum
            requestBodyConverter(type.getSuperclass(), parameterAnnotations, methodAnnotations, retrofit)
        } else super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        private val PLAIN_TEXT_MEDIA_TYPE: MediaType? = "text/plain".toMediaTypeOrNull()
        private val STRING_CONVERTER: Converter<Any?, RequestBody> = Converter<Any?, RequestBody> { value -> toPlainText(value) }
        private fun toPlainText(value: Any?): RequestBody {
            return value.toString().toRequestBody(PLAIN_TEXT_MEDIA_TYPE)
        }

        fun create(): PlainTextConverterFactory {
            return PlainTextConverterFactory()
        }
    }
}
