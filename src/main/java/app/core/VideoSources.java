/*
 * Turns storage roots into lazily loaded sources with display labels. A root whose name equals the
 * external storage directory path gets the primary label. Other roots get numbered labels when
 * there are two or more of them, or a plain secondary label when there is only one. The count of
 * non-primary roots is computed first, then a fold walks the roots in order, adding one LazySource
 * per root and carrying the next number.
 */
package app.core;

import android.content.Context;
import android.os.Environment;

import app.resources.ResourceIds;

import scala.collection.immutable.Nil$;

import scala.runtime.AbstractFunction1;
import scala.runtime.AbstractFunction2;
import scala.runtime.BoxesRunTime;

import scala.collection.Seq;

import scala.collection.mutable.ListBuffer;
import scala.collection.mutable.ListBuffer$;

public final class VideoSources {
    public static VideoSources MODULE$ = null;

    static {
        new VideoSources();
    }

    private final String videoPath = "/video";
    public Seq<Source> buildSources(Seq<Storage> storages, final Context context) {
        final String legacyPath = Environment.getExternalStorageDirectory().getPath();

        // Counts roots whose name differs from the legacy path; a null name counts unless the
        // legacy path is also null.
        final boolean multipleGroups = 1 < storages.count(new AbstractFunction1() {
            @Override
            public final Object apply(Object candidate) {
                String name = ((Storage) candidate).getName();
                return BoxesRunTime.boxToBoolean(name == null ? legacyPath != null : !name.equals(legacyPath));
            }
        });

        final ListBuffer results = ListBuffer$.MODULE$.apply(Nil$.MODULE$);

        Object seed = BoxesRunTime.boxToInteger(1);

        // Storages other than the primary one are numbered starting at 1
        storages.foldLeft(seed, new AbstractFunction2() {
            @Override
            public final Object apply(Object v1, Object v2) {
                return BoxesRunTime.boxToInteger(nextIndex(BoxesRunTime.unboxToInt(v1), (Storage) v2));
            }

            public final int nextIndex(int index, Storage storage) {
                String storageName = storage.getName();
                // A root counts as primary when its name equals the legacy path; when the legacy
                // path is null, a null name matches it.
                boolean isSystem = (storageName == null) ? (legacyPath == null) : storageName.equals(legacyPath);

                String label;

                if (isSystem) {
                    label = context.getString(ResourceIds.storagePrimaryLabel);
                } else if (multipleGroups) {
                    // Example: roots [legacy, A, B] get the labels primary, 1 and 2, because the
                    // index only advances after non-primary roots.
                    label = context.getString(ResourceIds.storageNumberedLabel, BoxesRunTime.boxToInteger(index).toString());
                } else {
                    label = context.getString(ResourceIds.storageSecondaryLabel);
                }

                results.$plus$eq(new LazySource(storage, label));

                // The name is read again to decide whether this root used up a number; primary
                // roots leave the index unchanged.
                String secondName = storage.getName();
                boolean usedQualifier = (secondName == null) ? (legacyPath != null) : !secondName.equals(legacyPath);

                return usedQualifier ? index + 1 : index;
            }
        });

        // One source per storage in input order; several roots matching the legacy path would each
        // get the primary label.
        return results.toSeq();
    }

    public String getVideoPath() {
        return videoPath;
    }

    private VideoSources() {
        MODULE$ = this;
    }

}
