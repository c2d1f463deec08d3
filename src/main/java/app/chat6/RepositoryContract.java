/*
 * Marker interface with no members, implemented by TaggedRepository.
 */
package app.chat6;

public interface RepositoryContract {
}
