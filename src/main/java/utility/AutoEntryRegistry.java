package utility;

/** j4.RegistryKt (AutoEntry registration) under another name. */
public class AutoEntryRegistry extends j4.RegistryKt {
}
