/*
 * Maps each index of items to a null key, after a bounds-checked lookup.
 */
package tv.sny.feature.playlist.ui

private class ItemsIndexedNullKey(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return items[p1]?.let { null }
    }
}
