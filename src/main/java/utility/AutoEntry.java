package utility;

import scala.collection.mutable.ListBuffer;

/**
 * The toolbox's AutoEntry: an enum-like registry whose values add themselves, in construction
 * order, to their outer registry's buffer. j4.Registry and utility.EntryValue are this type under
 * other names; j4.RegistryKt holds the trait's bodies.
 */
public interface AutoEntry<T> {
    ListBuffer<T> getCreators();

    void setCreators(ListBuffer creators);

    /** A value of the registry: it names the registry it belongs to. */
    interface Value {
        AutoEntry jp$co$ixnerex$toolbox$scala$utility$AutoEntry$Value$$$outer();
    }
}
