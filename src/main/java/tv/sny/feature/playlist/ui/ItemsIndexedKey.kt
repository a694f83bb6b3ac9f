/*
 * Adapts a key function taking index and item into one taking only the index, by looking up
 * items[index].
 */
package tv.sny.feature.playlist.ui

private class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return key(p1, item)
    }
}
