/*
 * Walks the wrapped byte array from position zero; index is public and mutable, so callers can
 * read or reset the cursor between calls.
 */
package unnamed

class ByteArrayIterator(@JvmField val array: ByteArray) : ByteIterator() {
    @JvmField
    var index: Int = 0

    override fun hasNext(): Boolean = index < array.size
    override fun nextByte(): Byte {
        if (index < array.size) {
            return array[index++]
        }
        // 没有更多元素时抛出异常
        throw NoSuchElementException("Array $array does not contain more elements.")
    }
}
