package app.boardgame.nodes

/** Read-only set view over a collection whose elements are already distinct; nothing is copied. */

class EntryListSet<E> (
    val elements : Collection<E>
) : AbstractSet<E>() {

    override val size : Int get() = elements.size

    override fun iterator () : Iterator<E> = elements.iterator()

}
