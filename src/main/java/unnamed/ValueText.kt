@file:JvmName("ValueText")

package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** The JSON reader of the catalog and the backend's answers (unknown keys are skipped). */
@JvmField
val json: Json = SessionParser.json

/** A lenient field as text: a string or a number as written, null for null, an object or an array. */
@JvmName("asString")
fun stringOrNull(value: JsonValue?): String? = (value?.element as? JsonPrimitive)?.contentOrNull
