/*
 * Contract for a named storage root with optional cache and files directories and an item lookup
 * by string.
 */
package app.core;

import java.io.File;

import scala.Option;

import scala.collection.Seq;

public interface Storage {
    Option<File> getCacheDir();

    Option<File> getFilesDir();

    String getName();

    Seq<DirProp> findItems(String str);
}
