// Stand-in for the Audience Network SDK's Ad: the common type of its ads, handed back to listeners.
package com.facebook.ads;

public interface Ad {
}
