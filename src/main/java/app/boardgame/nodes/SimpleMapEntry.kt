package app.boardgame.nodes

/** Simple read-only entry that does not carry additional information */

data class SimpleMapEntry<K, V> (
    override val key : K,
    override val value : V
) : Map.Entry<K, V>
