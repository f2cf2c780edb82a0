// Stand-in for Glide DataSource (not served as a jar): only what this app calls.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL, REMOTE, DATA_DISK_CACHE, MEMORY_CACHE
}
