// Stand-in for Google Play Services Awareness (not served by the registry here): a fence condition,
// kept as a small tree (AND of activity and location conditions). Nothing evaluates it here.
package com.google.android.gms.awareness.fence;

import java.util.Arrays;
import java.util.List;

public abstract class AwarenessFence {

    public static AwarenessFence and(AwarenessFence... fences) {
        return new Combined("AND", Arrays.asList(fences));
    }

    static final class Combined extends AwarenessFence {
        final String operator;
        final List<AwarenessFence> children;

        Combined(String operator, List<AwarenessFence> children) {
            if (children.isEmpty()) {
                throw new IllegalArgumentException("A combined fence needs at least one fence.");
            }
            this.operator = operator;
            this.children = children;
        }

        @Override
        public String toString() {
            return operator + children;
        }
    }
}
