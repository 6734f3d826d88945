/*
 * Acts as a mutable entry-set view that forwards size, clear, lookup and iteration to its
 * BackingMap. Adding entries is rejected. Removals first call the map's checkIsMutable and then
 * remove entries from the map itself.
 */
package unnamed

class BackingEntrySet<K, V>(val backing: BackingMap<K, V>) : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        // New entries can only enter through the map, so this view refuses them.
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int
        get() = backing.size

    override fun clear() {
        backing.clear()
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        return backing.containsEntry(element)
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        return backing.containsAllEntries(elements)
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return BackingMap.EntriesIterator(backing)
    }

    override fun remove( element: MutableMap.MutableEntry<K, V>): Boolean {
        backing.checkIsMutable()
        val index = backing.findKey(element.key)
        // The key must be present and its stored value must match; with {a=1}, removing (a, 2)
        // returns false and leaves the map as it was.
        if (index >= 0 && backing.valuesArray!![index] == element.value) {
            backing.removeKeyAt(index)
            return true
        }
        return false
    }

    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        // The mutability check runs before delegating, so it applies even when no element would
        // match.
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

}
