/*
 * Supplies, on each zza call, a freshly built zzqs: a zzmx whose zze is set to TYPE_THICK when
 * thickMode is true and to TYPE_THIN otherwise, and whose zzg receives a zzpb built around
 * modelType, all wrapped by zzrg.zzf. The two final fields fixed at construction are its only
 * inputs.
 */
package app.textrecognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzmu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmv;
import com.google.android.gms.internal.mlkit_vision_text_common.zzmx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzpb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzqs;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrc;
import com.google.android.gms.internal.mlkit_vision_text_common.zzrg;

public final class ModelOptionsProvider implements zzrc {
    public final boolean thickMode;
    public final zzmv modelType;

    public ModelOptionsProvider(boolean thickMode, zzmv modelType) {
        this.thickMode = thickMode;
        this.modelType = modelType;
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text_common.zzrc
    public final zzqs zza() {
        zzmx remote = new zzmx();
        if (thickMode) {
            remote.zze(zzmu.TYPE_THICK);
        } else {
            remote.zze(zzmu.TYPE_THIN);
        }
        zzpb optionsBuilder = new zzpb();
        optionsBuilder.zzb(modelType);
        remote.zzg(optionsBuilder.zzc());
        return zzrg.zzf(remote);
    }
}
