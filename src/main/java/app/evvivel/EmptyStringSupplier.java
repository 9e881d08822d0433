package app.evvivel;

import h6.e_2;

import java.io.Serializable;

public final class EmptyStringSupplier extends e_2<String> implements Serializable {
    /**
     * Fallback result for truncateToBytes.
     */
    public final String apply() {
        return "";
    }
}
