// Stand-in for the object the app passes as the third argument of Ija.a.c.zzb(..); it holds nothing.
package com.google.android.gms.internal.ads;

public class Ue {
}
