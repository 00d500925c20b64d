// Stand-in for a Google measurement internal client (not served), under the name called: nothing is measured, so calls record nothing and queries come back empty.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzgv;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class zzee {
    public void zzh(String first, String second, Bundle bundle) {
    }

    public void zzi(String first, String second, Bundle bundle, long value) {
    }

    public Map<String, Object> zzB(String first, String second, boolean flag) {
        return Collections.emptyMap();
    }

    public void zzd(zzgu listener) {
    }

    public void zze(zzgv listener) {
    }

    public void zzf(zzgv listener) {
    }

    public String zzz() {
        return null;
    }

    public String zzA() {
        return null;
    }

    public String zzx() {
        return null;
    }

    public String zzw() {
        return null;
    }

    public long zzy() {
        return 0L;
    }

    public void zzu(String text) {
    }

    public void zzv(String text) {
    }

    public void zzk(Bundle bundle) {
    }

    public void zzl(String first, String second, Bundle bundle) {
    }

    public List<Bundle> zzm(String first, String second) {
        return Collections.emptyList();
    }

    public int zzE(String text) {
        return 0;
    }

    public Object zzH(int index) {
        return null;
    }
}
