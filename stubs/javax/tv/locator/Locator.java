// Stand-in for the Blu-ray player's BD-J API (JavaTV): only the members this Xlet calls.
package javax.tv.locator;

/** A reference to a service or media on the disc. */
public interface Locator {
}
