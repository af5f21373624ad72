package com.milavio.domain.features.caller_id.models

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

object LongAsStringSerializer : JsonTransformingSerializer<String>(String.serializer()) {
    /**
     * Numbers and quoted strings both become plain text: 79001234567 and "79001234567" each give
     * 79001234567. JSON null gives the text null.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Преобразуем любой тип (в том числе Long)
        // в String, снимая кавычки
        return JsonPrimitive(element.toString().trim('"'))  // Долгий формат преобразуется в строку
    }
}
