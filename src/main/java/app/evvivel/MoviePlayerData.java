/*
 * A player model that also keeps the Intent it came from. Until setIntent has been called, each
 * getIntent call builds a fresh empty Intent, so any changes made to that intent are not kept.
 */
package app.evvivel;

import android.content.Intent;

import scala.runtime.AbstractFunction0;

import java.io.Serializable;

import playback.ModelSpec;

import scala.Option;
import scala.None$;
import scala.Some;

public class MoviePlayerData extends ModelSpec {
    // Intentは存在しない場合もあるため、空になりうる値として保持
    private Option<Intent> intentHolder = (Option<Intent>) (Option) None$.MODULE$;

    private Option<Intent> getIntentHolder() {
        return intentHolder;
    }

    private void setIntentHolder(Option<Intent> intentHolder) {
        this.intentHolder = intentHolder;
    }

    public Intent getIntent() {
        final class NewIntentSupplier extends AbstractFunction0<Intent> implements Serializable {
            public final Intent apply() {
                return new Intent();
            }
        }

        return getIntentHolder().getOrElse(new NewIntentSupplier());
    }

    public void setIntent(Intent intent) {
        // The value is wrapped in Some even when it is null. A null set here is therefore returned
        // as null rather than being replaced with a new Intent.
        setIntentHolder(new Some<>(intent));
    }
}
