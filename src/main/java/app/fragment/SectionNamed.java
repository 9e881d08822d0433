/*
 * Anything identified by a section name symbol, such as the pager adapters here.
 */
package app.fragment;

import scala.Symbol;

public interface SectionNamed {
    Symbol sectionName();
}
