/*
 * Single-call top-level wrappers around Kotlin standard-library string functions, compiled into
 * the StringsKt JVM class. Several bake in a literal argument or case-insensitivity. j, k and l
 * read a bitmask that decides which of their parameters fall back to the standard defaults.
 */
@file:JvmMultifileClass
@file:JvmName("StringsKt")

package kotlin.text

/**
 * Tests for s1 at offset i in s, ignoring case.
 */
public fun A(s: String, s1: String, i: Int): Boolean = s.startsWith(s1, i, true)

public fun B(sequence: CharSequence): Boolean = sequence.startsWith('-')

public fun C(s: String, s1: String): Boolean = s.startsWith(s1)

public fun D(s: String, s1: String, i: Int): Boolean = s.startsWith(s1, i)

/**
 * When c is absent the whole string comes back, e.g. E("abc", 'x') gives "abc".
 */
public fun E(s: String, c: Char): String = s.substringAfter(c)

public fun F(s: String, s1: String): String = s.substringAfter(s1)

/**
 * G("a.b.c") and H("a.b.c") both give "c". Without a dot, G("file") gives "" while H("file") gives
 * "file".
 */
public fun G(s: String): String = s.substringAfterLast('.', "")

public fun H(s: String): String = s.substringAfterLast('.')

public fun I(s: String): String = s.substringBefore('!')

public fun J(s: String, s1: String): String = s.substringBefore(s1)

/**
 * "a.b.c" becomes "a.b", and a string without a dot is returned whole.
 */
public fun K(s: String): String = s.substringBeforeLast(".")

public fun L(s: String): String = s.trimMargin()

public fun a(s: String): Boolean = s.contains("1555", true)

public fun b(sequence: CharSequence, c: Char): Boolean = sequence.contains(c)

public fun c(sequence: CharSequence, s: String): Boolean = sequence.contains(s)

/**
 * An empty string yields "" rather than throwing.
 */
public fun d(s: String): String = s.drop(1)

public fun e(s: String): Boolean = s.endsWith(".class", true)

public fun f(sequence: CharSequence, c: Char): Boolean = sequence.endsWith(c)

public fun g(s: String, s1: String): Boolean = s.endsWith(s1)

public fun h(s: String, s1: String): Boolean = s.equals(s1, true)

/**
 * Throws NoSuchElementException on an empty string.
 */
public fun i(s: String): Char = s.first()

// i1 is a default-argument mask: a set bit takes that parameter's default value
public fun j(sequence: CharSequence, c: Char, i: Int, z: Boolean, i1: Int): Int =
    sequence.indexOf(c, if ((i1 and 2) != 0) 0 else i, if ((i1 and 4) != 0) false else z)

// i1 is a default-argument mask: a set bit takes that parameter's default value
public fun k(sequence: CharSequence, s: String, i: Int, i1: Int): Int =
    sequence.indexOf(s, if ((i1 and 2) != 0) 0 else i, false)

// i1 is a default-argument mask: a set bit takes that parameter's default value
public fun l(sequence: CharSequence, c: Char, i: Int, i1: Int): Int =
    sequence.lastIndexOf(c, if ((i1 and 2) != 0) sequence.lastIndex else i, false)

public fun m(sequence: CharSequence, s: String): Int = sequence.lastIndexOf(s)

/**
 * Pads on the left with '0' up to length i, e.g. n("7", 3) gives "007". Longer strings come back
 * unchanged.
 */
public fun n(s: String, i: Int): String = s.padStart(i, '0')

/**
 * Compares i1 chars of s from index i with the start of "Infinity", ignoring case. It gives false
 * if either range runs past its end.
 */
public fun o(s: String, i: Int, i1: Int): Boolean = s.regionMatches(i, "Infinity", 0, i1, true)

public fun p(s: String, i: Int, s1: String, i1: Int, i2: Int): Boolean = s.regionMatches(i, s1, i1, i2)

public fun q(s: String, s1: String): String = s.removePrefix(s1)

public fun r(s: String): String = s.removeSuffix("Client")

/**
 * Strips quotes only when both ends have one, so "\"x\"" gives "x" while "\"x" is unchanged.
 */
public fun s(s: String): String = s.removeSurrounding("\"")

/**
 * A count of 0 gives "", and a negative count throws IllegalArgumentException.
 */
public fun t(s: String, i: Int): String = s.repeat(i)

public fun u(s: String, c: Char, c1: Char): String = s.replace(c, c1)

public fun v(s: String, s1: String, s2: String): String = s.replace(s1, s2)

/**
 * Throws NoSuchElementException when s is empty, and IllegalArgumentException when s has more than
 * one char.
 */
public fun w(s: String): Char = s.single()

/**
 * Adjacent delimiters yield empty strings, so "a,,b" split on ',' gives a, "", b.
 */
public fun x(sequence: CharSequence, cs: CharArray): List<String> = sequence.split(*cs)

public fun y(sequence: CharSequence, ss: Array<String>): List<String> = sequence.split(*ss)

/**
 * Same as C but ignoring case.
 */
public fun z(s: String, s1: String): Boolean = s.startsWith(s1, true)
