/*
 * A section item that is also a registry member and takes its section name from outside.
 */
package app.fragment;

import j4.Registry;

import scala.Symbol;

public interface SectionHub extends SectionItem, Registry.Member {
    void setSectionName(Symbol sectionName);
}
