/*
 * Holds an offset and alpha pair as an immutable value with structural equality.
 */
package components

data class CircleData(val offset: Float, val alpha: Float)
