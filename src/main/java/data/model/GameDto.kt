/*
 * Serializable game record: nullable descriptive fields plus mutable run-tracking state.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class GameDto(
    val id: String? = null,
    val name: String? = null,
    val package_name: String? = null,
    val image: String? = null,
    val logo: String? = null,
    val banner: String? = null,
    val image_911: String? = null
) {
    /**
     * Body properties are left out of data-class equals, hashCode and copy, so run tracking never
     * affects comparison.
     */
    var countRunGame: Int = 0
    var lastDateRunGame: Long? = null
    var lastRun: Boolean? = false

    // Returns the next run count; countRunGame itself is left unchanged.
    fun addCountRunGame(): Int {
        return countRunGame.inc()
    }
}
