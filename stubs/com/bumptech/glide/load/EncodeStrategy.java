// Stand-in for Glide EncodeStrategy (not served as a jar): only what this app calls.
package com.bumptech.glide.load;

public enum EncodeStrategy {
    SOURCE, TRANSFORMED, NONE
}
