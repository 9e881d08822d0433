package utility;

/** j4.RegistryKt (AutoEntry registration) under another name. */
public class ViewRegistry extends j4.RegistryKt {
}
