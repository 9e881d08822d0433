/*
 * Contract for a labelled, titled collection of directory items that can produce a fixed copy of
 * itself.
 */
package app.core;

import scala.collection.Seq;

public interface Source {
    String getLabel();

    Seq<DirProp> getItems();

    String getTitle();

    Source snapshot();
}
