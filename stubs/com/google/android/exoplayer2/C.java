/*
 * Stand-in for ExoPlayer 2's constants class C (Google Maven only): the DRM scheme UUIDs the Cast
 * manager maps to the receiver's laType.
 */
package com.google.android.exoplayer2;

import java.util.UUID;

public final class C {
    public static final UUID UUID_NIL = new UUID(0L, 0L);
    public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    public static final UUID PLAYREADY_UUID = new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);

    private C() {
    }
}
