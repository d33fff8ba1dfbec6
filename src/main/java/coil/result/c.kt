/*
 * Declares a generic interface c with a covariant type parameter and no members.
 */
package coil.result

interface c<out T>
