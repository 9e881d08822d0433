/*
 * Static behaviour for WebMaster, built on three pieces of state. There is an immutable map from
 * operator names to page operators, a serial that supplies new creator ids, and a section in
 * SectionRegistry, under the traits' section name, listing the creators. A creator id leads
 * through the traits to the operator that owns the page; creating, destroying and restoring pages
 * all go that way. The registry and each operator's entries are saved to and read from a Bundle as
 * int id arrays. initOperators sets up the empty map and the starting serial.
 */
package app.webmaster;

import android.content.Context;
import android.os.Bundle;

import app.fragment.SectionBySeqFactory;
import app.fragment.SectionItem;
import app.fragment.SectionRegistry;
import app.logging.FragmentLogger;
import app.serial.Serial;
import app.serial.SerialDefaults;

import scala.Option;
import scala.Option$;
import scala.Symbol;
import scala.Predef$;
import scala.Function2;
import scala.Some;

import scala.collection.Seq$;
import scala.collection.Seq;
import scala.collection.TraversableOnce;

import scala.collection.mutable.StringBuilder;
import scala.reflect.ClassTag$;
import scala.runtime.BoxesRunTime;
import scala.runtime.BoxedUnit;

public abstract class WebMasterOps {
    private static FragmentLogger logger(WebMaster $this) {
        return FragmentLogger.create("WebMaster", $this);
    }

    /**
     * Replaces the serial with one built from the saved value, then puts a new section holding the
     * given creators under the traits' section name.
     */
    private static void restoreRegistry(WebMaster $this, int n, Seq l32) {
        logger($this).info(
                new StringBuilder().append("restoreRegistry: serial=").append(BoxesRunTime.boxToInteger(n)).append(", ").append(l32).toString());
        $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(new Serial(n));
        SectionRegistry.MODULE$.addSection(
                $this.traits().sectionName(),
                SectionBySeqFactory.MODULE$.create(l32));
    }

    public static void addOperator(WebMaster $this, PageOperator pageOperator) {
        // updated returns a new map, so storing it back replaces any operator already registered
        // under the same name.
        $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(
                $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators()
                        .updated(pageOperator.name(), pageOperator));
    }

    public static void destroyPage(WebMaster $this, int n) {
        // When the traits know no creator for the id, nothing runs.
        withCreator($this, n, new DownloadItem($this));
    }

    public static Option createPage(WebMaster $this, int n, Context context) {
        return withCreator($this, n, new CreatePage($this, context));
    }

    public static Option findCreator(WebMaster $this, int n) {
        // Returns None when the traits have no creator for the id; otherwise CreatorToOperator
        // picks the operator.
        return $this.traits().getCreator(n).flatMap(new CreatorToOperator($this));
    }

    public static Option findOperator(WebMaster $this, SectionItem sectionItem) {
        return $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators().values().find(new OperatorMatches($this, sectionItem));
    }

    private static Seq loadSections(
            WebMaster $this) {
        // Returns the current creators of this web master's section, or the EmptyEntries result
        // when no section is registered under the name.
        return (Seq)
                SectionRegistry.MODULE$
                        .findSection($this.traits().sectionName())
                        .flatMap(new WebMaster$LoadEntries($this))
                        .getOrElse(new WebMaster$EmptyEntries($this));
    }

    public static SectionItem newCreator2(WebMaster $this) {
        // Each call takes the next serial value as the new creator's id.
        SectionItem sectionItem = $this.traits().newCreator($this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial().next());
        logger(
                $this).debug(
                new StringBuilder().append("newCreator: ").append(sectionItem).toString());
        // The new creator is put at the head of the existing list and the whole section is
        // replaced, so the newest comes first. For example, creators [5, 4] and a next id of 6
        // give [6, 5, 4].
        SectionRegistry.MODULE$.addSection(
                $this.traits().sectionName(),
                SectionBySeqFactory.MODULE$
                        .create(
                                loadSections($this).toList().$colon$colon(sectionItem)));
        return sectionItem;
    }

    // Runs the function on the operator that owns the creator with the given id.
    private static Option withCreator(WebMaster $this, int n, Function2 function) {
        return $this.traits().getCreator(n).flatMap(new WebMaster$ApplyToOperator($this, function));
    }

    public static Option restorePage(WebMaster $this, int n) {

        // When no creator or operator is found, the RestorePageFallback result is returned
        // instead.
        return (Option)
                withCreator($this,
                        n, new RestorePage($this))
                                .getOrElse(new RestorePageFallback($this));
    }

    public static void removeOperator(WebMaster $this, Symbol e2_22) {
        // Removing a name that is not in the map leaves its contents unchanged.
        $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(
                ((scala.collection.immutable.MapLike) $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators())
                        // Map.- is erased differently by scalac and javac (NoSuchMethodError): the same map without the key.
                        .filterKeys(new scala.runtime.AbstractFunction1<Object, Object>() {
                            @Override
                            public Object apply(Object key) {
                                return scala.runtime.BoxesRunTime.boxToBoolean(!key.equals(e2_22));
                            }
                        }));
    }

    public static void restoreOperator(WebMaster $this, PageOperator pageOperator, Bundle bundle) {
        // Option.apply turns a null bundle into None, as can LibraryItem, and both cases end in an
        // empty entry list. With PageOperatorOps.setEntries the operator's registry must already
        // be empty.
        pageOperator.setEntries((Seq)
                        Option$.MODULE$
                                .apply(bundle)
                                .flatMap(new LibraryItem($this, pageOperator))
                                .getOrElse(new EmptyPages($this)));
    }

    public static void restoreRegistry(WebMaster $this, Bundle bundle) {
        // A null bundle or a None from ReadSnapshot falls through to the else branch.
        Option snapshot = Option$.MODULE$.apply(bundle).flatMap(new ReadSnapshot($this));
        int n;
        Seq l32;
        if (snapshot instanceof Some) {
            WebMaster.RegistrySnapshot registrySnapshot = (WebMaster.RegistrySnapshot) ((Some) snapshot).x();
            n = registrySnapshot.serial();
            // Each saved id becomes a new creator through CreatorAt, so ids [3, 7] give creators 3
            // and 7 in that order.
            l32 = (Seq) ((Seq) Predef$.MODULE$.intArrayOps(registrySnapshot.ids()).toSeq()).map(new CreatorAt($this), Seq$.MODULE$.canBuildFrom());
        } else {
            l32 = Seq$.MODULE$.apply(scala.collection.immutable.Nil$.MODULE$);
            // Without a snapshot the serial restarts at 0, not at SerialDefaults.initialValue as
            // in initOperators.
            n = 0;
        }
        restoreRegistry($this, n, l32);
        scala.runtime.BoxedUnit b = BoxedUnit.UNIT;
    }

    public static void saveOperator(WebMaster $this, PageOperator pageOperator, Bundle bundle) {
        // Each entry is mapped through DialogResult to an int, and the array is stored under the
        // operator's key, replacing any earlier value there.
        int[] ids = (int[]) ((Seq) ((Seq) pageOperator.entries()).map(new DialogResult($this), Seq$.MODULE$.canBuildFrom())).toArray(ClassTag$.MODULE$.Int());
        bundle.putIntArray(pageOperator.key(), ids);
    }

    public static void saveRegistry(WebMaster $this, Bundle bundle) {
        // Only the creator ids and the current serial value are saved; restoreRegistry rebuilds
        // the creators from them through CreatorAt.
        int[] ids = (int[]) ((TraversableOnce) loadSections($this).map(new CreatorId($this), Seq$.MODULE$.canBuildFrom())).toArray(ClassTag$.MODULE$.Int());
        Bundle bundle2 = ViewInfo.MODULE$.snapshotCodec().toBundle(new WebMaster.RegistrySnapshot($this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial().current(), ids));
        bundle.putBundle(ViewInfo.MODULE$.registryKey(), bundle2);
    }

    public static void initOperators(WebMaster $this) {
        // Starts with no operators and a serial at SerialDefaults' initial value; homepages is set
        // to a new ContentRemover.
        $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mOperators_$eq(
                        Predef$.MODULE$.Map().apply((Seq) scala.collection.immutable.Nil$.MODULE$));
        $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$$mSerial_$eq(new Serial(SerialDefaults.MODULE$.initialValue()));
        $this.jp$co$ixnerex$toaster$general$webwins$WebMaster$_setter_$homepages_$eq(new ContentRemover());
    }

    // The same operations under the names WebMaster's implementations (NavWebMaster) call.
    public static void init(WebMaster $this) {
        initOperators($this);
    }

    public static void closeWindow(WebMaster $this, int id) {
        destroyPage($this, id);
    }

    public static Option createWindow(WebMaster $this, int id, Context context) {
        return createPage($this, id, context);
    }

    public static Option findOperator(WebMaster $this, int id) {
        // Same as findCreator: the owning operator for a creator id, as used by WebViewTitles.
        return findCreator($this, id);
    }

    public static SectionItem newCreator(WebMaster $this) {
        return newCreator2($this);
    }

    public static Option popWebView(WebMaster $this, int id) {
        return restorePage($this, id);
    }

    public static void resetOperator(WebMaster $this, Symbol name) {
        // This Symbol overload removes the operator from the map, while the PageOperator overload
        // below registers one.
        removeOperator($this, name);
    }

    public static void resetOperator(WebMaster $this, PageOperator operator) {
        addOperator($this, operator);
    }
}
