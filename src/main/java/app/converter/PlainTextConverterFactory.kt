package app.converter

import bq.a0_2
import bq.w_2
import or.f_2
import or.t_2
import java.lang.reflect.Type
import java.util.UUID

/**
 * Converter factory turning [String], [UUID] and enum values into "text/plain" request bodies
 */
class PlainTextConverterFactory : f_2.a_2() {
    /**
     * Returns the shared text/plain converter for String, UUID and Enum, and climbs superclasses
     * for any other class, so an enum type reaches Enum; types with no match fall back to the
     * parent factory.
     */
    override fun c(type: Type, parameterAnnotations: Array<Annotation?>, methodAnnotations: Array<Annotation?>, retrofit: t_2): f_2<*, a0_2>? {
        return if (type === String::class.java || type === UUID::class.java || type === Enum::class.java) {
            STRING_CONVERTER
        } else if (type is Class<*>
                && type.getSuperclass() !== null
                && type !== type.getSuperclass()) {
            // retry with the superclass, so enum types end up matching Enum
            c(type.getSuperclass(), parameterAnnotations, methodAnnotations, retrofit)
        } else super.c(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    companion object {
        private val PLAIN_TEXT_MEDIA_TYPE: w_2? = w_2.g.b("text/plain")
        /**
         * One stateless converter is shared by every matching type.
         */
        private val STRING_CONVERTER: f_2<Any?, a0_2> = f_2<Any?, a0_2> { value -> toPlainText(value) }
        private fun toPlainText(value: Any?): a0_2 {
            // The body is whatever toString() yields, so a null value is sent as the text "null".
            return a0_2.a.d(value.toString(), PLAIN_TEXT_MEDIA_TYPE)
        }

        fun create(): PlainTextConverterFactory {
            return PlainTextConverterFactory()
        }
    }
}
