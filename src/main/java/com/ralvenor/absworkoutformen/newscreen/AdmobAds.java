package com.ralvenor.absworkoutformen.newscreen;

/**
 * Holder for the launcher's AdMob ads. The launcher only keeps a field of this type; nothing is
 * called on it.
 */
public class AdmobAds {
}
