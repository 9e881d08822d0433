package details;

/** Options a metadata request carries to its loader; none are read yet. */
public class LoadOptions {
}
