// Stand-in name for kotlinx.serialization's JsonElement as the app's DTOs hold a lenient field (a string or a number), wrapping it.
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonValue(@JvmField val element: JsonElement) {
    override fun equals(other: Any?) = other is JsonValue && other.element == element

    override fun hashCode() = element.hashCode()

    override fun toString() = element.toString()
}
