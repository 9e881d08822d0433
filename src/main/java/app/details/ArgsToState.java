package app.details;

import java.io.Serializable;

import scala.Option;
import scala.Tuple4;

/**
 * Splits FileChooserArgs into its four fields, in the same order as the codecs in quadCodec.
 */
public final class ArgsToState extends h6.l_2<OfflineHelper.FileChooserArgs, Option<Tuple4<Object,Object,String[],int[]>>> implements Serializable {
    @Override
    public final Option<Tuple4<Object,Object,String[],int[]>> apply_2(OfflineHelper.FileChooserArgs v1) {
        return OfflineHelper.FileChooserArgsFactory.MODULE$.unapply(v1);
    }
}
