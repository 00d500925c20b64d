// Stand-in for a Google measurement internal interface (not served), under the name called: the members AppMeasurementBridge implements.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzhx {
    void zza(String first, String second, Bundle bundle);

    void zzb(String first, String second, Bundle bundle, long value);

    Map<String, Object> zzc(String first, String second, boolean flag);

    void zzd(zzgu listener);

    void zze(zzgv listener);

    void zzf(zzgv listener);

    String zzg();

    String zzh();

    String zzi();

    String zzj();

    long zzk();

    void zzl(String text);

    void zzm(String text);

    void zzn(Bundle bundle);

    void zzo(String first, String second, Bundle bundle);

    List<Bundle> zzp(String first, String second);

    int zzq(String text);

    Object zzr(int index);
}
