/*
 * Adapts a zzee object to the zzhx interface: each override passes its arguments unchanged to the
 * held delegate and returns the delegate's result as it is. The class keeps no state besides that
 * reference, so validation, threading and null handling all come from zzee. Method names do not
 * line up across the two sides, so each override is paired with a differently named delegate
 * method.
 */
package app.measurement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzgv;
import com.google.android.gms.measurement.internal.zzhx;

import java.util.List;
import java.util.Map;

public final class AppMeasurementBridge implements zzhx {
    /**
     * Assigned once by the constructor and read by every method; nothing here replaces it or
     * checks it for null.
     */
    public final zzee delegate;

    public AppMeasurementBridge(zzee delegate) {
        this.delegate = delegate;
    }

    /**
     * zza goes to zzh, and zzb goes to zzi with the same arguments plus its long value.
     */
    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zza(String first, String second, Bundle bundle) {
        this.delegate.zzh(first, second, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzb(String first, String second, Bundle bundle, long value) {
        this.delegate.zzi(first, second, bundle, value);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final Map<String, Object> zzc(@Nullable String first, @Nullable String second, boolean flag) {
        return this.delegate.zzB(first, second, flag);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzd(zzgu listener) {
        this.delegate.zzd(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zze(zzgv listener) {
        this.delegate.zze(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzf(zzgv listener) {
        this.delegate.zzf(listener);
    }

    /**
     * The four nullable String getters pair up as zzg to zzz, zzh to zzA, zzi to zzx and zzj to
     * zzw; a change to either interface has to keep this pairing.
     */
    @Override // com.google.android.gms.measurement.internal.zzhx
    @Nullable
    public final String zzg() {
        return this.delegate.zzz();
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    @Nullable
    public final String zzh() {
        return this.delegate.zzA();
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    @Nullable
    public final String zzi() {
        return this.delegate.zzx();
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    @Nullable
    public final String zzj() {
        return this.delegate.zzw();
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final long zzk() {
        return this.delegate.zzy();
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzl(String text) {
        this.delegate.zzu(text);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzm(String text) {
        this.delegate.zzv(text);
    }

    /**
     * zzn passes its Bundle to zzk, zzo passes its two strings and Bundle to zzl, and zzp returns
     * the list from zzm directly.
     */
    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzn(Bundle bundle) {
        this.delegate.zzk(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final void zzo(String first, @Nullable String second, @Nullable Bundle bundle) {
        this.delegate.zzl(first, second, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    public final List<Bundle> zzp(@Nullable String first, @Nullable String second) {
        return this.delegate.zzm(first, second);
    }

    /**
     * zzq and zzr return the int from zzE and the nullable object from zzH without any conversion.
     */
    @Override // com.google.android.gms.measurement.internal.zzhx
    public final int zzq(String text) {
        return this.delegate.zzE(text);
    }

    @Override // com.google.android.gms.measurement.internal.zzhx
    @Nullable
    public final Object zzr(int index) {
        return this.delegate.zzH(index);
    }
}
