// Stand-in for Glide's Glide singleton (not served as a jar): only the type, which the app's
// component registrar is handed together with the registry.
package com.bumptech.glide;

public class Glide {
}
