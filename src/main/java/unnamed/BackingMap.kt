/*
 * Keeps entries in insertion order in two parallel arrays, so entry i is keysArray[i] with
 * valuesArray[i]. Each lookup scans linearly, so put, findKey and containsEntry take time in
 * proportion to size. EntryRef and EntriesIterator address the map by index, so a removal that
 * shifts entries changes what an existing EntryRef reads. build freezes the map in place and
 * returns the same object.
 */
package unnamed

/**
 * A map kept in two arrays, keys and values side by side, found by a linear search
 * (the parts of kotlin-stdlib's MapBuilder that [BackingEntrySet] works on; MapBuilder is internal there).
 * After [build] it is read-only: every write fails in [checkIsMutable].
 */
class BackingMap<K, V> {
    /**
     * Capacity starts at 8; only the first size slots are live and the rest hold null.
     */
    private var keysArray: Array<Any?> = arrayOfNulls(8)

    @Suppress("UNCHECKED_CAST")
    var valuesArray: Array<V>? = arrayOfNulls<Any?>(8) as Array<V>

    var size: Int = 0
        private set

    private var isReadOnly = false

    /**
     * An existing key keeps its slot and the old value is returned; a new key is appended at the
     * end and null is returned.
     */
    fun put(key: K, value: V): V? {
        checkIsMutable()
        val values = valuesArray!!
        val index = findKey(key)
        if (index >= 0) {
            val old = values[index]
            values[index] = value
            return old
        }
        // A full map doubles both arrays together so they stay the same length, e.g. the ninth key
        // grows the capacity from 8 to 16.
        if (size == keysArray.size) {
            keysArray = keysArray.copyOf(size * 2)
            @Suppress("UNCHECKED_CAST")
            valuesArray = values.copyOf(size * 2) as Array<V>
        }
        keysArray[size] = key
        valuesArray!![size] = value
        size++
        return null
    }

    /**
     * A second call throws, because checkIsMutable finds the map already read-only.
     */
    fun build(): BackingMap<K, V> {
        checkIsMutable()
        isReadOnly = true
        return this
    }

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    fun isEmpty(): Boolean = size == 0

    fun clear() {
        checkIsMutable()
        // Only live slots are cleared, so the removed keys and values can be collected; the
        // capacity stays as it was.
        keysArray.fill(null, 0, size)
        @Suppress("UNCHECKED_CAST")
        (valuesArray as Array<Any?>).fill(null, 0, size)
        size = 0
    }

    fun findKey(key: K): Int {
        for (i in 0 until size) {
            // == calls equals, so a null key matches a stored null key.
            if (keysArray[i] == key) return i
        }
        return -1
    }

    fun removeKeyAt(index: Int) {
        checkIsMutable()
        val values = valuesArray!!
        // Shifts the later entries left by one, e.g. removing index 1 of [a, b, c] leaves [a, c],
        // and then clears the slot freed at the end.
        keysArray.copyInto(keysArray, index, index + 1, size)
        values.copyInto(values, index, index + 1, size)
        size--
        keysArray[size] = null
        @Suppress("UNCHECKED_CAST")
        (values as Array<Any?>)[size] = null
    }

    fun containsEntry(entry: Map.Entry<K, V>): Boolean {
        val index = findKey(entry.key)
        // A matching key is not enough; the stored value must also equal the entry's value.
        return index >= 0 && valuesArray!![index] == entry.value
    }

    @Suppress("UNCHECKED_CAST")
    fun containsAllEntries(m: Collection<*>): Boolean =
        m.all { it is Map.Entry<*, *> && containsEntry(it as Map.Entry<K, V>) }

    /** The entry at [index] of [map], read and written through the map. */
    class EntryRef<K, V>(private val map: BackingMap<K, V>, private val index: Int) : MutableMap.MutableEntry<K, V> {
        /**
         * The slot is read on each access, so after a removal or clear this entry shows whatever
         * now sits at that index.
         */
        @Suppress("UNCHECKED_CAST")
        override val key: K get() = map.keysArray[index] as K
        override val value: V get() = map.valuesArray!![index]

        override fun setValue(newValue: V): V {
            map.checkIsMutable()
            val old = value
            map.valuesArray!![index] = newValue
            return old
        }

        override fun equals(other: Any?): Boolean =
            other is Map.Entry<*, *> && other.key == key && other.value == value

        /**
         * Matches the Map.Entry hash rule; in Kotlin hashCode of a null is 0.
         */
        override fun hashCode(): Int = key.hashCode() xor value.hashCode()

        override fun toString(): String = "$key=$value"
    }

    class EntriesIterator<K, V>(private val map: BackingMap<K, V>) : MutableIterator<MutableMap.MutableEntry<K, V>> {
        private var index = 0
        private var lastIndex = -1

        /**
         * Reads the live size, so removals made through this iterator are taken into account.
         */
        override fun hasNext(): Boolean = index < map.size

        override fun next(): MutableMap.MutableEntry<K, V> {
            if (index >= map.size) throw NoSuchElementException()
            lastIndex = index++
            return EntryRef(map, lastIndex)
        }

        override fun remove() {
            // remove works only once per next; moving index back to lastIndex makes the next call
            // return the entry that shifted into the freed slot.
            check(lastIndex != -1) { "Call next() before removing element from the iterator." }
            map.removeKeyAt(lastIndex)
            index = lastIndex
            lastIndex = -1
        }
    }
}
