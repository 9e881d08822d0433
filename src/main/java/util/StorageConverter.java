package util;

import scala.collection.JavaConverters$;
import scala.collection.Seq;

import app.core.Storage;

/** The storage roots (a Scala Seq) as a Java Iterable. */
public final class StorageConverter {
    private StorageConverter() {}

    public static Iterable<Storage> toStorages(Seq<Storage> storages) {
        return JavaConverters$.MODULE$.seqAsJavaListConverter(storages).asJava();
    }
}
