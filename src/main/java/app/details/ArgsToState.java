package app.details;

import java.io.Serializable;

import q5.a1_2;
import q5.k2_2;

/**
 * Splits FileChooserArgs into its four fields, in the same order as the codecs in quadCodec.
 */
public final class ArgsToState extends h6.l_2<OfflineHelper.FileChooserArgs, a1_2<k2_2<Object,Object,String[],int[]>>> implements Serializable {
    @Override
    public final a1_2<k2_2<Object,Object,String[],int[]>> apply_2(OfflineHelper.FileChooserArgs v1) {
        return OfflineHelper.FileChooserArgsFactory.MODULE$.unapply(v1);
    }
}
