// Stand-in for Glide PreferredColorSpace (not served as a jar): only what this app calls.
package com.bumptech.glide.load;

public enum PreferredColorSpace {
    SRGB, DISPLAY_P3
}
