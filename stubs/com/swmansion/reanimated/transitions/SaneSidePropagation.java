// Stand-in for react-native-reanimated's SaneSidePropagation (not served as a jar): only what this app calls.
package com.swmansion.reanimated.transitions;

import androidx.transition.SidePropagation;

public class SaneSidePropagation extends SidePropagation {
}
