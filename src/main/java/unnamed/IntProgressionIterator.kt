/*
 * Yields first, first+step and so on, and stops once it has returned the value equal to last.
 */
package unnamed

/**
 * An `Iterator` over a sequence of values of type `Int`.
 */
class IntProgressionIterator(first: Int, last: Int, step: Int) : IntIterator() {
    val finalElement = last

    val step: Int = step

    var hasMore = if (step > 0) first <= last else first >= last
    var next = if (hasMore) first else finalElement

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val value = next
        // With first 1, last 7 and step 3 it returns 1, 4, 7, and a further call throws.
        if (value == finalElement) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return value
    }
}
