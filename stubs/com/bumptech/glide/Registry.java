// Stand-in for Glide Registry (not served as a jar): only what this app calls; the app's component registrar receives it.
package com.bumptech.glide;

public class Registry {
}
