/*
 * Turns a typed-array resource into a Scala list of the resource ids it references, through a
 * Reader bound to one Resources object.
 */
package app.arrays;

import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import scala.collection.JavaConverters$;
import scala.collection.Seq;

/** Reads a typed array of resource references as the referenced ids. */
public final class ResourceArrayReader {
    public static final ResourceArrayReader MODULE$ = new ResourceArrayReader();

    private ResourceArrayReader() {
    }

    public Reader of(Resources resources) {
        return new Reader(resources);
    }

    public static final class Reader {
        private final Resources resources;

        Reader(Resources resources) {
            this.resources = resources;
        }

        public Seq<Object> intArray(int arrayId) {
            TypedArray a = resources.obtainTypedArray(arrayId);
            List<Object> ids = new ArrayList<Object>();
            // An entry that is not a resource reference yields 0, so the list always has one id
            // per array item.
            for (int i = 0; i < a.length(); i++) ids.add(a.getResourceId(i, 0));
            // Recycled only after every id has been copied into the Java list.
            a.recycle();
            return JavaConverters$.MODULE$.asScalaBufferConverter(ids).asScala().toList();
        }
    }
}
