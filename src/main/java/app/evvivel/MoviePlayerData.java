package app.evvivel;

import android.content.Intent;

import h6.e_2;

import java.io.Serializable;

import playback.ModelSpec;

import q5.a1_2;
import q5.y0_2;
import q5.z1_2;

public class MoviePlayerData extends ModelSpec {
    // Intentは存在しない場合もあるため、空になりうる値として保持
    private a1_2<Intent> intentHolder = (a1_2<Intent>) (a1_2) y0_2.MODULE$;

    private a1_2<Intent> getIntentHolder() {
        return intentHolder;
    }

    private void setIntentHolder(a1_2<Intent> intentHolder) {
        this.intentHolder = intentHolder;
    }

    /**
     * Returns the stored Intent. When none was set, it returns a new empty Intent on every call,
     * and that Intent is not kept.
     */
    public Intent getIntent() {
        final class NewIntentSupplier extends e_2<Intent> implements Serializable {
            public final Intent apply() {
                return new Intent();
            }
        }

        return getIntentHolder().p(new NewIntentSupplier());
    }

    public void setIntent(Intent intent) {
        setIntentHolder(new z1_2<>(intent));
    }
}
