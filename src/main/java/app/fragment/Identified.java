/*
 * Anything that can report the integer id of its creator; CreatorIdMapper reads it.
 */
package app.fragment;

public interface Identified {
    int creatorId();
}
