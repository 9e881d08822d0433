/*
 * Static helpers for a Storage: describe renders its name and the items found for a fixed query as
 * an indented, comma-separated block; onCreate does nothing.
 */
package app.core;

import scala.collection.immutable.StringOps;

import scala.Predef$;

public abstract class StorageDescriptions {
    public static void onCreate(Storage storage) {
    }

    public static String describe(Storage storage) {
        Predef$ contextOptions = Predef$.MODULE$;
        String format = new StringOps(contextOptions.augmentString("PureStorage(%s){\n  ")).format(contextOptions.genericWrapArray(new Object[]{storage.getName()}));
        return storage.findItems("(pet)").mkString(format, ",\n  ", "\n}");
    }
}
