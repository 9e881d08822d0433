/*
 * Decides whether the device matches a fixed set of manufacturer and model names read from
 * android.os.Build, and logs both values on every call. Each matcher compares one candidate string
 * against a single Build field. The check requires a match in both the manufacturer list and the
 * model list. The single instance, MODULE$, is created in the static initializer.
 */
package app.videoplayer;

import android.os.Build;
import android.util.Log;

import java.io.Serializable;

import scala.Function1;
import scala.Predef$;
import scala.collection.Seq;
import scala.collection.Seq$;
import scala.collection.generic.GenericCompanion;
import scala.collection.immutable.StringOps;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxesRunTime;

public final class SonyDeviceCheck {
    public static SonyDeviceCheck MODULE$ = null;

    static {
        new SonyDeviceCheck();
    }


    public static final class ManufacturerMatcher extends AbstractFunction1<Object, Object>
                    implements Serializable {
        public ManufacturerMatcher() {}

        @Override
        public final Object apply(Object v1) {
            return BoxesRunTime.boxToBoolean(matches(v1));
        }
        
        public final boolean matches(Object manufacturer) {
            String mnfc = Build.MANUFACTURER;
             // Null-safe exact equality: a null Build field matches only a null candidate, and the
             // comparison is case-sensitive.
             return mnfc == null ? manufacturer == null : mnfc.equals(manufacturer);
        }
    }

    public static final class ModelMatcher extends AbstractFunction1<Object, Object> 
                    implements Serializable {
        public ModelMatcher() {}

        @Override
        public final Object apply(Object v1) {
            return BoxesRunTime.boxToBoolean(matches(v1));
        }
        
        public final boolean matches(Object model) {
            String mdl = Build.MODEL;
            return mdl == null ? model == null : mdl.equals(model);
        }
    }

    private SonyDeviceCheck()
    {MODULE$ = this;
    }

    public  boolean isSonyDevice()
    {final String str = "HackXperiaSOL21";
        Predef$ predef = Predef$.MODULE$;
        
        String y = predef.augmentString("MANUFACTURER=%s, MODEL=%s");
        Seq<Object> od = predef.genericWrapArray(new Object[] {Build.MANUFACTURER, Build.MODEL});
        String string = (new StringOps(y)).format(od);
        
        Log.d(str, string);

        GenericCompanion seqFactory = Seq$.MODULE$;
        Seq mnfcs = (Seq)seqFactory.apply(predef.wrapRefArray(new String[] {"Sony", "Sony Ericsson"}));
        Function1 mnclsr = new ManufacturerMatcher();
        // exists stops at the first entry the matcher accepts.
        boolean rsltMnfc = mnfcs.exists(mnclsr);
        
        Seq mdls = (Seq)seqFactory.apply(predef.wrapRefArray(new String[] {"SO-01E", "SonySO-01E", "SOL21", "SonySOL21"}));
        Function1 mdlsr = new ModelMatcher();
        boolean rsltMdl = mdls.exists(mdlsr);
        
        // Both lists must match. Example: a device whose manufacturer equals one of the two listed
        // names but whose model is none of the four listed models returns false.
        return  rsltMnfc && rsltMdl;
    }
}
