/*
 * Holds an i_2 helper passed in by the caller and a zzpr logger obtained from zzqc.zzb with the
 * key "common"; both are fixed at construction.
 */
package app.mlkit;

import com.google.android.gms.internal.mlkit_common.zzpr;
import com.google.android.gms.internal.mlkit_common.zzqc;
import com.google.mlkit.common.sdkinternal.i_2;

public final class MlKitCommonHolder {

    private final i_2 sdkInternalHelper;

    private final zzpr commonLogger;

    public MlKitCommonHolder(i_2 helper) {
        this.sdkInternalHelper = helper;
        this.commonLogger = zzqc.zzb("common");
    }
}
