/*
 * Subclasses supply nextFloat; next delegates to it and boxes the value.
 */
package unnamed

abstract class FloatIterator : Iterator<Float> {

    override fun next(): Float {
        return nextFloat()
    }

    /**
     * 返回数列中的一个Float值.
     */
    abstract fun nextFloat(): Float
}
