package app.core;

import java.io.File;

import lang.DataStream;

import collection.ItemSeq;

public interface Storage {
    DataStream<File> getCacheDir();

    DataStream<File> getFilesDir();

    String getName();

    /**
     * Looks up the items that belong to the given label string.
     */
    ItemSeq<DirProp> findItems(String str);
}
