/*
 * Single-call top-level wrappers around Kotlin standard-library collection functions.
 * @JvmMultifileClass and @JvmName merge them into the CollectionsKt JVM class. Several fix an
 * argument that the standard call leaves open.
 */
@file:JvmMultifileClass
@file:JvmName("CollectionsKt")

package kotlin.collections

import java.util.EnumSet
import kotlin.random.Random
import okio.ByteString

/**
 * Appends every element of list to list1 in order, mutating list1 and keeping duplicates.
 */
public fun <T> A(list: ArrayList<T>, list1: MutableList<T>) {
    list.toCollection(list1)
}

public fun <T> B(list: List<T>): HashSet<T> = list.toHashSet()

public fun C(list: List<Int>): IntArray = list.toIntArray()

/**
 * Pairs stop at the shorter input, so sizes 3 and 2 give 2 pairs.
 */
public fun <T, R> D(list: List<T>, list1: ArrayList<R>): List<Pair<T, R>> = list.zip(list1)

public fun <T> a(collection: MutableCollection<in T>, iterable: Iterable<T>) {
    collection.addAll(iterable)
}

public fun <T> b(collection: MutableCollection<in T>, sequence: Sequence<T>) {
    collection.addAll(sequence)
}

public fun <T> c(collection: MutableCollection<in T>, os: Array<out T>) {
    collection.addAll(os)
}

/**
 * The list must be sorted in ByteString order. A miss returns -(insertion point)-1, so a key below
 * every element gives -1.
 */
public fun d(list: List<ByteString>, string: ByteString): Int = list.binarySearch(string)

/**
 * Gives the size when the iterable is a Collection, otherwise 10 as a capacity guess.
 */
public fun e(iterable: Iterable<*>): Int = iterable.collectionSizeOrDefault(10)

public fun <T> f(set: Set<T>, o: T): Boolean = (set as Iterable<T>).contains(o)

/**
 * Negative i throws IllegalArgumentException, and an i past the size gives an empty list.
 */
public fun <T> g(collection: Collection<T>, i: Int): List<T> = collection.drop(i)

public fun <T : Any> h(collection: Collection<T?>): List<T> = collection.filterNotNull()

public fun <T> i(set: Set<T>): T? = set.firstOrNull()

/**
 * Keeps the elements of list that also occur in list1, in list's order, without duplicates.
 */
public fun <T> j(list: List<T>, list1: List<T>): Set<T> = list.intersect(list1)

public fun <T> k(list: List<T>, builder: StringBuilder, s: String): Appendable = list.joinTo(builder, s)

// i is a default-argument mask: a set bit takes that parameter's default value
public fun <T> l(
    iterable: Iterable<T>,
    s: String?,
    s1: String?,
    s2: String?,
    function: ((T) -> CharSequence)?,
    i: Int
): String = iterable.joinToString(
    separator = if ((i and 1) != 0) ", " else s!!,
    prefix = if ((i and 2) != 0) "" else s1!!,
    postfix = if ((i and 4) != 0) "" else s2!!,
    limit = if ((i and 8) != 0) -1 else 0,
    truncated = "...",
    transform = if ((i and 32) != 0) null else function
)

public fun <T : Comparable<T>> m(list: List<T>): T? = list.maxOrNull()

/**
 * Throws NoSuchElementException on an empty collection, whereas m and o return null.
 */
public fun <T : Comparable<T>> n(collection: Collection<T>): T = collection.max()

public fun <T : Comparable<T>> o(list: List<T>): T? = list.minOrNull()

public fun <T> p(collection: Collection<T>, collection1: Collection<T>): List<T> = collection.plus(collection1)

/**
 * Throws NoSuchElementException on an empty list, whereas r returns null.
 */
public fun <T> q(list: List<T>, d: Random.Default): T = list.random(d)

public fun <T> r(list: ArrayList<T>, d: Random.Default): T? = list.randomOrNull(d)

public fun <T> s(collection: MutableCollection<T>, function: (T) -> Boolean) {
    collection.removeAll(function)
}

/**
 * Removes and returns the last element, or gives null on an empty list.
 */
public fun <T> t(list: ArrayList<T>): T? = list.removeLastOrNull()

public fun <T : Enum<T>> u(set: EnumSet<T>, function: (T) -> Boolean) {
    set.retainAll(function)
}

public fun <T> v(list: List<T>): List<T> = list.reversed()

public fun <T : Comparable<T>> w(list: List<T>): List<T> = list.sorted()

/**
 * The sum is Int arithmetic, so totals past Int.MAX_VALUE wrap around; an empty collection gives
 * 0.
 */
public fun x(collection: Collection<Int>): Int = collection.sum()

/**
 * Negative i throws IllegalArgumentException, and an i past the size returns the whole list.
 */
public fun <T> y(list: List<T>, i: Int): List<T> = list.take(i)

public fun z(list: List<Boolean>): BooleanArray = list.toBooleanArray()
