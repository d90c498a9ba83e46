// Stand-in for the old AdMob SDK, which no registry serves: no ads are ever fetched or shown.
package com.google.ads;

public interface Ad {
}
