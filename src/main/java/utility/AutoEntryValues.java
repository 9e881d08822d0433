package utility;

/** j4.RegistryKt (AutoEntry registration) under another name. */
public class AutoEntryValues extends j4.RegistryKt {
}
