package app.boardgame.nodes

import app.nodes.EntryArraySet

class ReadOnlyEntryMap : Map<Any?, Any?> {
  val mode: Int
  val backing: Set<Map.Entry<Any?, Any?>>

  override val entries: Set<Map.Entry<Any?, Any?>>
    get() = backing
  override val keys: Set<Any?>
    get() = computeKeys()
  override val size: Int
    get() = entryCount()
  override val values: Collection<Any?>
    get() = valueList()

  constructor(entries: ArrayList<*>, mode: Int) {
    this.mode = mode
    // Mode 1 selects EntryArraySet, and every other mode value selects EntryListSet.
    this.backing = if (mode != 1) EntryListSet(entries) else EntryArraySet(entries)
  }

  fun computeKeys(): Set<Any?> {
    val keyList = ArrayList<Any?>()
    for (entry in backing) {
      keyList.add(entry.key)
    }
    // Duplicate keys in the backing entries collapse here, so keys.size can be smaller than size.
    return keyList.toSet()
  }

  /**
   * This counts entries, not distinct keys.
   */
  fun entryCount(): Int {
    return backing.size
  }

  fun valueList(): Collection<Any?> {
    val list = ArrayList<Any?>()
    for (entry in backing) {
      list.add(entry.value)
    }
    return list
  }

  override fun containsKey(key: Any?): Boolean {
    val entryIterator: Iterator<Map.Entry<Any?, Any?>> = backing.iterator()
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

  override fun containsValue(value: Any?): Boolean {
    val entryIterator: Iterator<Map.Entry<Any?, Any?>> = backing.iterator()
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
   * This is a linear scan where the first matching entry wins. Null is returned both for an absent
   * key and for a key mapped to null.
   */
  override fun get(key: Any?): Any? {
    val entryIterator: Iterator<Map.Entry<Any?, Any?>> = backing.iterator()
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
    val entryIterator: Iterator<Map.Entry<Any?, Any?>> = backing.iterator()
    var hashCode = 0
    while (entryIterator.hasNext()) {
      val element: Map.Entry<Any?, Any?> = entryIterator.next()
      // Summing entry hashes makes the result independent of iteration order, so maps with equal
      // entries hash alike.
      hashCode += element.hashCode()
    }
    return hashCode
  }

  override fun toString(): String {
    val entryIterator: Iterator<Map.Entry<Any?, Any?>> = backing.iterator()
    if (!entryIterator.hasNext()) {
      return "{}"
    }
    val builder: StringBuilder = StringBuilder("{")
    while (true) {
      val entry: Map.Entry<Any?, Any?> = entryIterator.next()
      val key: Any? = entry.key
      val value: Any? = entry.value
      // Printing a placeholder for self-references keeps toString from recursing forever.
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
