/*
 * Provides an immutable Map over a list of entries, wrapped in an EntryListSet that serves as the
 * entry view. Every query walks that set from the start, so each costs time linear in the entry
 * count, and keys and values are rebuilt as new collections on each access. equals and hashCode
 * follow the java.util.Map contract, so instances compare correctly with other Map
 * implementations.
 */
package app.boardgame.nodes

class ReadOnlyEntryMap<K, V> : Map<K, V> {
  val mode: Int
  val backing: Set<Map.Entry<K, V>>

  override val entries: Set<Map.Entry<K, V>>
    get() = backing
  override val keys: Set<K>
    get() = computeKeys()
  override val size: Int
    get() = entryCount()
  override val values: Collection<V>
    get() = valueList()

  constructor(entries: List<Map.Entry<K, V>>, mode: Int = 0) {
    this.mode = mode
    this.backing = EntryListSet(entries)
  }

  fun computeKeys(): Set<K> {
    val keyList = ArrayList<K>()
    for (entry in backing) {
      keyList.add(entry.key)
    }
    return keyList.toSet()
  }

  fun entryCount(): Int {
    return backing.size
  }

  fun valueList(): Collection<V> {
    val list = ArrayList<V>()
    for (entry in backing) {
      list.add(entry.value)
    }
    return list
  }

  /**
   * Returns true at the first entry whose key is equal by ==, so a null key matches a null key.
   */
  override fun containsKey(key: K): Boolean {
    val entryIterator: Iterator<Map.Entry<K, V>> = backing.iterator()
    while (true) {
      if (!entryIterator.hasNext()) {
        return false
      }
      if (entryIterator.next().key == key) {
        break
      }
    }
    return true
  }

  override fun containsValue(value: V): Boolean {
    val entryIterator: Iterator<Map.Entry<K, V>> = backing.iterator()
    while (true) {
      if (!entryIterator.hasNext()) {
        return false
      }
      if (entryIterator.next().value == value) {
        break
      }
    }
    return true
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is Map<*, *> || other.size != size) {
      return false
    }
    @Suppress("UNCHECKED_CAST")
    val otherMap = other as Map<Any?, Any?>
    // Lookups on the other map may throw for key types or null keys it rejects; either exception
    // means the maps are not equal.
    try {
      for (entry in backing) {
        val key = entry.key
        val value = entry.value
        if (value == null) {
          // A null value only matches a present key that also maps to null
          if (otherMap[key] != null || !otherMap.containsKey(key)) {
            return false
          }
        } else if (value != otherMap[key]) {
          return false
        }
      }
    } catch (e: ClassCastException) {
      return false
    } catch (e: NullPointerException) {
      return false
    }
    return true
  }

  /**
   * With duplicate keys the first entry wins, and a null result means either no such key or a key
   * mapped to null.
   */
  override fun get(key: K): V? {
    val entryIterator: Iterator<Map.Entry<K, V>> = backing.iterator()
    while (entryIterator.hasNext()) {
      val entry = entryIterator.next()
      if (entry.key == key) {
        return entry.value
      }
    }
    return null
  }

  override fun isEmpty(): Boolean {
    return backing.isEmpty()
  }

  override fun hashCode(): Int {
    val entryIterator: Iterator<Map.Entry<K, V>> = backing.iterator()
    var hashCode = 0
    while (entryIterator.hasNext()) {
      val element: Map.Entry<K, V> = entryIterator.next()
      // Summing makes the result independent of entry order, as the Map contract requires;
      // overflow simply wraps.
      hashCode += element.hashCode()
    }
    return hashCode
  }

  override fun toString(): String {
    val entryIterator: Iterator<Map.Entry<K, V>> = backing.iterator()
    if (!entryIterator.hasNext()) {
      return "{}"
    }
    val builder: StringBuilder = StringBuilder("{")
    while (true) {
      val entry: Map.Entry<K, V> = entryIterator.next()
      val key: Any? = entry.key
      val value: Any? = entry.value
      // A map holding itself prints (this Map) instead of recursing into its own toString.
      builder.append(if (key === this) "(this Map)" else key)
      builder.append('=')
      builder.append(if (value === this) "(this Map)" else value)
      if (!entryIterator.hasNext()) {
        break
      }
      builder.append(", ")
    }
    return builder.append('}').toString()
  }
}
