// Stand-in for a Google measurement internal listener type (not served), under the name called.
package com.google.android.gms.measurement.internal;

public interface zzgv {
}
